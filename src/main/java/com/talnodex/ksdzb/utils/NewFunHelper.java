package com.talnodex.ksdzb.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.msdk.support.NewFunEvent;
import com.bytedance.msdk.support.AppContextHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Decides whether the home page shows the "new function" entry and label: they are shown during
 * the first NEW_DAYS days after the app's first start. init() runs once at start-up (worker
 * thread); it records the first start and tells the home page through NewFunEvent.
 */
public class NewFunHelper {

    private static final String PREFS = "new_fun";
    private static final String KEY_FIRST_START = "first_start";
    private static final long NEW_DAYS = 7;

    private static final NewFunHelper INSTANCE = new NewFunHelper();

    private volatile boolean enabled;

    public static NewFunHelper getInstance() {
        return INSTANCE;
    }

    public static void init() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long firstStart = prefs.getLong(KEY_FIRST_START, 0L);
        if (firstStart == 0L) {
            firstStart = now;
            prefs.edit().putLong(KEY_FIRST_START, firstStart).apply();
        }
        INSTANCE.enabled = now - firstStart < NEW_DAYS * 24L * 60L * 60L * 1000L;
        EventBus.getDefault().post(new NewFunEvent());
    }

    public boolean isEnabled() {
        return enabled;
    }
}
