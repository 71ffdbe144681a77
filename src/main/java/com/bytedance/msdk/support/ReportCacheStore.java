/*
 * Wraps one private SharedPreferences file; save stores a string under the key with apply, which
 * updates memory at once and writes the file later.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences where NetworkReportTask keeps its last response per request id.
 */
public class ReportCacheStore {

    public static final String PREFS_NAME = "network_report_cache";

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }
}
