/*
 * Single shared logger for the work scheduler; tags get a "WM-" prefix, so createTag("Worker")
 * gives "WM-Worker", and debug writes to logcat.
 */
package com.bytedance.msdk.support;

import android.util.Log;

/**
 * Logs of the work scheduler.
 */
public class WorkLogger {
    public static final WorkLogger instance = new WorkLogger();

    public static String createTag(String name) {
        return "WM-" + name;
    }

    public static WorkLogger get() {
        return instance;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
