/*
 * Shows a native ad result page and tells a ResultListener when it appears and when it closes. The
 * factory methods put the entrance event name and a back-to-home flag into the arguments, and
 * initData copies them into fields. createPresenters builds the AdSlotPresenter kept in
 * nativeAdLoader. lazyLoad posts resultTask to the UI thread, which asks that presenter to load
 * and show the ad, and findAdContainer gives it mAdContainer to fill; onAdRendered then hides the
 * loading layout. Back, the close icon and the text all go through closeResult.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.msdk.support.AdHost;
import com.bytedance.msdk.support.ScreenUtils;
import com.bytedance.msdk.support.AdSlotPresenter;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.BasePresenter;
import com.components.LoadingLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.money.common.utils.thread.ThreadPool;
import com.talnodex.base.framework.BaseMvpFragment;
import com.talnodex.ksdzb.R;

import java.util.List;

public class AdResultFragment extends BaseMvpFragment implements AdHost {

    @BindView(R.id.ad_container)
    public FrameLayout mAdContainer;
    @BindView(R.id.mLoadingLayout)
    public LoadingLayout mLoadingLayout;

    @BindView(R.id.cl_root)
    public ConstraintLayout mClRoot;

    /**
     * Held only in this field, not in the arguments, and may be null, so each use checks it first.
     */
    public ResultListener listener;
    public boolean backToHome;
    public String eventName;
    public AdSlotPresenter nativeAdLoader;


    public static AdResultFragment newInstance(String eventName, ResultListener listener, boolean backToHome) {
        AdResultFragment fragment = new AdResultFragment();
        fragment.setListener(listener);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBackToHome", backToHome);
        bundle.putString("BUNDLE_KEY_ENTRANCE", eventName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Puts no entrance name into the arguments, so eventName stays null and onDestroyView sends no
     * analytics event.
     */
    public static AdResultFragment newInstance(ResultListener listener, boolean backToHome) {
        AdResultFragment fragment = new AdResultFragment();
        fragment.setListener(listener);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBackToHome", backToHome);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return 2131492982;
    }

    @Override
    public int getFloatingLayoutId() {
        return 2131492920;
    }

    @Override
    public int[] getFloatingPlacement() {
        return new int[]{Gravity.END | Gravity.BOTTOM, 0, 120, 0, 16};
    }

    @Override
    public void initViews(View view) {
        if (listener != null) {
            listener.onShow();
        }
        mClRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 屏蔽点击穿透
            }
        });
    }

    @Override
    public void initListeners(View view) {
    }

    @Override
    public boolean onBackPressed() {
        closeResult();
        // Returns true after closing so the back press counts as consumed.
        return true;
    }

    @Override
    public ViewGroup findAdContainer(String adCodeId) {
        return mAdContainer;
    }

    @OnClick({R.id.iv_close, R.id.text})
    public void onClick(View view) {
        closeResult();
    }


    @Override
    public void onDestroyView() {
        // Only the AfterPrintHomepageShow entrance logs its event, and it does so when the view is
        // torn down rather than when it is shown.
        if (eventName != null && TextUtils.equals(eventName, "AfterPrintHomepageShow")) {
            AnalyticsEvents.onEvent(eventName);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops a resultTask that was posted but has not run yet, so the ad is not loaded while
        // the page is paused.
        ThreadPool.removeUITaskCallbacks(resultTask);
    }

    public final void closeResult() {
        // With backToHome set, the whole back stack is popped; otherwise only this page is. Either
        // way the listener is told after the pop.
        if (backToHome) {
            popWholeBackStack();
        } else {
            popBackStack();
        }
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // Clears any pending copy before posting again, so repeated lazyLoad calls do not queue
        // resultTask twice.
        ThreadPool.removeUITaskCallbacks(resultTask);
        ThreadPool.runUITask(resultTask);
    }

    // Shows the loaded native ad with sizes derived from the helper's value
    public final Runnable resultTask = () -> {
        // Does nothing when the presenter was never created or the fragment is detached. For
        // example, a 360 dp wide screen gives position 313 and a second size of 219.
        if(nativeAdLoader!=null && getActivity() != null) {
            int position = ScreenUtils.getScreenWidthDp() - 47;
            nativeAdLoader.loadAndShow(getActivity(), position, position - 94);
        }
    };

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(R.id.status_bar)
                .init();
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            eventName = getArguments().getString("BUNDLE_KEY_ENTRANCE");
            backToHome = getArguments().getBoolean("isBackToHome", false);
        }
    }

    @Override
    public void onAdRemoved(String adCodeId) {
        if (nativeAdLoader != null) {
            nativeAdLoader.removeAdView();
        }
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        // The assignment inside add keeps the same presenter in nativeAdLoader, where resultTask
        // and onAdRemoved use it.
        presenters.add(nativeAdLoader = new AdSlotPresenter(getActivity(), 127, 128L, "resultNative", null, null));
    }

    @Override
    public void onAdRendered(boolean isAd, boolean isLoading, String adCodeId) {
        // Only a real ad hides the loading layout, and isLoading is not read. The null check
        // covers calls that arrive after the views were unbound.
        if (isAd && mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClose() {

    }

    public interface ResultListener {
        void onShow();
        void onClose();
    }
}
