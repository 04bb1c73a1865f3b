/*
 * Checks OtrDebugLogger against Robolectric's captured log. Plain messages are logged at DEBUG
 * only while Debug.DEBUG_ENABLED is set, and errors with a throwable are logged at ERROR either
 * way. In both cases addresses and message bodies are replaced by placeholders before anything is
 * written.
 */
package com.dordalor.im.otr;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import com.dordalor.im.util.Debug;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class OtrDebugLoggerTest {
    private static final String TAG = "Gibberbot.OTR";

    @After
    public void debugOff() {
        // DEBUG_ENABLED is a shared static, so it is reset to keep later tests from logging.
        Debug.DEBUG_ENABLED = false;
    }

    @Test
    public void logsStepsWhenDebuggingAndErrorsAlwaysWithPrivateDataCleaned() {
        // Makes the tag loggable at DEBUG, so the missing first entry can only come from the flag
        // and not from the log level.
        ShadowLog.setLoggable(TAG, Log.DEBUG);
        OtrDebugLogger.log("not logged for bob@localhost");

        Debug.DEBUG_ENABLED = true;
        OtrDebugLogger.log("inject to alice@localhost/phone: <message><body>hello</body></message>");

        Debug.DEBUG_ENABLED = false;
        Exception failure = new Exception("bad key");
        OtrDebugLogger.log("session with bob@localhost failed", failure);

        List<LogItem> logs = ShadowLog.getLogsForTag(TAG);
        // Only two entries: the first call, made with debugging off, left nothing.
        assertEquals(2, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        // The full address with its resource and the body text are both replaced.
        assertEquals("inject to [address]: <message><body>[text]</body></message>", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertEquals("session with [address] failed", logs.get(1).msg);
        assertEquals(failure, logs.get(1).throwable);
    }
}
