package com.bytedance.msdk.support;

import android.content.SharedPreferences;

/**
 * Where a tracker keeps its state, and its settings.
 */
public class TrackerConfig {
    public SharedPreferences preferences;
    public Settings settings;

    public static class Settings {
        public boolean downgraded;

        public boolean isDowngraded() {
            return downgraded;
        }
    }
}
