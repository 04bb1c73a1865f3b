package com.dordalor.im.otr;

import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.dordalor.im.util.Debug;
import com.dordalor.im.util.LogCleaner;

public class OtrDebugLogger {
    private static final String TAG = "Gibberbot.OTR";
    static public transient volatile IncrementalChange $change;

    public static void log(String thestring)
    {
        IncrementalChange localIncrementalChange = $change;

        // When $change is set, the call goes to it and nothing below runs.
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("log.(Ljava/lang/String;)V", new Object[]{thestring});
            return;
        }
        // Debug output needs both the flag and the tag enabled at level 3, which is Log.DEBUG.
        if (Debug.DEBUG_ENABLED)
            if (Log.isLoggable("Gibberbot.OTR", 3))
        {
            Log.d("Gibberbot.OTR", LogCleaner.clean(thestring));
        }
    }

    public static void log(String thestring, Exception e)
    {
        IncrementalChange localIncrementalChange = $change;

        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("log.(Ljava/lang/String;Ljava/lang/Exception;)V", new Object[]{thestring, e});
            return;
        }

        // Errors skip both of those checks.
        Log.e("Gibberbot.OTR", LogCleaner.clean(thestring), e);
    }
}
