/*
 * Maps the string names that callers pass to ServiceLocator onto the classes that implement them.
 * A lookup only succeeds when the caller's string exactly equals a key here, so keys and lookup
 * strings must be changed together.
 */
package com.dalvavo.services.core;

import com.dalvavo.account.service.impl.AccountPrefsServiceImpl;
import com.dalvavo.services.IService;
import com.dalvavo.services.IServiceRegistry;
import com.dalvavo.user.service.impl.AgileUserServiceImpl;
import com.dalvavo.user.service.impl.AliasDomainServiceImpl;
import com.dalvavo.user.service.impl.DomainUserServiceImpl;
import com.dalvavo.user.service.impl.RefererServiceImpl;
import com.dalvavo.user.service.impl.UserPrefsServiceImpl;

import java.util.HashMap;

/**
 * <code>ServiceRegistry</code> implements {@link IServiceRegistry}. It maps
 * service names to their implementation classes.
 * 
 * 
 */
public class ServiceRegistry implements IServiceRegistry
{
    public HashMap<String, Class<? extends IService>> getRegisteredServices()
    {
 	System.out.println("Registering services from agile-core-si");
 	// A new map is built on every call, so callers may change it without affecting later calls.
 	HashMap<String, Class<? extends IService>> map = new HashMap<String, Class<? extends IService>>();
 	map.put("com.dalvavo.user.service.RefererService", RefererServiceImpl.class);
 	map.put("com.dalvavo.user.service.AgileUserService", AgileUserServiceImpl.class);
 	// This key's spelling is exactly what AgileUserServiceImpl.getDomainUser passes to the lookup;
 	// changing either one alone makes that lookup miss.
 	map.put("com.dalvavo.user.service.DomainUserSevice", DomainUserServiceImpl.class);
 	map.put("com.dalvavo.user.service.AliasDomainService", AliasDomainServiceImpl.class);
 	map.put("com.dalvavo.user.service.UserPrefsService", UserPrefsServiceImpl.class);
 	map.put("com.dalvavo.account.service.AccountPrefsService", AccountPrefsServiceImpl.class);
 	return map;
    }
}
