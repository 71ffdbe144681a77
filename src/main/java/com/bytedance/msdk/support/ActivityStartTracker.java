package com.bytedance.msdk.support;

import android.content.ComponentName;
import android.content.Intent;

/**
 * Sees every Intent the app's activities start. It remembers when the app itself last started
 * a screen and whether that start left the app, so that coming back from it is not taken for a
 * front switch (hot start).
 */
public class ActivityStartTracker {
    private static volatile ActivityStartTracker instance;

    /** Time of the last start made by the app. */
    public long lastStartTime;
    /** Whether the last start opened another app (system settings, browser, share...). */
    public boolean lastStartLeftApp;

    public static ActivityStartTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityStartTracker.class) {
                if (instance == null) {
                    instance = new ActivityStartTracker();
                }
            }
        }
        return instance;
    }

    /** Records a start about to happen. */
    public void recordStart(Intent intent) {
        if (intent == null) {
            return;
        }
        lastStartTime = System.currentTimeMillis();
        ComponentName component = intent.getComponent();
        String ownPackage = AppContextHolder.getContext() != null ? AppContextHolder.getContext().getPackageName() : null;
        String target = component != null ? component.getPackageName() : intent.getPackage();
        lastStartLeftApp = target == null || ownPackage == null || !target.equals(ownPackage);
    }
}
