// Stand-in for the in-house ad layer's base ad (not published): one SDK's ad for one placement. The
// subclass loads in loadInternal and reports through the on* callbacks; no ad layer runs here, so
// the base keeps the loaded ad object and the last reported event, and logs each report.
package com.bytedance.msdk.support;

import android.util.Log;

public abstract class BaseAd {
    public static final String TAG = "BaseAd";

    public String mPlacementId;
    public Object mAdObject;
    public String lastEvent;

    public abstract void loadInternal();

    public abstract void destroyInternal(Object result);

    public void report(String event) {
        lastEvent = event;
        Log.d(TAG, getClass().getSimpleName() + " " + mPlacementId + ": " + event);
    }

    /** The ad is ready; ad is what it shows (an express ad's View). */
    public void onAdLoaded(Object ad) {
        mAdObject = ad;
        report("loaded");
    }

    public void onAdError(String error) {
        report("error " + error);
    }

    public void onAdImpression() {
        report("shown");
    }

    public void onAdClicked() {
        report("clicked");
    }

    public void onVideoComplete() {
        report("video complete");
    }

    public void onDownloadStart() {
        report("download started");
    }

    public void onAdDownloadFinished() {
        report("download finished");
    }

    public void onAdInstall() {
        report("installed");
    }
}
