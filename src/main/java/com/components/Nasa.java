/*
 * Runs a full-screen ad screen on top of Ada and picks its content layout from the intent. For ads
 * that AdIdClassifier marks as splash or page-switch ads, it shows a five-second on-screen
 * countdown and then closes the ad. handleIntent defers to the base class first and adds the
 * countdown only when the base class accepts the intent. onDestroy cancels the timer, so no tick
 * or close call fires after teardown, and it hides adContainer.
 */
package com.components;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.bytedance.msdk.support.AdIdClassifier;
import com.bytedance.msdk.support.wWWWwWwwWWWWw;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.money.xy.R;
import com.ui.Ada;

public class Nasa extends Ada {
    public TextView countdownText;
    public CountDownTimer countDownTimer;

    @Override
    public void initWindow() {
        // Setup is skipped when the activity is already finishing, so a window being torn down is
        // not styled.
        if (isFinishing()) {
            return;
        }
        super.initWindow();

        ImmersionBar
                .with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }


    @Override
    public int getLayoutFromIntent(Intent intent) {
        // A missing extra or a zero value falls back to the default full-screen ad layout.
        int layout = intent.getIntExtra(wWWWwWwwWWWWw.wwwwwwWW, 0);
        if (layout == 0) {
            layout = R.layout.commercialize_ad_full_screen;
        }
        return layout;
    }


    @Override
    public int getLayoutId() {
        return R.layout.commercialize_ad_activity_new_full_screen;
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
            // Each visibility change is also reported to VdsAgent, alongside the direct
            // setVisibility call.
            VdsAgent.onSetViewVisibility(adContainer, View.GONE);
        }
        super.onDestroy();
    }


    @Override
    public boolean handleIntent(Intent intent) {
        if (isFinishing()) {
            return false;
        }
        if (!super.handleIntent(intent)) {
            return false;
        }
        boolean result = true;
        // adContainer and adId are inherited; other ad kinds return true with no timer.
        if (AdIdClassifier.getInstance().isSplashAd(adId) || AdIdClassifier.getInstance().isPageSwitchAd(adId)) {
            adContainer.setBackgroundResource(android.R.color.white);
            // 5秒倒计时结束后关闭
            countdownText = findViewById(R.id.tv_countdown);
            if (countdownText != null) {
                countdownText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(countdownText, View.VISIBLE);
                // The label starts at 5s; each tick rewrites it with the whole seconds left,
                // rounded down, so 3400 ms shows 3s.
                countdownText.setText("5s");
            }
            // The timer is created only once per activity instance and reused on later calls.
            if (countDownTimer == null) {
                // 5000 ms in total, with a tick every 1000 ms.
                countDownTimer = new CountDownTimer(5000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (countdownText != null) {
                            countdownText.setText((millisUntilFinished / 1000) + "s");
                        }
                    }

                    @Override
                    public void onFinish() {
                        // closeAd is inherited; the countdown ending is what closes these ads.
                        closeAd();
                    }
                };
            }
            countDownTimer.start();
        }
        return result;
    }
}
