/*
 * Thin wrapper over one memcache service bound to the empty namespace, so a key reaches the same
 * entry from any namespace.
 */
package com.dalvavo.util;

import com.google.appengine.api.memcache.MemcacheService;
import com.google.appengine.api.memcache.MemcacheServiceFactory;

/** Memcache shared by all namespaces: keys name their domain. */
public class CacheUtil
{
    private static MemcacheService cache = MemcacheServiceFactory.getMemcacheService("");

    public static void setCache(String key, Object value)
    {
	cache.put(key, value);
    }

    public static Object getCache(String key)
    {
	// Returns null on a miss or after eviction.
	return cache.get(key);
    }

    public static void deleteCache(String key)
    {
	cache.delete(key);
    }
}
