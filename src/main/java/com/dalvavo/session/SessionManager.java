/*
 * Keeps the signed-in user's UserInfo per thread; get returns null on any thread that never called
 * set.
 */
package com.dalvavo.session;

public class SessionManager
{
    private static ThreadLocal<UserInfo> userInfo = new ThreadLocal<UserInfo>();

    public static UserInfo get()
    {
	return userInfo.get();
    }

    public static void set(UserInfo info)
    {
	userInfo.set(info);
    }
}
