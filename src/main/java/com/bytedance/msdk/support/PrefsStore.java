package com.bytedance.msdk.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences settings store ("app_sp", the file AppPreferences also uses): typed
 * reads with a default, and writes applied in the background. The file is looked up on each call
 * through the current application context (Android keeps it cached).
 */
public class PrefsStore {

    private static final PrefsStore INSTANCE = new PrefsStore();

    public static PrefsStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences("app_sp", Context.MODE_PRIVATE);
    }

    public boolean get(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public int get(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public long get(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public String get(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return get(key, defValue);
    }

    public String getString(String key, String defValue) {
        return get(key, defValue);
    }

    /**
     * "" when nothing is stored under the key.
     */
    public String getString(String key) {
        return get(key, "");
    }

    public void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }
}
