/*
 * Contract for the current user's preferences and for listing every stored preference record.
 */
package com.dalvavo.user.service;

import com.dalvavo.services.IService;
import com.dalvavo.user.UserPrefs;

import java.util.List;

public interface UserPrefsService extends IService
{
    UserPrefs getCurrentUserPrefs();

    List<UserPrefs> getAllUserPrefs();
}
