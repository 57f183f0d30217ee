/*
 * Objectify entity for account-wide preferences; a new instance starts with timezone "UTC" and
 * tagsPermission true.
 */
package com.dalvavo.account;

import com.googlecode.objectify.annotation.Entity;
import com.googlecode.objectify.annotation.Id;

@Entity
public class AccountPrefs
{
    @Id
    public Long id;

    public String currency;

    public String timezone = "UTC";

    public Boolean tagsPermission = true;
}
