/*
 * Objectify entity for one AgileUser's preferences, indexed by agile_user_id; save writes
 * synchronously and fills in the id on the first save.
 */
package com.dalvavo.user;

import com.dalvavo.db.ObjectifyGenericDao;
import com.googlecode.objectify.annotation.Entity;
import com.googlecode.objectify.annotation.Id;
import com.googlecode.objectify.annotation.Index;

@Entity
public class UserPrefs
{
    @Id
    public Long id;

    @Index
    public Long agile_user_id;

    public String currency;

    public void save()
    {
	new ObjectifyGenericDao<UserPrefs>(UserPrefs.class).put(this);
    }
}
