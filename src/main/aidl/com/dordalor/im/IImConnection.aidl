package com.dordalor.im;

import com.dordalor.im.IConnectionListener;
import com.dordalor.im.IContactListManager;
import com.dordalor.im.IChatSessionManager;

interface IImConnection {
    void registerConnectionListener(IConnectionListener listener);
    void unregisterConnectionListener(IConnectionListener listener);

    long getProviderId();
    long getAccountId();

    /** Signs in with the account's stored name and server and this password. */
    void login(String password);
    void logout();
    int getState();

    IContactListManager getContactListManager();
    IChatSessionManager getChatSessionManager();
}
