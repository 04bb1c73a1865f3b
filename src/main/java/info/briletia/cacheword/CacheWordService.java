/*
 * Holds the open secrets for every bound handler and wipes them on lock, on timeout or when the
 * service is destroyed. Handlers reach it through LocalBinder, and every change to the secrets
 * runs the registered listeners.
 */
package info.briletia.cacheword;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the opened secrets in memory for all the screens of the app, and locks them again after
 * the timeout (minutes; 0 keeps the store open until it is locked by hand).
 */
public class CacheWordService extends Service {
    private final IBinder mBinder = new LocalBinder();
    private final List<Runnable> mListeners = new ArrayList<Runnable>();
    /**
     * Made on the thread that creates the service, so the timed lock and the listeners it runs run
     * on that thread.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mLockTask = this::lock;
    private ICachedSecrets mSecrets;
    private int mTimeoutMinutes;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sticky, so the system restarts the service after a kill, with no secrets cached.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        lock();
        super.onDestroy();
    }

    ICachedSecrets getSecrets() {
        return mSecrets;
    }

    void setSecrets(ICachedSecrets secrets) {
        mSecrets = secrets;
        scheduleLock();
        notifyListeners();
    }

    void lock() {
        // Cancels a pending timeout first; the listeners run even when nothing was open.
        mHandler.removeCallbacks(mLockTask);
        if (mSecrets != null) {
            mSecrets.destroy();
            mSecrets = null;
        }
        notifyListeners();
    }

    int getTimeoutMinutes() {
        return mTimeoutMinutes;
    }

    void setTimeoutMinutes(int minutes) {
        mTimeoutMinutes = minutes;
        scheduleLock();
    }

    void addListener(Runnable listener) {
        mListeners.add(listener);
    }

    void removeListener(Runnable listener) {
        mListeners.remove(listener);
    }

    private void scheduleLock() {
        mHandler.removeCallbacks(mLockTask);
        if (mSecrets != null && mTimeoutMinutes > 0) {
            // For example, 5 minutes gives 5 × 60000 = 300000 ms, and the product is a long. Each
            // call restarts the countdown from now.
            mHandler.postDelayed(mLockTask, mTimeoutMinutes * DateUtils.MINUTE_IN_MILLIS);
        }
    }

    private void notifyListeners() {
        // Iterates over a copy so that a listener may remove itself while it is being called.
        for (Runnable listener : new ArrayList<Runnable>(mListeners)) {
            listener.run();
        }
    }

    public class LocalBinder extends Binder {
        public CacheWordService getService() {
            return CacheWordService.this;
        }
    }
}
