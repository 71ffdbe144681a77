/*
 * Shows a two-column grid of four light modes and two header toggles that drive TorchController.
 * Tapping a grid item opens OpenLightActivity with that item's type. The SOS and flashlight icons
 * use their View selected state as the on/off flag, and the two are kept mutually exclusive: each
 * click handler clears the other icon. The @BindView fields are filled by
 * MoreFunctionFragment_ViewBinding, and initViews dereferences them, so it needs that binding to
 * have run first.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.msdk.support.LightItem;
import com.bytedance.msdk.support.LightItemAdapter;
import com.bytedance.msdk.support.TorchController;
import com.bytedance.msdk.support.AppLog;
import com.bytedance.msdk.support.BasePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.components.OpenLightActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.talnodex.base.framework.BaseMvpFragment;
import com.talnodex.ksdzb.R;

import java.util.ArrayList;
import java.util.List;

public class MoreFunctionFragment extends BaseMvpFragment {

    @BindView(R.id.rv_items)
    public RecyclerView mRvItems;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.iv_text_size)
    public ImageView mIvTextSize;
    @BindView(R.id.iv_sos)
    public ImageView mIvSos;
    @BindView(R.id.iv_flashlight)
    public ImageView mIvFlashlight;

    /**
     * Stores the entrance string in the fragment arguments under a fixed key; this class never
     * reads it back.
     */
    public static MoreFunctionFragment newInstance(String entrance) {

        MoreFunctionFragment fragment = new MoreFunctionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_STATISTIC_ENTRANCE", entrance);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more_function;
    }

    @Override
    public void initViews(View rootView) {
        mTvName.setText("多功能区");
        mIvTextSize.setVisibility(View.INVISIBLE);
        // Two columns, so the four items below lay out as a 2 by 2 grid.
        mRvItems.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new LightItemAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LightItem item = MoreFunctionFragment.this.adapter.getItem(position);
                AppLog.info("DLog", "item:" + item);
                // The type forwarded here is one of typeArr's values, 0 to 3, matching the tapped
                // position.
                OpenLightActivity.startActivity(getActivity(), item.getType());
            }
        });
        mRvItems.setAdapter(adapter);
        List<LightItem> dataList = new ArrayList<>();
        String[] contentString = new String[]{"闪关灯", "警灯", "屏幕灯", "警示灯"};
        int[] imgSourceArr = new int[]{2131231156, 2131231213, 2131231272, 2131231329};
        int[] typeArr = new int[]{0, 1, 2, 3};
        // The three arrays are parallel and indexed by i, but the bound comes from contentString
        // alone, so all three must stay the same length or indexing throws.
        for (int i = 0; i < contentString.length; i++) {
            LightItem item = new LightItem();
            item.setType(typeArr[i]);
            item.setImageRes(imgSourceArr[i]);
            item.setTitle(contentString[i]);
            item.setSelected(false);
            dataList.add(item);
        }
        // Hands the freshly built list to the adapter, replacing whatever it held.
        adapter.setNewData(dataList);
    }

    @Override
    public void initListeners(View rootView) {
    }

    @Override
    public void createPresenters(List<BasePresenter> mPresenters) {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Assigned in initViews and null until then, so the item listener relies on initViews having
     * run.
     */
    public LightItemAdapter adapter;

    @OnClick(R.id.iv_sos)
    public void onSosClicked() {
        // Toggle then act: if SOS was off it becomes selected, the flashlight icon is deselected
        // and the pulse starts; a second tap deselects it and stops the pulse.
        mIvSos.setSelected(!mIvSos.isSelected());
        mIvFlashlight.setSelected(false);
        if (mIvSos.isSelected()) {
            // start the SOS signal
            TorchController.getInstance().startPulse(getActivity());
        } else {
            // stop the SOS signal
            TorchController.getInstance().stopPulse();
        }
    }

    @OnClick(R.id.iv_flashlight)
    public void onFlashlightClicked() {
        if (mIvSos.isSelected()) {
            // stop the SOS signal before switching to the plain light
            TorchController.getInstance().stopPulse();
        }
        // SOS is cleared before the flashlight toggles, so at most one icon is ever selected after
        // this handler.
        mIvSos.setSelected(false);
        mIvFlashlight.setSelected(!mIvFlashlight.isSelected());
        if (mIvFlashlight.isSelected()) {
            // The new selected state decides the call: selected turns the torch on, deselected
            // turns it off.
            TorchController.getInstance().turnOn(getActivity());
        } else {
            TorchController.getInstance().turnOff((Context) getActivity());
        }
    }
}
