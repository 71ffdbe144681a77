// Replacement for gyf-immersionbar's SimpleImmersionFragment (support-library edition, not served
// by any registry): a support Fragment that calls initImmersionBar() once its activity exists and
// whenever it becomes visible to the user, is shown again, or its configuration changes.
package com.gyf.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public abstract class SimpleImmersionFragment extends Fragment {

    private boolean activityCreated;

    public abstract void initImmersionBar();

    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        applyImmersionBar();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        applyImmersionBar();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyImmersionBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setUserVisibleHint(!hidden);
    }

    private void applyImmersionBar() {
        if (activityCreated && getActivity() != null && getUserVisibleHint() && immersionBarEnabled()) {
            initImmersionBar();
        }
    }
}
