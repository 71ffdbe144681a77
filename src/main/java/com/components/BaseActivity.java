/*
 * Shared base for activities. It pins resources to a default configuration, so system font scale
 * is not applied, and optionally marks the window secure. It binds views after setting the
 * subclass layout and unbinds on destroy. It also refreshes business config on pause and resume,
 * and records every intent passed to the two-argument startActivity. Subclasses supply getLayoutId
 * and initViews.
 */
package com.components;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bytedance.msdk.support.ActivityStartTracker;
import com.bytedance.msdk.support.PrefsStore;
import com.bytedance.msdk.support.AppPreferences;
import com.bytedance.msdk.support.BusinessConfigManager;

public abstract class BaseActivity extends com.money.common.app.BaseActivity {
    public Unbinder unbinder;

    /**
     * Null until the first isFeatureEnabled call, which then caches the answer for this instance.
     */
    public Boolean featureEnabled;

    /**
     * Returns true only on the first query for this class name ever stored. For example, the first
     * instance reads the default true and writes false, so a later instance reads false.
     */
    public boolean isFeatureEnabled() {
        if (featureEnabled == null) {
            featureEnabled = AppPreferences.get().getBoolean(getPageName(), true);
            if (featureEnabled) {
                disableFeature();
            }
        }
        return featureEnabled;
    }

    /**
     * The simple class name is also the preference key, so two activities with the same simple
     * name share one flag.
     */
    public final String getPageName() {
        return getClass().getSimpleName();
    }

    public final void disableFeature() {
        AppPreferences.get().putBoolean(getPageName(), false);
    }

    @Override
    public Resources getResources() {
        // Every call resets the shared Resources to a default configuration, which puts fontScale
        // back to 1, so text ignores the system font size setting.
        final Resources resources = super.getResources();
        final android.content.res.Configuration configuration = new android.content.res.Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-applies the defaults only when the new configuration brings a non-default font scale.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this stored flag is true, FLAG_SECURE keeps the window out of screenshots and
        // non-secure displays.
        if (PrefsStore.getInstance().get("sp_s_s_p_t", false)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The layout must be set before binding, since ButterKnife looks views up in the content
        // view.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
    }

    public abstract void initViews();

    @Override
    public void onDestroy() {
        // Unbinding before super releases view references while the activity can still run its own
        // teardown.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public abstract int getLayoutId();

    @Override
    public void onPause() {
        super.onPause();
        BusinessConfigManager.getInstance().refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        BusinessConfigManager.getInstance().refresh();
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        // Recording comes first, so the intent is logged even when the launch itself throws.
        ActivityStartTracker.getInstance().recordStart(intent);
        super.startActivity(intent, options);
    }
}
