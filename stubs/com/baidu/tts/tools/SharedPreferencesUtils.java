// Replacement for the Baidu TTS SDK's SharedPreferencesUtils (com.baidu.tts, not served by any
// registry): static String get/put over the app's default SharedPreferences.
package com.baidu.tts.tools;

import android.content.Context;
import android.preference.PreferenceManager;

public final class SharedPreferencesUtils {

    private SharedPreferencesUtils() {
    }

    /** The stored value, or "" when nothing is stored under the key. */
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
