/*
 * Shows health tips in a list under three tabs, with a title, pull-to-refresh, scroll-to-top and a
 * font-size control. createPresenters creates the HealthTipsPresenter that supplies the tips, and
 * initViews then builds the adapter, gathers the tab labels and indicators into parallel arrays
 * and selects the first tab, which loads its tips. A tab click goes through getTabForView, which
 * records selectedTab, and then highlightTab, which recolours the tabs and replaces the list data.
 * Font-size changes, whether applied at startup or delivered as events, store the scale, resize
 * the tab labels and redraw the list.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.msdk.support.FontSizeChangedEvent;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.HealthCareView;
import com.bytedance.msdk.support.HealthTipsPresenter;
import com.bytedance.msdk.support.BasePresenter;
import org.greenrobot.eventbus.Subscribe;
import com.bytedance.msdk.support.HealthInfoAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.components.BottomListenerRecycler;
import com.components.HealthCareDetailActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.money.common.utils.thread.ThreadPool;
import com.talnodex.base.framework.BaseMvpFragment;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.bean.HealthInfoBean;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class HealthCareFragment extends BaseMvpFragment implements HealthCareView {
    @BindView(R.id.rv_news)
    public BottomListenerRecycler mRvNews;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.fb_top)
    public FloatingActionButton mFbTop;
    @BindView(R.id.fb_refresh)
    public FloatingActionButton mFbRefresh;

    /**
     * Created in initViews; highlightTab and the item click listener read it, so neither may run
     * before initViews.
     */
    public HealthInfoAdapter newsAdapter;
    /**
     * Source of tips for each tab index; created in createPresenters and must be non-null before
     * highlightTab runs.
     */
    public HealthTipsPresenter headerItem;

    /**
     * tabViews and indicatorViews are parallel: index 0 is content, 1 video and 2 atlas, matching
     * the values selectedTab can take.
     */
    public TextView[] tabViews;
    public View[] indicatorViews;
    /**
     * Index of the tab whose tips are shown; written only by getTabForView and read by
     * highlightTab.
     */
    public int selectedTab = 0;

    public static HealthCareFragment newInstance() {

        // The bundle stays empty; attaching it means getArguments returns an empty bundle rather
        // than null.
        Bundle args = new Bundle();

        HealthCareFragment fragment = new HealthCareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_care;
    }

    @Override
    public void initViews(View parent) {
        mTvName.setText("养生");
        newsAdapter = new HealthInfoAdapter();
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the tip list of the
                // tab selected at the time.
                HealthInfoBean newsInfoBean = newsAdapter.getItem(position);
                HealthCareDetailActivity.startActivity(getActivity(), newsInfoBean);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mRvNews.setLayoutManager(layoutManager);
        mRvNews.setAdapter(newsAdapter);
        newsAdapter.bindToRecyclerView(mRvNews);
        // The refresh spinner starts 64 px and ends 100 px from the top, without scaling.
        mSwipeRefresh.setProgressViewOffset(false, 64, 100);

        getLayoutInflater().inflate(R.layout.item_size, null);

        // These labels and indicators are found with findViewById rather than through the binding,
        // so unbind never clears them.
        tabViews = new TextView[3];
        tabViews[0] = parent.findViewById(R.id.tv_content);
        tabViews[1] = parent.findViewById(R.id.tv_video);
        tabViews[2] = parent.findViewById(R.id.tv_atlas);

        indicatorViews = new View[3];
        indicatorViews[0] = parent.findViewById(R.id.indicator_content);
        indicatorViews[1] = parent.findViewById(R.id.indicator_video);
        indicatorViews[2] = parent.findViewById(R.id.indicator_atlas);

        // selectedTab is still 0 here, so the first tab's tips are loaded.
        highlightTab(tabViews[0]);

        // The stored scale is turned into a level and run through the event handler, so startup
        // sizing takes the same path as later changes; a stored 1.3 gives level 2, which maps back
        // to 1.3 and sizes the tabs at 20.8 sp.
        float fontScale = AppConfig.getFontChangedScale();
        onFontSizeChanged(new FontSizeChangedEvent(sizeToIndex(fontScale)));
    }

    /**
     * When delivered by EventBus this runs on the main thread because it touches views; levels 0,
     * 1 and 2 map to 0.8, 1.0 and 1.3, and any other level falls back to 1.0.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChanged(FontSizeChangedEvent event) {
        float scale;
        switch (event.level) {
            case 0:
                scale = 0.8f;
                break;
            case 1:
                scale = 1.0f;
                break;
            case 2:
                scale = 1.3f;
                break;
            default:
                scale = 1.0f;
                break;
        }
        // The scale is saved before any view is touched, so it is stored even when the tab views
        // don't exist yet.
        AppConfig.setFontChangedScale(scale);
        if (tabViews != null && tabViews.length > 0) {
            for (TextView tabView : tabViews) {
                // Labels use a 16 sp base, so level 0 gives 12.8 sp and level 1 gives 16 sp.
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f * scale);
            }
        }
        if (newsAdapter != null) {
            newsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inverse of the level mapping in onFontSizeChanged; any scale other than exactly 0.8f or
     * 1.3f, including 1.0, maps to level 1.
     */
    public final int sizeToIndex(float fontScale) {
        if (fontScale == 0.8f) {
            return 0;
        }
        if (fontScale == 1.3f) {
            return 2;
        }
        return 1;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * The null check covers the delayed tasks below, which can run after unbind has cleared
     * mSwipeRefresh.
     */
    public final void setRefreshing(boolean refreshing) {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(refreshing);
        }
    }

    @Override
    public void initListeners(View parent) {
        mFbRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // VdsAgent.onClick reports the click to the GrowingIO agent before the handler's
                // own work.
                VdsAgent.onClick(this, v);
                // Posts a task to the UI thread that clears the spinner 500 ms after the tap.
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        setRefreshing(false);
                    }
                }, 500);
            }
        });

        mFbTop.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mRvNews.scrollToPosition(0);
            }
        });

        mRvNews.setOnBottomCallback(new BottomListenerRecycler.OnBottomCallback() {
            @Override
            public void onBottomReached() {
            }
        });

        // A swipe starts the spinner, and it is stopped the same way after 500 ms.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        setRefreshing(false);
                    }
                }, 500);
            }
        });
    }

    @OnClick({R.id.rl_tab_content, R.id.rl_tab_video, R.id.rl_tab_atlas})
    public void onTabClicked(View view) {
        // getTabForView must run first because it sets selectedTab, which highlightTab uses to
        // choose the data.
        TextView tabView = getTabForView(view);
        highlightTab(tabView);
    }

    public final TextView getTabForView(View view) {
        // Returns null with selectedTab unchanged for a null view, before the tabs exist, or for
        // an id outside the three containers; highlightTab then does nothing.
        if (view == null || tabViews == null || tabViews.length <= 0) {
            return null;
        }
        TextView tabView = null;
        switch (view.getId()) {
            case R.id.rl_tab_content:
                tabView = tabViews[0];
                selectedTab = 0;
                break;
            case R.id.rl_tab_video:
                tabView = tabViews[1];
                selectedTab = 1;
                break;
            case R.id.rl_tab_atlas:
                tabView = tabViews[2];
                selectedTab = 2;
                break;
            default:
                break;
        }
        return tabView;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        // headerItem keeps a direct reference so highlightTab can ask it for each tab's tips.
        headerItem = new HealthTipsPresenter(getActivity());
        presenters.add(headerItem);
    }

    @OnClick(R.id.tv_size)
    public void onSizeClicked() {
        FontSizeFragment.show(getChildFragmentManager());
    }

    /**
     * Colors the given tab as selected, shows its indicator and loads the selected tab's data.
     */
    public void highlightTab(TextView tabView) {
        if (tabView == null || tabViews == null || tabViews.length == 0) {
            return;
        }

        // Tabs are matched by view id: the match gets the selected colour and a visible indicator,
        // and the rest get the normal colour and an INVISIBLE indicator that still takes its
        // layout space.
        for (int i = 0; i < tabViews.length; i++) {
            final boolean isTab = (tabViews[i].getId() == tabView.getId());
            tabViews[i].setTextColor(getResources().getColor(isTab ? R.color.tab_text_selected : R.color.tab_text_normal));
            int visibility = isTab ? View.VISIBLE : View.INVISIBLE;
            indicatorViews[i].setVisibility(visibility);
            VdsAgent.onSetViewVisibility(indicatorViews[i], visibility);
        }
        // Loads the tips for selectedTab, which getTabForView has set, or which is still 0 at
        // startup.
        newsAdapter.setNewData(headerItem.getTips(selectedTab));
    }
}
