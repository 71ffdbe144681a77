package com.bytedance.msdk.support;

import java.util.ArrayList;
import java.util.List;

/**
 * Read access to the ad slots that AdSlotManager keeps cached (one per index, id and scene).
 */
public class AdCacheStore {

    public static final AdCacheStore INSTANCE = new AdCacheStore();

    public static AdCacheStore getInstance() {
        return INSTANCE;
    }

    /**
     * The cached slots, empty when none has been created yet.
     */
    public List<AdSlotPresenter> getCachedData() {
        AdSlotManager manager = AdSlotManager.getInstance();
        if (manager.slotCache == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(manager.slotCache.values());
    }
}
