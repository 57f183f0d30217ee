/*
 * Stores and reads AgileUser entities and keeps a per-session copy of the current user under the
 * "__CurrentAgileUser" session cache key. getCurrentAgileUser fills that entry lazily from the
 * datastore on first use, and saveAgileUser refreshes it when the saved user is the cached one.
 * Finding a user's DomainUser is passed on to the DomainUserService found through ServiceLocator.
 */
package com.dalvavo.user.service.impl;

import com.dalvavo.db.ObjectifyGenericDao;
import com.dalvavo.services.ServiceLocator;
import com.dalvavo.session.SessionCache;
import com.dalvavo.session.SessionManager;
import com.dalvavo.user.AgileUser;
import com.dalvavo.user.DomainUser;
import com.dalvavo.user.service.AgileUserService;
import com.dalvavo.user.service.DomainUserService;
import com.google.appengine.api.datastore.EntityNotFoundException;
import com.googlecode.objectify.Key;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgileUserServiceImpl implements AgileUserService
{
    private ObjectifyGenericDao<AgileUser> dao = new ObjectifyGenericDao<AgileUser>(AgileUser.class);

    @Override
    public void saveAgileUser(AgileUser agileUser)
    {
 	this.dao.put(agileUser);
 
 	// The cached entry is replaced only when its id matches, so saving a different user leaves the
 	// session's current user untouched.
 	AgileUser currentAgileUser = (AgileUser) SessionCache.getObject("__CurrentAgileUser");
 
 	if (currentAgileUser != null && currentAgileUser.id.equals(agileUser.id))
 	{
 	    SessionCache.putObject("__CurrentAgileUser", agileUser);
 	}
    }

    @Override
    public void deleteAgileUser(AgileUser agileUser)
    {
 	this.dao.delete(agileUser);
    }

    @Override
    public List<AgileUser> getUsers()
    {
 	return this.dao.fetchAll();
    }

    @Override
    public AgileUser getCurrentAgileUser()
    {

	System.out.println("User Info : ");
 	System.out.println(SessionManager.get().toString());
 
 	System.out.println("Domain Info : ");
 	System.out.println(SessionManager.get().getDomainId());
 
 	AgileUser agileuser = (AgileUser) SessionCache.getObject("__CurrentAgileUser");
 
 	System.out.println("user = " + agileuser);
 
 	// On a cache miss the user is queried by its domain_user_id property using the session's
 	// getDomainId value, and the result is cached for later calls in the session.
 	if (agileuser == null)
 	{
 	    agileuser = getCurrentAgileUserFromDomainUser(SessionManager.get().getDomainId());
 	    SessionCache.putObject("__CurrentAgileUser", agileuser);
 	}
 
 	System.out.println("user2 = " + agileuser);
 
 	return agileuser;
    }

    @Override
    public AgileUser getCurrentAgileUserFromDomainUser(Long domain_user_id)
    {
 	return this.dao.getByProperty("domain_user_id", domain_user_id);
    }

    @Override
    public Key<AgileUser> getCurrentAgileUserKeyFromDomainUser(Long domain_user_id)
    {
 	// Same match as getCurrentAgileUserFromDomainUser, but only the entity key is returned, not
 	// the loaded entity.
 	Map<String, Object> conditionsMap = new HashMap<String, Object>();
 	conditionsMap.put("domain_user_id", domain_user_id);
 	return this.dao.getKeyByProperty(conditionsMap);
    }

    @Override
    public AgileUser getCurrentAgileUser(Long agile_userid)
    {
 	// Looks the user up as a property query on "id" rather than by key.
 	return this.dao.getByProperty("id", agile_userid);
    }

    @Override
    public AgileUser getUser(Key<AgileUser> userKey)
    {
 	try
 	{
 	    return this.dao.get(userKey);
 	}
 	catch (EntityNotFoundException e)
 	{
 	    // A missing entity is turned into a null return after the stack trace is printed.
 	    e.printStackTrace();
 	    return null;
 	}
    }

    @Override
    public DomainUser getDomainUser(AgileUser agileUser)
    {
 	DomainUserService domainUserService = (DomainUserService) ServiceLocator
 		.lookupService("com.dalvavo.user.service.DomainUserSevice");
 	return domainUserService.getDomainUser(agileUser.domain_user_id);
    }
}
