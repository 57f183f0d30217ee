/*
 * Stores and lists Referer entities through the generic DAO. Saving fills in the id before
 * returning, and listing returns every Referer of the current namespace.
 */
package com.dalvavo.user.service.impl;

import com.dalvavo.db.ObjectifyGenericDao;
import com.dalvavo.user.Referer;
import com.dalvavo.user.service.RefererService;

import java.util.List;

public class RefererServiceImpl implements RefererService
{
    private ObjectifyGenericDao<Referer> dao = new ObjectifyGenericDao<Referer>(Referer.class);

    @Override
    public void saveReferer(Referer referer)
    {
	this.dao.put(referer);
    }

    @Override
    public List<Referer> getReferers()
    {
	return this.dao.fetchAll();
    }
}
