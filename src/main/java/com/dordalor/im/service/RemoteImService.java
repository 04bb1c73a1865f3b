/*
 * Holds one ImConnectionAdapter per provider id; the first request, from the binder or from
 * auto-login, creates it, and later requests get the same one. The provider row's name picks the
 * engine connection class. onStartCommand signs in the keep-signed-in accounts only when started
 * with the boot flag, and START_STICKY asks the system to restart the service after it is killed.
 * onDestroy shuts down every connection and empties the map, which is guarded by synchronizing on
 * itself.
 */
package com.dordalor.im.service;

import android.app.Service;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;

import com.dordalor.im.IImConnection;
import com.dordalor.im.IRemoteImService;
import com.dordalor.im.app.BootCompletedListener;
import com.dordalor.im.app.R;
import com.dordalor.im.engine.ImConnection;
import com.dordalor.im.plugin.xmpp.LLXmppConnection;
import com.dordalor.im.plugin.xmpp.XmppConnection;
import com.dordalor.im.provider.Imps;

import java.util.HashMap;
import java.util.Map;

/** The IM service: keeps the accounts' connections and hands them to the screens. */
public class RemoteImService extends Service {
    /**
     * Keyed by provider id; the account id only matters when an entry is first made.
     */
    private final Map<Long, ImConnectionAdapter> mConnections = new HashMap<Long, ImConnectionAdapter>();

    private final IRemoteImService.Stub mBinder = new IRemoteImService.Stub() {
        @Override
        public IImConnection createConnection(long providerId, long accountId) {
            return RemoteImService.this.createConnection(providerId, accountId);
        }

        @Override
        public IImConnection getConnection(long providerId) {
            synchronized (mConnections) {
                // null until a connection has been created for that provider.
                return mConnections.get(providerId);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart can deliver a null intent, and then there is no auto-login.
        if (intent != null && intent.getBooleanExtra(BootCompletedListener.BOOTFLAG, false)) {
            autoLogin();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        synchronized (mConnections) {
            for (ImConnectionAdapter connection : mConnections.values()) {
                connection.shutdown();
            }
            mConnections.clear();
        }
        super.onDestroy();
    }

    ImConnectionAdapter createConnection(long providerId, long accountId) {
        synchronized (mConnections) {
            ImConnectionAdapter connection = mConnections.get(providerId);
            if (connection == null) {
                // newConnection queries the provider row while the lock is held.
                connection = new ImConnectionAdapter(this, newConnection(providerId), providerId, accountId);
                mConnections.put(providerId, connection);
            }
            return connection;
        }
    }

    /** A local-network connection for that account type (the add-account list's entry 3), else XMPP. */
    private ImConnection newConnection(long providerId) {
        Cursor cursor = getContentResolver().query(ContentUris.withAppendedId(Imps.Provider.CONTENT_URI, providerId),
                new String[] { Imps.Provider.NAME }, null, null, null);
        try {
            // Compares the provider's name with that resource entry; a missing row or any other
            // name gives XMPP.
            if (cursor.moveToFirst() && getResources().getStringArray(R.array.account_types)[3].equals(cursor.getString(0))) {
                return new LLXmppConnection(this);
            }
        } finally {
            cursor.close();
        }
        return new XmppConnection(this);
    }

    /** Signs in every account that is marked to sign in automatically. */
    private void autoLogin() {
        Cursor cursor = getContentResolver().query(Imps.Account.CONTENT_URI,
                new String[] { Imps.Account._ID, Imps.Account.PROVIDER, Imps.Account.PASSWORD },
                Imps.Account.KEEP_SIGNED_IN + "=1", null, null);
        try {
            while (cursor.moveToNext()) {
                // Columns are 0 id, 1 provider, 2 password; an account whose provider already has
                // a connection logs in through that existing connection.
                createConnection(cursor.getLong(1), cursor.getLong(0)).login(cursor.getString(2));
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * The account row that login reads and onStateChanged updates.
     */
    static android.net.Uri accountUri(long accountId) {
        return ContentUris.withAppendedId(Imps.Account.CONTENT_URI, accountId);
    }
}
