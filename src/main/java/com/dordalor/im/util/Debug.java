/*
 * Holds the app-wide debug flag, records the times of named events in the private "trail"
 * preferences, and turns on StrictMode logging when that flag is set.
 */
package com.dordalor.im.util;

import android.content.Context;
import android.os.StrictMode;

import java.util.Date;

/** The app's debug switch and diagnostics hooks. */
public class Debug {
    /** Global debug switch: when set, debug output (such as the OTR steps) is written. */
    public static boolean DEBUG_ENABLED = false;

    private static final String TRAIL_PREFS = "trail";

    /** Keeps the time of a named event (such as "last_boot") in the app's preferences. */
    public static void recordTrail(Context context, String tag, Date date) {
        // Each tag keeps only its latest time in milliseconds, and apply writes it to disk in the
        // background.
        context.getSharedPreferences(TRAIL_PREFS, Context.MODE_PRIVATE)
                .edit().putLong(tag, date.getTime()).apply();
    }

    /** Run when the service starts: with debugging on, slow calls on the main thread are logged. */
    public static void onServiceStart() {
        if (DEBUG_ENABLED) {
            // A thread policy covers only the thread that sets it.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectAll().penaltyLog().build());
        }
    }
}
