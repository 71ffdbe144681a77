package com.bytedance.msdk.support;

import android.util.Log;

import java.util.Locale;

/**
 * Statistics reporter for page views and ad/content impressions. There is no statistics server
 * here, so each report is written to the log.
 */
public class StatReporter {
    public static final String TAG = "StatReport";

    public static StatReporter instance;

    public static synchronized StatReporter getInstance() {
        if (instance == null) {
            instance = new StatReporter();
        }
        return instance;
    }

    /**
     * Reports an event with alternating key/value pairs, e.g. "page" with {"page", "page_main"}.
     */
    public void reportEvent(String event, String[] keyValues) {
        AnalyticsEvents.onEvent(event, keyValues);
    }

    /**
     * Reports an ad or content impression.
     */
    public void reportImpression(String source, String adType, String adId, int position, String requestId,
            String extra, double ecpm) {
        Log.i(TAG, String.format(Locale.ROOT, "impression source=%s type=%s id=%s pos=%d request=%s extra=%s ecpm=%.2f",
                source, adType, adId, position, requestId, extra, ecpm));
    }
}
