package com.bytedance.msdk.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity callbacks that record when the app last went to the background, once for all
 * activities and once leaving out the ad pages shown outside the app (isOuterAdActivity).
 * Subclasses extend onPauseTracked / onResumeTracked; register with
 * Application.registerActivityLifecycleCallbacks.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Packages of the ad SDK pages the ad layer opens over or outside the app.
     */
    public static final String[] OUTER_AD_PACKAGES = {
            "com.ui.", "com.bytedance.sdk.openadsdk.", "com.qq.e.", "com.kwad.", "com.baidu.mobads."
    };

    public long lastPauseTime;
    public long lastPauseTimeExceptOuterAd;

    public boolean isOuterAdActivity(Activity activity) {
        String name = activity.getClass().getName();
        for (String prefix : OUTER_AD_PACKAGES) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    public void onPauseTracked(Activity activity) {
        long now = System.currentTimeMillis();
        lastPauseTime = now;
        if (!isOuterAdActivity(activity)) {
            lastPauseTimeExceptOuterAd = now;
        }
    }

    public void onResumeTracked(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        onResumeTracked(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        onPauseTracked(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
