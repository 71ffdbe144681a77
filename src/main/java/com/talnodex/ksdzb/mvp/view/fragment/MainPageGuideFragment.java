/*
 * Shows a non-cancelable home-page guide dialog for one feature. show() puts guideType and funId
 * into the arguments, and initViews reads them back, defaulting each to 1. From funId it picks the
 * hint, the mask images and an analytics label; from guideType it updates AppConfig flags, then
 * logs a popup event. For funId 3 a second mask image cross-fades with the first in an endless
 * loop: fadeInOn and fadeOutOn each store a fresh AnimatorSet in the shared animatorSet field and
 * start the other step when they end, until onDestroyView stops the chain. Both buttons dismiss
 * the dialog and post events over EventBus.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.msdk.support.ScreenUtils;
import org.greenrobot.eventbus.EventBus;
import com.bytedance.msdk.support.WwwWWWwwwwWWw;
import me.panpf.sketch.util.SketchUtils;
import me.panpf.sketch.request.DisplayListener;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.GuideCloseEvent;
import com.bytedance.msdk.support.BusinessConfigManager;
import me.panpf.sketch.decode.ImageAttrs;
import me.panpf.sketch.drawable.SketchGifDrawable;
import com.components.RoundSketchImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.talnodex.base.framework.BaseDialogFragment;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.bean.FaceScanBean;

import java.util.Random;

import me.panpf.sketch.request.CancelCause;
import me.panpf.sketch.request.ErrorCause;
import me.panpf.sketch.request.ImageFrom;

/**
 * 首页新手引导弹窗
 */
public class MainPageGuideFragment extends BaseDialogFragment {

