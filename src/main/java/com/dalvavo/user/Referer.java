/*
 * Objectify entity for a referral: an email and the id of the referring domain user.
 */
package com.dalvavo.user;

import com.googlecode.objectify.annotation.Entity;
import com.googlecode.objectify.annotation.Id;

@Entity
public class Referer
{
    @Id
    public Long id;

    public Long domain_user_id;

    public String email;
}
