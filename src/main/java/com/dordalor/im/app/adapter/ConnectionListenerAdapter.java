/*
 * Turns the three connection callbacks into posts on a Handler, so the overridable hooks run on
 * that handler's looper thread, in the order the posts were made. Each binder method returns as
 * soon as it has posted, and the hook receives the same arguments unchanged.
 */
package com.dordalor.im.app.adapter;

import android.os.Handler;

import com.dordalor.im.IConnectionListener;
import com.dordalor.im.IImConnection;
import com.dordalor.im.engine.ImErrorInfo;

/**
 * A connection listener for the screens: the service's calls arrive on a binder thread and are
 * handed to the hooks on the handler's thread. The hooks do nothing unless overridden.
 */
public class ConnectionListenerAdapter extends IConnectionListener.Stub {
    /**
     * Must not be null, since every callback posts to it; posts made one after another run in that
     * order.
     */
    private final Handler mHandler;

    public ConnectionListenerAdapter(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void onStateChanged(IImConnection connection, int state, ImErrorInfo error) {
        // The hook runs later, after this call has returned; a state reported twice in quick
        // succession is delivered twice, in order.
        mHandler.post(() -> onConnectionStateChange(connection, state, error));
    }

    @Override
    public void onUserPresenceUpdated(IImConnection connection) {
        mHandler.post(() -> onSelfPresenceUpdated(connection));
    }

    @Override
    public void onUpdatePresenceError(IImConnection connection, ImErrorInfo error) {
        mHandler.post(() -> onUpdateSelfPresenceError(connection, error));
    }

    public void onConnectionStateChange(IImConnection connection, int state, ImErrorInfo error) {
    }

    public void onSelfPresenceUpdated(IImConnection connection) {
    }

    public void onUpdateSelfPresenceError(IImConnection connection, ImErrorInfo error) {
    }
}
