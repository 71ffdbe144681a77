/*
 * Presenter that, on load, takes the cached data from the shared AdCacheStore instance and hands
 * it straight to the attached view.
 */
package com.bytedance.msdk.support;

import android.content.Context;

public class CachedAdLoader extends BasePresenter<CachedAdView> implements CachedAdContract {
    
    public CachedAdLoader(Context activity) {
        super(activity);
    }

    public void load() {
        getView().showCachedData(AdCacheStore.getInstance().getCachedData());
    }
}
