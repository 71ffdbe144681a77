/*
 * Offers two feature choices in a full-width, dimmed dialog. initViews starts the frame animation
 * on the guide image, disables the age guide and logs a popup event, and onDestroyView stops the
 * animation. The baby button posts FaceScanBean(1), the background button posts FaceScanBean(4),
 * and close only dismisses.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.talnodex.base.framework.BaseDialogFragment;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.bean.FaceScanBean;

/**
 * 不知道用户类型时的引导弹窗
 */
public class MainPageUnknownGuideFragment extends BaseDialogFragment {
    @BindView(R.id.iv_guide)
    public ImageView mGuideView;

    @Override
    public int getLayoutId() {
        return 2131493017;
    }

    @Override
    public void initListeners(View rootView) {
    }

    @Override
    public void initViews(View rootView) {
        startGuideAnimation();
        // The age guide is disabled as soon as the dialog is built, whichever button the user then
        // taps.
        AppConfig.disableAgeGuide();
        AnalyticsEvents.onEvent("HomepageRecPopup");
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        stopGuideAnimation();
        super.onDestroyView();
    }

    /**
     * Width MATCH_PARENT plus zero decor padding makes the dialog span the full screen width;
     * height wraps the content, and the background is dimmed at 0.9.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.dimAmount = 0.9f;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setAttributes(lp);
            }
        }
    }

    /**
     * 动画开始
     */
    public void startGuideAnimation() {
        // The background must be an AnimationDrawable or absent, the same rule as in
        // MainPageGuideFragment.
        AnimationDrawable animationDrawable = (AnimationDrawable) mGuideView.getBackground();
        if (animationDrawable != null) animationDrawable.start();
    }

    /**
     * 动画停止
     */
    public void stopGuideAnimation() {
        AnimationDrawable animationDrawable = (AnimationDrawable) mGuideView.getBackground();
        if (animationDrawable != null) animationDrawable.stop();
    }

    /**
     * The ids 1 and 4 are the funId values that MainPageGuideFragment labels Rejuvenation and PS.
     */
    @OnClick(R.id.tv_baby)
    public void onBabyClick() {
        dismissAllowingStateLoss();
        EventBus.getDefault().post(new FaceScanBean(1));
    }

    @OnClick(R.id.tv_background)
    public void onBackgroundClick() {
        dismissAllowingStateLoss();
        EventBus.getDefault().post(new FaceScanBean(4));
    }

    /**
     * Close posts no event, unlike the close button of MainPageGuideFragment.
     */
    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        dismissAllowingStateLoss();
    }
}
