package com.bytedance.msdk.support;

/**
 * View of the feed (flow) ad loader: ad rows in a list are found by their cache key.
 */
public interface FeedAdView {

    /**
     * The ad with this cache key closed or failed; its row is removed.
     */
    void removeAdRow(String adCacheKey);

    /**
     * The ad with this cache key loaded; its row is refreshed.
     */
    void refreshAdRow(String adCacheKey, String adId);

    /**
     * Font scale for the rows around the ads.
     */
    void setFontScale(float fontScale);

    /**
     * The loader started a round of requests.
     */
    void onAdRequestsStarted();

    /**
     * The loader finished a round of requests.
     */
    void onAdRequestsFinished();
}
