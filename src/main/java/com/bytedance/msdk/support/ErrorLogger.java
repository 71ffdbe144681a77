/*
 * Logs a throwable at error level, class as tag, method as message.
 */
package com.bytedance.msdk.support;

import android.util.Log;

public final class ErrorLogger {
    public static void log(Throwable throwable, String className, String method) {
        Log.e(className, method, throwable);
    }
}
