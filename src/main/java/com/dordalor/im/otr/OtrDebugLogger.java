/*
 * Sends OTR log text to Android's Log under one tag, passing each message through LogCleaner.clean
 * first; plain messages are written at debug level only when enabled, while messages with an
 * exception are written at error level without those checks.
 */
package com.dordalor.im.otr;

import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.dordalor.im.util.Debug;
import com.dordalor.im.util.LogCleaner;

public class OtrDebugLogger {
    private static final String TAG = "Gibberbot.OTR";
    static public transient volatile IncrementalChange $change;

    public static void log(String message)
    {
        IncrementalChange change = $change;

        // When a handler is set in $change, the call and its arguments go to it and nothing is
        // logged here.
        if (change != null) {
            change._access$dispatch("log.(Ljava/lang/String;)V", new Object[]{message});
            return;
        }
        // Debug output needs both the flag and the tag enabled at Log.DEBUG.
        if (Debug.DEBUG_ENABLED)
            if (Log.isLoggable(TAG, Log.DEBUG))
        {
            Log.d(TAG, LogCleaner.clean(message));
        }
    }

    public static void log(String message, Exception e)
    {
        IncrementalChange change = $change;

        if (change != null) {
            change._access$dispatch("log.(Ljava/lang/String;Ljava/lang/Exception;)V", new Object[]{message, e});
            return;
        }

        Log.e(TAG, LogCleaner.clean(message), e);
    }
}
