/*
 * Shows an interstitial ad from the "switch" slot and closes itself when the ad flow ends or a
 * time limit passes. initPresenters fetches the presenter for the slot. initViews then asks that
 * presenter to show the ad, handing it a task that finishes the activity, and a refused request
 * finishes the activity at once. An eight-second timer acts as a fallback and finishes the screen
 * unless an ad has been shown.
 */
package com.components;

import android.os.CountDownTimer;

import com.bytedance.msdk.support.AdSlotManager;
import com.bytedance.msdk.support.AdPresenterCallback;
import com.bytedance.msdk.support.InterstitialAdPresenter;
import com.bytedance.msdk.support.DeferredTask;
import com.bytedance.msdk.support.BasePresenter;

import java.util.List;

/**
 * 开屏闪屏转换广告界面
 */
public class SplashSwitchAdActivity extends BaseMvpActivity implements AdPresenterCallback {


    public InterstitialAdPresenter splashAdLoader;
    public CountDownTimer countDownTimer;
    /**
     * Set by onAdShown; once true, the timer no longer finishes the activity.
     */
    public boolean adSkipped;

    @Override
    public void onAdLoad(String page) {

    }


    @Override
    public void initViews() {


        // splashAdLoader must already be set by initPresenters, or this call throws a
        // NullPointerException.
        if (!splashAdLoader.wWwWwwWw(this, new DeferredTask(1) {
            @Override
            public void run() {
                finish();
            }
        })) {
            finish();
        }

        // With 8000 ms in total and 1000 ms ticks, onFinish fires about eight seconds after start,
        // and the ticks do nothing.
        countDownTimer = new CountDownTimer(8000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (!isDestroyed() && !adSkipped) {
                    finish();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void initPresenters(List<BasePresenter> activePresenters) {
        splashAdLoader = AdSlotManager.getInstance()
                .frontSwitchSlot("switch");
        activePresenters.add(splashAdLoader);
    }

    @Override
    public int getLayoutId() {
        return 2131492915;
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            // Cancelling here stops onFinish from running against a destroyed activity.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }


    @Override
    public void onAdShown(String console) {
        adSkipped = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    @Override
    public void onAdFailed(String msg) {

    }
}
