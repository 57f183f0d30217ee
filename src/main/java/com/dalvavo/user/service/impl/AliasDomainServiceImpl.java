/*
 * Saves and deletes alias domain records under one fixed datastore namespace, whatever namespace
 * the caller was using, and restores the caller's namespace in each finally block. Before a save,
 * resetAliasCache removes cached alias-to-domain entries that would be stale. After the save, the
 * record's first alias is cached under the domain's key. All read and lookup methods are passed
 * straight to AliasDomainUtil, which does not go through the namespace switch used here.
 */
package com.dalvavo.user.service.impl;

import com.dalvavo.db.ObjectifyGenericDao;
import com.dalvavo.user.AliasDomain;
import com.dalvavo.user.service.AliasDomainService;
import com.dalvavo.user.util.AliasDomainUtil;
import com.dalvavo.util.CacheUtil;
import com.google.appengine.api.NamespaceManager;
import com.google.appengine.api.datastore.Entity;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class AliasDomainServiceImpl implements AliasDomainService
{
    private ObjectifyGenericDao<AliasDomain> dao = new ObjectifyGenericDao<AliasDomain>(AliasDomain.class);

    @Override
    public void saveAliasDomain(AliasDomain aliasDomain)
    {
	String oldNameSpace = NamespaceManager.get();
 	NamespaceManager.set("");
 
 	try
 	{
 	    // This must run before put, because it reads the stored record by id to learn the old
 	    // alias; after put, the old alias would already be overwritten.
 	    resetAliasCache(aliasDomain);
 
 	    // Store Alias domain Object
 	    dao.put(aliasDomain);
 
 	    // Add to cache with the Key alias_domain_of_<domain>
 	    try
 	    {
 		// Only the first alias is cached. A null or empty alias list throws here; it is swallowed,
 		// so the record is still saved and the domain's old entry is cleared.
 		CacheUtil.setCache("alias_domain_of_" + aliasDomain.domain, aliasDomain.alias.get(0));
 	    }
 	    catch (Exception e)
 	    {
 		CacheUtil.deleteCache("alias_domain_of_" + aliasDomain.domain);
 	    }
 	}
 	finally
 	{
 	    // Restoring in finally keeps later datastore calls in the same request in the caller's
 	    // namespace, even when the save throws.
 	    NamespaceManager.set(oldNameSpace);
 	}
    }

    @Override
    public void deleteAliasDomain(AliasDomain aliasDomain)
    {
	String oldNameSpace = NamespaceManager.get();
 	NamespaceManager.set("");
 
 	try
 	{
 	    // Only the record is removed here; the cache entries that save sets are left as they are.
 	    dao.delete(aliasDomain);
 	}
 	finally
 	{
 	    NamespaceManager.set(oldNameSpace);
 	}
    }
    
    @Override
    public AliasDomain getAliasDomain()
    {
	return AliasDomainUtil.getAliasDomain();
    }
    
    @Override
    public AliasDomain getAliasDomainById(Long id)
    {
	return AliasDomainUtil.getAliasDomainById(id);
    }
    
    @Override
    public AliasDomain getAliasDomainByAlias(String alias)
    {
	return AliasDomainUtil.getAliasDomainByAlias(alias);
    }
    
    @Override
    public String getDomainByAlias(String alias)
    {
	return AliasDomainUtil.getDomainByAlias(alias);
    }
    
    @Override
    public void setActualDomainNameCache(String aliasName, String domainName)
    {
	AliasDomainUtil.setActualDomainNameCache(aliasName, domainName);
    }
    
    @Override
    public void deleteActualDomainNameCache(String aliasName)
    {
	AliasDomainUtil.deleteActualDomainNameCache(aliasName);
    }
    
    @Override
    public boolean checkForAlias()
    {
	return AliasDomainUtil.checkForAlias();
    }
    
    @Override
    public boolean checkForAlias(String domainName)
    {
	return AliasDomainUtil.checkForAlias(domainName);
    }
    
    @Override
    public String getActualDomain(String alias)
    {
	return AliasDomainUtil.getActualDomain(alias);
    }
    
    @Override
    public List<Entity> getAliasNames(String domainName)
    {
	// Raw datastore entities are returned, not AliasDomain objects.
	return AliasDomainUtil.getAliasNames(domainName);
    }
    @Override
    public String getCachedAliasDomainName(String domainName)
    {
	return AliasDomainUtil.getCachedAliasDomainName(domainName);
    }
    
    /**
     * Reset alias name cache.
     * 
     */
    private void resetAliasCache(AliasDomain aliasDomain) {
 	AliasDomain oldAliasDomain = null;
 	String oldAliasname = null;
 	// check for old domain alias name
 	if(aliasDomain.id != null){
 	    // A record with no id is new, so it has no stored alias to clear.
 	    oldAliasDomain = AliasDomainUtil.getAliasDomainById(aliasDomain.id);
 	    if(oldAliasDomain != null && oldAliasDomain.alias != null && oldAliasDomain.alias.size() > 0 )
 		oldAliasname = oldAliasDomain.alias.get(0);
 	}
 
 	String newAliasName = null;
 	// Only the first alias is compared and cleared, which matches the single alias that save
 	// caches.
 	if(aliasDomain.alias != null && aliasDomain.alias.size() > 0)
 	    newAliasName = aliasDomain.alias.get(0);
 
 	/*
 	 * clear the cache with old alias name, only if alias name is changed
 	 */
 	if(StringUtils.isNotBlank(oldAliasname) && !StringUtils.equalsIgnoreCase(oldAliasname, newAliasName)){
 	    AliasDomainUtil.deleteActualDomainNameCache(oldAliasname);
 	}
 
 	// remove cache with new alias name
 	AliasDomainUtil.deleteActualDomainNameCache(newAliasName);
     }
}
