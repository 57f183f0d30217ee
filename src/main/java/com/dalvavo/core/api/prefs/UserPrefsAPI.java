/*
 * JAX-RS resource at /api/user-prefs returning the signed-in user's preferences, looking up
 * UserPrefsService through ServiceLocator on every GET.
 */
package com.dalvavo.core.api.prefs;

import com.dalvavo.services.ServiceLocator;
import com.dalvavo.user.UserPrefs;
import com.dalvavo.user.service.UserPrefsService;

import javax.ws.rs.*;
import javax.ws.rs.core.MediaType;

@Path("/api/user-prefs")
@Produces(MediaType.APPLICATION_JSON)
public class UserPrefsAPI
{
    @GET
    public UserPrefs getCurrentUserPrefs()
    {
	return ((UserPrefsService) ServiceLocator.lookupService("com.dalvavo.user.service.UserPrefsService"))
		.getCurrentUserPrefs();
    }
}
