/*
 * Ties one account's engine connection to its contact-list and chat adapters, which the
 * constructor builds so that they register with the engine at once. login reads the account's
 * username and server from its row and passes them with the given password to loginAsync. Each
 * state change is written to the account row and relayed to the listeners until shutdown sets
 * mClosed. shutdown removes every engine registration before it logs out, so that logout's state
 * changes are neither recorded nor relayed.
 */
package com.dordalor.im.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dordalor.im.IChatSessionManager;
import com.dordalor.im.IConnectionListener;
import com.dordalor.im.IContactListManager;
import com.dordalor.im.IImConnection;
import com.dordalor.im.engine.ConnectionListener;
import com.dordalor.im.engine.ImConnection;
import com.dordalor.im.engine.ImErrorInfo;
import com.dordalor.im.provider.Imps;

/** The service's side of one account's connection: the screens call it, it drives the engine. */
public class ImConnectionAdapter extends IImConnection.Stub implements ConnectionListener {
    private final Context mContext;
    private final ImConnection mConnection;
    private final long mProviderId;
    private final long mAccountId;
    private final RemoteListeners<IConnectionListener> mListeners = new RemoteListeners<IConnectionListener>();
    private final ContactListManagerAdapter mContactListManager;
    private final ChatSessionManagerAdapter mChatSessionManager;
    /**
     * volatile, so the value written by shutdown is seen by onStateChanged on whatever thread it
     * runs.
     */
    private volatile boolean mClosed;

    ImConnectionAdapter(Context context, ImConnection connection, long providerId, long accountId) {
        mContext = context;
        mConnection = connection;
        mProviderId = providerId;
        mAccountId = accountId;
        mContactListManager = new ContactListManagerAdapter(context, connection.getContactListManager(), providerId, accountId);
        mChatSessionManager = new ChatSessionManagerAdapter(context, connection, providerId, accountId);
        connection.addConnectionListener(this);
    }

    @Override
    public void registerConnectionListener(IConnectionListener listener) {
        mListeners.register(listener);
    }

    @Override
    public void unregisterConnectionListener(IConnectionListener listener) {
        mListeners.unregister(listener);
    }

    @Override
    public long getProviderId() {
        return mProviderId;
    }

    @Override
    public long getAccountId() {
        return mAccountId;
    }

    @Override
    public void login(String password) {
        Cursor cursor = mContext.getContentResolver().query(RemoteImService.accountUri(mAccountId),
                new String[] { Imps.Account.USERNAME, Imps.Account.SERVER }, null, null, null);
        try {
            // With no account row nothing happens, and no state change is reported.
            if (cursor.moveToFirst()) {
                mConnection.loginAsync(cursor.getString(0), password, cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
    }

    /** Signs out for a service that is going away: from now on nothing it hears is written or told. */
    void shutdown() {
        // Set before the listener is removed, so a callback that arrives during the rest of
        // shutdown returns without writing.
        mClosed = true;
        mConnection.removeConnectionListener(this);
        mContactListManager.close();
        mChatSessionManager.close();
        mConnection.logoutAsync();
    }

    @Override
    public void logout() {
        // Unlike shutdown, every listener stays registered, so this logout's state changes reach
        // the account row and the screens.
        mConnection.logoutAsync();
    }

    @Override
    public int getState() {
        return mConnection.getState();
    }

    @Override
    public IContactListManager getContactListManager() {
        return mContactListManager;
    }

    @Override
    public IChatSessionManager getChatSessionManager() {
        return mChatSessionManager;
    }

    /** Keeps the account row's status up to date and tells the screens. */
    @Override
    public void onStateChanged(int state, ImErrorInfo error) {
        if (mClosed) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(Imps.Account.CONNECTION_STATUS, state);
        // A null error clears CONNECTION_ERROR in the row.
        values.put(Imps.Account.CONNECTION_ERROR, error == null ? null : error.getCode());
        mContext.getContentResolver().update(RemoteImService.accountUri(mAccountId), values, null, null);
        mListeners.send(listener -> listener.onStateChanged(this, state, error));
    }
}
