package com.bytedance.msdk.support;

import android.util.Log;

/**
 * Static log wrapper with two levels.
 */
public class wWwwWWwwwWwWWW {

    /**
     * Debug message.
     */
    public static void wWwWwwWw(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Informational message.
     */
    public static void WWwWwWWw(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
