/*
 * Keeps account-wide preferences and the account's currency in step with every user's preferences,
 * and exposes the current plan and alias names. Saving first copies a non-null currency onto each
 * user's prefs record and then stores the account prefs entity. Currency is read back from the
 * current user's prefs, not from the account prefs record. Other services are found through
 * ServiceLocator by string keys that must match the names registered in ServiceRegistry, and most
 * remaining calls are passed straight to AccountPrefsUtil.
 */
package com.dalvavo.account.service.impl;

import com.dalvavo.account.AccountPrefs;
import com.dalvavo.account.service.AccountPrefsService;
import com.dalvavo.account.util.AccountPrefsUtil;
import com.dalvavo.db.ObjectifyGenericDao;
import com.dalvavo.services.ServiceLocator;
import com.dalvavo.subscription.SubscriptionUtil;
import com.dalvavo.subscription.ui.serialize.Plan;
import com.dalvavo.user.AliasDomain;
import com.dalvavo.user.DomainUser;
import com.dalvavo.user.UserPrefs;
import com.dalvavo.user.service.AliasDomainService;
import com.dalvavo.user.service.UserPrefsService;

import java.util.List;

/**
 * <code>AccountPrefsServiceImpl</code> implements {@link AccountPrefsService}
 * signatures. It hides the implementation details from the actual class
 * 
 * 
 */
public class AccountPrefsServiceImpl implements AccountPrefsService {

	private ObjectifyGenericDao<AccountPrefs> dao = new ObjectifyGenericDao<AccountPrefs>(
			AccountPrefs.class);

	public void saveAccountPrefs(AccountPrefs accountPrefs) {
		// Users' prefs are written before the account record, so if a user save throws, the
		// account prefs are not stored.
		saveCurrency(accountPrefs);
		this.dao.put(accountPrefs);
	}

	@Override
	public Plan getPlan() {
		return SubscriptionUtil.getSubscription().plan;
	}

	@Override
	public List<String> getAliasNames() {

		AliasDomainService aliasDomainService = (AliasDomainService) ServiceLocator.lookupService("com.dalvavo.user.service.AliasDomainService");

		AliasDomain aliasDomain = aliasDomainService.getAliasDomain();

		// With no alias domain record this returns null, not an empty list, so callers must check
		// for null.
		if (aliasDomain == null)
			return null;

		return aliasDomain.getAlias();
	}

	
	@Override
	public String getCurrency() {
		UserPrefsService userPrefsService = fetchUserPrefsService();
		
		System.out.println("user_currency = "+userPrefsService.getCurrentUserPrefs().currency);
		// The value comes from the logged-in user's prefs, so it reflects whatever the last save
		// copied there.
		return userPrefsService.getCurrentUserPrefs().currency;
	}

	@Override
	public void saveCurrency(AccountPrefs accountPrefs) {
		
		UserPrefsService userPrefsService = fetchUserPrefsService();
		// A null currency leaves every user's prefs unchanged; the service lookup above still
		// happens first.
		if(accountPrefs.currency == null)
			return;
		
		List<UserPrefs> userPrefsList = userPrefsService.getAllUserPrefs();
		
		System.out.println("User Prefs List:: "+userPrefsList);
		System.out.println("Account Prefs Currency:: "+accountPrefs.currency);
		// Each user record is saved on its own, so a failure partway leaves earlier users updated
		// and later ones not.
		for(UserPrefs userPrefs : userPrefsList){
			userPrefs.currency = accountPrefs.currency;
			userPrefs.save();
		}
	}

	/**
	 * Fetches AccountPrefs.
	 * 
	 * @return AccountPrefs, fetches account prefs
	 */
	public AccountPrefs getAccountPrefs() {
		return AccountPrefsUtil.getAccountPrefs();
	}

	public String getTimeZone() {

		return AccountPrefsUtil.getTimeZone();
	}

	public AccountPrefs setNewTagACL(Boolean isEnable) {

		return AccountPrefsUtil.setNewTagACL(isEnable);
	}

	public AccountPrefs update_account_prefs(AccountPrefs existingAccountPrefs) {

		return AccountPrefsUtil.update_account_prefs(existingAccountPrefs);
	}

	public void postDataToUpdateWorkflows(AccountPrefs existingAccountPrefs, DomainUser domainUser) {

		AccountPrefsUtil.postDataToUpdateWorkflows(existingAccountPrefs, domainUser);
	}

	public String getTimeZoneInOffset(String timezone) {
		return AccountPrefsUtil.getTimeZoneInOffset(timezone);
	}

	private UserPrefsService fetchUserPrefsService(){
		// This key must match the UserPrefsService entry in ServiceRegistry, which maps it to
		// UserPrefsServiceImpl.
		return (UserPrefsService) ServiceLocator.lookupService("com.dalvavo.user.service.UserPrefsService");
	}
}