    /**
     * Starts at 0 and is filled from the GUIDE_TYPE argument in initViews; values 1, 2 and 3 each
     * set a different AppConfig flag there, and the value is sent as the analytics index.
     */
    public int guideType;
    @BindView(R.id.iv_mask_off)
    public RoundSketchImageView ivMaskOff;
    @BindView(R.id.iv_mask_on)
    public ImageView ivMaskOn;
    @BindView(R.id.tv_open)
    public TextView tvOpen;
    @BindView(R.id.iv_guide)
    public ImageView mGuideView;
    @BindView(R.id.iv_bg)
    public ImageView mIvBg;
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.tv_guide_des)
    public TextView tvGuideDes;

    /**
     * Filled from FUN_ID in initViews. It selects the hint, the mask images and functionItem:
     * cases 1 to 4, with any other value behaving like 1. It is also carried in every posted
     * event.
     */
    public int funId;
    /**
     * Either "man" or "woman"; it is saved through AppConfig.setGuideSex only when the open button
     * is tapped.
     */
    public String gender;
    /**
     * Holds whichever cross-fade set is currently running; each fade step replaces it, so
     * onDestroyView cancels only the live one.
     */
    public AnimatorSet animatorSet;
    public ObjectAnimator maskAnimator;
    /**
     * Analytics label derived from funId, sent with the popup, close and try events.
     */
    public String functionItem;

    /**
     * Appends guideType to the base tag, for example the base tag plus "2"; guideType stays 0
     * until initViews has read the arguments.
     */
    @Override
    public String getSimpleTag() {
        String tag = super.getSimpleTag();
        return tag + guideType;
    }

    /**
     * Uses the same suffix rule as getSimpleTag, so keys built after initViews differ per
     * guideType.
     */
    @Override
    public String buildResourceKey(int requestCode) {
        String key = super.buildResourceKey(requestCode);
        return key + guideType;
    }

    /**
     * The values travel in the arguments Bundle so a re-created fragment can read them again;
     * setCancelable(false) means back press and outside taps do not close the dialog, only the
     * buttons do.
     */
    public static void show(FragmentManager fm, int guideType, int funId) {
        MainPageGuideFragment fragment = new MainPageGuideFragment();
        Bundle args = new Bundle();
        args.putInt("GUIDE_TYPE", guideType);
        args.putInt("FUN_ID", funId);
        fragment.setArguments(args);
        fragment.setCancelable(false);
        fragment.show(fm, "MainPageGuideFragment");
        VdsAgent.showDialogFragment(fragment, fm, "MainPageGuideFragment");
    }

    @Override
    public int getLayoutId() {
        return 2131492983;
    }

    @Override
    public void initListeners(View rootView) {

    }

    @Override
    public void initViews(View rootView) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        Bundle args = getArguments();
        // Missing arguments fall back to guide type 1 and feature 1, the same values getInt
        // returns for absent keys.
        if (args != null) {
            guideType = args.getInt("GUIDE_TYPE", 1);
            funId = args.getInt("FUN_ID", 1);
        } else {
            guideType = 1;
            funId = 1;
        }
        // Gender is only read from the BusinessConfigManager config for funId 1; for any other
        // feature, or with no config, genderType stays 0 and gender becomes "woman". For example,
        // funId 1 with wWwWWwWw() returning 1 gives "man".
        WwwWWWwwwwWWw.wWwWwwWw configService = (WwwWWWwwwwWWw.wWwWwwWw) BusinessConfigManager.
                getInstance().
                getConfig(139, WwwWWWwwwwWWw.class);
        int genderType = 0;
        if (configService != null && funId == 1) {
            genderType = configService.wWwWWwWw();
        }
        gender = genderType == 1 ? "man" : "woman";

        // These defaults serve funId 1 and any unknown funId; only case 3 sets a second mask image
        // and turns on the cross-fade.
        int hintId = 2131755310;
        int maskOffId = 2131231191;
        int maskOnId = 0;
        boolean showAnim = false;

        switch (funId) {
            case 1:
                functionItem = "Rejuvenation";
                break;
            case 2:
                hintId = 2131755304;
                maskOffId = 2131231190;
                functionItem = "emoji";
                break;
            case 3:
                hintId = 2131755296;
                maskOffId = 2131231183;
                maskOnId = 2131231182;
                showAnim = true;
                functionItem = "AnimalPredict";
                break;
            case 4:
                hintId = 2131755300;
                maskOffId = 2131231189;
                functionItem = "PS";
                break;
            default:
                functionItem = "Rejuvenation";
                break;
        }
        if (hintId > 0) tvHint.setText(hintId);
        // nextInt(10) yields 0 to 9, so the shown rate runs from 90 to 99; for example, 3 becomes
        // "93%" formatted into the description.
        int randomNum = new Random().nextInt(10) + 90;
        String des = getString(2131755080, randomNum + "%");
        tvGuideDes.setText(des);
        if (maskOffId > 0) {
            // Feature 2 loads its mask through Sketch with GIF decoding and 24dp rounded corners;
            // the other features set a plain static resource.
            if (funId == 2) {
                ivMaskOff.setRadius(ScreenUtils.dpToPx(24.0F));
                ivMaskOff.setDisplayListener(new DisplayListener() {
                    @Override
                    public void onStarted() {

                    }

                    @Override
                    public void onCompleted(Drawable drawable, ImageFrom imageFrom, ImageAttrs displayInfo) {
                        Drawable d = ivMaskOff.getDrawable();
                        Drawable oldDrawable = SketchUtils.getLastDrawable(d);
                        if ((oldDrawable != null) && (oldDrawable instanceof SketchGifDrawable)) {
                            SketchGifDrawable gifDrawable = (SketchGifDrawable) oldDrawable;
                            // 动图循环播放
                            gifDrawable.setLoopCount(65535);
                        }
                    }

                    @Override
                    public void onError(ErrorCause errorCause) {

                    }

                    @Override
                    public void onCanceled(CancelCause cancelCause) {

                    }
                });
                // Set before displayResourceImage, which starts the load using these options.
                ivMaskOff.getOptions().setDecodeGifImage(true);
                ivMaskOff.displayResourceImage(maskOffId);
            } else {
                ivMaskOff.setImageResource(maskOffId);
            }
        }
        if (maskOnId > 0) ivMaskOn.setImageResource(maskOnId);
        // The cross-fade starts only for funId 3, the one case that set an on-mask image; the
        // frame animation below runs for every feature.
        if (showAnim) fadeInOn();
        startGuideAnimation();
        // Guide types other than 1 to 3 change no flag, but the popup event below is logged for
        // all of them.
        if (guideType == 1) {
            AppConfig.disableAgeGuide();
            AppConfig.setRejuvenationGuideShown(true);
        } else if (guideType == 2) {
            AppConfig.setRejuvenationGuideShown(false);
        } else if (guideType == 3) {
            AppConfig.setShowCallShowGuide(false);
        }
        AnalyticsEvents.onEvent("HomepageRecPopup", new String[]{"index", guideType + "", "functionItem", functionItem});
    }

    @Override
    public void initData() {

    }

    /**
     * First cycle step: ivMaskOn fades in over 1000 ms after a 1000 ms delay, while ivMaskOff
     * fades out over 500 ms after 1500 ms. Both reach their end at 2000 ms, so the set ends then
     * and starts fadeOutOn.
     */
    public final void fadeInOn() {
        ObjectAnimator inAnim = ObjectAnimator.ofFloat(ivMaskOn, "alpha", 0f, 1f);
        inAnim.setStartDelay(1000);
        inAnim.setDuration(1000);
        ObjectAnimator outAnim = ObjectAnimator.ofFloat(ivMaskOff, "alpha", 1f, 0f);
        outAnim.setDuration(500);
        outAnim.setStartDelay(1500);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(inAnim, outAnim);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                restartFadeOut(MainPageGuideFragment.this);
            }
        });
        animatorSet.start();
    }

    /**
     * Static hops used by the end listeners to start the next step on the given fragment.
     */
    public static void restartFadeIn(MainPageGuideFragment fragment) {
        fragment.fadeInOn();
    }

    public static void restartFadeOut(MainPageGuideFragment fragment) {
        fragment.fadeOutOn();
    }

    /**
     * Second cycle step, the reverse of the first: ivMaskOn fades out from 1000 to 2000 ms while
     * ivMaskOff fades back in from 1000 to 1500 ms. When the set ends at 2000 ms, fadeInOn runs
     * again, so the loop has no end of its own.
     */
    public final void fadeOutOn() {
        ObjectAnimator outAnim = ObjectAnimator.ofFloat(ivMaskOn, "alpha", 1f, 0f);
        outAnim.setStartDelay(1000);
        outAnim.setDuration(1000);
        ObjectAnimator inAnim = ObjectAnimator.ofFloat(ivMaskOff, "alpha", 0f, 1f);
        inAnim.setDuration(500);
        inAnim.setStartDelay(1000);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(outAnim, inAnim);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                restartFadeIn(MainPageGuideFragment.this);
            }
        });
        animatorSet.start();
    }

    /**
     * The running cross-fade and the frame animation are stopped before the views go away, since
     * both still act on bound views.
     */
    @Override
    public void onDestroyView() {
        if (animatorSet != null) {
            // cancel() also calls onAnimationEnd, which would start the next fade
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        if (maskAnimator != null) maskAnimator.cancel();
        stopGuideAnimation();
        super.onDestroyView();
    }

    /**
     * Window attributes are set in onStart, once the dialog window exists; a dimAmount of 0.74 on
     * the 0 to 1 scale darkens the content behind the dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.dimAmount = 0.74f;
                window.setAttributes(lp);
            }
        }
    }

    /**
     * 动画开始
     */
    public void startGuideAnimation() {
        // The guide image's background must be an AnimationDrawable or absent; the null check
        // covers absence, but any other drawable type fails the cast.
        AnimationDrawable animationDrawable = (AnimationDrawable) mGuideView.getBackground();
        if (animationDrawable != null) animationDrawable.start();
    }

    /**
     * 动画停止
     */
    public void stopGuideAnimation() {
        // Same cast rule as startGuideAnimation; this runs from onDestroyView.
        AnimationDrawable animationDrawable = (AnimationDrawable) mGuideView.getBackground();
        if (animationDrawable != null) animationDrawable.stop();
    }

    /**
     * Both buttons dismiss with state loss allowed, so a tap after onSaveInstanceState does not
     * throw. Close posts GuideCloseEvent with true. Open saves gender, posts FaceScanBean for the
     * feature, then posts GuideCloseEvent with false; that flag is the only difference between the
     * two close events.
     */
    @OnClick({R.id.tv_open, R.id.iv_close})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissAllowingStateLoss();
                EventBus.getDefault().post(new GuideCloseEvent(funId, true));
                AnalyticsEvents.onEvent("HomepageRecPopupClose", new String[]{"index", guideType + "", "functionItem", functionItem});
                break;
            case R.id.tv_open:
                dismissAllowingStateLoss();
                AppConfig.setGuideSex(gender);
                EventBus.getDefault().post(new FaceScanBean(funId));
                EventBus.getDefault().post(new GuideCloseEvent(funId, false));
                AnalyticsEvents.onEvent("HomepageRecPopupTry", new String[]{"index", guideType + "", "functionItem", functionItem});
                break;
            default:
                break;
        }
    }
}
