// Stand-in for the maker's ad library full-screen ad activity (com.ui, not published). No ad SDK:
// the activity shows its layout (getLayoutId()) with the ad layout named by the intent
// (getLayoutFromIntent) inflated into an overlay container as the placeholder ad; closeAd() closes it.
package com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.money.common.app.BaseActivity;

public abstract class Ada extends BaseActivity {

    /** Intent extra holding the id of the ad shown. */
    public static final String EXTRA_AD_ID = "ad_id";

    public ViewGroup adContainer;
    public String adId = "";

    public abstract int getLayoutId();

    /** Layout resource of the ad itself; 0 for none. */
    public int getLayoutFromIntent(Intent intent) {
        return 0;
    }

    public void initWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Reads the ad id and shows the ad layout; false when there is nothing to show. */
    public boolean handleIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        String id = intent.getStringExtra(EXTRA_AD_ID);
        adId = id == null ? "" : id;
        adContainer.removeAllViews();
        int layout = getLayoutFromIntent(intent);
        if (layout != 0) {
            LayoutInflater.from(this).inflate(layout, adContainer, true);
        }
        return true;
    }

    public void closeAd() {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initWindow();
        adContainer = new FrameLayout(this);
        addContentView(adContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (!handleIntent(getIntent())) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!handleIntent(intent)) {
            finish();
        }
    }
}
