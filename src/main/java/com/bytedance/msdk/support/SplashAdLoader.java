/*
 * Splash ad adapter over KsAdSDK: it checks readiness and SDK initialization, requests a splash ad
 * for a numeric position id, and on load wraps the ad in a Fragment placed in the splash container
 * of a FragmentActivity. SDK callbacks are forwarded to the base adapter: errors go to showError,
 * clicks and show start go to notifications, and show end or skip go to finishAd.
 */
package com.bytedance.msdk.support;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.money.common.sdk.R;

public class SplashAdLoader extends BaseSplashAdapter {

    public Activity activity;

    public SplashAdLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public String sdkName() {
        return StringDecoder.decode("");
    }

    @Override
    public void loadSplashAd(String id, long timeout, ViewGroup container) {
        // Both guards report an error and return before the base class is told about the load.
        if (!isReady()) {
            showError(StringDecoder.decode(""));
            return;
        }
        if (!SdkInitState.getInstance().isInitialized()) {
            showError(StringDecoder.decode(""));
            return;
        }
        super.loadSplashAd(id, timeout, container);
        // The id must be a decimal long, otherwise Long.parseLong throws NumberFormatException
        // before the SDK request; timeout reaches only the base class, not the scene.
        KsScene scene = new KsScene.Builder(Long.parseLong(id)).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String s) {
                showError(s);
            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd ksSplashScreenAd) {
                Fragment fragment = ksSplashScreenAd.getFragment(new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        notifyAdClicked();
                    }

                    @Override
                    public void onAdShowError(int i, String s) {
                        showError(s);
                    }

                    @Override
                    public void onAdShowStart() {
                        notifyAdShowStart();
                    }

                    @Override
                    public void onAdShowEnd() {
                        finishAd();
                    }

                    @Override
                    public void onSkippedAd() {
                        finishAd();
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {

                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {

                    }
                });
                // onAdReady runs before the fragment is attached, and onLoadComplete runs even
                // when the activity is not a FragmentActivity and nothing is shown.
                onAdReady();
                if (activity != null && activity instanceof FragmentActivity) {
                    FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                    int containerId = R.id.fl_splash_ad_container;
                    FragmentTransaction replaced = transaction.replace(containerId, fragment);
                    // VdsAgent is notified of the replace with the same transaction, container id
                    // and fragment.
                    VdsAgent.onFragmentTransactionReplace(transaction, containerId, fragment, replaced);
                    // commitAllowingStateLoss lets the replace commit even after the activity has
                    // saved its state, where a plain commit would throw.
                    replaced.commitAllowingStateLoss();
                }
                onLoadComplete();
            }
        });

    }
}
