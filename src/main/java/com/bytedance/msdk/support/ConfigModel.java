package com.bytedance.msdk.support;

import org.json.JSONObject;

/**
 * The remote config RemoteConfigManager fetches. Missing fields keep the defaults RemoteConfigManager
 * uses when it has no config (scale 0.9, enabled, mode 1).
 */
public class ConfigModel {

    private long intervalMs;
    private String source = "";
    private int times;
    private int limit;
    private double scale = 0.8999999761581421;
    private boolean enabled = true;
    private int mode = 1;

    public void parse(JSONObject json) {
        if (json == null) {
            return;
        }
        intervalMs = json.optLong("interval", intervalMs);
        source = json.optString("source", source);
        times = json.optInt("times", times);
        limit = json.optInt("limit", limit);
        scale = json.optDouble("scale", scale);
        enabled = json.optInt("enable", enabled ? 1 : 0) == 1;
        mode = json.optInt("mode", mode);
    }

    /** Minimum time between refreshes, in milliseconds. */
    public long getIntervalMs() {
        return intervalMs;
    }

    /** Where the config came from (server or a fallback). */
    public String getSource() {
        return source;
    }

    public int getTimes() {
        return times;
    }

    public int getLimit() {
        return limit;
    }

    public double getScale() {
        return scale;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getMode() {
        return mode;
    }
}
