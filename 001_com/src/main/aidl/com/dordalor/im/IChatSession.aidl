package com.dordalor.im;

import com.dordalor.im.IChatListener;

interface IChatSession {
    String getRemoteUserAddress();
    void sendMessage(String text);
    void registerChatListener(IChatListener listener);
    void unregisterChatListener(IChatListener listener);
}
