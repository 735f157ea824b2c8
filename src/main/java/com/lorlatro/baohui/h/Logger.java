/*
 * Wraps android.util.Log so that info and debug output depend on a static switch, while debug
 * always uses a fixed tag.
 */
package com.lorlatro.baohui.h;

import android.util.Log;

public class Logger {
    private static boolean enabled = true;
    private static String TAG = "AppLog";

    public static void info(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    public static void debug(String s) {
        if (enabled) {
            Log.d(TAG, s);
        }
    }

    /**
     * Not gated by the enabled flag, so errors are logged even when the flag is off.
     */
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
