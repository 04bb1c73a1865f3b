/*
 * Callbacks passed out by a ChatSession; each runs on the thread that calls the matching
 * ChatSession method, with that session as its first argument.
 */
package com.dordalor.im.engine;

/** Told of what happens in a ChatSession. */
public interface MessageListener {
    void onIncomingMessage(ChatSession session, Message message);

    void onIncomingReceipt(ChatSession session, String messageId);

    void onSendMessageError(ChatSession session, Message message, ImErrorInfo error);
}
