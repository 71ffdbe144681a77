package com.bytedance.msdk.support;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Common parameters of the statistics events (e.g. the current weather). There is no statistics
 * backend here, so they are kept and logged when they change.
 */
public class StatisticParams {

    public static final Map<String, String> PARAMS = new ConcurrentHashMap<>();

    public static void putAll(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                PARAMS.put(entry.getKey(), entry.getValue());
            }
        }
        Log.i("Statistics", "params " + PARAMS);
    }
}
