/*
 * JAX-RS resource at /api/refer that stores a referral email from a form post, tagged with the
 * signed-in domain user, and lists the stored referrals.
 */
package com.dalvavo.core.api;

import com.dalvavo.services.ServiceLocator;
import com.dalvavo.session.SessionManager;
import com.dalvavo.user.Referer;
import com.dalvavo.user.service.RefererService;

import java.util.List;

import javax.ws.rs.*;
import javax.ws.rs.core.MediaType;

@Path("/api/refer")
@Produces(MediaType.APPLICATION_JSON)
public class ReferAPI
{
    private RefererService refererService = (RefererService) ServiceLocator
	    .lookupService("com.dalvavo.user.service.RefererService");

    @POST
    public Referer refer(@FormParam("email") String email)
    {
	Referer referer = new Referer();
	referer.email = email;
	// Needs a session on this thread; without one, SessionManager.get() is null and this line
	// throws.
	referer.domain_user_id = SessionManager.get().getDomainId();
	refererService.saveReferer(referer);
	return referer;
    }

    @GET
    public List<Referer> getReferers()
    {
	return refererService.getReferers();
    }
}
