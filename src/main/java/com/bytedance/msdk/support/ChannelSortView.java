package com.bytedance.msdk.support;

import java.util.List;

/**
 * View of the news channel-sort presenter.
 */
public interface ChannelSortView {

    /**
     * Shows the used channels, or the recommended ones when isRecommendHistory is set.
     */
    void showUsedChannels(List<NewsChannel> items, boolean isRecommendHistory);

    /**
     * Shows the other channels.
     */
    void showOtherChannels(List<NewsChannel> items);
}
