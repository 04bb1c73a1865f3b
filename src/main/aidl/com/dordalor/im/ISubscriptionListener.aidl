package com.dordalor.im;

import com.dordalor.im.engine.Contact;

oneway interface ISubscriptionListener {
    void onSubScriptionRequest(in Contact from, long providerId, long accountId);
    void onSubscriptionApproved(in Contact contact, long providerId, long accountId);
    void onSubscriptionDeclined(in Contact contact, long providerId, long accountId);
}
