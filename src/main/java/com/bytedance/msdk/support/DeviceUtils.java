package com.bytedance.msdk.support;

import android.app.Activity;

/**
 * Screen facts the camera preview reads.
 */
public final class DeviceUtils {

    /**
     * Configuration orientation of the activity: 1 portrait, 2 landscape.
     */
    public static int getOrientationMode(Activity activity) {
        return activity.getResources().getConfiguration().orientation;
    }

    /**
     * Refresh rate of the activity's display, in frames per second.
     */
    public static int getFrameRate(Activity activity) {
        return Math.round(activity.getWindowManager().getDefaultDisplay().getRefreshRate());
    }
}
