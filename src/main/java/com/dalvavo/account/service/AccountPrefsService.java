/*
 * Service contract, looked up through ServiceLocator by its full name, for reading and saving
 * account preferences and for reading the plan and alias names.
 */
package com.dalvavo.account.service;

import com.dalvavo.account.AccountPrefs;
import com.dalvavo.services.IService;
import com.dalvavo.subscription.ui.serialize.Plan;

import java.util.List;

public interface AccountPrefsService extends IService
{
    Plan getPlan();

    List<String> getAliasNames();

    String getCurrency();

    void saveCurrency(AccountPrefs accountPrefs);

    AccountPrefs getAccountPrefs();

    void saveAccountPrefs(AccountPrefs accountPrefs);
}
