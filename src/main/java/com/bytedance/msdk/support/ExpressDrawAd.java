/*
 * Loads one full-screen express draw ad from the TTAdSdk and reports its lifecycle back through
 * the BaseAd callbacks. loadInternal checks SDK readiness, builds an AdSlot sized to the screen,
 * and asks the ad manager for a draw feed ad. When the ad arrives, download, video and interaction
 * listeners are attached and render() is called. Load success is only reported from the
 * render-success callback with the rendered view. destroyInternal detaches that view, destroys the
 * SDK ad and drops the context.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * expressAd and actionType are only filled in by the load callback, so they stay null and 0 until
 * an ad has arrived.
 */
public class ExpressDrawAd extends BaseAd implements AdAdapter {
    public int actionType;
    public Context context;
    public TTNativeExpressAd expressAd;

    public ExpressDrawAd(Context context) {
        this.context = context;
    }

    @Override
    public void destroyInternal(Object result) {
        // The result is detached from its parent so the view can be released even while it is
        // still shown in a layout.
        if (result instanceof View) {
            View view = (View) result;
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        // Guarded because destroy may run before any ad has loaded, when expressAd is still null.
        if (expressAd != null) {
            expressAd.destroy();
        }
        // Clearing the context means this instance cannot start another load after destruction
        // without being given a new context.
        context = null;
    }

    @Override
    public int getActionType() {
        return actionType;
    }

    @Override
    public int getAdType() {
        return 107;
    }

    @Override
    public View getView() {
        // Returns the stored ad object only when it is a View, which is what the render-success
        // path delivers; any other object gives null.
        if (mAdObject instanceof View) {
            return (View) mAdObject;
        } else {
            return null;
        }
    }

    @Override
    public void loadInternal() {
        // When the SDK status is not ready, an error is reported and the method returns without
        // building a slot or contacting the ad manager.
        if (!SdkStatus.getInstance().isReady()) {
            onAdError(StringDecoder.decode(""));
            return;
        }
        // The width is read directly in dp, while the height is read in pixels and converted to
        // dp.
        float width = ScreenUtils.getScreenWidthDp();
        float height = ScreenUtils.pxToDp(ScreenUtils.getScreenHeightPx());

        // The slot asks for a single ad; the second express size call passes the screen size in dp
        // computed above.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPlacementId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(width, height)
                .setAdCount(1)
                .build();
        // The native loader is created from the context passed to the constructor.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        adNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int i, String s) {
                onAdError(s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // Only the first ad in the list is used; a null entry is reported as an error and
                // nothing is rendered.
                expressAd = list.get(0);
                if (expressAd == null) {
                    onAdError(StringDecoder.decode(""));
                    return;
                }
                actionType = expressAd.getInteractionType();
                // The download listener is attached only for interaction type 4; for other types
                // no download, finish or install callbacks are forwarded.
                if (actionType == 4) {
                    expressAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long l, long l1, String s, String s1) {
                            // Forwarded on every active-download report, so onDownloadStart can
                            // fire more than once for one download.
                            onDownloadStart();
                        }

                        @Override
                        public void onDownloadPaused(long l, long l1, String s, String s1) {
                        }

                        @Override
                        public void onDownloadFailed(long l, long l1, String s, String s1) {
                        }

                        @Override
                        public void onDownloadFinished(long l, String s, String s1) {
                            onAdDownloadFinished();
                        }

                        @Override
                        public void onInstalled(String s, String s1) {
                            onAdInstall();
                        }
                    });
                }
                expressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                    @Override
                    public void onVideoLoad() {

                    }

                    @Override
                    public void onVideoError(int i, int i1) {

                    }

                    @Override
                    public void onVideoAdStartPlay() {

                    }

                    @Override
                    public void onVideoAdPaused() {

                    }

                    @Override
                    public void onVideoAdComplete() {
                        // Of the video events, only completion is forwarded; all others are
                        // ignored.
                        onVideoComplete();
                    }

                    @Override
                    public void onVideoAdContinuePlay() {

                    }

                    @Override
                    public void onProgressUpdate(long l, long l1) {

                    }

                    @Override
                    public void onClickRetry() {

                    }
                });
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        ExpressDrawAd.this.onAdClicked();
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        onAdImpression();
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        // The loaded callback receives the rendered view, so a load counts as
                        // successful only after rendering finishes, not when the ad data arrives.
                        onAdLoaded(view);
                    }
                });

                expressAd.setCanInterruptVideoPlay(false);
                // Rendering must come after the listeners are set, because its outcome is reported
                // only through the interaction listener.
                expressAd.render();
            }
        });
    }

    @Override
    public String sdkName() {
        return StringDecoder.decode("");
    }
}
