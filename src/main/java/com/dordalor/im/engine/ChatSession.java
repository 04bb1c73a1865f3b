/*
 * Ties one participant to the manager that owns the connection. sendMessageAsync stamps the
 * recipient and the outgoing type on the message and hands it to the manager. The connection side
 * calls the on... methods, which pass each event to every registered MessageListener in turn. The
 * listener list is copy-on-write, so a listener may add or remove listeners during a callback
 * without disturbing the current round.
 */
package com.dordalor.im.engine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A chat with one participant: messages go out through its manager and come in from the connection. */
public class ChatSession {
    private final Contact mParticipant;
    private final ChatSessionManager mManager;
    private final List<MessageListener> mListeners = new CopyOnWriteArrayList<MessageListener>();
    /**
     * Starts false and only ever becomes true; nothing in this class resets it.
     */
    private boolean mReceiptsExpected;

    public ChatSession(Contact participant, ChatSessionManager manager) {
        mParticipant = participant;
        mManager = manager;
    }

    public Contact getParticipant() {
        return mParticipant;
    }

    public void addMessageListener(MessageListener listener) {
        mListeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        mListeners.remove(listener);
    }

    /** Sends the message to the participant; its id is set before this returns. */
    public void sendMessageAsync(Message message) {
        // Overwrites any recipient already set, so the message always goes to this session's
        // participant, with the resource if the contact's address has one.
        message.setTo(mParticipant.getAddress());
        message.setType(Message.OUTGOING);
        mManager.sendMessageAsync(this, message);
    }

    public void onReceiveMessage(Message message) {
        // Listeners run one after another on the caller's thread; a listener that throws keeps the
        // ones after it from hearing of the message.
        for (MessageListener listener : mListeners) {
            listener.onIncomingMessage(this, message);
        }
    }

    /** The participant has got the message with that id. */
    public void onMessageReceipt(String messageId) {
        for (MessageListener listener : mListeners) {
            listener.onIncomingReceipt(this, messageId);
        }
    }

    /** The participant answers receipt requests, so sent messages will be marked delivered. */
    public void onReceiptsExpected() {
        mReceiptsExpected = true;
    }

    public boolean isReceiptsExpected() {
        return mReceiptsExpected;
    }

    public void onSendMessageError(Message message, ImErrorInfo error) {
        for (MessageListener listener : mListeners) {
            listener.onSendMessageError(this, message, error);
        }
    }
}
