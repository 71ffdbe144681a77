/*
 * Shows a paged feed of news and video items from NativeCPUManager in a RecyclerView, with
 * optional header views above it and interstitial ad presenters tied to the refresh button and a
 * floating camera entry. initViews reads the arguments, binds the adapter to the shared adItems
 * list, adds the headers, turns on the refresh spinner and calls loadAd. onAdLoaded and onAdError
 * then drop the load-more footer and stop the spinner through finishRefresh. The spinner's state
 * decides whether a result replaces or extends the list. initViews needs weatherPresenter from
 * createPresenters, and initListeners needs the adapter built by initViews.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.bytedance.msdk.support.PermissionRequester;
import com.bytedance.msdk.support.WWWWwwWwWWwWw;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.RequestBuilder;
import com.bytedance.msdk.support.PlayStateEvent;
import com.bytedance.msdk.support.WeatherLive;
import com.bytedance.msdk.support.DateUtils;
import com.bytedance.msdk.ba.WeatherPresenter;
import com.bytedance.msdk.support.ToastUtils;
import com.bytedance.msdk.support.Weather;
import com.bytedance.msdk.support.NewsChannelHistory;
import com.bytedance.msdk.support.AppContextHolder;
import com.bytedance.msdk.support.AdPresenterCallback;
import com.bytedance.msdk.support.FontSizeChangedEvent;
import com.bytedance.msdk.support.InterstitialAdPresenter;
import com.bytedance.msdk.support.DeferredTask;
import com.bytedance.msdk.support.LunarDate;
import com.bytedance.msdk.support.wWWwWwWwwWwWW;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.MagnifierAdFinishedEvent;
import com.bytedance.msdk.support.WeatherView;
import com.bytedance.msdk.support.CurrentDateFormat;
import com.bytedance.msdk.support.AppLog;
import com.bumptech.glide.Glide;
import com.bytedance.msdk.support.NewsChannel;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.CpuNewsAdapter;
import com.bytedance.msdk.support.BasePresenter;
import org.greenrobot.eventbus.Subscribe;
import com.bytedance.msdk.support.wwwwWwWWwwwWW;
import com.bytedance.msdk.support.PlaybackManager;
import com.components.BaseMvpActivity;
import com.components.BottomListenerRecycler;
import com.components.ChannelSortActivity;
import com.components.MagnifyActivity;
import com.components.MainActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.money.common.utils.thread.ThreadPool;
import com.talnodex.base.framework.BaseMvpFragment;
import com.talnodex.ksdzb.mvp.view.dialog.NewsLoadingDialog;
import com.talnodex.ksdzb.player.Music;
import com.talnodex.ksdzb.tts.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

public class NewsDetailFragment extends BaseMvpFragment implements NativeCPUManager.CPUAdListener, WeatherView,
        View.OnClickListener, AdPresenterCallback, CpuNewsAdapter.DislikeListener {
    /**
     * Static, so one callback serves every instance and the last registration wins; each header
     * click handler checks it for null before calling.
     */
    public static NewsDetailCallback callback; // 外层宿主注册的播放控制回调
    public static final String TAG = NewsDetailFragment.class.getSimpleName();
    /**
     * Set by reportDance when the home page is DanceTab and channelId2 is 1088. Nothing in this
     * class sets it back to false, so dance click events keep being sent from then on.
     */
    public boolean needsDanceReport;
    /**
     * Created in initViews with this fragment as the listener; loadAd gives it a rebuilt request
     * before every load.
     */
    public NativeCPUManager cpuManager;
    public InterstitialAdPresenter homeEyeAd;
    public View headerView; // 新闻列表头，承载天气、日期、播报区
    /**
     * When true, initViews reads a second channel and loadAd alternates between channelId1 and
     * channelId2.
     */
    public boolean onlyOneTab;
    /**
     * Loaded from AppConfig, or generated once by loadAd and saved, so every request carries the
     * same id.
     */
    public String customUserId;
    public NewsLoadingDialog loadingDialog;
    public View fontPanelView;
    public TextView weatherCondition;
    public LinearLayout weatherContainer;
    public ImageView ivTtsState;
    public ImageView ivTtsAction;
    /**
     * Selects channelId2 when true and channelId1 when false; it is flipped after each request
     * only when onlyOneTab is set.
     */
    public boolean loadAdToggle;
    public CpuNewsAdapter newsAdapter;
    public InterstitialAdPresenter splashAd;
    public TextView weatherTemp;
    public boolean showTitle;
    @BindView(2131296556)
    public FloatingActionButton mFbRefresh;
    @BindView(2131296557)
    public FloatingActionButton mFbTop;
    /**
     * Floating camera entry; its visibility and animation are set only through setCameraVisible.
     */
    @BindView(2131296697)
    public LottieAnimationView mIvCamera;
    @BindView(2131298076)
    public SwipeRefreshLayout mSwipeRefresh;
    @BindView(2131297990)
    public BottomListenerRecycler rvNews;
    /**
     * Copy of the last PlayStateEvent's playing flag; it decides whether the header shows the
     * ripple or the spinning cover.
     */
    public boolean ttsPlaying;
    public WeatherPresenter weatherPresenter;
    public View footerView; // 新闻加载时的尾部占位
    public TextView cityName;
    public TextView channelTitle;
    public InterstitialAdPresenter newsAd;
    public InterstitialAdPresenter pageSwitchAd;
    public LottieAnimationView rippleAnimation;
    /**
     * Value 1 adds the music and weather header in initViews and enables the NewsTab event in
     * onTabShown.
     */
    public int contentType;
    public boolean hasMenu;
    public TextView dateText;
    public CPUAdRequest.Builder cpuRequestBuilder;
    public RelativeLayout ttsPanel;
    public LinearLayoutManager layoutManager;
    public CircleImageView musicCover;
    public boolean cameraShown;
    /**
     * Starts as LARGE, but initViews calls onFontSizeChange with the stored level before the first
     * request.
     */
    public CpuLpFontSize cpuFontSize = CpuLpFontSize.LARGE;
    /**
     * The adapter is built on this same list instance, so it has to be changed in place and then
     * notified, never replaced.
     */
    public List<IBasicCPUData> adItems = new ArrayList<>(); // 百度资讯返回的新闻/视频数据源
    /**
     * Last page requested for each channel. initViews stores 0, so the first loadAd asks for page
     * 1.
     */
    public HashMap<Integer, Integer> channelPageIndex = new HashMap<>();
    /**
     * 1022 is the default for both channels. createPresenters treats a second channel of 1022 as
     * no second channel, and getChannelByName names it 推荐.
     */
    public int channelId1 = 1022;
    public int channelId2 = 1022;
    public int currentChannel = 1022;
    /**
     * Set by showAdWithDialog before the ad runs and read when afterAd runs, to decide whether the
     * result page is shown first.
     */
    public boolean adShown;

    public NewsDetailFragment() {
        String[] permissions = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
        adShown = false;
    }

    /**
     * Picks the channel, advances its page counter, rebuilds the request on the shared builder and
     * starts the load. With onlyOneTab set and channels A and B, calls go A page 1, B page 1, A
     * page 2, B page 2. Pull-to-refresh also goes through here, so a refresh asks for the next
     * page and not page 1.
     */
    public void loadAd() {
        if (loadAdToggle) {
            currentChannel = channelId2;
        } else {
            currentChannel = channelId1;
        }
        // A channel with no entry yet counts as page 0.
        Integer pageIndex = channelPageIndex.get(currentChannel);
        int page = (pageIndex != null ? pageIndex.intValue() : 0) + 1;
        channelPageIndex.put(currentChannel, page);
        // This is the shared cpuRequestBuilder, so settings made elsewhere, such as the font size
        // from onFontSizeChange, carry into every request.
        CPUAdRequest.Builder builder = cpuRequestBuilder;
        builder.setDownloadAppConfirmPolicy(1);
        builder.setSubChannelId("");
        // 设置用户标记，没有时生成一个并保存
        customUserId = AppConfig.getOuterId();
        if (TextUtils.isEmpty(customUserId)) {
            // A UUID without dashes is 32 hex characters; the first 16 are kept. Saving it makes
            // later requests and later launches reuse the same id.
            customUserId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            AppConfig.setOuterId(customUserId);
        }
        builder.setCustomUserId(customUserId);
        cpuManager.setRequestParameter(builder.build());
        // Ten seconds. A timeout reports through onAdError, which stops the spinner.
        cpuManager.setRequestTimeoutMillis(10000);
        cpuManager.loadAd(page, currentChannel, true);
        AppLog.debug("wsLog", "mCurrentChannel: " + currentChannel + " pageIndex: " + page);
        if (onlyOneTab) {
            // 双频道时两个频道轮流请求
            loadAdToggle ^= true;
        }
    }

    /**
     * Decides whether the camera entry is shown. It returns at once when wWWwWwWwwWwWW.WwwWWwWW()
     * is true, and it keeps the entry up if it is already shown. Otherwise it applies the limits
     * from the config entry. It changes nothing when homeEyeAd or the entry is null.
     */
    public final void checkAdEligibility() {
        if (wWWwWwWwwWwWW.WwwWWwWW()) {
            return;
        }
        if (cameraShown) {
            setCameraVisible(true);
            return;
        }
        if (homeEyeAd != null) {
            WWWWwwWwWWwWw.wWwWwwWw entry = wwwwWwWWwwwWW.wwwwwwWW().WWwWwWWw(125, 131072L);
            if (entry != null) {
                int maxCount = entry.WWWwWwWw();
                long minInterval = entry.WwWwWWwW();
                int showCount = AppConfig.getHomeEyeCount();
                long lastTime = AppConfig.getHomeEyeLTime();
                // Both limits must hold. With maxCount 3, showCount 2, minInterval 60000 and the
                // last show 30000 ms ago, the entry stays hidden. At 60000 ms or more it is shown.
                // The time difference is in milliseconds, so minInterval is compared as
                // milliseconds.
                if (showCount < maxCount && System.currentTimeMillis() - lastTime >= minInterval) {
                    setCameraVisible(true);
                } else {
                    setCameraVisible(false);
                }
            }
        }
    }

    /**
     * Sends the dance click event when needsDanceReport is set. For the news type it sends the
     * NewsTab event when NewsTab is the configured home page.
     */
    public void onTabShown() {
        reportDanceButtonClick();
        if (contentType == 1 && AppConfig.getHomePage().equals("NewsTab")) {
            // ifFirst is firstin or UnFirstin according to AppConfig.takeClickBaiduNewsFlag().
            AnalyticsEvents.onEvent("HomePageBtn",
                    new String[]{"ifFirst", AppConfig.takeClickBaiduNewsFlag() ? "firstin" : "UnFirstin", "TabName", "NewsTab",
                    "HomePageFunction", "BaiduNews"});
        }
    }

    /**
     * Sets needsDanceReport and sends the page-show event, but only when DanceTab is the home page
     * and the second channel is 1088.
     */
    public final void reportDance() {
        if (AppConfig.getHomePage().equals("DanceTab") && channelId2 == 1088) {
            needsDanceReport = true;
            AnalyticsEvents.onEvent("HomePageShow",
                    new String[]{"ifFirst", AppConfig.takeDanceShowFlag() ? "firstin" : "UnFirstin", "TabName", "DanceTab"});
        }
    }

    /**
     * Removes the load-more footer and stops the spinner. The list is left unchanged, and the page
     * counter keeps the value loadAd stored.
     */
    @Override
    public void onAdError(String reason, int statusCode) {
        newsAdapter.removeFooterView(footerView);
        finishRefresh();
    }

    // 百度资讯 SDK 拉取成功回调，把新闻/视频数据追加进 adItems
    @Override
    public void onAdLoaded(List<IBasicCPUData> ad) {
        AppLog.debug(TAG, "onAdLoaded");
        // Returns early when mSwipeRefresh is null, so neither the list nor the footer is touched
        // without the bound views.
        if (mSwipeRefresh == null) {
            return;
        }
        newsAdapter.removeFooterView(footerView);
        // The refreshing state tells a fresh load apart from load-more. Initial load,
        // pull-to-refresh and the refresh button set refreshing, so the list is replaced. Reaching
        // the bottom does not, so results are appended.
        // A null or empty result leaves the current list as it is, but the spinner is still
        // stopped below.
        if (ad != null && ad.size() > 0) {
            if (mSwipeRefresh.isRefreshing()) {
                adItems.clear();
            }
            adItems.addAll(ad);
            newsAdapter.notifyDataSetChanged();
        }
        // Layout is requested even when nothing was added, so removing the footer is reflected.
        rvNews.requestLayout();
        // This must follow the isRefreshing check above, because it clears that state only later,
        // on the UI thread.
        finishRefresh();
    }

    @Override
    public void onClick(View v) {
        // The back view registered in initHeaderView leads to the host's onBackPressed. Most other
        // ids open a new NewsDetailFragment for a fixed channel, with type 1, no menu and a title
        // bar, and record that channel in NewsChannelHistory.
        int id = v.getId();
        if (id == 2131296690) {
            if (getActivity() instanceof BaseMvpActivity) {
                ((BaseMvpActivity) getActivity()).onBackPressed();
            }
            return;
        }
        switch (id) {
            case 2131296640:
                if (getActivity() instanceof BaseMvpActivity) {
                    ((BaseMvpActivity) getActivity()).addFragment(NewsDetailFragment.newInstance(2015, 1, false, true), true);
                }
                // The history entry holds the channel's display name, its id and the click time.
                // It is recorded even when the host is not a BaseMvpActivity and no page was
                // opened. For example, the second case stores 健康 with channel 1043.
                NewsChannel event1 = new NewsChannel(getChannelByName(2015), 2015, System.currentTimeMillis());
                NewsChannelHistory.getInstance().recordUsed(event1);
                break;
            case 2131296641:
                if (getActivity() instanceof BaseMvpActivity) {
                    ((BaseMvpActivity) getActivity()).addFragment(NewsDetailFragment.newInstance(1043, 1, false, true), true);
                }
                NewsChannel event2 = new NewsChannel(getChannelByName(1043), 1043, System.currentTimeMillis());
                NewsChannelHistory.getInstance().recordUsed(event2);
                break;
            case 2131296642:
                if (getActivity() instanceof BaseMvpActivity) {
                    ((BaseMvpActivity) getActivity()).addFragment(NewsDetailFragment.newInstance(2011, 1, false, true), true);
                }
                NewsChannel event3 = new NewsChannel(getChannelByName(2011), 2011, System.currentTimeMillis());
                NewsChannelHistory.getInstance().recordUsed(event3);
                break;
            case 2131296643:
                if (getActivity() instanceof BaseMvpActivity) {
                    ((BaseMvpActivity) getActivity()).addFragment(NewsDetailFragment.newInstance(1088, 1, false, true), true);
                }
                NewsChannel event4 = new NewsChannel(getChannelByName(1088), 1088, System.currentTimeMillis());
                NewsChannelHistory.getInstance().recordUsed(event4);
                break;
            case 2131296644:
                if (getActivity() instanceof BaseMvpActivity) {
                    ((BaseMvpActivity) getActivity()).addFragment(NewsDetailFragment.newInstance(2016, 1, false, true), true);
                }
                NewsChannel event5 = new NewsChannel(getChannelByName(2016), 2016, System.currentTimeMillis());
                NewsChannelHistory.getInstance().recordUsed(event5);
                break;
            case 2131296645:
                if (getActivity() instanceof BaseMvpActivity) {
                    ((BaseMvpActivity) getActivity()).addFragment(NewsDetailFragment.newInstance(1080, 1, false, true), true);
                }
                NewsChannel event6 = new NewsChannel(getChannelByName(1080), 1080, System.currentTimeMillis());
                NewsChannelHistory.getInstance().recordUsed(event6);
                break;
            case 2131296646:
                // This id opens the channel sorting screen and records nothing.
                startActivity(new Intent(getActivity(), ChannelSortActivity.class));
                break;
            case 2131296647:
                if (getActivity() instanceof BaseMvpActivity) {
                    ((BaseMvpActivity) getActivity()).addFragment(NewsDetailFragment.newInstance(2003, 1, false, true), true);
                }
                NewsChannel event7 = new NewsChannel(getChannelByName(2003), 2003, System.currentTimeMillis());
                NewsChannelHistory.getInstance().recordUsed(event7);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the page-switch presenter and stops the ripple before the base class tears down
        // the view.
        if (pageSwitchAd != null) {
            pageSwitchAd.release();
        }
        if (rippleAnimation != null) {
            rippleAnimation.cancelAnimation();
        }
        super.onDestroyView();
    }

    /**
     * The position is used directly as an index into adItems, followed by a full notify. A toast
     * tells the user that similar content will be shown less, and the toast is also passed to
     * VdsAgent.
     */
    @Override
    public void onDisLikeAdClick(int position, String reason) {
        if (mSwipeRefresh == null) {
            return;
        }
        // Returns early when mSwipeRefresh is null, so adItems is not changed without the bound
        // views.
        AppLog.debug(TAG, "onMisLikeAdClick: position = " + position + ", reaason = " + reason);
        adItems.remove(position);
        newsAdapter.notifyDataSetChanged();
        Toast toast = Toast.makeText(getActivity(), "将为你减少类似推荐内容", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    /**
     * Maps a stored font level to four sizes: the landing-page font for requests, the header
     * scale, the panel text size and the value passed to setTitleSize. Level 2 gives XX_LARGE,
     * scale 1.3, panel 24 and title 25. An unknown level keeps the current cpuFontSize with scale
     * 1.0, panel 16 and title 15.
     */
    @Override
    public void onFontSizeChange(FontSizeChangedEvent event) {
        int speedPx = 20;
        float scale = 1.0f;
        int focusPx = 16;
        switch (event.level) {
            case 0:
                cpuFontSize = CpuLpFontSize.LARGE;
                scale = 0.8f;
                speedPx = 15;
                break;
            case 1:
                cpuFontSize = CpuLpFontSize.EXTRA_LARGE;
                focusPx = 20;
                break;
            case 2:
                speedPx = 25;
                cpuFontSize = CpuLpFontSize.XX_LARGE;
                scale = 1.3f;
                focusPx = 24;
                break;
            default:
                speedPx = 15;
                break;
        }
        // headerView exists only after initMusicHeader, and initViews calls that before its first
        // font change, so the header views that applyFontScale2 uses are already set.
        if (headerView != null) {
            applyFontScale2(scale);
        }
        // Only the builder is updated here, so the new size takes effect with the next loadAd.
        if (cpuRequestBuilder != null) {
            cpuRequestBuilder.setLpFontSize(cpuFontSize);
        }
        if (fontPanelView != null) {
            applyTextSizes(fontPanelView, focusPx);
        }
        if (newsAdapter != null) {
            newsAdapter.setTitleSize(-1, speedPx);
        }
    }

    /**
     * Preloads both ads, hides the entry, shows loading dialog 7 and records the show time and
     * count that checkAdEligibility limits. It then plays splashAd, then homeEyeAd, then afterAd.
     * afterAd closes the dialog and opens the result page. Closing that page posts
     * MagnifierAdFinishedEvent and asks for the camera permission before opening MagnifyActivity.
     */
    @OnClick(2131296697)
    public void onHomeEyeClick() {
        homeEyeAd.preload(getActivity());
        splashAd.preload(getActivity());
        reportDanceButtonClick();
        setCameraVisible(false);
        loadingDialog = NewsLoadingDialog.show(getActivity(), 7);
        // The count and time are stored before any ad runs, so a tap counts toward the limit even
        // if no ad is shown.
        AppConfig.setHomeEyeLTime(System.currentTimeMillis());
        AppConfig.setHomeEyeCount(AppConfig.getHomeEyeCount() + 1);
        // DeferredTask wraps the step that comes after the ads. It is passed to the second ad's
        // wWwWwwWw call so it runs last.
        final DeferredTask afterAd = new DeferredTask(1) {
            @Override
            public void run() {
                FragmentActivity activity = NewsDetailFragment.this.getActivity();
                if (loadingDialog != null) {
                    loadingDialog.dismissAllowingStateLoss();
                }
                if (activity instanceof BaseMvpActivity) {
                    ((BaseMvpActivity) activity).addFragment(AdResultFragment.newInstance(new AdResultFragment.ResultListener() {
                        @Override
                        public void onClose() {
                            EventBus.getDefault().post(new MagnifierAdFinishedEvent());
                            // 申请拍照权限后打开放大镜
                            PermissionRequester.getInstance()
                                    .request(NewsDetailFragment.this.getActivity(),
                                    new String[]{Manifest.permission.CAMERA}, new PermissionRequester.Callback() {
                                @Override
                                public void onDenied() {
                                    ToastUtils.show("请先允许手机拍照权限");
                                }

                                @Override
                                public void onGranted() {
                                    Fragment fragment = NewsDetailFragment.this;
                                    fragment.startActivity(new Intent(fragment.getActivity(), MagnifyActivity.class));
                                }
                            });
                        }

                        @Override
                        public void onShow() {
                        }
                    }, false), true);
                }
            }
        };
        // splashAd runs first. Its continuation starts homeEyeAd with afterAd, which fixes the
        // order as splash, home-eye ad, result page.
        splashAd.wWwWwwWw(getActivity(), new DeferredTask(1) {
            @Override
            public void run() {
                homeEyeAd.wWwWwwWw(NewsDetailFragment.this.getActivity(), afterAd);
            }
        });
    }

    /**
     * Camera eligibility is checked on each resume, only for instances built with a menu.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (hasMenu) {
            checkAdEligibility();
        }
    }

    /**
     * Delivered on the main thread. ttsPlaying is set before any view changes, so
     * resumeHeaderAnimation and the scroll listener read the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTtsEvent(PlayStateEvent event) {
        ttsPlaying = event.isPlaying();
        setRippleState(event.isPlaying());
        onTtsUpdate(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeartherEvent(Weather weather) {
        WeatherLive wx = weather.WWWWWwWw;
        if (wx != null) {
            if (weatherTemp != null) {
                String temp = TextUtils.isEmpty(wx.getTemperature()) ? "33" : wx.getTemperature();
                weatherTemp.setText(temp);
            }
            if (cityName != null) {
                String city = TextUtils.isEmpty(weather.getCityName()) ? "北京市" : weather.getCityName();
                cityName.setText(city);
            }
            if (weatherCondition != null) {
                String cond = TextUtils.isEmpty(wx.getWeather()) ? "小雨" : wx.getWeather();
                weatherCondition.setText(cond);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && needsDanceReport) {
            reportDance();
        }
        if (isVisibleToUser && pageSwitchAd != null && getActivity() instanceof MainActivity
                && ((MainActivity) getActivity()).canShowPageSwitchAd() && pageSwitchAd.wWwWwwWw(getActivity(), null)) {
            ((MainActivity) getActivity()).setPageSwitchAdTime(System.currentTimeMillis());
        }
    }

    /**
     * Adds a title bar header showing the current channel's name. The back view inside it uses
     * this fragment's onClick, and a status bar spacer in it is handed to ImmersionBar with dark
     * icons.
     */
    public final void initHeaderView() {
        View view = getLayoutInflater().inflate(2131493319, null);
        TextView tag = view.findViewById(2131298280);
        tag.setText(getChannelByName(currentChannel));
        view.findViewById(2131296690).setOnClickListener(this);
        ImmersionBar.with(this).statusBarView(view.findViewById(2131298071)).statusBarDarkFont(true).init();
        newsAdapter.addHeaderView(view);
    }

    public final void initMusicHeader() {
        // Inflates the music and weather header and keeps references to its views. Those
        // references are what the weather, font and playback methods null-check later.
        headerView = getLayoutInflater().inflate(2131493329, null);
        weatherContainer = headerView.findViewById(2131297827);
        weatherTemp = headerView.findViewById(2131298296);
        weatherCondition = headerView.findViewById(2131298297);
        dateText = headerView.findViewById(2131298295);
        cityName = headerView.findViewById(2131298294);
        channelTitle = headerView.findViewById(2131298280);
        ttsPanel = headerView.findViewById(2131297968);
        musicCover = headerView.findViewById(2131296704);
        rippleAnimation = headerView.findViewById(2131297839);
        ivTtsState = headerView.findViewById(2131296756);
        ivTtsAction = headerView.findViewById(2131296727);

        // Date line: month and day, weekday, then the lunar date, each from the current time.
        dateText.setText(CurrentDateFormat.formatNow("MM月dd日") + " " + CurrentDateFormat.formatNow("EEEE") + "  "
                + new LunarDate().toString());

        // When that check is false, a non-playing event is replayed so the header starts in the
        // stopped state. Its music is null unless the stored value passes the check on
        // DateUtils.
        if (PlaybackManager.getInstance().isIdle()) {
            // When idle, only the ripple and state icon are reset, and the cover and title keep
            // their layout defaults.
            setRippleState(false);
        } else {
            PlayStateEvent event = new PlayStateEvent(false, PlaybackManager.getInstance().getCurrentMusic());
            onTtsEvent(!DateUtils.isToday(AppConfig.getRingApiTime()) ? new PlayStateEvent(false, null) : event);
        }

        // Each header control only forwards to the static callback and does nothing while none is
        // registered. The weather area toggles playback, the panel starts it, the state icon stops
        // it and the action icon moves to the next item.
        weatherContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onTogglePlay();
                }
            }
        });
        ttsPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onSetPlaying(true);
                }
            }
        });
        ivTtsState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onSetPlaying(false);
                }
            }
        });
        musicCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClickMusicCover();
                }
            }
        });
        ivTtsAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onNextTts();
                }
            }
        });
        // Headers appear in the order they are added. initViews adds the panel header first, then
        // this header, then the title bar.
        newsAdapter.addHeaderView(headerView);
    }

    /**
     * Sends the dance click event only after reportDance has set needsDanceReport. ifFirst comes
     * from AppConfig.takeClickDanceFlag().
     */
    public final void reportDanceButtonClick() {
        if (needsDanceReport) {
            AnalyticsEvents.onEvent("HomePageBtn",
                    new String[]{"ifFirst", AppConfig.takeClickDanceFlag() ? "firstin" : "UnFirstin", "TabName", "DanceTab",
                    "HomePageFunction", "Dance"});
        }
    }

    /**
     * Stops the spinner 800 ms later on the UI thread. mSwipeRefresh is read again when the task
     * runs, so the spinner is not touched if the field is null by then. The header animation is
     * resumed afterwards.
     */
    public final void finishRefresh() {
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                SwipeRefreshLayout refreshLayout = NewsDetailFragment.this.mSwipeRefresh;
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    resumeHeaderAnimation();
                }
            }
        }, 800L);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * Restarts whichever header animation matches the playing state. The ripple resumes when
     * nothing plays and it is idle. While playing and visible, the cover gets a fresh endless
     * rotation of one turn every 10 seconds around its center.
     */
    public final void resumeHeaderAnimation() {
        if (rippleAnimation != null && !ttsPlaying && !rippleAnimation.isAnimating()) {
            rippleAnimation.resumeAnimation();
        }
        if (musicCover != null && ttsPlaying && musicCover.getVisibility() == View.VISIBLE) {
            musicCover.clearAnimation();
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setDuration(10 * 1000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setFillAfter(false);
            musicCover.setAnimation(rotateAnimation);
        }
    }

    /**
     * The ripple is set up one second after initData on the UI thread, and only if the music
     * header exists by then. The page-switch ad is preloaded right away.
     */
    @Override
    public void initData() {
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                if (rippleAnimation != null) {
                    rippleAnimation.setImageAssetsFolder("play_water_ripple/images");
                    rippleAnimation.setAnimation("play_water_ripple/data.json");
                    rippleAnimation.setRepeatCount(LottieDrawable.INFINITE);
                    rippleAnimation.setRepeatMode(LottieDrawable.RESTART);
                    rippleAnimation.enableMergePathsForKitKatAndAbove(true);
                    rippleAnimation.useHardwareAcceleration();
                    rippleAnimation.playAnimation();
                }
            }
        }, 1000L);
        if (pageSwitchAd != null) {
            pageSwitchAd.preload(getActivity());
        }
    }

    /**
     * Adds a header whose label depends on the channels. 2011 on either channel gives 广场舞, and it
     * is checked first, so it wins over 2016, which gives 养生菜. Any other channel keeps the
     * layout's text. Its button sends the dance click event and opens FontSizeFragment in the
     * child fragment manager.
     */
    public final void initAdFooter() {
        View view = getLayoutInflater().inflate(2131493320, null);
        TextView tag = view.findViewById(2131298230);
        if (2011 == channelId1 || 2011 == channelId2) {
            tag.setText("广场舞");
        } else if (2016 == channelId1 || 2016 == channelId2) {
            tag.setText("养生菜");
        }
        newsAdapter.addHeaderView(view);
        ImmersionBar.with(this).statusBarView(view.findViewById(2131298071)).statusBarDarkFont(true).init();
        view.findViewById(2131296786).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDanceButtonClick();
                FontSizeFragment.show(getChildFragmentManager());
            }
        });
    }

    public final void setCameraVisible(boolean visible) {
        // The flag is stored before the check below. So cameraShown can be true while the view is
        // gone, and checkAdEligibility will keep asking for it to be shown.
        cameraShown = visible;
        if (wWWwWwWwwWwWW.WwwWWwWW()) {
            mIvCamera.setVisibility(View.GONE);
            return;
        }
        mIvCamera.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            mIvCamera.playAnimation();
        } else {
            mIvCamera.cancelAnimation();
        }
    }

    @Override
    public void initViews(View view) {
        // Arguments must be read first, because reportDance, the headers and loadAd all depend on
        // the channels and flags set here.
        Bundle args = getArguments();
        if (args != null) {
            contentType = args.getInt("BUNDLE_KEY_TYPE", 0);
            onlyOneTab = args.getBoolean("BUNDLE_KEY_ONLY_ONE_TAB", false);
            channelId1 = args.getInt("BUNDLE_KEY_CHANNEL_ID_1", 1022);
            hasMenu = args.getBoolean("BUNDLE_KEY_HAS_MENU", false);
            showTitle = args.getBoolean("BUNDLE_KEY_IS_SHOW_TITLE", false);
            // Resetting the counters to 0 makes the first loadAd ask for page 1 on each channel.
            channelPageIndex.put(channelId1, 0);
            if (onlyOneTab) {
                channelId2 = args.getInt("BUNDLE_KEY_CHANNEL_ID_2", 1022);
                channelPageIndex.put(channelId2, 0);
            }
        }
        currentChannel = channelId1;
        // This must follow the argument reading, because reportDance checks channelId2.
        reportDance();
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvNews.setLayoutManager(layoutManager);
        // The adapter holds adItems itself, which is why onAdLoaded and onDisLikeAdClick change
        // that list in place.
        newsAdapter = new CpuNewsAdapter(2131493042, adItems);
        newsAdapter.bindToRecyclerView(rvNews);
        // When scrolling leaves the first item visible, the header animation that matches
        // ttsPlaying is restored.
        rvNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 回到顶部时：未播放则恢复波纹，播放中则恢复封面旋转
                if (rippleAnimation != null && !ttsPlaying) {
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        if (!rippleAnimation.isAnimating()) {
                            rippleAnimation.resumeAnimation();
                        }
                    }
                }

                if (musicCover != null && ttsPlaying) {
                    if (layoutManager.findFirstVisibleItemPosition() == 0 && musicCover.getVisibility() == View.VISIBLE) {
                        musicCover.clearAnimation();
                        RotateAnimation rotateAnimation = new RotateAnimation(0f,
                                360f,
                                Animation.RELATIVE_TO_SELF,
                                0.5f,
                                Animation.RELATIVE_TO_SELF,
                                0.5f);
                        LinearInterpolator interpolator = new LinearInterpolator();
                        rotateAnimation.setInterpolator(interpolator);
                        rotateAnimation.setDuration(10 * 1000);
                        rotateAnimation.setRepeatCount(Animation.INFINITE);
                        rotateAnimation.setFillAfter(false);
                        musicCover.setAnimation(rotateAnimation);
                    }
                }
            }
        });

        // The order here sets the header order: the panel header, then the music header, then the
        // title bar.
        if (onlyOneTab) {
            initAdFooter();
        }

        if (contentType == 1) {
            initMusicHeader();
        }
        if (wWWwWwWwwWwWW.WwwWWwWW()) {
            setCameraVisible(false);
        }
        // The title bar adds height above the list, so the spinner gets larger offsets with it.
        if (showTitle) {
            initHeaderView();
            mSwipeRefresh.setProgressViewOffset(false, 200, 280);
        } else {
            mSwipeRefresh.setProgressViewOffset(false, 64, 100);
        }

        // Inflated once and reused. The bottom callback adds it, and both load callbacks remove
        // it.
        footerView = getLayoutInflater().inflate(2131492980, null);

        mSwipeRefresh.setColorSchemeResources(2131099934);
        // Refreshing is turned on before the first loadAd, so onAdLoaded treats the first result
        // as a replacement.
        mSwipeRefresh.setRefreshing(true);

        cpuManager = new NativeCPUManager(getActivity(), "", this);
        cpuRequestBuilder = new CPUAdRequest.Builder();
        // The font size is applied to the builder before loadAd, so the first request already
        // carries it.
        onFontSizeChange(new FontSizeChangedEvent(AppConfig.getFtSize()));
        cpuRequestBuilder.setLpDarkMode(false);
        loadAd();
        // Needs weatherPresenter, which is set in createPresenters.
        weatherPresenter.loadWeather(true);
    }

    /**
     * Playing hides the ripple and shows the playing icon. Not playing shows the stopped icon and
     * reloads and restarts the ripple from its assets. Nothing happens until the music header has
     * been inflated.
     */
    public final void setRippleState(boolean isPlaying) {
        if (ivTtsState != null && rippleAnimation != null) {
            if (isPlaying) {
                rippleAnimation.setVisibility(View.GONE);
                ivTtsState.setImageResource(2131231237);
            } else {
                rippleAnimation.setVisibility(View.VISIBLE);
                ivTtsState.setImageResource(2131231234);
                rippleAnimation.setImageAssetsFolder("play_water_ripple/images");
                rippleAnimation.setAnimation("play_water_ripple/data.json");
                rippleAnimation.setRepeatCount(LottieDrawable.INFINITE);
                rippleAnimation.setRepeatMode(LottieDrawable.RESTART);
                rippleAnimation.enableMergePathsForKitKatAndAbove(true);
                rippleAnimation.useHardwareAcceleration();
                rippleAnimation.playAnimation();
            }
        }
    }

    /**
     * Builds arguments for a single-channel instance. ONLY_ONE_TAB is always false and no second
     * channel is stored, so loadAd never alternates and createPresenters adds no page-switch
     * presenter.
     */
    public static NewsDetailFragment newInstance(int channelId1, int type, boolean hasMenu, boolean showTitle) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        Bundle args = new Bundle();
        args.putInt("BUNDLE_KEY_CHANNEL_ID_1", channelId1);
        args.putInt("BUNDLE_KEY_TYPE", type);
        args.putBoolean("BUNDLE_KEY_ONLY_ONE_TAB", false);
        args.putBoolean("BUNDLE_KEY_HAS_MENU", hasMenu);
        args.putBoolean("BUNDLE_KEY_IS_SHOW_TITLE", showTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * weatherPresenter is created here and used by initViews. The page-switch presenter is added
     * only for a second channel other than 1022, and its names embed that id: 1088 gives
     * pageSwitchadnew1088 and new1088. The other three presenters are always added.
     */
    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        presenters.add(weatherPresenter = new WeatherPresenter(getContext()));
        Bundle arguments = getArguments();
        if (arguments != null) {
            int channel2 = arguments.getInt("BUNDLE_KEY_CHANNEL_ID_2", 1022);
            if (channel2 != 1022) {
                pageSwitchAd = new InterstitialAdPresenter(getActivity(), 32768L, "pageSwitchadnew" + channel2, "new" + channel2);
                presenters.add(pageSwitchAd);
            }
        }
        homeEyeAd = new InterstitialAdPresenter(this, 131072L, "homepage_eye", null);
        presenters.add(homeEyeAd);
        newsAd = new InterstitialAdPresenter(this, 262144L, "news", null);
        presenters.add(newsAd);
        splashAd = new InterstitialAdPresenter(this, 2097152L, "insResultSplash", null);
        presenters.add(splashAd);
    }

    /**
     * Renders a play state on the header. The title falls back to 天气语音播报 when there is no music. A
     * type 0 item loads its cover through Glide with a placeholder, and anything else uses a fixed
     * image. The cover rotates only while playing.
     */
    public final void onTtsUpdate(PlayStateEvent event) {
        if (musicCover == null) {
            return;
        }
        // The old rotation is cleared first, so a playing event never stacks a second animation on
        // the cover.
        musicCover.clearAnimation();
        Music music = event.getMusic();
        if (channelTitle != null) {
            channelTitle.setText(music != null ? music.getTitle() : "天气语音播报");
        }
        if (music != null && music.getType() == 0) {
            ((RequestBuilder) Glide.with(AppContextHolder.getContext()).load(music.getCoverPath())
                    .placeholder(2131231267)).into(musicCover);
        } else {
            musicCover.setImageResource(2131231259);
        }
        if (event.isPlaying()) {
            // 播放中封面旋转
            RotateAnimation rotateAnimation = new RotateAnimation(0f,
                    360f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f);
            LinearInterpolator interpolator = new LinearInterpolator();
            rotateAnimation.setInterpolator(interpolator);
            rotateAnimation.setDuration(10 * 1000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setFillAfter(false);
            musicCover.setAnimation(rotateAnimation);
        } else {
            musicCover.setAnimation(null);
        }
    }

    /**
     * Each header text size is its dimension in pixels times the scale. For example, a 30 px
     * dimension at level 0 becomes 24 px. The header views must exist, which onFontSizeChange
     * ensures by checking headerView first.
     */
    public final void applyFontScale2(float scale) {
        weatherCondition.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(2131165666) * scale);
        dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(2131165664) * scale);
        cityName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(2131165663) * scale);
        channelTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(2131165649) * scale);
        // Posted to the UI thread so the header animation resumes after the size changes.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                resumeHeaderAnimation();
            }
        });
    }

    @Override
    public void initListeners(View view) {
        newsAdapter.setDislikeListener(this);
        // Pull-to-refresh calls loadAd while the spinner is on, so the result replaces the list.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAd();
            }
        });
        // 滑到底部时加上尾部占位并加载下一页
        rvNews.setOnBottomCallback(new BottomListenerRecycler.OnBottomCallback() {
            @Override
            public void onBottomReached() {
                newsAdapter.addFooterView(footerView);
                loadAd();
            }
        });
        // The spinner is turned on before the ad flow, so whichever path reaches loadAd produces a
        // list replacement.
        mFbRefresh.setOnClickListener(v -> {
            reportDanceButtonClick();
            mSwipeRefresh.setRefreshing(true);
            showAdWithDialog(newsAd, 5);
        });
        mFbTop.setOnClickListener(v -> {
            reportDanceButtonClick();
            // Jumping to the top also brings back the header animation.
            rvNews.scrollToPosition(0);
            resumeHeaderAnimation();
        });
    }

    /**
     * Sets eight text views in the given panel to the same size, in sp rather than px.
     */
    public final void applyTextSizes(View view, int size) {
        TextView first = view.findViewById(2131298214);
        float textSize = size;
        first.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        ((TextView) view.findViewById(2131298216)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        ((TextView) view.findViewById(2131298218)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        ((TextView) view.findViewById(2131298220)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        ((TextView) view.findViewById(2131298222)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        ((TextView) view.findViewById(2131298224)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        ((TextView) view.findViewById(2131298225)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        ((TextView) view.findViewById(2131298226)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    // 能展示广告时先弹加载框并播放广告，结束后再刷新列表
    public final void showAdWithDialog(final InterstitialAdPresenter ad, int dialogType) {
        // Runs after the ad, or straight away when no ad can show. It closes the dialog. If an ad
        // was shown, it opens the result page and reloads when that page closes; otherwise it
        // reloads at once. Refreshing is set before each loadAd, so the list is replaced.
        final DeferredTask afterAd = new DeferredTask(1) {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismissAllowingStateLoss();
                }
                if (adShown) {
                    NewsDetailFragment.this.addFragment(AdResultFragment.newInstance(new AdResultFragment.ResultListener() {
                        @Override
                        public void onClose() {
                            NewsDetailFragment.this.mSwipeRefresh.setRefreshing(true);
                            NewsDetailFragment.this.loadAd();
                        }

                        @Override
                        public void onShow() {
                        }
                    }, false), true);
                } else {
                    NewsDetailFragment.this.mSwipeRefresh.setRefreshing(true);
                    NewsDetailFragment.this.loadAd();
                }
            }
        };
        // When the ad can show, splashAd runs first and its continuation starts the given ad with
        // afterAd. adShown is set before either runs, so afterAd sees the right value.
        if (ad.canShow(getActivity())) {
            adShown = true;
            loadingDialog = NewsLoadingDialog.show(getActivity(), dialogType);
            splashAd.wWwWwwWw(getActivity(), new DeferredTask(1) {
                @Override
                public void run() {
                    ad.wWwWwwWw(NewsDetailFragment.this.getActivity(), afterAd);
                }
            });
        } else {
            adShown = false;
            afterAd.execute();
        }
    }

    @Override
    public void showWeather(Weather weather) {
        WeatherLive wx = weather.WWWWWwWw;
        if (wx != null) {
            if (weatherTemp != null) {
                String temp = TextUtils.isEmpty(wx.getTemperature()) ? "33" : wx.getTemperature();
                weatherTemp.setText(temp);
            }
            if (cityName != null) {
                String city = TextUtils.isEmpty(weather.getCityName()) ? "北京市" : weather.getCityName();
                cityName.setText(city);
            }
            if (weatherCondition != null) {
                String cond = TextUtils.isEmpty(wx.getWeather()) ? "小雨" : wx.getWeather();
                weatherCondition.setText(cond);
            }
        }
    }

    /**
     * Static, so the callback serves every instance, including those opened from channel clicks.
     */
    public static void setCallback(NewsDetailCallback callback) {
        NewsDetailFragment.callback = callback;
    }

    public static NewsListener newsListener; // 新闻页宿主的页面事件监听

    public static void setNewsListener(NewsListener listener) {
        NewsDetailFragment.newsListener = listener;
    }

    /**
     * Maps channel ids to display names. Any id not listed, including the default 1022, gives 推荐.
     */
    public final String getChannelByName(int channelId) {
        switch (channelId) {
            case 1001:
                return "娱乐";
            case 1043:
                return "健康";
            case 1080:
                return "本地";
            case 1088:
                return "广场舞";
            case 2003:
                return "野史";
            case 2020:
                return "书法";
            case 2011:
                return "老歌";
            case 2012:
                return "曲艺";
            case 2013:
                return "太极";
            case 2015:
                return "养生";
            case 2016:
                return "菜谱";
            case 2017:
                return "茶道";
            default:
                return "推荐";
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493003;
    }

    @Override
    public void onAdLoad(String s) {
    }

    @Override
    public void onExitLp() {
    }

    @Override
    public void onLpCustomEventCallBack(HashMap<String, Object> hashMap, NativeCPUManager.DataPostBackListener dataPostBackListener) {
    }

    @Override
    public void onVideoDownloadFailed() {
    }

    @Override
    public void onVideoDownloadSuccess() {
    }

    @Override
    public void onAdShown(String s) {
    }

    @Override
    public void wwWwwwWW() {
    }

    @Override
    public void onAdFailed(String s) {
    }

    /**
     * Implemented by the host and called from the music header's controls: cover tap, start or
     * stop, next item, and toggle.
     */
    public interface NewsDetailCallback {
        void onClickMusicCover();

        void onSetPlaying(boolean isPlay);

        void onNextTts();

        void onTogglePlay();
    }

    /**
     * Page events of the news host (NewsMainFragment): list paging, channel and tab changes, and
     * the home-menu, voice and weather entries.
     */
    public interface NewsListener {
        void playRingtones(boolean force);

        void onLoadMore();

        void onRefresh();

        void onPageChanged(int position);

        void onHomeMenuClick();

        void onVoiceClick();

        void onSecondTabSelect(int index);

        void openWeather();
    }
}
