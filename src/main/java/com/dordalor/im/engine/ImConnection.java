/*
 * Base class of every protocol plug-in. It stores the connection state and tells the registered
 * ConnectionListeners each time setState is called, while subclasses implement login, logout, the
 * account's own contact and the two managers. The state field is volatile, so getState on any
 * thread sees the latest write without locking. Listeners are called synchronously on the thread
 * that calls setState, after the field is written.
 */
package com.dordalor.im.engine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A protocol-free connection to an IM account; each plug-in implements it. */
public abstract class ImConnection {
    /**
     * setState accepts any value and any transition; these constants are the values that plug-ins
     * report and listeners compare against.
     */
    public static final int DISCONNECTED = 0;
    public static final int LOGGING_IN = 1;
    public static final int LOGGED_IN = 2;
    public static final int LOGGING_OUT = 3;
    public static final int SUSPENDING = 4;
    public static final int SUSPENDED = 5;

    private final List<ConnectionListener> mListeners = new CopyOnWriteArrayList<ConnectionListener>();
    private volatile int mState = DISCONNECTED;

    public int getState() {
        return mState;
    }

    /** Sets the state and tells the listeners; error is null unless the change comes from one. */
    public void setState(int state, ImErrorInfo error) {
        // The field is written before the listeners run, so a listener that calls getState sees
        // the new value; listeners are told even when the state has not changed.
        mState = state;
        for (ConnectionListener listener : mListeners) {
            listener.onStateChanged(state, error);
        }
    }

    public void addConnectionListener(ConnectionListener listener) {
        mListeners.add(listener);
    }

    public void removeConnectionListener(ConnectionListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Signs in in the background: LOGGING_IN, then LOGGED_IN or DISCONNECTED with an error.
     * server is the account's server setting (host or host:port); empty means the user's domain.
     */
    public abstract void loginAsync(String userName, String password, String server);

    /** Signs out in the background and ends DISCONNECTED. */
    public abstract void logoutAsync();

    /** The account's own contact: its address and presence. */
    public abstract Contact getLoginUser();

    public abstract ContactListManager getContactListManager();

    public abstract ChatSessionManager getChatSessionManager();

    /**
     * Joins the group chat room "room@server", made if there is none, and returns its chat: its
     * messages go to everyone in the room. Null when that fails or the protocol has no group chat.
     */
    public ChatSession joinGroupChat(String roomAddress) {
        // The default answers null, meaning no group chat; a protocol with rooms overrides this.
        return null;
    }
}
