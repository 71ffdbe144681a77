/*
 * Hosts an ad container inside a page. When the page becomes visible to the user, it posts a
 * FlowAdShownEvent on the default EventBus carrying the position, unit position and key read from
 * its arguments. The arguments are read in onCreate and the container in initViews, and the event
 * fires only after the container view has been found.
 */
package com.components;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import org.greenrobot.eventbus.EventBus;
import com.bytedance.msdk.support.FlowAdShownEvent;
import com.bytedance.msdk.support.BasePresenter;
import com.money.xy.R;
import com.talnodex.base.framework.BaseMvpFragment;

import java.util.List;

public class VideoFlowFragment extends BaseMvpFragment {

    /**
     * Without an arguments Bundle, the two ints stay 0 and adKey stays null.
     */
    public FrameLayout flAdParent;
    public int adPos, adUnitPos;
    public String adKey;

    @Override
    public void initViews(View view) {
        flAdParent = view.findViewById(R.id.fl_ad_parent);
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initListeners(View view) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Keys missing from the Bundle give 0 for the ints and null for the key.
            adPos = bundle.getInt("ex_pos");
            adUnitPos = bundle.getInt("ex_ad_unit_pos");
            adKey = bundle.getString("ex_ad_key");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_flow_ad;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the view exists, and this check holds the event
        // back until initViews has run. Each switch to visible posts again, so the same ad can be
        // reported more than once.
        if (flAdParent != null) {
            if (isVisibleToUser) {
                EventBus.getDefault().post(new FlowAdShownEvent(adPos, adUnitPos, adKey));
            }
        }
    }
}
