package com.bytedance.msdk.support;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Reads the device display metrics for the display settings set up at start.
 */
public class DisplayMetricsReader {

    public static DisplayMetrics read(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.setTo(context.getResources().getDisplayMetrics());
        return metrics;
    }
}
