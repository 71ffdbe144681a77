package com.talnodex.ksdzb.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.RingColumnPresenter;
import com.bytedance.msdk.support.RingApiView;
import com.bytedance.msdk.support.BasePresenter;
import com.components.RingSubActivity;
import com.google.gson.Gson;
import com.talnodex.base.framework.BaseMvpFragment;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.bean.response.RingColResResponse;
import com.talnodex.ksdzb.bean.response.RingColSubResponse;
import com.talnodex.ksdzb.bean.response.RingHotWordResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The rings tab: one page per ring column (a RingFragment each) under a tab strip, with entries
 * for ring search, all columns (RingSubActivity) and my rings (ListenFragment). The column list
 * comes from the ring API; it is cached as ring_sub_data, which also feeds RingSubActivity, and the
 * cached copy is shown until the fresh one arrives.
 */
public class PlayFragment extends BaseMvpFragment implements RingApiView {

    public static final String BUNDLE_KEY_STATISTIC_ENTRANCE = "BUNDLE_KEY_STATISTIC_ENTRANCE";
    /**
     * Column type of the container that holds the "all columns" list rather than rings.
     */
    public static final String TYPE_ALL_COLUMNS = "20040001";

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public RingColumnPresenter columnPresenter;
    public final List<RingColSubResponse.ColumnsBean.ColsBean> columns = new ArrayList<>();
    /**
     * A column asked for by selectTabById before the tabs existed.
     */
    public String pendingTabId;

    public static PlayFragment newInstanceWithEntrance(String entrance) {
        PlayFragment fragment = new PlayFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_STATISTIC_ENTRANCE, entrance);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_play;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        columnPresenter = new RingColumnPresenter(getContext());
        presenters.add(columnPresenter);
    }

    @Override
    public void initViews(View root) {
        tabLayout = root.findViewById(R.id.tab_play_columns);
        viewPager = root.findViewById(R.id.vp_play_columns);
        tabLayout.setupWithViewPager(viewPager);
        columns.clear();
        String cached = AppConfig.getRingSubData();
        if (!TextUtils.isEmpty(cached)) {
            try {
                showColumns(new Gson().fromJson(cached, RingColSubResponse.class));
            } catch (RuntimeException e) {
                // A damaged cache is replaced by the next response.
            }
        }
    }

    @Override
    public void initListeners(View root) {
        root.findViewById(R.id.tv_play_search).setOnClickListener(v ->
                showFragment(RingSearchFragment.newInstance(), true));
        root.findViewById(R.id.tv_play_all).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), RingSubActivity.class)));
        root.findViewById(R.id.tv_play_mine).setOnClickListener(v ->
                showFragment(ListenFragment.newInstance(getEntrance()), true));
    }

    @Override
    public void initData() {
        columnPresenter.loadColumns();
    }

    public String getEntrance() {
        return getArguments() != null ? getArguments().getString(BUNDLE_KEY_STATISTIC_ENTRANCE) : null;
    }

    /**
     * Shows the tab of the column with this id (a ring's album is its column id).
     */
    public void selectTabById(String columnId) {
        if (TextUtils.isEmpty(columnId)) {
            return;
        }
        for (int i = 0; i < columns.size(); i++) {
            if (TextUtils.equals(columns.get(i).getId(), columnId)) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(i, false);
                }
                pendingTabId = null;
                return;
            }
        }
        pendingTabId = columnId;
    }

    @Override
    public void onColumnsLoaded(RingColSubResponse response) {
        if (response == null || response.getColumns() == null || response.getColumns().getCols() == null) {
            return;
        }
        String json = new Gson().toJson(response);
        boolean changed = !json.equals(AppConfig.getRingSubData());
        AppConfig.setRingSubData(json);
        if (viewPager != null && (columns.isEmpty() || changed)) {
            showColumns(response);
        }
    }

    @Override
    public void onColumnPageLoaded(RingColResResponse response, int page) {
    }

    @Override
    public void onHotWordsLoaded(RingHotWordResponse response) {
    }

    /**
     * One tab per ring column, in the server's order.
     */
    public final void showColumns(RingColSubResponse response) {
        if (response == null || response.getColumns() == null || response.getColumns().getCols() == null) {
            return;
        }
        columns.clear();
        for (RingColSubResponse.ColumnsBean.ColsBean column : response.getColumns().getCols()) {
            if (TextUtils.equals(column.getType(), TYPE_ALL_COLUMNS) || TextUtils.isEmpty(column.getId())) {
                continue;
            }
            columns.add(column);
        }
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A new page each time: the pager destroys the pages it drops, and a kept one would show no rings.
                return RingFragment.newInstance(columns.get(position).getId(), columns.get(position).getName(), false);
            }

            @Override
            public int getCount() {
                return columns.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return columns.get(position).getName();
            }
        });
        viewPager.setOffscreenPageLimit(1);
        if (pendingTabId != null) {
            selectTabById(pendingTabId);
        }
    }
}
