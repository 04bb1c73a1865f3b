/*
 * Masks message bodies, then anything shaped like user@host or user@host/resource, before an error
 * line is written to the log.
 */
package com.dordalor.im.util;

import android.util.Log;

import java.util.regex.Pattern;

/** Removes private data (addresses and message texts) from lines before they reach the log. */
public class LogCleaner {
    private static final Pattern BODY = Pattern.compile("(?s)<body>.*?</body>");
    private static final Pattern ADDRESS = Pattern.compile("[^\\s@/<>\"':,]+@[^\\s/<>\"':,]+(/[^\\s<>\"':,]*)?");

    public static String clean(String msg) {
        // Bodies are masked first; (?s) lets one body span several lines, and the lazy match stops
        // at the nearest </body>.
        String text = BODY.matcher(msg).replaceAll("<body>[text]</body>");
        return ADDRESS.matcher(text).replaceAll("[address]");
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, clean(msg), t);
    }
}
