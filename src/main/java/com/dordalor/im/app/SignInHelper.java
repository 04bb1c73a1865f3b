/*
 * Signs accounts in through the IM service. signIn(accountId) reads the provider, password and
 * active flag from the account row and passes them to the full signIn. The full signIn stops at a
 * dialog when background data is off, and otherwise queues SignInHelper$1 for when the service is
 * bound. The access$ methods give that callback mApp, the listener and signInAccount.
 * signInAccount finds or creates the provider's connection, attaches a StateReporter when there is
 * a listener, and logs in.
 */
package com.dordalor.im.app;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.dordalor.im.IImConnection;
import com.dordalor.im.app.adapter.ConnectionListenerAdapter;
import com.dordalor.im.engine.ImConnection;
import com.dordalor.im.engine.ImErrorInfo;
import com.dordalor.im.provider.Imps;

/** Signs an account in through the IM service, once the service is bound. */
public class SignInHelper {
    private static final String TAG = "GB.ImApp";

    /** What stateChanged reports: signed in, or the network could not be reached. */
    public static final int SIGNED_IN = 2;
    public static final int NO_NETWORK = 1;

    Context mContext;
    private final ImApp mApp;
    private final SignInListener mSignInListener;
    /**
     * Bound to the constructing thread's looper; it is handed both to the service wait and to each
     * StateReporter.
     */
    private final Handler mHandler = new Handler();

    public SignInHelper(Context context, SignInListener listener) {
        mContext = context;
        mApp = (ImApp) context.getApplicationContext();
        mSignInListener = listener;
    }

    /** Signs in the account with its stored password. */
    public void signIn(long accountId) {
        Cursor cursor = mContext.getContentResolver().query(ContentUris.withAppendedId(Imps.Account.CONTENT_URI, accountId),
                new String[] { Imps.Account.PROVIDER, Imps.Account.PASSWORD, Imps.Account.ACTIVE }, null, null, null);
        try {
            // An unknown account id gives no row, so nothing is signed in and nothing is reported.
            if (cursor.moveToFirst()) {
                // Columns follow the projection: 0 is the provider, 1 the password, 2 the active
                // flag. providerName is null here, so a failure is logged as "sign in to null
                // failed".
                signIn(cursor.getString(1), cursor.getLong(0), null, accountId, cursor.getInt(2) != 0);
            }
        } finally {
            cursor.close();
        }
    }

    public void signIn(String password, long providerId, String providerName, long accountId, boolean isActive) {
        ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With background data off the sign-in is dropped, not deferred: the dialog is shown and
        // nothing is queued.
        if (!connectivity.getBackgroundDataSetting()) {
            new AlertDialog.Builder(mContext)
                    .setMessage(R.string.background_data_off)
                    .setPositiveButton(R.string.sync_settings, new SignInHelper$3(this))
                    .setNegativeButton(R.string.cancel, new SignInHelper$2(this))
                    .show();
            return;
        }
        mApp.callWhenServiceConnected(mHandler,
                new SignInHelper$1(this, isActive, providerId, accountId, password, providerName));
    }

    /** Marks the account as the one in use, so that it signs in again automatically. */
    public void activateAccount(long providerId, long accountId) {
        ContentValues values = new ContentValues();
        values.put(Imps.Account.ACTIVE, 1);
        values.put(Imps.Account.KEEP_SIGNED_IN, 1);
        // Appending the id to the account Uri limits the update to that one row.
        mContext.getContentResolver().update(ContentUris.withAppendedId(Imps.Account.CONTENT_URI, accountId), values, null, null);
    }

    private void signInAccount(String password, long providerId, String providerName, long accountId) {
        try {
            IImConnection conn = mApp.getConnection(providerId);
            // An existing connection for the provider is reused, so signing in again logs in on
            // the same connection rather than opening another.
            if (conn == null) {
                conn = mApp.createConnection(providerId, accountId);
            }
            if (mSignInListener != null) {
                conn.registerConnectionListener(new StateReporter(accountId));
            }
            // The reporter is registered before login so it can see the state changes that login
            // causes.
            conn.login(password);
        } catch (RemoteException e) {
            Log.e(TAG, "sign in to " + providerName + " failed", e);
        }
    }

    static ImApp access$100(SignInHelper helper) {
        return helper.mApp;
    }

    static SignInListener access$200(SignInHelper helper) {
        return helper.mSignInListener;
    }

    static void access$300(SignInHelper helper, String password, long providerId, String providerName, long accountId) {
        helper.signInAccount(password, providerId, providerName, accountId);
    }

    public interface SignInListener {
        void connectedToService();

        void stateChanged(int state, long accountId);
    }

    /** Hands the sign-in's outcome to the listener, then leaves the connection: later sign-ins are not its. */
    private class StateReporter extends ConnectionListenerAdapter {
        private final long mAccountId;

        StateReporter(long accountId) {
            super(mHandler);
            mAccountId = accountId;
        }

        @Override
        public void onConnectionStateChange(IImConnection connection, int state, ImErrorInfo error) {
            // Only LOGGED_IN or a NETWORK_ERROR ends the report. Other states, such as logging in,
            // and errors with other codes return early and keep the reporter listening.
            if (state == ImConnection.LOGGED_IN) {
                mSignInListener.stateChanged(SIGNED_IN, mAccountId);
            } else if (error != null && error.getCode() == ImErrorInfo.NETWORK_ERROR) {
                mSignInListener.stateChanged(NO_NETWORK, mAccountId);
            } else {
                return;
            }
            try {
                connection.unregisterConnectionListener(this);
            } catch (RemoteException e) {
                Log.e(TAG, "leaving the connection failed", e);
            }
        }
    }
}
