/*
 * Keeps at most one ChatSession per participant, keyed by bare address, so every resource of the
 * same user reuses the same session. Subclasses supply the protocol send, and
 * ChatSession.sendMessageAsync routes here with itself as the first argument. Session lookups lock
 * the map, while listener calls happen outside that lock.
 */
package com.dordalor.im.engine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The chat sessions of one connection, by participant's bare address. */
public abstract class ChatSessionManager {
    /**
     * Guarded by synchronizing on the map itself, not on this manager.
     */
    private final Map<String, ChatSession> mSessions = new HashMap<String, ChatSession>();
    private final List<ChatSessionListener> mListeners = new CopyOnWriteArrayList<ChatSessionListener>();

    public void addChatSessionListener(ChatSessionListener listener) {
        mListeners.add(listener);
    }

    public void removeChatSessionListener(ChatSessionListener listener) {
        mListeners.remove(listener);
    }

    /** The session with that contact, made (and announced to the listeners) if there is none. */
    public ChatSession createChatSession(Contact participant) {
        ChatSession session;
        // The lookup and the insert share one lock, so two threads asking for the same contact get
        // the same session; "bob@x/a" and "bob@x/b" both map to the key "bob@x".
        synchronized (mSessions) {
            String key = participant.getAddress().getBareAddress();
            session = mSessions.get(key);
            if (session != null) {
                return session;
            }
            session = new ChatSession(participant, this);
            mSessions.put(key, session);
        }
        // Reached only when a new session was made, and run outside the lock, so a slow listener
        // does not hold up other lookups.
        for (ChatSessionListener listener : mListeners) {
            listener.onChatSessionCreated(session);
        }
        return session;
    }

    public void closeChatSession(ChatSession session) {
        synchronized (mSessions) {
            // Removes whatever session is stored under the participant's bare address; listeners
            // are not told.
            mSessions.remove(session.getParticipant().getAddress().getBareAddress());
        }
    }

    /** Sends the message over the connection; the id is set on it before this returns. */
    public abstract void sendMessageAsync(ChatSession session, Message message);

    public interface ChatSessionListener {
        void onChatSessionCreated(ChatSession session);
    }
}
