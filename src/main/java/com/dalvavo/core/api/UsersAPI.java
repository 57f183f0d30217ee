/*
 * JAX-RS resource at /api/users returning the AgileUser list. The service is looked up through
 * ServiceLocator, which builds a new instance on each request.
 */
package com.dalvavo.core.api;

import com.dalvavo.services.ServiceLocator;
import com.dalvavo.user.AgileUser;
import com.dalvavo.user.service.AgileUserService;

import java.util.List;

import javax.ws.rs.*;
import javax.ws.rs.core.MediaType;

@Path("/api/users")
@Produces(MediaType.APPLICATION_JSON)
public class UsersAPI
{
    @GET
    public List<AgileUser> getUsers()
    {
	return ((AgileUserService) ServiceLocator.lookupService("com.dalvavo.user.service.AgileUserService")).getUsers();
    }
}
