/*
 * Writes one string into the given preferences, and apply() saves it to disk asynchronously.
 */
package com.bytedance.msdk.support;

import android.content.SharedPreferences;

public final class PrefsUtils {
    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
