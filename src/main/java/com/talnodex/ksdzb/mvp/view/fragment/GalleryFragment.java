/*
 * Fragment on the BaseMvpFragment lifecycle whose hooks are all empty: it adds no presenters, sets
 * up no views or listeners, loads nothing and reports layout id 0.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.view.View;

import com.bytedance.msdk.support.BasePresenter;
import com.talnodex.base.framework.BaseMvpFragment;

import java.util.List;

public class GalleryFragment extends BaseMvpFragment {

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return 0;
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
}
