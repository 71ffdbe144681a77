package com.bytedance.msdk.support;

import android.util.Log;

/**
 * Static log wrapper with two levels.
 */
public class AppLog {

    /**
     * Debug message.
     */
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Informational message.
     */
    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
