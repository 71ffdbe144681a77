/*
 * Deferred step reached through NewsMainFragment.showAdThenNavigate. It closes the fragment's
 * loading dialog, then shows an AdResultFragment whose AdResultCallback later runs the stored
 * action with the stored menu id.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import com.bytedance.msdk.support.DeferredTask;
import com.components.BaseMvpActivity;

public class AdResultTask extends DeferredTask {
    public final NewsMainFragment fragment;
    public final int action;
    public final int menuId;

    public AdResultTask(NewsMainFragment fragment, int delayTime, int action, int menuId) {
        super(delayTime);
        this.fragment = fragment;
        this.action = action;
        this.menuId = menuId;
    }

    @Override
    public void run() {
        // loadingDialog is set by showAdThenNavigate just before this task is built; the null
        // check covers a run without it.
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismissAllowingStateLoss();
        }

        // With no activity, or one that is not a BaseMvpActivity, nothing is shown and the stored
        // action never runs.
        if (fragment.getActivity() instanceof BaseMvpActivity) {
            ((BaseMvpActivity) fragment.getActivity()).showFragment(AdResultFragment.newInstance(new AdResultCallback(this), false) , true);
        }
    }
}
