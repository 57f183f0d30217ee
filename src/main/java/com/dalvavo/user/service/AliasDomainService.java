/*
 * Contract for alias records: saving and deleting them, and finding them by namespace domain, id
 * or alias. It also resolves an alias to its actual domain and sets, reads and drops the cached
 * names. getAliasNames returns raw datastore entities, not AliasDomain objects.
 */
package com.dalvavo.user.service;

import com.dalvavo.services.IService;
import com.dalvavo.user.AliasDomain;
import com.google.appengine.api.datastore.Entity;

import java.util.List;

public interface AliasDomainService extends IService
{
    void saveAliasDomain(AliasDomain aliasDomain);

    void deleteAliasDomain(AliasDomain aliasDomain);

    AliasDomain getAliasDomain();

    AliasDomain getAliasDomainById(Long id);

    AliasDomain getAliasDomainByAlias(String alias);

    String getDomainByAlias(String alias);

    void setActualDomainNameCache(String aliasName, String domainName);

    void deleteActualDomainNameCache(String aliasName);

    boolean checkForAlias();

    boolean checkForAlias(String domainName);

    String getActualDomain(String alias);

    List<Entity> getAliasNames(String domainName);

    String getCachedAliasDomainName(String domainName);
}
