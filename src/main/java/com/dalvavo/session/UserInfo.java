/*
 * Session of one signed-in user: its domain user id plus a package-private object map that
 * SessionCache reads and writes.
 */
package com.dalvavo.session;

import java.util.HashMap;

public class UserInfo
{
    private Long domainId;

    HashMap<String, Object> sessionObjects = new HashMap<String, Object>();

    public UserInfo(Long domainId)
    {
	this.domainId = domainId;
    }

    public Long getDomainId()
    {
	return domainId;
    }
}
