package com.bytedance.msdk.support;

/**
 * View of the feed (flow) ad loader: ad rows in a list are found by their cache key.
 */
public interface WWWWwwwWwWWwW {

    /**
     * The ad with this cache key closed or failed; its row is removed.
     */
    void wwwwwwWW(String adCacheKey);

    /**
     * The ad with this cache key loaded; its row is refreshed.
     */
    void wWwWwwWw(String adCacheKey, String adId);

    /**
     * Font scale for the rows around the ads.
     */
    void wWwWwwWw(float fontScale);

    /**
     * The loader started a round of requests.
     */
    void wwWwwwWW();

    /**
     * The loader finished a round of requests.
     */
    void wwwWWWww();
}
