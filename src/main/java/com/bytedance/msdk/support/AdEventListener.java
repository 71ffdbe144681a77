/*
 * Callback contract for ad outcomes: a success or bidding flag with JSON extras, key/value events
 * with an optional report JSON string, and a report made of string fields.
 */
package com.bytedance.msdk.support;

import org.json.JSONObject;

public interface AdEventListener {
    void onAdResult(boolean isSuccess, JSONObject extraInfo);

    void onEvent(String eventKey, String eventValue);

    void onEvent(String eventKey, String eventValue, String reportJson);

    void onReport(boolean mustAlgorithm, String channel, String scene, String code, String reasons, String response, String errorReason);

    void onAdInfo(boolean isBidding, JSONObject extraInfo);
}
