package com.bytedance.msdk.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value flags and strings of the app, in the "app_sp" preferences.
 */
public class wWwwwWWWwWwwwW {

    public static wWwwwWWWwWwwwW instance;

    public SharedPreferences prefs;

    public wWwwwWWWwWwwwW(Context context) {
        prefs = context.getSharedPreferences("app_sp", Context.MODE_PRIVATE);
    }

    public static synchronized wWwwwWWWwWwwwW WWwWwWWw() {
        if (instance == null) {
            instance = new wWwwwWWWwWwwwW(AppContextHolder.getContext());
        }
        return instance;
    }

    public boolean wWwWwwWw(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void WWwWwWWw(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String wWwWwwWw(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void WWwWwWWw(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String wwwwwwWW(String key) {
        return prefs.getString(key, null);
    }
}
