/*
 * Static helpers around the one AccountPrefs record of the current namespace. Every access goes
 * through getAccountPrefs, which stores a default record when none exists. Later writes therefore
 * reuse that record's id and overwrite it instead of adding another. Timezone changes can also be
 * handed to the default task queue.
 */
package com.dalvavo.account.util;

import com.dalvavo.account.AccountPrefs;
import com.dalvavo.db.ObjectifyGenericDao;
import com.dalvavo.user.DomainUser;
import com.google.appengine.api.taskqueue.QueueFactory;
import com.google.appengine.api.taskqueue.TaskOptions;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

public class AccountPrefsUtil
{
    private static ObjectifyGenericDao<AccountPrefs> dao = new ObjectifyGenericDao<AccountPrefs>(AccountPrefs.class);

    public static AccountPrefs getAccountPrefs()
    {
	List<AccountPrefs> accountPrefsList = dao.fetchAll();
	if (!accountPrefsList.isEmpty())
	    return accountPrefsList.get(0);

	// With nothing stored, a default record is saved at once, so the id that put assigns is the
	// one later callers reuse.
	AccountPrefs accountPrefs = new AccountPrefs();
	dao.put(accountPrefs);
	return accountPrefs;
    }

    public static String getTimeZone()
    {
	return getAccountPrefs().timezone;
    }

    public static String getTimeZoneInOffset(String timezone)
    {
	// Pattern "xxx" gives the zone's offset at this instant, with a colon: "Asia/Kolkata" gives
	// "+05:30" and "UTC" gives "+00:00". An unknown zone id throws.
	return DateTimeFormatter.ofPattern("xxx").format(ZonedDateTime.now(ZoneId.of(timezone)));
    }

    public static AccountPrefs setNewTagACL(Boolean isEnable)
    {
	AccountPrefs accountPrefs = getAccountPrefs();
	accountPrefs.tagsPermission = isEnable;
	dao.put(accountPrefs);
	return accountPrefs;
    }

    public static AccountPrefs update_account_prefs(AccountPrefs accountPrefs)
    {
	accountPrefs.id = getAccountPrefs().id;
	dao.put(accountPrefs);
	return accountPrefs;
    }

    public static void postDataToUpdateWorkflows(AccountPrefs accountPrefs, DomainUser domainUser)
    {
	QueueFactory.getDefaultQueue().add(TaskOptions.Builder.withUrl("/core/api/workflows/timezone")
		.param("timezone", accountPrefs.timezone).param("domain_user_id", String.valueOf(domainUser.id)));
    }
}
