/*
 * Shows two three-column grids of ring columns. The "more" grid is filled from the cached column
 * JSON in AppConfig, and the recent-use grid from a separate history JSON also kept in AppConfig.
 * Tapping a cell in either grid stamps that column with the current time and merges it into the
 * saved history through saveRecentColumn. It then opens a RingFragment for the column's id and
 * name. loadUsedHistory and saveRecentColumn share only the stored history string, which is read
 * again and rewritten whole on each tap.
 */
package com.components;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.msdk.support.StatusBarEvent;
import com.bytedance.msdk.support.ItemClickSupport;
import com.bytedance.msdk.support.GsonUtils;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.ColumnAdapter;
import com.bytedance.msdk.support.BasePresenter;
import org.greenrobot.eventbus.Subscribe;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.bean.response.RingColSubResponse;
import com.talnodex.ksdzb.mvp.view.fragment.RingFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class RingSubActivity extends BaseMvpActivity {
    @BindView(R.id.tv_used_history)
    public TextView mTvUsedHistory;
    @BindView(R.id.recycler_history)
    public RecyclerView mRecyclerHistory;
    @BindView(R.id.recycler_more)
    public RecyclerView mRecyclerMore;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    /**
     * Both adapters stay null until setMoreData or setHistoryData runs, which is why each click
     * listener checks for null before reading positions.
     */
    public ColumnAdapter historyAdapter;
    public ColumnAdapter moreAdapter;

    @Override
    public void initViews() {
        setContainerId(android.support.design.R.id.container);
        mTvTitle.setText("全部");
        mTvUsedHistory.setText("最近使用");
        GridLayoutManager historyLayoutManager = new GridLayoutManager(this, 3);
        GridLayoutManager moreLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerHistory.setLayoutManager(historyLayoutManager);
        mRecyclerMore.setLayoutManager(moreLayoutManager);
        // Only the first column whose type equals the fixed code supplies the more grid. If none
        // matches, or the cached JSON is empty or yields no response with columns, the grid gets
        // no adapter.
        if (!TextUtils.isEmpty(AppConfig.getRingSubData())) {
            RingColSubResponse response = GsonUtils.fromJson(AppConfig.getRingSubData(), RingColSubResponse.class);
            if (response != null && response.getColumns() != null) {
                for (RingColSubResponse.ColumnsBean.ColsBean colsBean : response.getColumns().getCols()) {
                    if (TextUtils.equals(colsBean.getType(), "20040001")) {
                        setMoreData(colsBean.getCols());
                        break;
                    }
                }
            }
        }
        // A null result from loadUsedHistory leaves the history grid without an adapter.
        if (!TextUtils.isEmpty(AppConfig.getRingSubHistory())) {
            List<RingColSubResponse.ColumnsBean.ColsBean> recentColumns = loadUsedHistory();
            if (recentColumns != null) {
                setHistoryData(recentColumns);
            }
        }
        ItemClickSupport.addTo(mRecyclerHistory).setOnItemClickListener((recyclerView, view, position, id) -> {
            if (historyAdapter != null) {
                RingColSubResponse.ColumnsBean.ColsBean colsBean = historyAdapter.getColumns().get(position);
                // The timestamp is set before saving, so the stored copy records this tap. The
                // history grid on screen is not rebuilt here and shows the new order only when
                // initViews runs again.
                colsBean.setUsedTime(System.currentTimeMillis());
                saveRecentColumn(colsBean);
                showFragment(RingFragment.newInstance(colsBean.getId(), colsBean.getName(), true), true);
            }
        });
        ItemClickSupport.addTo(mRecyclerMore).setOnItemClickListener((recyclerView, view, position, id) -> {
            if (moreAdapter != null) {
                RingColSubResponse.ColumnsBean.ColsBean colsBean = moreAdapter.getColumns().get(position);
                colsBean.setUsedTime(System.currentTimeMillis());
                saveRecentColumn(colsBean);
                showFragment(RingFragment.newInstance(colsBean.getId(), colsBean.getName(), true), true);
            }
        });
    }

    /**
     * Each call builds a new adapter instead of updating the old one. The third argument is true
     * here and false for the history grid.
     */
    public final void setMoreData(List<RingColSubResponse.ColumnsBean.ColsBean> moreData) {
        moreAdapter = new ColumnAdapter(this, moreData, true);
        mRecyclerMore.setAdapter(moreAdapter);
        moreAdapter.notifyDataSetChanged();
    }

    public void setHistoryData(List<RingColSubResponse.ColumnsBean.ColsBean> list) {
        historyAdapter = new ColumnAdapter(this, list, false);
        mRecyclerHistory.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ring_sub;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(R.id.status_bar_view)
                .init();
    }

    @Override
    public void initPresenters(List<BasePresenter> list) {

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Reapplies the same status bar setup as initImmersionBar, on the main thread, whenever a
     * StatusBarEvent is delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatusBarEvent(StatusBarEvent event) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(R.id.status_bar_view)
                .init();
    }

    /**
     * 加载本地的最近使用历史数据
     */
    public final List<RingColSubResponse.ColumnsBean.ColsBean> loadUsedHistory() {
        // Returns null when nothing is stored, so callers treat null as an empty history.
        String usedHistoryJson = AppConfig.getRingSubHistory();
        if (TextUtils.isEmpty(usedHistoryJson)) {
            return null;
        }
        return (List) GsonUtils.fromJson(usedHistoryJson, new TypeToken<ArrayList<RingColSubResponse.ColumnsBean.ColsBean>>() {}.getType());
    }

    /**
     * 保存最近一次点击的频道
     *
     * @param colsBean 频道类
     */
    public final void saveRecentColumn(RingColSubResponse.ColumnsBean.ColsBean colsBean) {
        List<RingColSubResponse.ColumnsBean.ColsBean> recentList = loadUsedHistory();
        if (recentList == null) {
            recentList = new ArrayList<>();
        }
        // Entries are matched by id, and only the first match is removed. Re-tapping a stored
        // column therefore moves it to the end instead of adding a copy, and the list size stays
        // the same.
        for (int i = 0; i < recentList.size(); i++) {
            RingColSubResponse.ColumnsBean.ColsBean bean = recentList.get(i);
            if (TextUtils.equals(bean.getId(), colsBean.getId())) {
                recentList.remove(bean);
                break;
            }
        }
        recentList.add(colsBean);
        // The list is capped at six. With six stored and a new id tapped, it grows to seven, is
        // sorted by ColsBean's own ordering, and loses its last element, leaving six.
        if (recentList.size() > 6) {
            Collections.sort(recentList);
            recentList.remove(recentList.size() - 1);
        }
        // The whole list is written back as JSON and replaces the previous history.
        AppConfig.setRingSubHistory(GsonUtils.toJson(recentList));
    }
}
