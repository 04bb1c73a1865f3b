package com.dordalor.im.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dordalor.im.util.Debug;

import java.util.Date;

/**
 * Monitors for the device boot completed event, and starts the service if required
 *
 */
public class BootCompletedListener extends BroadcastReceiver {
    private static final String LAST_BOOT_TRAIL_TAG = "last_boot";
    public static final String BOOTFLAG = "BOOTFLAG";
    
    @Override
    public synchronized void onReceive(Context context, Intent intent) {
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Date now = new Date();
        // The trail is written for every broadcast this receiver gets, before the action is
        // checked, so it stores the time of any delivery, not only boot.
        Debug.recordTrail(context, LAST_BOOT_TRAIL_TAG, now);
        boolean enable = prefs.getBoolean(SettingActivity.PREF_START_ON_BOOT, true);

        // Only the boot-completed action starts the service, and only while the start-on-boot
        // setting is on; other actions just record the trail.
        if (enable && intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            Debug.onServiceStart();

            Log.d("GB.ImApp", "autostart");
            (new ImApp(context)).startImServiceIfNeed(true);
            Log.d("GB.ImApp", "autostart done");
        }
    }
}
