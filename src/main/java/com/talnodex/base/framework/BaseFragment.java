/*
 * Base for content fragments built on SimpleImmersionFragment. onCreateView inflates the layout,
 * binds ButterKnife, looks up the optional status bar view, and runs initViews, initData and
 * initListeners in that order. It then registers the fragment with the default EventBus, and
 * onDestroyView undoes both the registration and the binding. Visibility signals from onResume and
 * setUserVisibleHint both go through dispatchUserVisible, which throttles calls to the lazyLoad
 * hook.
 */
package com.talnodex.base.framework;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import com.bytedance.msdk.support.BusinessConfigManager;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.talnodex.base.R;

public abstract class BaseFragment extends SimpleImmersionFragment {

    public View statusBarView;
    public Unbinder unbinder;

    /**
     * Time in milliseconds of the last lazyLoad call; the starting value of 0 lets the first call
     * through.
     */
    public long lastShowTime = 0;

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public abstract void initListeners(View view);

    public abstract void initData();

    public void lazyLoad() {
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
    }

    public final void setupStatusBarView() {
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setupStatusBarView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // findViewById returns null when the layout has no status_bar_view, and setupStatusBarView
        // then does nothing.
        statusBarView = rootView.findViewById(R.id.status_bar_view);
        initViews(rootView);
        initData();
        initListeners(rootView);
        setupStatusBarView();
        // Registers only when not already registered, because EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getUserVisibleHint defaults to true, so fragments outside a pager also load on resume.
        if (getUserVisibleHint()) {
            dispatchUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dispatchUserVisible();
            // The refresh runs on every visible hint, even when dispatchUserVisible skipped
            // lazyLoad.
            BusinessConfigManager.getInstance().refresh();
        }
    }

    // Calls lazyLoad at most once per 200 ms while the view exists
    public final void dispatchUserVisible() {
        if (getView() == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // Example: a visible hint at t=1000 and onResume at t=1150 ms; the second call is dropped
        // because 150 < 200.
        if (now - lastShowTime < 200L) {
            return;
        }
        lastShowTime = now;
        lazyLoad();
    }
}
