/*
 * Fragment that inflates fragment_health_vegetables, leaves its data, view, listener and presenter
 * hooks empty, and sets up only the status bar.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.view.View;

import com.bytedance.msdk.support.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.talnodex.base.framework.BaseMvpFragment;
import com.talnodex.ksdzb.R;

import java.util.List;

public class HealthVegetablesFragment extends BaseMvpFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_vegetables;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View parent) {

    }

    @Override
    public void initListeners(View parent) {

    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }

    /**
     * Uses status_bar_view as the status bar placeholder and requests dark status bar text,
     * without calling super.initImmersionBar.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .statusBarDarkFont(true)
                .init();
    }
}
