/*
 * Restores a per-prefix downgrade index from the config's preferences and keeps it only while its
 * stored time is under three hours old; otherwise both stored keys are deleted. Whether a
 * downgrade is in effect is read from the config's settings, not from this index.
 */
package com.bytedance.msdk.support;

public class DowngradeTracker {
    public TrackerConfig config;
    public String prefix;

    public int index;

    public DowngradeTracker(String prefix, TrackerConfig config) {
        this.config = config;
        this.prefix = prefix;
        index = 0;

        // A missing time reads as 0, so the elapsed time far exceeds three hours and the else
        // branch clears both keys.
        long time = this.config.preferences.getLong(prefix + "downgrade_time", 0);

        // Keep the stored index for up to three hours
        if (System.currentTimeMillis() - time < 1000 * 60 * 60 * 3) {
            // Inside the window, a missing index still falls back to 0.
            index = this.config.preferences.getInt(prefix + "downgrade_index", 0);
        } else {
            this.config.preferences.edit()
                    .remove(prefix + "downgrade_time")
                    .remove(prefix + "downgrade_index")
                    .apply();
        }
    }

    public static final long[][] DOWNGRADE_TABLE = {
            {1000 * 60 * 2, 0L, 12},
            {1000 * 60 * 2, 5L, 1},
            {1000 * 60 * 4, 5L, 1},
            {1000 * 60 * 8, 4L, 1},
            {1000 * 60 * 16, 2L, 1},
    };

    public int lastCheckCount;
    public long lastCheckTime;

    public long downgradeTime;

    public int state;

    public final boolean isDowngraded() {
        return config.settings.isDowngraded();
    }
}
