package com.dordalor.im.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.dordalor.im.IImConnection;
import com.dordalor.im.engine.ImConnection;
import com.dordalor.im.provider.Imps;

/**
 * Opens an IM link (xmpp:user@server) from outside: signs in the account that opens links if it
 * is not signed in, then opens the chat with the link's address on the main screen.
 */
public class ImUrlActivity extends Activity {
    static final String SCHEME_XMPP = "xmpp";
    static final int MSG_SIGN_IN = 1;
    static final int REQUEST_CHAT = 5;

    Handler mHandlerRouter;
    private Uri mData;
    private long mAccountId;
    private long mProviderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mData = getIntent().getData();
        mHandlerRouter = new Handler(this::route);
        mAccountId = linkAccount(this);
        if (mAccountId < 0) {
            new AlertDialog.Builder(this).setMessage(getString(R.string.no_account_for_link, address()))
                    .setPositiveButton(android.R.string.ok, new ImUrlActivity$2(this)).setCancelable(false).show();
            return;
        }
        mProviderId = Imps.Account.getProviderId(getContentResolver(), mAccountId);
        ImApp app = (ImApp) getApplication();
        app.startImServiceIfNeed(false);
        app.callWhenServiceConnected(new Handler(), () -> {
            IImConnection conn = app.getConnection(mProviderId);
            if (isSignedIn(conn)) {
                handleIntent();
            } else {
                new AlertDialog.Builder(this).setMessage(getString(R.string.sign_in_for_link, address()))
                        .setPositiveButton(R.string.sign_in, new ImUrlActivity$5(this))
                        .setNegativeButton(R.string.cancel, new ImUrlActivity$4(this)).setCancelable(false).show();
            }
        });
    }

    private static boolean isSignedIn(IImConnection conn) {
        try {
            return conn != null && conn.getState() == ImConnection.LOGGED_IN;
        } catch (RemoteException e) {
            return false;
        }
    }

    /** The first XMPP account: the one that opens IM links, or -1 when there is none. */
    static long linkAccount(Context context) {
        String localNetwork = context.getResources().getStringArray(R.array.account_types)[3];
        Cursor cursor = context.getContentResolver().query(Imps.Provider.CONTENT_URI_WITH_ACCOUNT,
                new String[] { Imps.Provider.ACTIVE_ACCOUNT_ID, Imps.Provider.NAME },
                Imps.Provider.ACTIVE_ACCOUNT_ID + " NOT NULL", null, Imps.Provider.ACTIVE_ACCOUNT_ID);
        try {
            while (cursor.moveToNext()) {
                if (!localNetwork.equals(cursor.getString(1))) {
                    return cursor.getLong(0);
                }
            }
            return -1;
        } finally {
            cursor.close();
        }
    }

    private String address() {
        return mData == null ? "" : mData.getSchemeSpecificPart();
    }

    private boolean route(Message msg) {
        if (msg.what == MSG_SIGN_IN) {
            new SignInHelper(this, new ImUrlActivity$1(this)).signIn(mAccountId);
            return true;
        }
        return false;
    }

    /** Asks to open the chat with the link's address; the main screen opens it. */
    void handleIntent() {
        new AlertDialog.Builder(this).setMessage(getString(R.string.open_chat_with, address()))
                .setPositiveButton(android.R.string.ok, new ImUrlActivity$3(this, mData))
                .setNegativeButton(R.string.cancel, new ImUrlActivity$2(this)).setCancelable(false).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CHAT) {
            finish();
        }
    }
}
