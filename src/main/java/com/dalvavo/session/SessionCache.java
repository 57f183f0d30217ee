/*
 * Reads and writes the object map of the current thread's UserInfo; with no session set, both
 * methods throw.
 */
package com.dalvavo.session;

public class SessionCache
{
    public static Object getObject(String key)
    {
	return SessionManager.get().sessionObjects.get(key);
    }

    public static void putObject(String key, Object value)
    {
	SessionManager.get().sessionObjects.put(key, value);
    }
}
