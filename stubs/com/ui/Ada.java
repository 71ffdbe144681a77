// Stand-in for the maker's ad library full-screen ad activity (com.ui, not published). No ad SDK:
// the activity shows its layout (getLayoutId()) with the ad layout named by the intent
// (getLayoutFromIntent) inflated into an overlay container, and a plain placeholder ad (广告, the
// ad's id, a 关闭 button); closeAd() closes it, and the ad layer's close callback for that ad id
// (ON_CLOSE) runs when the activity goes.
package com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.money.common.app.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public abstract class Ada extends BaseActivity {

    /** Intent extra holding the id of the ad shown. */
    public static final String EXTRA_AD_ID = "ad_id";

    /** Close callbacks of the ad layer, by ad id: each runs once, when that ad's activity goes. */
    public static final Map<String, Runnable> ON_CLOSE = new HashMap<>();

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
        LinearLayout ad = new LinearLayout(this);
        ad.setOrientation(LinearLayout.VERTICAL);
        ad.setGravity(Gravity.CENTER);
        for (String text : new String[]{"广告", adId}) {
            TextView label = new TextView(this);
            label.setText(text);
            label.setGravity(Gravity.CENTER);
            ad.addView(label);
        }
        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(v -> closeAd());
        ad.addView(close);
        adContainer.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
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
    public void onDestroy() {
        super.onDestroy();
        Runnable onClose = ON_CLOSE.remove(adId);
        if (onClose != null) {
            onClose.run();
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
