package com.bytedance.msdk.support;

import android.util.DisplayMetrics;

/**
 * Display settings for full-screen ad pages: screen metrics, navigation-bar height and whether
 * such ads may be shown on the current page.
 */
public class FullScreenAdSettings {
    public static FullScreenAdSettings instance;

    public DisplayMetrics displayMetrics;
    public int navigationBarHeight;
    public boolean enabled = true;

    public static synchronized FullScreenAdSettings getInstance() {
        if (instance == null) {
            instance = new FullScreenAdSettings();
        }
        return instance;
    }

    public void setDisplayMetrics(DisplayMetrics metrics) {
        displayMetrics = metrics;
    }

    /**
     * Navigation-bar height in px.
     */
    public void setNavigationBarHeight(int height) {
        navigationBarHeight = height;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
