package com.bytedance.msdk.support;

import android.app.Activity;

import com.money.common.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed (flow) ad loader of a list. It puts ad rows, built by the subclass, into newly added rows
 * of the list (the 4th new row, then every 7th) and loads them. Stand-in for the ad SDK: every
 * ad loads as a plain placeholder and is reported to the view by its cache key.
 */
public abstract class FlowAdLoader extends BasePresenter<FeedAdView> {

    public static final int FIRST_AD_OFFSET = 3;

    public static final int AD_INTERVAL = 7;

    public long slotIndex;

    public String slotId;

    public String slotName;

    /**
     * Ads placed so far; numbers the cache keys.
     */
    public int adCount;

    public FlowAdLoader(Activity activity, long slotIndex, String slotId, String slotName) {
        super(activity);
        this.slotIndex = slotIndex;
        this.slotId = slotId;
        this.slotName = slotName;
    }

    /**
     * Builds the list row that holds one ad.
     */
    public abstract AdAwareItem createAdRow(int flag, String cacheKey);

    /**
     * Places ad rows among the rows from startIndex on, then loads them.
     */
    @SuppressWarnings("unchecked")
    public void insertAds(Activity activity, List data, int startIndex) {
        if (data == null || activity == null || activity.isFinishing()) {
            return;
        }
        final List<String> keys = new ArrayList<>();
        for (int pos = Math.max(0, startIndex) + FIRST_AD_OFFSET; pos < data.size(); pos += AD_INTERVAL) {
            String key = slotId + "_" + slotIndex + "_" + adCount;
            data.add(pos, createAdRow(adCount, key));
            adCount++;
            keys.add(key);
        }
        if (keys.isEmpty()) {
            return;
        }
        ThreadPool.runUITask(() -> {
            FeedAdView view = attachedView();
            if (view == null) {
                return;
            }
            view.onAdRequestsStarted();
            for (String key : keys) {
                view.refreshAdRow(key, slotId);
            }
            view.onAdRequestsFinished();
        });
    }

    /**
     * Index of the row holding the ad with that cache key, or -1.
     */
    public int indexOfAd(List data, String cacheKey) {
        if (data == null || cacheKey == null) {
            return -1;
        }
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (item instanceof AdAwareItem && cacheKey.equals(((AdAwareItem) item).getAdCacheKey())) {
                return i;
            }
        }
        return -1;
    }
}
