/*
 * Gives Jersey the REST resource classes of this module: users, referrals, alias domains, user
 * prefs and account prefs.
 */
package com.dalvavo.core.si;

import com.dalvavo.core.api.AliasDomainAPI;
import com.dalvavo.core.api.ReferAPI;
import com.dalvavo.core.api.UsersAPI;
import com.dalvavo.core.api.prefs.AccountPrefsAPI;
import com.dalvavo.core.api.prefs.UserPrefsAPI;

import java.util.HashSet;
import java.util.Set;

/**
 * <CODE>JerseyApplication</CODE> lists the Jersey resource classes of this
 * module.
 * 
 * 
 */
public class JerseyApplication
{
    public static Set<Class<?>> getJerseyClasses()
    {
        // A HashSet keeps no order, so the order of these adds does not matter and a repeated
        // class is kept once.
        final Set<Class<?>> s = new HashSet<Class<?>>();
        s.add(UsersAPI.class);
        s.add(ReferAPI.class);
        s.add(AliasDomainAPI.class);
        s.add(UserPrefsAPI.class);
        s.add(AccountPrefsAPI.class);
        return s;
    }
}
