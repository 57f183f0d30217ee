/*
 * Static lookups of AliasDomain records, with every read run in the empty namespace:
 * inEmptyNamespace switches to "" and restores the caller's namespace afterward. Records are found
 * by domain, by id or by one alias. getActualDomain puts a memcache entry keyed
 * actual_domain_of_<alias> in front of the alias lookup.
 */
package com.dalvavo.user.util;

import com.dalvavo.db.ObjectifyGenericDao;
import com.dalvavo.user.AliasDomain;
import com.dalvavo.util.CacheUtil;
import com.google.appengine.api.NamespaceManager;
import com.google.appengine.api.datastore.*;
import com.google.appengine.api.datastore.Query.*;

import java.util.List;
import java.util.function.Supplier;

public class AliasDomainUtil
{
    private static ObjectifyGenericDao<AliasDomain> dao = new ObjectifyGenericDao<AliasDomain>(AliasDomain.class);

    public static AliasDomain getAliasDomain()
    {
	// The caller's namespace is read here, before the switch, so the search uses the real domain
	// rather than the empty namespace.
	return getByProperty("domain", NamespaceManager.get());
    }

    public static AliasDomain getAliasDomainById(Long id)
    {
	return getByProperty("id", id);
    }

    public static AliasDomain getAliasDomainByAlias(String alias)
    {
	// Matches a record whose alias list contains this value.
	return getByProperty("alias", alias);
    }

    public static String getDomainByAlias(String alias)
    {
	AliasDomain aliasDomain = getAliasDomainByAlias(alias);
	return aliasDomain == null ? null : aliasDomain.domain;
    }

    public static void setActualDomainNameCache(String aliasName, String domainName)
    {
	CacheUtil.setCache("actual_domain_of_" + aliasName, domainName);
    }

    public static void deleteActualDomainNameCache(String aliasName)
    {
	CacheUtil.deleteCache("actual_domain_of_" + aliasName);
    }

    /** The domain that the alias stands for; a name that is no alias stands for itself. */
    public static String getActualDomain(String alias)
    {
	String domainName = (String) CacheUtil.getCache("actual_domain_of_" + alias);
	// Example: for "acme-old" with no cache entry, the record for "acme" is found, cached and
	// returned. A name with no record is never cached, so each call queries again and returns the
	// name itself.
	if (domainName == null && (domainName = getDomainByAlias(alias)) != null)
	    setActualDomainNameCache(alias, domainName);
	return domainName == null ? alias : domainName;
    }

    public static boolean checkForAlias()
    {
	return checkForAlias(NamespaceManager.get());
    }

    public static boolean checkForAlias(String domainName)
    {
	return getByProperty("domain", domainName) != null;
    }

    public static List<Entity> getAliasNames(String domainName)
    {
	// Low-level query by kind name, returning raw entities; "AliasDomain" is the kind Objectify
	// gives the class by default.
	return inEmptyNamespace(() -> DatastoreServiceFactory.getDatastoreService()
		.prepare(new Query("AliasDomain").setFilter(new FilterPredicate("domain", FilterOperator.EQUAL, domainName)))
		.asList(FetchOptions.Builder.withDefaults()));
    }

    public static String getCachedAliasDomainName(String domainName)
    {
	return (String) CacheUtil.getCache("alias_domain_of_" + domainName);
    }

    private static AliasDomain getByProperty(String property, Object value)
    {
	return inEmptyNamespace(() -> dao.getByProperty(property, value));
    }

    private static <T> T inEmptyNamespace(Supplier<T> read)
    {
	String oldNameSpace = NamespaceManager.get();
	NamespaceManager.set("");

	try
	{
	    return read.get();
	}
	finally
	{
	    // Runs even when the read throws, so the thread never stays in the empty namespace.
	    NamespaceManager.set(oldNameSpace);
	}
    }
}
