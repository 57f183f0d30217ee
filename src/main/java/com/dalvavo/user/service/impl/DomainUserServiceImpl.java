/*
 * Loads a DomainUser through the generic DAO, which reads "id" by key; an id with no stored entity
 * yields null.
 */
package com.dalvavo.user.service.impl;

import com.dalvavo.db.ObjectifyGenericDao;
import com.dalvavo.user.DomainUser;
import com.dalvavo.user.service.DomainUserService;

public class DomainUserServiceImpl implements DomainUserService
{
    private ObjectifyGenericDao<DomainUser> dao = new ObjectifyGenericDao<DomainUser>(DomainUser.class);

    @Override
    public DomainUser getDomainUser(Long id)
    {
	return this.dao.getByProperty("id", id);
    }
}
