/*
 * Returns the first stored Subscription of the current namespace. When none exists, it returns a
 * new, unsaved one carrying the FREE plan.
 */
package com.dalvavo.subscription;

import com.dalvavo.db.ObjectifyGenericDao;

import java.util.List;

/** Billing, outside this module, stores the domain's Subscription. */
public class SubscriptionUtil
{
    private static ObjectifyGenericDao<Subscription> dao = new ObjectifyGenericDao<Subscription>(Subscription.class);

    public static Subscription getSubscription()
    {
	List<Subscription> subscriptions = dao.fetchAll();
	return subscriptions.isEmpty() ? new Subscription() : subscriptions.get(0);
    }
}
