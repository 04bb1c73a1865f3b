/*
 * Gives every IChatListener callback an empty body, so a subclass handed to the chat service
 * overrides only the events it handles. Nothing here keeps state or changes threads, so overrides
 * run on whatever thread delivers the call, unlike ConnectionListenerAdapter, which reposts to a
 * Handler.
 */
package com.dordalor.im.app.adapter;

import android.os.RemoteException;

import com.dordalor.im.IChatListener;
import com.dordalor.im.IChatSession;
import com.dordalor.im.engine.Contact;
import com.dordalor.im.engine.ImErrorInfo;
import com.dordalor.im.engine.Message;

/** A chat listener that does nothing, so that the screens override only the calls they need. */
public class ChatListenerAdapter extends IChatListener.Stub {
    @Override
    public boolean onIncomingMessage(IChatSession session, Message msg) {
        // The default answer for every incoming message is false; only a subclass that overrides
        // this returns anything else.
        return false;
    }

    @Override
    public void onIncomingData(IChatSession session, byte[] data) {
    }

    @Override
    public void onSendMessageError(IChatSession session, Message msg, ImErrorInfo error) {
    }

    @Override
    public void onContactJoined(IChatSession session, Contact contact) {
    }

    @Override
    public void onContactLeft(IChatSession session, Contact contact) {
    }

    @Override
    public void onIncomingReceipt(IChatSession session, String packetId) throws RemoteException {
    }

    @Override
    public void onStatusChanged(IChatSession session) throws RemoteException {
    }
}
