package com.bytedance.msdk.support;

import java.io.Serializable;

/**
 * Base of list items that may be ad slots: the ad flag, the ad unit position and the key of the
 * cached ad shown in the row.
 */
public class AdAwareItem implements Serializable {
    public String adCacheKey;
    public int adUnitPosition;
    public boolean isAd;

    public String getAdCacheKey() {
        return adCacheKey;
    }

    public void setAdCacheKey(String adCacheKey) {
        this.adCacheKey = adCacheKey;
    }

    public int getAdUnitPosition() {
        return adUnitPosition;
    }

    public void setAdUnitPosition(int adUnitPosition) {
        this.adUnitPosition = adUnitPosition;
    }

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }
}
