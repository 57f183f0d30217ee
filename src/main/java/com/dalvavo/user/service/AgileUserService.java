/*
 * Contract for saving, deleting and listing AgileUser records. It also resolves them by id, key or
 * DomainUser id, and finds the current one and its DomainUser. Callers obtain it through
 * ServiceLocator by this interface's full name.
 */
package com.dalvavo.user.service;

import com.dalvavo.services.IService;
import com.dalvavo.user.AgileUser;
import com.dalvavo.user.DomainUser;
import com.googlecode.objectify.Key;

import java.util.List;

public interface AgileUserService extends IService
{
    void saveAgileUser(AgileUser agileUser);

    void deleteAgileUser(AgileUser agileUser);

    List<AgileUser> getUsers();

    AgileUser getCurrentAgileUser();

    AgileUser getCurrentAgileUserFromDomainUser(Long domain_user_id);

    Key<AgileUser> getCurrentAgileUserKeyFromDomainUser(Long domain_user_id);

    AgileUser getCurrentAgileUser(Long agile_userid);

    AgileUser getUser(Key<AgileUser> userKey);

    DomainUser getDomainUser(AgileUser agileUser);
}
