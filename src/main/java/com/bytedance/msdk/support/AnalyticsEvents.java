package com.bytedance.msdk.support;

import android.util.Log;

/**
 * Analytics event facade. There is no analytics backend here, so each event is written to the
 * log as "name {key=value, ...}".
 */
public class AnalyticsEvents {
    public static final String TAG = "Statistics";

    public static void onEvent(String event) {
        onEvent(event, null);
    }

    /**
     * keyValues holds alternating keys and values; an odd last key gets an empty value.
     */
    public static void onEvent(String event, String[] keyValues) {
        StringBuilder sb = new StringBuilder(String.valueOf(event));
        if (keyValues != null && keyValues.length > 0) {
            sb.append(" {");
            for (int i = 0; i < keyValues.length; i += 2) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(keyValues[i]).append('=').append(i + 1 < keyValues.length ? keyValues[i + 1] : "");
            }
            sb.append('}');
        }
        Log.i(TAG, sb.toString());
    }

    /**
     * The event with a numeric value; a negative value means none and is left out.
     */
    public static void onEvent(String event, int value, String[] keyValues) {
        onEvent(value >= 0 ? event + " value=" + value : event, keyValues);
    }

    /**
     * The event with a label (e.g. the kind of crash); an empty label is left out.
     */
    public static void onEvent(String event, String label, String[] keyValues) {
        onEvent(label == null || label.isEmpty() ? event : event + " label=" + label, keyValues);
    }
}
