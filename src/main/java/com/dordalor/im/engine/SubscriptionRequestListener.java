/*
 * ContactListManager calls these from its notifySubscription methods, on the caller's thread.
 */
package com.dordalor.im.engine;

/** Told of contact requests and how they were answered. */
public interface SubscriptionRequestListener {
    void onSubScriptionRequest(Contact from);

    void onSubscriptionApproved(String address);

    void onSubscriptionDeclined(String address);
}
