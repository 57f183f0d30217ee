/*
 * Exposes a map from string keys to service classes, not instances, that implement IService.
 */
package com.dalvavo.services;

import java.util.HashMap;

public interface IServiceRegistry
{
    HashMap<String, Class<? extends IService>> getRegisteredServices();
}
