package com.bytedance.msdk.support;

import java.util.List;

/**
 * View of CachedAdLoader: shows the ad slots that are already cached.
 */
public interface CachedAdView {

    void showCachedData(List<AdSlotPresenter> slots);
}
