package com.bytedance.msdk.support;

import android.util.DisplayMetrics;

/**
 * Display settings for full-screen ad pages: screen metrics, navigation-bar height and whether
 * such ads may be shown on the current page.
 */
public class WWWwWwwwwwWwWw {
    public static WWWwWwwwwwWwWw instance;

    public DisplayMetrics displayMetrics;
    public int navigationBarHeight;
    public boolean enabled = true;

    public static synchronized WWWwWwwwwwWwWw WwwWWWwW() {
        if (instance == null) {
            instance = new WWWwWwwwwwWwWw();
        }
        return instance;
    }

    public void WWwWwWWw(DisplayMetrics metrics) {
        displayMetrics = metrics;
    }

    /**
     * Navigation-bar height in px.
     */
    public void wWwWwwWw(int height) {
        navigationBarHeight = height;
    }

    public void wWwWwwWw(boolean enabled) {
        this.enabled = enabled;
    }
}
