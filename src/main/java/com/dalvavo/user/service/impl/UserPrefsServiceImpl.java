/*
 * Serves the UserPrefs of the current AgileUser, creating and storing an empty record on the first
 * request, so getCurrentUserPrefs never returns null.
 */
package com.dalvavo.user.service.impl;

import com.dalvavo.db.ObjectifyGenericDao;
import com.dalvavo.services.ServiceLocator;
import com.dalvavo.user.UserPrefs;
import com.dalvavo.user.service.AgileUserService;
import com.dalvavo.user.service.UserPrefsService;

import java.util.List;

public class UserPrefsServiceImpl implements UserPrefsService
{
    private ObjectifyGenericDao<UserPrefs> dao = new ObjectifyGenericDao<UserPrefs>(UserPrefs.class);

    @Override
    public UserPrefs getCurrentUserPrefs()
    {
	// If AgileUserService finds no current user, reading id throws here.
	Long agileUserId = ((AgileUserService) ServiceLocator.lookupService("com.dalvavo.user.service.AgileUserService"))
		.getCurrentAgileUser().id;
	UserPrefs userPrefs = this.dao.getByProperty("agile_user_id", agileUserId);
	if (userPrefs == null)
	{
	    userPrefs = new UserPrefs();
	    userPrefs.agile_user_id = agileUserId;
	    // Saved at once so the id is set and later calls find this record by agile_user_id.
	    userPrefs.save();
	}
	return userPrefs;
    }

    @Override
    public List<UserPrefs> getAllUserPrefs()
    {
	return this.dao.fetchAll();
    }
}
