/*
 * Shows a horizontal strip of fixed news channels above a content view and swaps in a fresh
 * CpuAdView for the chosen channel. initViews builds the channel list, binds the tab adapter and
 * loads the first channel; each tab tap goes through selectType into loadAd. The fragment's pause,
 * resume and destroy calls are passed on to the current view. Two durations go to AnalyticsEvents:
 * time visible, measured through setUserVisibleHint, and a read session that opens in onResume
 * while visible and closes on onStop or when hidden.
 */
package com.components;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.bytedance.msdk.support.CpuNewsChannel;
import com.bytedance.msdk.support.NewsChannelTabAdapter;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.AppLog;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.BasePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.money.xy.R;
import com.talnodex.base.framework.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class NewsFragment extends BaseMvpFragment {

    @BindView(R.id.rv_type)
    public RecyclerView rvType;
    @BindView(R.id.container_news)
    public RelativeLayout containerNews;

    public NewsChannelTabAdapter typeAdapter;
    /**
     * Mirrors the last setUserVisibleHint value and gates entrance tracking in onResume.
     */
    public boolean userVisible;
    /**
     * Stays zero until initViews runs, so visibility changes before the views exist record no
     * duration.
     */
    public long visibleStartTime;

    /**
     * True between trackEntrance and trackExit, so repeated resumes neither restart the clock nor
     * send the entrance event twice.
     */
    public boolean tracking;
    public long trackStartTime;
    public long trackEndTime;

    public void trackEntrance() {
        // Only the first call of a session sets the start time and sends the entrance event.
        if (!tracking) {
            trackStartTime = System.currentTimeMillis();
            tracking = true;
            AnalyticsEvents.onEvent("BaiduRead", new String[]{"FunctionEntrance", "tab"});
        }
    }

    @Override
    public void initListeners(View convertView) {

    }

    @Override
    public void initViews(View convertView) {

        List<CpuNewsChannel> types = new ArrayList<>();
        // Each channel pairs the numeric channel id passed to CpuAdView with its tab label; the
        // first entry is loaded on start.
        types.add(new CpuNewsChannel(1022, "推荐"));
        types.add(new CpuNewsChannel(1001, "娱乐"));
        types.add(new CpuNewsChannel(1057, "视频"));
        types.add(new CpuNewsChannel(1081, "热讯"));
        types.add(new CpuNewsChannel(1043, "健康"));
        types.add(new CpuNewsChannel(1025, "搞笑"));
        types.add(new CpuNewsChannel(1062, "小品"));

        typeAdapter = new NewsChannelTabAdapter(R.layout.rv_item_news_type, types);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvType.setLayoutManager(layoutManager);
        typeAdapter.bindToRecyclerView(rvType);

        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectType(NewsFragment.this, typeAdapter.getItem(position));
            }
        });

        // Loading the first channel also marks its tab selected, through typeAdapter.select.
        loadAd(types.get(0));

        // Set last, this arms the visible-time measurement in setUserVisibleHint.
        visibleStartTime = System.currentTimeMillis();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            // cpuAdView is null until loadAd runs, and it is destroyed only while an activity is
            // attached.
            if (cpuAdView!=null){
                cpuAdView.onDestroy();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            if (cpuAdView!=null){
                cpuAdView.onPause();
            }
        }
    }

    /**
     * Starts true so the first onResume after creation neither resumes the content view nor starts
     * tracking; later resumes do both.
     */
    public boolean skipNextResume = true;

    @Override
    public void onResume() {
        super.onResume();
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }
        if (cpuAdView!=null){
            cpuAdView.onResume();
        }
        // Entrance is tracked only while this is the visible page, so resuming a hidden page
        // records nothing.
        if (userVisible) {
            trackEntrance();
        }
    }

    @Override
    public void onStop() {
        // Every stop closes any open read session, so the next visible resume starts a new one.
        this.trackExit();
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        //计算时长
        if (visibleStartTime > 0) {
            if (userVisible) {
                visibleStartTime = System.currentTimeMillis();
            } else {
                AnalyticsEvents.onEvent("NewsShowTime", new String[]{"functionEntrance", "Tab", "NewsShowTime", String.valueOf((System.currentTimeMillis() - visibleStartTime) / 1000)});
            }
        }
        // Hiding also ends the read session; showing reapplies the inherited status-bar styling.
        if (!isVisibleToUser) {
            this.trackExit();
        } else {
            this.initImmersionBar();
        }
    }

    /**
     * Sends the read time in whole seconds only when a session is open, so a start at 1000 ms and
     * an end at 46900 ms give 45. tracking is cleared either way, so repeated calls send nothing
     * more.
     */
    public final void trackExit() {
        if (tracking) {
            trackEndTime = System.currentTimeMillis();
            AnalyticsEvents.onEvent("BaiduReadTime", new String[]{"FunctionEntrance", "tab",
                    "BaiduReadTime", String.valueOf((trackEndTime - trackStartTime) / 1000)});
        }
        tracking = false;
    }

    /**
     * Static entry point used by the tab click listener; it only forwards to loadAd on the given
     * fragment.
     */
    public static void selectType(NewsFragment mainActivity, CpuNewsChannel item) {
        mainActivity.loadAd(item);
    }


    /**
     * The custom user id sent with each content request, read from AppConfig or generated once.
     */
    public String userId;
    public CpuAdView cpuAdView;

    /**
     * Marks the channel's tab selected, makes sure a stored user id exists, then builds and adds a
     * new content view for the channel. typeAdapter and containerNews must already be set, so this
     * runs only after the views are bound.
     */
    public final void loadAd(CpuNewsChannel item) {

        typeAdapter.select(item);

        userId = AppConfig.getOuterId();
        if (TextUtils.isEmpty(userId)) {
            // A random UUID with its dashes removed is 32 hex characters; the first 16 are kept
            // and saved, so later loads reuse the same id.
            userId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            AppConfig.setOuterId(userId);
        }

        //设置详情页item的字体大小
        CPUWebAdRequestParam requestParam = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(CpuLpFontSize.LARGE)
                .setLpDarkMode(false)
                .setCustomUserId(userId)
                .setSubChannelId("")
                .build();


        // Only impressions and load errors are logged; the other callbacks are left empty.
        CpuAdView.CpuAdViewInternalStatusListener listener = new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdImpression(String adData) {
                AppLog.debug("CpuAdView", "onAdImpression: impressionAdNums " + adData);
            }

            @Override
            public void onExitLp() {
            }

            @Override
            public void onContentClick() {
            }

            @Override
            public void onContentImpression(String contentData) {
                AppLog.debug("CpuAdView", "onContentImpression: impressionContentNums = " + contentData);
            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {
            }

            @Override
            public void loadDataError(String error) {
                AppLog.debug("CpuAdView", "loadDataError: " + error);
            }

        };

        // 新建cpu广告view并加载广告
        if (cpuAdView != null) {
            // On the first load there is nothing to remove; later loads detach the old view before
            // destroying it.
            containerNews.removeView(cpuAdView);
            cpuAdView.onDestroy();
        }
        cpuAdView = new CpuAdView(getContext(), "", item.getChannelId(), requestParam, listener);
        // Each call replaces the previous CpuAdView in containerNews, so the pause, resume and
        // destroy calls reach the one held in this field.
        cpuAdView.requestData();
        // The view is sized to its content and centered in containerNews.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        containerNews.addView(cpuAdView, params);
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }
}
