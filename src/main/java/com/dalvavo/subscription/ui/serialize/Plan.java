/*
 * Plan detail; plan_type is "FREE" unless set otherwise.
 */
package com.dalvavo.subscription.ui.serialize;

public class Plan
{
    public String plan_type = "FREE";
}
