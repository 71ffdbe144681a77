/*
 * Reads and writes strings in the private preferences file "shared_store"; both methods open that
 * same file from the given context.
 */
package com.bytedance.msdk.support;

import android.content.Context;

/**
 * String values kept in the app's shared preferences.
 */
public final class SharedStore {
    public static String get(Context context, String key) {
        // Returns null when the key was never stored.
        return context.getSharedPreferences("shared_store", Context.MODE_PRIVATE).getString(key, null);
    }

    public static void put(Context context, String key, String value) {
        context.getSharedPreferences("shared_store", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
