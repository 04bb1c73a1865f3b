package com.dordalor.im;

import com.dordalor.im.IChatSession;
import com.dordalor.im.engine.Contact;
import com.dordalor.im.engine.ImErrorInfo;
import com.dordalor.im.engine.Message;

interface IChatListener {
    /** Returns true when the chat is on screen, so no notification is needed. */
    boolean onIncomingMessage(IChatSession session, in Message msg);
    void onIncomingData(IChatSession session, in byte[] data);
    void onSendMessageError(IChatSession session, in Message msg, in ImErrorInfo error);
    void onContactJoined(IChatSession session, in Contact contact);
    void onContactLeft(IChatSession session, in Contact contact);
    void onIncomingReceipt(IChatSession session, String packetId);
    void onStatusChanged(IChatSession session);
}
