// Stand-in for the in-house ad layer's base splash-ad adapter (not published): one SDK's splash
// ad. The subclass loads in loadSplashAd and reports through onAdReady, notifyAdShowStart,
// notifyAdClicked, finishAd, showError and onLoadComplete; no ad layer runs here, so the base keeps
// the request and the last reported event and logs each report. An adapter that has finished (ad
// closed or failed) is not ready for another load.
package com.bytedance.msdk.support;

import android.util.Log;
import android.view.ViewGroup;

public abstract class BaseSplashAdapter {
    public static final String TAG = "BaseSplashAdapter";

    public String adId;
    public long timeout;
    public ViewGroup container;
    public boolean finished;
    public String lastEvent;

    public abstract String sdkName();

    public boolean isReady() {
        return !finished;
    }

    public void loadSplashAd(String id, long timeout, ViewGroup container) {
        this.adId = id;
        this.timeout = timeout;
        this.container = container;
        report("load");
    }

    public void report(String event) {
        lastEvent = event;
        Log.d(TAG, sdkName() + " " + adId + ": " + event);
    }

    public void onAdReady() {
        report("ready");
    }

    public void onLoadComplete() {
        report("load complete");
    }

    public void notifyAdShowStart() {
        report("shown");
    }

    public void notifyAdClicked() {
        report("clicked");
    }

    public void finishAd() {
        finished = true;
        report("closed");
    }

    public void showError(String error) {
        finished = true;
        report("error " + error);
    }
}
