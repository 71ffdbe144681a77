package com.bytedance.msdk.support;

import android.content.Context;
import android.util.Log;

/**
 * Home-page loader of the face grid (MainFragment's initData): loadAd reports the banner ad as
 * loaded (stand-in for the ad layer) and hands the face function cards to the grid.
 */
public class AdHolder extends BasePresenter<Object> {

    public static final String TAG = "AdHolder";

    public boolean loaded;

    public AdHolder(Context context) {
        super(context);
    }

    public void loadAd() {
        loaded = true;
        Log.i(TAG, "home ad loaded");
        Object view = attachedView();
        if (view instanceof AdPresenterCallback) {
            ((AdPresenterCallback) view).onAdLoad("home");
        }
        if (view instanceof FaceScanCallback) {
            ((FaceScanCallback) view).onFaceScanLoaded(FaceFunctionCatalog.getInstance().getFunctionCards(false));
        }
    }
}
