package com.dordalor.im.service;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.dordalor.im.IChatListener;
import com.dordalor.im.IChatSession;
import com.dordalor.im.engine.ChatSession;
import com.dordalor.im.engine.ImConnection;
import com.dordalor.im.engine.ImErrorInfo;
import com.dordalor.im.engine.Message;
import com.dordalor.im.engine.MessageListener;
import com.dordalor.im.provider.Imps;

import java.util.Date;

/** The service's side of one chat: stores its messages in Imps.Messages and tells the screens. */
public class ChatSessionAdapter extends IChatSession.Stub implements MessageListener {
    private final ContentResolver mResolver;
    private final ImConnection mConnection;
    private final ChatSession mSession;
    private final long mProviderId;
    private final long mAccountId;
    private final RemoteListeners<IChatListener> mListeners = new RemoteListeners<IChatListener>();

    ChatSessionAdapter(Context context, ImConnection connection, ChatSession session, long providerId, long accountId) {
        mResolver = context.getContentResolver();
        mConnection = connection;
        mSession = session;
        mProviderId = providerId;
        mAccountId = accountId;
        session.addMessageListener(this);
    }

    @Override
    public String getRemoteUserAddress() {
        return mSession.getParticipant().getAddress().getBareAddress();
    }

    @Override
    public void sendMessage(String text) {
        Message message = new Message(text);
        message.setFrom(mConnection.getLoginUser().getAddress());
        message.setDateTime(new Date());
        mSession.sendMessageAsync(message);
        store(message);
    }

    @Override
    public void registerChatListener(IChatListener listener) {
        mListeners.register(listener);
    }

    @Override
    public void unregisterChatListener(IChatListener listener) {
        mListeners.unregister(listener);
    }

    @Override
    public void onIncomingMessage(ChatSession session, Message message) {
        store(message);
        mListeners.send(listener -> listener.onIncomingMessage(this, message));
    }

    /** Marks the sent message with that packet id as delivered. */
    @Override
    public void onIncomingReceipt(ChatSession session, String messageId) {
        ContentValues values = new ContentValues();
        values.put(Imps.Messages.IS_DELIVERED, 1);
        mResolver.update(Imps.Messages.CONTENT_URI, values, Imps.Messages.ACCOUNT + "=? AND " + Imps.Messages.PACKET_ID + "=?",
                new String[] { String.valueOf(mAccountId), messageId });
        mListeners.send(listener -> listener.onIncomingReceipt(this, messageId));
    }

    @Override
    public void onSendMessageError(ChatSession session, Message message, ImErrorInfo error) {
        mListeners.send(listener -> listener.onSendMessageError(this, message, error));
    }

    private void store(Message message) {
        ContentValues values = new ContentValues();
        values.put(Imps.Messages.ACCOUNT, mAccountId);
        values.put(Imps.Messages.PROVIDER, mProviderId);
        values.put(Imps.Messages.ADDRESS, getRemoteUserAddress());
        values.put(Imps.Messages.BODY, message.getBody());
        values.put(Imps.Messages.DATE, (message.getDateTime() == null ? new Date() : message.getDateTime()).getTime());
        values.put(Imps.Messages.TYPE, message.getType());
        values.put(Imps.Messages.PACKET_ID, message.getID());
        mResolver.insert(Imps.Messages.CONTENT_URI, values);
        ContentValues chat = new ContentValues();
        chat.put(Imps.Chats.LAST_MESSAGE_DATE, values.getAsLong(Imps.Messages.DATE));
        chat.put(Imps.Chats.LAST_UNREAD_MESSAGE, message.getType() == Message.INCOMING ? message.getBody() : null);
        mResolver.update(Imps.Chats.CONTENT_URI, chat, Imps.Chats.ACCOUNT + "=? AND " + Imps.Chats.USERNAME + "=?",
                new String[] { String.valueOf(mAccountId), getRemoteUserAddress() });
    }
}
