package com.bytedance.msdk.support;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A response body with the time it was received, stored as JSON text by NetworkReportTask.
 */
public class CachedResponse {

    public final long timestamp;
    public final String body;

    public CachedResponse(long timestamp, String body) {
        this.timestamp = timestamp;
        this.body = body;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getBody() {
        return body;
    }

    /**
     * The stored form read back, or null when the text is not one.
     */
    public static CachedResponse parse(String value) {
        try {
            JSONObject json = new JSONObject(value);
            if (!json.has("body")) {
                return null;
            }
            return new CachedResponse(json.optLong("time"), json.optString("body"));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("time", timestamp);
            json.put("body", body);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
