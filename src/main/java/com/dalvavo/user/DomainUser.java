/*
 * Objectify entity for a domain user: an email and a domain name.
 */
package com.dalvavo.user;

import com.googlecode.objectify.annotation.Entity;
import com.googlecode.objectify.annotation.Id;

@Entity
public class DomainUser
{
    @Id
    public Long id;

    public String email;

    public String domain;
}
