// Stand-in for the maker's ad library splash base activity (com.ui, not published). onCreate sets
// getLayoutId() as the content view, runs initData(), asks for any missing getRequiredPermissions()
// and then calls onSplashStart(). No ad SDK is used: when shouldLoadAd() is true, the "ad" counts
// as loaded after getSplashDelay() ms and onAdLoad is called; when false, no ad is loaded.
package com.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.money.common.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSplashAdActivity extends BaseActivity {

    private static final int PERMISSION_REQUEST_CODE = 0x5A;
    public static final String SPLASH_AD_PAGE = "splash";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable adLoadedTask = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                onAdLoad(SPLASH_AD_PAGE);
            }
        }
    };
    private boolean splashStarted;

    public abstract int getLayoutId();

    public abstract void initData();

    /** Permissions asked for before the splash starts; none by default. */
    public String[] getRequiredPermissions() {
        return new String[0];
    }

    public boolean shouldLoadAd() {
        return true;
    }

    /** Delay in ms before the splash ad counts as loaded. */
    public long getSplashDelay() {
        return 0;
    }

    public void onAdLoad(String page) {
    }

    /** Splash ad skipped by the user. */
    public void wwwWwWWW() {
    }

    /** Splash ad finished (its time ran out). */
    public void wwwWWwwW() {
    }

    public void onSplashStart() {
        if (shouldLoadAd()) {
            handler.postDelayed(adLoadedTask, Math.max(0, getSplashDelay()));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initData();
        String[] missing = missingPermissions();
        if (missing.length > 0) {
            ActivityCompat.requestPermissions(this, missing, PERMISSION_REQUEST_CODE);
        } else {
            startSplash();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // The splash goes on whether or not the permissions were granted.
            startSplash();
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(adLoadedTask);
        super.onDestroy();
    }

    private void startSplash() {
        if (!splashStarted) {
            splashStarted = true;
            onSplashStart();
        }
    }

    private String[] missingPermissions() {
        String[] required = getRequiredPermissions();
        List<String> missing = new ArrayList<>();
        if (required != null) {
            for (String permission : required) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        return missing.toArray(new String[0]);
    }
}
