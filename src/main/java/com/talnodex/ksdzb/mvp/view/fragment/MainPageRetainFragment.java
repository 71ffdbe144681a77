/*
 * Shows an exit-retention dialog that hosts one ad slot. When wWWwWwWwwWwWW.WwWwWWWW() is false,
 * createPresenters registers an AdSlotPresenter, and initData asks it to load and show an ad sized
 * to the screen. The presenter then calls back through the AdHost methods: the ad goes into
 * adContainer, and the loading view is hidden once the ad has rendered. Tapping exit finishes the
 * host activity, tapping close only dismisses, and both taps are logged.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.msdk.support.AdHost;
import com.bytedance.msdk.support.ScreenUtils;
import com.bytedance.msdk.support.AdSlotPresenter;
import com.bytedance.msdk.support.wWWwWwWwwWwWW;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talnodex.base.framework.BaseMvpDialogFragment;
import com.talnodex.ksdzb.R;
import com.ui.AdLoadingLayout;

import java.util.List;

/**
 * 退出 APP 时的挽留弹窗，带广告位
 */
public class MainPageRetainFragment extends BaseMvpDialogFragment implements AdHost {
    @BindView(R.id.ad_container)
    public FrameLayout adContainer;
    @BindView(R.id.ad_loading_layout)
    public AdLoadingLayout mAdLoadingLayout;

    /**
     * Created only when the ad check is false, so every use is guarded by that same check or by a
     * null test.
     */
    public AdSlotPresenter adView;

    @Override
    public int getLayoutId() {
        return 2131492984;
    }

    @Override
    public int getLayoutId3() {
        return 2131492920;
    }

    @Override
    public void initListeners(View rootView) {

    }

    @Override
    public void initViews(View rootView) {
        // The loading view is shown first and stays visible until onAdRendered hides it.
        mAdLoadingLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mAdLoadingLayout, View.VISIBLE);
    }

    @Override
    public void initData() {
        if (!wWWwWwWwwWwWW.WwWwWWWW()) {
            // Width is the screen width in dp minus 40 for the side margins, and height is 24 less
            // than that; for example, a 360 dp screen gives 320 by 296.
            int aw = ScreenUtils.getScreenWidthDp() - 40;//两边边距减去
            int ah = aw - 24;
            adView.loadAndShow(getActivity(), aw, ah);
        }
    }

    @Override
    public int[] getAdSizes() {
        return new int[]{85, 0, 36, 0, 22};
    }

    @Override
    public ViewGroup getAdContainer(String adUnit) {
        return adContainer;
    }

    @OnClick({R.id.tv_exit, R.id.tv_close})
    public void onBtnClick(View view) {
        // Dismissing comes before both branches, so either button closes the dialog; exit also
        // finishes the host activity, which is skipped if the fragment is already detached.
        dismissAllowingStateLoss();
        if (view.getId() == R.id.tv_exit) {
            AnalyticsEvents.onEvent("APPExitRetentionPopupExit");
            Activity mActivity = getActivity();
            if (mActivity != null) mActivity.finish();
        } else if (view.getId() == R.id.tv_close) {
            AnalyticsEvents.onEvent("APPExitRetentionPopupClose");
        }
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        if (!wWWwWwWwwWwWW.WwWwWWWW()) {
            adView = new AdSlotPresenter(getContext(), 120, 16L, "retaindialog", null, null);
            presenters.add(adView);
        }
    }

    // 广告回调
    @Override
    public void onAdRemoved(String unitId) {
        if (adView != null) adView.removeAdView();
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdClicked() {
    }

    // 隐藏广告加载中视图
    @Override
    public void onAdRendered(boolean isShow, boolean isDefault, String uid) {
        // The loading view is hidden whether or not an ad was shown; the null check covers a
        // callback that arrives after the views were unbound.
        if (mAdLoadingLayout != null) {
            mAdLoadingLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mAdLoadingLayout, View.GONE);
        }
    }
}
