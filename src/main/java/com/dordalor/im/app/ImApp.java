package com.dordalor.im.app;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.dordalor.im.IImConnection;
import com.dordalor.im.IRemoteImService;
import com.dordalor.im.service.RemoteImService;

import java.util.ArrayList;
import java.util.List;

/** The application: binds the IM service and hands its connections to the screens. */
public class ImApp extends Application {
    private static final String TAG = "GB.ImApp";

    /** Set once the passphrase store has been opened. */
    public static boolean mUsingCacheword;

    private IRemoteImService mImService;
    private final List<Runnable> mQueue = new ArrayList<Runnable>();
    private final ServiceConnection mImServiceConn = new ImServiceConnection();

    public ImApp() {
    }

    /** An ImApp for a component that runs without the application, such as the boot receiver. */
    public ImApp(Context context) {
        attachBaseContext(context);
    }

    /** Starts the IM service; from boot it signs in the accounts marked to sign in automatically. */
    public void startImServiceIfNeed(boolean isBoot) {
        Intent intent = new Intent(this, RemoteImService.class);
        intent.putExtra(BootCompletedListener.BOOTFLAG, isBoot);
        startService(intent);
        if (!isBoot && mImService == null) {
            bindService(intent, mImServiceConn, Context.BIND_AUTO_CREATE);
        }
    }

    public boolean serviceConnected() {
        return mImService != null;
    }

    /** Runs r on h once the IM service is bound: at once if it is. */
    public void callWhenServiceConnected(Handler h, Runnable r) {
        if (serviceConnected()) {
            h.post(r);
        } else {
            mQueue.add(() -> h.post(r));
        }
    }

    public IImConnection getConnection(long providerId) {
        try {
            return mImService == null ? null : mImService.getConnection(providerId);
        } catch (RemoteException e) {
            Log.e(TAG, "getConnection", e);
            return null;
        }
    }

    public IImConnection createConnection(long providerId, long accountId) throws RemoteException {
        return mImService.createConnection(providerId, accountId);
    }

    public void dismissNotifications(long providerId) {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel((int) providerId);
    }

    private class ImServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mImService = IRemoteImService.Stub.asInterface(service);
            if (mImService == null) {
                return;
            }
            for (Runnable r : mQueue) {
                r.run();
            }
            mQueue.clear();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mImService = null;
        }
    }
}
