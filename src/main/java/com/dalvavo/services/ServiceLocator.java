/*
 * Creates a new instance of the service class registered under a name, asking each
 * IServiceRegistry that ServiceLoader finds in turn.
 */
package com.dalvavo.services;

import java.util.ServiceLoader;

public class ServiceLocator
{
    public static IService lookupService(String name)
    {
	for (IServiceRegistry registry : ServiceLoader.load(IServiceRegistry.class))
	{
	    Class<? extends IService> serviceClass = registry.getRegisteredServices().get(name);
	    try
	    {
		// Registries without the name are skipped and the first match wins. Nothing is cached, so
		// every call builds a fresh instance.
		if (serviceClass != null)
		    return serviceClass.newInstance();
	    }
	    catch (ReflectiveOperationException e)
	    {
		throw new IllegalStateException(name, e);
	    }
	}
	throw new IllegalArgumentException("No service registered under " + name);
    }
}
