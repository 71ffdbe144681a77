package com.bytedance.msdk.support;

import android.content.Context;

/**
 * Holds the application context for code that has no Context of its own. Set once from
 * MyApplication.onCreate.
 */
public class AppContextHolder {

    public static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * The app's package name (file provider authority prefix, settings "package:" URI).
     */
    public static String getPackageName() {
        return sContext.getPackageName();
    }
}
