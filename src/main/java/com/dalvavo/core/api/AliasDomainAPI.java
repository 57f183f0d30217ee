/*
 * JAX-RS resource at /api/alias-domain that returns and saves the alias record for the current
 * namespace's domain.
 */
package com.dalvavo.core.api;

import com.dalvavo.services.ServiceLocator;
import com.dalvavo.user.AliasDomain;
import com.dalvavo.user.service.AliasDomainService;
import com.google.appengine.api.NamespaceManager;

import javax.ws.rs.*;
import javax.ws.rs.core.MediaType;

@Path("/api/alias-domain")
@Produces(MediaType.APPLICATION_JSON)
public class AliasDomainAPI
{
    private AliasDomainService aliasDomainService = (AliasDomainService) ServiceLocator
	    .lookupService("com.dalvavo.user.service.AliasDomainService");

    @GET
    public AliasDomain getAliasDomain()
    {
	return aliasDomainService.getAliasDomain();
    }

    @POST
    public AliasDomain saveAliasDomain(AliasDomain aliasDomain)
    {
	AliasDomain oldAliasDomain = aliasDomainService.getAliasDomain();
	// Reusing the stored id makes the save replace the domain's record, or store a new one when
	// none exists. The domain always comes from the namespace, never from the request body.
	aliasDomain.id = oldAliasDomain == null ? null : oldAliasDomain.id;
	aliasDomain.domain = NamespaceManager.get();
	aliasDomainService.saveAliasDomain(aliasDomain);
	return aliasDomain;
    }
}
