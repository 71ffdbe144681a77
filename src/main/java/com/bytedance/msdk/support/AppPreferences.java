/*
 * Wraps the private "app_sp" SharedPreferences behind one lazily built shared instance; reads fall
 * back to the given default, and writes use apply(), which updates memory at once and saves to
 * disk in the background.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value flags and strings of the app, in the "app_sp" preferences.
 */
public class AppPreferences {

    public static AppPreferences instance;

    public SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences("app_sp", Context.MODE_PRIVATE);
    }

    /**
     * Needs AppContextHolder.init to have run first, since the constructor reads preferences from
     * that context; synchronized so racing first calls build only one instance.
     */
    public static synchronized AppPreferences get() {
        if (instance == null) {
            instance = new AppPreferences(AppContextHolder.getContext());
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Null when the key is absent.
     */
    public String getString(String key) {
        return prefs.getString(key, null);
    }
}
