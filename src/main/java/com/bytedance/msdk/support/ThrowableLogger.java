/*
 * Writes a throwable's stack trace to logcat at warning level under tag "ThrowableLogger".
 */
package com.bytedance.msdk.support;

import android.util.Log;

public final class ThrowableLogger {
    public static void log(Throwable e) {
        Log.w("ThrowableLogger", e);
    }
}
