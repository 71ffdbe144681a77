package com.bytedance.msdk.support;

import java.util.List;

/**
 * View of the news channel-sort presenter.
 */
public interface WWWWWwwwwwwwww {

    /**
     * Shows the used channels, or the recommended ones when isRecommendHistory is set.
     */
    void wWwWwwWw(List<NewsChannel> items, boolean isRecommendHistory);

    /**
     * Shows the other channels.
     */
    void wWwWWwWw(List<NewsChannel> items);
}
