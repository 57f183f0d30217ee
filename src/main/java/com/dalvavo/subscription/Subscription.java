/*
 * Objectify entity for a subscription; a new instance holds a Plan of type FREE.
 */
package com.dalvavo.subscription;

import com.dalvavo.subscription.ui.serialize.Plan;
import com.googlecode.objectify.annotation.Entity;
import com.googlecode.objectify.annotation.Id;

@Entity
public class Subscription
{
    @Id
    public Long id;

    public Plan plan = new Plan();
}
