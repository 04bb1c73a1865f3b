/*
 * Turns chat-session events into delayed refreshes of the chat view. Every callback except
 * incoming data asks the view to schedule a requery: a delay of 100 for messages, send errors and
 * receipts, and 1000 for joins, leaves and status changes.
 */
package com.dordalor.im.app;

import android.os.RemoteException;
import android.util.Log;

import com.dordalor.im.IChatSession;
import com.dordalor.im.app.adapter.ChatListenerAdapter;
import com.dordalor.im.engine.Contact;
import com.dordalor.im.engine.ImErrorInfo;
import com.dordalor.im.engine.Message;

class ChatViewListener extends ChatListenerAdapter {

    private final ChatView chatView;

    ChatViewListener(ChatView chatView) {
        this.chatView = chatView;
    }

    public boolean onIncomingMessage(IChatSession session, Message msg) {
        chatView.scheduleRequery(100L);
        // The requery is scheduled whatever the result; the return value only reports whether the
        // view's chat is selected.
        return chatView.isChatSelected();
    }

    public void onContactJoined(IChatSession session, Contact contact) {
        // Membership changes wait ten times longer than message events.
        chatView.scheduleRequery(1000L);
    }

    public void onContactLeft(IChatSession session, Contact contact) {
        chatView.scheduleRequery(1000L);
    }

    public void onSendMessageError(IChatSession session, Message message, ImErrorInfo error) {
        chatView.scheduleRequery(100L);
    }

    public void onIncomingReceipt(IChatSession session, String packetId)
            throws RemoteException {
        chatView.scheduleRequery(100L);
    }

    public void onStatusChanged(IChatSession session) throws RemoteException {

        chatView.scheduleRequery(1000L);
    }

    @Override
    public void onIncomingData(IChatSession session, byte[] data) {
        // only the size is logged, the payload may be private
        Log.i("OTR_DATA", "incoming data: " + (data == null ? 0 : data.length) + " bytes");
    }
}
