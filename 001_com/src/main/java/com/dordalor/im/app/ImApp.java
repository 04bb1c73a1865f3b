package com.dordalor.im.app;

import android.app.Application;

/** The application. */
public class ImApp extends Application {
    /** Set once the passphrase store has been opened. */
    public static boolean mUsingCacheword;
}
