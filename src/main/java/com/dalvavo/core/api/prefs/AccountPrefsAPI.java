/*
 * JAX-RS resource at /api/account-prefs that returns the account preferences and replaces them
 * with a PUT body.
 */
package com.dalvavo.core.api.prefs;

import com.dalvavo.account.AccountPrefs;
import com.dalvavo.account.service.AccountPrefsService;
import com.dalvavo.services.ServiceLocator;

import javax.ws.rs.*;
import javax.ws.rs.core.MediaType;

@Path("/api/account-prefs")
@Produces(MediaType.APPLICATION_JSON)
public class AccountPrefsAPI
{
    private AccountPrefsService accountPrefsService = (AccountPrefsService) ServiceLocator
	    .lookupService("com.dalvavo.account.service.AccountPrefsService");

    @GET
    public AccountPrefs getAccountPrefs()
    {
	return accountPrefsService.getAccountPrefs();
    }

    @PUT
    public AccountPrefs saveAccountPrefs(AccountPrefs accountPrefs)
    {
	// Any id in the body is replaced by the stored record's id, so the save targets that record
	// rather than adding another.
	accountPrefs.id = accountPrefsService.getAccountPrefs().id;
	accountPrefsService.saveAccountPrefs(accountPrefs);
	return accountPrefs;
    }
}
