/*
 * Contract for loading a DomainUser by its datastore id.
 */
package com.dalvavo.user.service;

import com.dalvavo.services.IService;
import com.dalvavo.user.DomainUser;

public interface DomainUserService extends IService
{
    DomainUser getDomainUser(Long id);
}
