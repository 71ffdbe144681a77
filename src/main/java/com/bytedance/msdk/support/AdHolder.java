package com.bytedance.msdk.support;

import android.content.Context;
import android.util.Log;

/**
 * Home-page banner ad holder (stand-in for the ad layer): loadAd reports the ad as loaded.
 */
public class AdHolder extends wwWwWwwWwWwwww<Object> {

    public static final String TAG = "AdHolder";

    public boolean loaded;

    public AdHolder(Context context) {
        super(context);
    }

    public void loadAd() {
        loaded = true;
        Log.i(TAG, "home ad loaded");
        Object view = wwWWwwWW();
        if (view instanceof wWWWWWWWWWWww) {
            ((wWWWWWWWWWWww) view).onAdLoad("home");
        }
    }
}
