package com.dordalor.im;

import com.dordalor.im.IChatListener;

interface IChatSession {
    String getRemoteUserAddress();
    void sendMessage(String text);
    void registerChatListener(IChatListener listener);
    void unregisterChatListener(IChatListener listener);
    void startOtr();
    void stopOtr();
    boolean isEncrypted();
    /** Whether SMP has verified the contact's current OTR key. */
    boolean isVerified();
    void initSmp(String question, String answer);
    void respondSmp(String answer);
}
