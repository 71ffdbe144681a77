/*
 * Opening screen that gates the app on privacy consent instead of showing an ad, since ad loading
 * is off and the splash delay is zero. When the splash starts or a new intent arrives, it
 * registers for EventBus events and checks for stored consent. With no consent stored, it shows a
 * non-cancelable agreement dialog once. The answer comes back as a PrivacyAgreementEvent: agreeing
 * initialises the application SDKs and opens the main screen, and refusing closes the splash. With
 * consent already stored, it goes straight on to the main screen.
 */
package com.components;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;
import com.bytedance.msdk.support.FullScreenAdSettings;
import com.bytedance.msdk.support.AdPresenterCallback;
import com.bytedance.msdk.support.AppConfig;
import org.greenrobot.eventbus.Subscribe;
import com.bytedance.msdk.support.PrivacyAgreementEvent;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.talnodex.ksdzb.MyApplication;
import com.talnodex.ksdzb.mvp.view.fragment.UserAgreementPrivacyFragment;
import com.ui.BaseSplashAdActivity;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 开屏界面（广告开屏界面）
 */
public class SplashActivity extends BaseSplashAdActivity implements AdPresenterCallback {
    /**
     * Set the first time the agreement dialog is shown, so later calls such as the one from
     * onNewIntent do not stack a second dialog.
     */
    public boolean agreementShown;

    public final void initApplication() {
        Application application = getApplication();
        if (application instanceof MyApplication) {
            MyApplication myApplication = (MyApplication) application;
            // The isInitialized check keeps a repeated call from setting the SDKs up again.
            if (!myApplication.isInitialized()) {
                myApplication.initSdks();

                FullScreenAdSettings.getInstance().setNavigationBarHeight(ImmersionBar.getNavigationBarHeight(this));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onSplashStart, so a destroyed activity no longer receives
        // agreement events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    @Override
    public void onSplashStart() {
        super.onSplashStart();
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showUserAgreement();
    }

    @Override
    public String[] getRequiredPermissions() {
        return new String[0];
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public int getLayoutId() {
        return 2131492914;
    }

    @Override
    public void onAdShown(String s) {
    }

    @Override
    public void wwwWwWWW() {
    }

    @Override
    public void wwwWWwwW() {
    }

    @Override
    public void initData() {
    }

    @Override
    public long getSplashDelay() {
        return 0;
    }

    @Override
    public void onAdFailed(String s) {
    }


    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        showUserAgreement();
    }

    @Override
    public boolean shouldLoadAd() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAgreeEvent(PrivacyAgreementEvent event) {
        // An event that arrives after destruction is dropped, so no navigation starts from a dead
        // activity.
        if (isDestroyed()) {
            return;
        }

        boolean agree = event.isAgreed();
        if (agree) {
            initApplication();
            navigateToMain();
        } else {
            finish();
        }
    }

    public void navigateToMain() {
        MainActivity.startMainActivityWithEntrance(this, "splash", -999);
        // Finishing takes the splash off the back stack once the main screen has been launched.
        finish();
    }

    @Override
    public void onAdLoad(String page) {

    }

    // Shows the agreement dialog once while no consent is stored, otherwise continues to the main screen
    public final boolean showUserAgreement() {
        String agree = AppConfig.getAgreePrivacy();
        if (TextUtils.isEmpty(agree)) {
            if (!agreementShown) {
                agreementShown = true;
                DialogFragment fragment = UserAgreementPrivacyFragment.newInstance(true);
                fragment.setCancelable(false);
                FragmentManager fm = getSupportFragmentManager();
                fragment.show(fm, "userAgreementPrivacyFragment");
                VdsAgent.showDialogFragment(fragment, fm, "userAgreementPrivacyFragment");
            }
            return true;
        } else {
            AppConfig.setAgreePrivacy("Agree");
            initApplication();
            navigateToMain();
            return false;
        }
    }

}
