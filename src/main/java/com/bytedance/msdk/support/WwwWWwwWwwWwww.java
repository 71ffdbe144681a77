package com.bytedance.msdk.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * First-launch marker: constructing it records the time of the app's first launch (kept once).
 */
public class WwwWWwwWwwWwww {
    private static final String PREFS = "first_launch";
    private static final String KEY_TIME = "first_launch_time";

    public WwwWWwwWwwWwww() {
        Context context = AppContextHolder.getContext();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains(KEY_TIME)) {
            prefs.edit().putLong(KEY_TIME, System.currentTimeMillis()).apply();
        }
    }
}
