/*
 * Contract for saving one referral and listing all stored referrals.
 */
package com.dalvavo.user.service;

import com.dalvavo.services.IService;
import com.dalvavo.user.Referer;

import java.util.List;

public interface RefererService extends IService
{
    void saveReferer(Referer referer);

    List<Referer> getReferers();
}
