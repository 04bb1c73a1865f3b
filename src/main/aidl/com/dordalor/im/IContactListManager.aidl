package com.dordalor.im;

import com.dordalor.im.IContactListListener;
import com.dordalor.im.ISubscriptionListener;

/** Changes go to the server; the int results are 0 or an ImErrorInfo code. */
interface IContactListManager {
    int addContact(String address);
    int removeContact(String address);
    int blockContact(String address);
    int unBlockContact(String address);
    boolean isBlocked(String address);
    int setContactName(String address, String name);
    void approveSubscription(String address);
    void declineSubscription(String address);

    void registerContactListListener(IContactListListener listener);
    void unregisterContactListListener(IContactListListener listener);
    void registerSubscriptionListener(ISubscriptionListener listener);
    void unregisterSubscriptionListener(ISubscriptionListener listener);
}
