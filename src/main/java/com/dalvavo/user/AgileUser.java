/*
 * Objectify entity pointing to a DomainUser by id, indexed so queries can filter on that id.
 */
package com.dalvavo.user;

import com.googlecode.objectify.annotation.Entity;
import com.googlecode.objectify.annotation.Id;
import com.googlecode.objectify.annotation.Index;

@Entity
public class AgileUser
{
    @Id
    public Long id;

    @Index
    public Long domain_user_id;
}
