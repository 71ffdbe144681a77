/*
 * Runs the app's home screen: a pager of fragments driven by a bottom tab bar, two interstitial ad
 * slots, a play-state menu icon, and gating on maintenance and network state. initViews checks for
 * maintenance and a stored push message, then reads the launch intent. It builds the pager only
 * when the network is up; otherwise it shows an error dialog that polls every two seconds and
 * builds the pager once the network returns. Tab changes flow both ways between the tab bar and
 * the pager listeners, and leaving a tab schedules a delayed task that later puts a random badge
 * count on it. Presenters created in initPresenters report back through the implemented callbacks,
 * EventBus handlers run on the main thread, and onDestroy disposes the polling and tab tasks and
 * releases playback.
 */
package com.components;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.msdk.support.AdHost;
import com.bytedance.msdk.support.PermissionRequester;
import io.reactivex.Observable;
import com.bytedance.msdk.support.FaceFunction;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.bytedance.msdk.support.StatReporter;
import com.bytedance.msdk.support.PauseMusicEvent;
import com.bytedance.msdk.support.PlayStateEvent;
import com.bytedance.msdk.support.NetworkUtils;
import io.reactivex.functions.Consumer;
import com.bytedance.msdk.support.AppStrategyUpdateEvent;
import com.bytedance.msdk.support.DateUtils;
import com.bytedance.msdk.support.FunctionUsagePresenter;
import com.bumptech.glide.request.target.CustomTarget;
import com.bytedance.msdk.support.AdSlotManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.msdk.support.WwWwwwWwWwwWW;
import com.bytedance.msdk.support.WwwWWWwwwwWWw;
import com.bytedance.msdk.support.WwwWWwwWwwWwww;
import com.bytedance.msdk.support.AdSlotPresenter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bytedance.msdk.support.AppContextHolder;
import com.bytedance.msdk.support.SystemSettings;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import com.bytedance.msdk.support.AdPresenterCallback;
import com.bytedance.msdk.support.FontSizeChangedEvent;
import com.bytedance.msdk.support.GalleryImagePreloader;
import com.bytedance.msdk.support.wWWwWwWwwWwWW;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.RingColumnPresenter;
import com.bytedance.msdk.support.RingApiView;
import com.bytedance.msdk.support.AppLog;
import com.bumptech.glide.Glide;
import com.bytedance.msdk.support.AppPreferences;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.FaceFunctionCatalog;
import com.bytedance.msdk.support.BasePresenter;
import com.bytedance.msdk.support.GuideCloseEvent;
import com.bytedance.msdk.support.BusinessConfigManager;
import org.greenrobot.eventbus.Subscribe;
import com.bytedance.msdk.support.SwitchTabEvent;
import com.bytedance.msdk.support.PushMessage;
import com.bytedance.msdk.support.PlaybackManager;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.money.common.utils.thread.ThreadPool;
import com.talnodex.ksdzb.bean.FaceScanBean;
import com.talnodex.ksdzb.bean.response.RingColResResponse;
import com.talnodex.ksdzb.bean.response.RingColSubResponse;
import com.talnodex.ksdzb.bean.response.RingHotWordResponse;
import com.talnodex.ksdzb.mvp.receiver.RequestWidgetReceiver;
import com.talnodex.ksdzb.mvp.view.adapter.HomeFragmentPaperAdapter;
import com.talnodex.ksdzb.mvp.view.dialog.FaceErrorDialog;
import com.talnodex.ksdzb.mvp.view.fragment.ContentAllianceFragment;
import com.talnodex.ksdzb.mvp.view.fragment.HealthCareFragment;
import com.talnodex.ksdzb.mvp.view.fragment.MainFragment;
import com.talnodex.ksdzb.mvp.view.fragment.MainFragment1;
import com.talnodex.ksdzb.mvp.view.fragment.MainPageGuideFragment;
import com.talnodex.ksdzb.mvp.view.fragment.MoreFunctionFragment;
import com.talnodex.ksdzb.mvp.view.fragment.NewsDetailFragment;
import com.talnodex.ksdzb.mvp.view.fragment.NewsMainFragment;
import com.talnodex.ksdzb.mvp.view.fragment.PlayDetailFragment;
import com.talnodex.ksdzb.mvp.view.fragment.PlayFragment;
import com.talnodex.ksdzb.mvp.view.fragment.SettingsFragment;
import com.talnodex.ksdzb.player.Music;
import com.talnodex.ksdzb.wallpaper.LiveWallpaperService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class MainActivity extends BaseMvpActivity
        implements AdPresenterCallback, AdHost, RingApiView {

    /**
     * Bottom tab bar, kept in step with mViewPager both ways: its select listener moves the pager,
     * and the pager's page listener selects the matching tab.
     */
    @BindView(R.id.main_tab_layout)
    public MainTabLayout mTabLayout;

    /**
     * Page host for the fragments list; initViewPager turns sliding off and always switches pages
     * with smooth scrolling disabled.
     */
    @BindView(R.id.view_pager)
    public ViewPagerSlideForbid mViewPager;

    /**
     * One of two icons that can show the current track's cover; onTtsEvent picks between them with
     * useAltMenuIcon.
     */
    @BindView(R.id.iv_menu3)
    public ImageView ivMenu3;

    @BindView(R.id.iv_menu1)
    public ImageView ivMenu1;


    /**
     * Receives GuideCloseEvent forwarding from onGuideCloseEvent when non-null.
     */
    public MainFragment mainFragment;

    /** the time of last touch */
    public long lastTouchTime = 0;
    /**
     * Set when onResume shows the recommendation popup and cleared by onGuideCloseEvent, so a
     * second popup is not opened while one is up.
     */
    public boolean guideShowing;

    /**
     * Loads ring columns; results return through onColumnsLoaded, which asks this same presenter
     * for the first page of the matching column.
     */
    public RingColumnPresenter ringColumnPresenter;

    /**
     * First home interstitial slot; its slot id is compared with incoming space names to route
     * visibility, hide and container lookups to mLlIns1 and mAdContainer1.
     */
    public AdSlotPresenter homeIns1Ad;

    /**
     * Second home interstitial slot, paired with mLlIns2 and mAdContainer2 in the same way.
     */
    public AdSlotPresenter homeIns2Ad;
    /**
     * Told which face function was opened through setFunctionUsed in openFaceFunctionWithFlag.
     */
    public FunctionUsagePresenter exitAd;

    /**
     * Entrance tag used for recommendation clicks; showRecPopup sets it to "RecPopup2" just before
     * the popup appears.
     */
    public String statisticEntrance;

    /**
     * Network polling subscription started by showNetworkAbnormal; disposed before a new one
     * starts, when the dialog is dismissed, and in onDestroy.
     */
    public Disposable networkCheckTask;

    /**
     * Page-0 task handle; onPageSelected disposes and nulls it when another page is selected, and
     * calls onStartupReady when page 0 is selected while it is null.
     */
    public Disposable tabSwitchDisposable;

    @BindView(R.id.ll_ins1)
    public RelativeLayout mLlIns1;

    @BindView(R.id.container1)
    public FrameLayout mAdContainer1;

    @BindView(R.id.ll_ins2)
    public RelativeLayout mLlIns2;

    @BindView(R.id.container2)
    public FrameLayout mAdContainer2;

    @BindView(R.id.iv_close1)
    public ImageView mIvClose1;

    @BindView(R.id.iv_close2)
    public ImageView mIvClose2;

    /**
     * Last known connectivity; when false after initViews, onResume re-checks and the pager is
     * only built through dismissDialog.
     */
    public boolean networkAvailable;
    /**
     * Unregistered and cleared in onDestroy when non-null.
     */
    public RequestWidgetReceiver widgetReceiver;
    /**
     * Guards showNetworkAbnormal so repeated calls do not stack dialogs or restart polling while
     * one dialog is up.
     */
    public boolean dialogShowing;
    /**
     * Whether this is the first open of the main page, refreshed from AppConfig in refreshFirstIn
     * and reported as "firstin" or "UnFirstin" in analytics.
     */
    public boolean firstIn;
    public HomeFragmentPaperAdapter pagerAdapter;
    public List<Fragment> fragments;
    /**
     * Tab index requested by the launch intent, 0 when the extra is absent.
     */
    public int selectedTab;
    /**
     * Static so other screens can mark the next selection of page 1 as not coming from the tab;
     * onPageSelected then clears it instead of logging VideoShow.
     */
    public static boolean videoTabActive;
    /**
     * Page index last seen by onPageSelected; compared with the new position to decide whether the
     * tab being left gets a delayed badge task.
     */
    public int currentTabIndex;
    /**
     * Entrance tag from the launch intent; it selects which HomePageShow report fires and is
     * passed to the Play and MoreFunction fragments.
     */
    public String pageEntrance;
    /**
     * Set once a HomePageShow report has been sent on one of the entrance paths; onResume checks
     * it before reporting the OldPopupTry case.
     */
    public boolean popupShown;
    /**
     * Static accessors below let the anonymous listeners and scheduled tasks read and write this
     * activity's fields through plain static calls.
     */
    public static boolean isVideoTabActive() {
        return videoTabActive;
    }

    public static boolean setVideoTabActive(boolean a) {
        return videoTabActive = a;
    }

    public static List getFragments(MainActivity a) {
        return a.fragments;
    }

    public static int getCurrentTabIndex(MainActivity a) {
        return a.currentTabIndex;
    }

    public static Disposable getTabSwitchDisposable(MainActivity a) {
        return a.tabSwitchDisposable;
    }

    public static Disposable setTabSwitchDisposable(MainActivity a, Disposable b) {
        return a.tabSwitchDisposable = b;
    }

    public static void notifyStartupReady(MainActivity a) {
        a.onStartupReady();
    }

    /**
     * Called when a scheduled tab task fires; it routes to setCurrentTab, which updates the badge
     * rather than changing the page.
     */
    public static void selectTabFromAdapter(MainActivity a, int b) {
        a.setCurrentTab(b);
    }

    /**
     * Switches the pager and the tab bar to index without smooth scrolling; indexes at or beyond
     * the fragment count, or calls before the pager is built, are ignored.
     */
    public void selectTabAnimated(int index) {
        if (mViewPager != null && fragments != null && index < fragments.size()) {
            mViewPager.setCurrentItem(index, false);

            mTabLayout.selectTab(index);
        }
    }

    public static void scheduleTabSwitch(MainActivity a, int b, int c, boolean d) {
        a.scheduleTabSwitch(b, c, d);
    }

    public static int setTabScrollTarget(MainActivity a, int b) {
        return a.tabScrollTarget = b;
    }

    public static int setCurrentTabIndex(MainActivity a, int b) {
        return a.currentTabIndex = b;
    }

    /**
     * Pending delayed tab tasks keyed by tab index, created lazily in scheduleTabSwitch; at most
     * one live task is kept per index, and all are disposed in onDestroy.
     */
    public SparseArray<Disposable> tabSwitchTasks;
    public boolean useAltMenuIcon;
    /**
     * Written whenever a tab is selected from either the tab bar or the pager.
     */
    public int tabScrollTarget;

    /**
     * Order matters: the maintenance check and a pending push dialog can each end setup early, and
     * the intent must be parsed before refreshFirstIn builds the pager from pageEntrance and
     * selectedTab.
     */
    @Override
    public void initViews() {
        if (showMaintenanceDialog()) {
            return;
        }
        setContainerId(android.support.design.R.id.container);
        // A push message stored as JSON is shown first; when its shouldShow is true the rest of
        // setup is skipped, so no pager is built on this pass.
        String message = AppPreferences.get().getString("PUSH_DIALOG_MASSAGE");
        if (!TextUtils.isEmpty(message)) {
            PushMessage pushMessage = new Gson().fromJson(message, PushMessage.class);
            if (pushMessage.shouldShow()) {
                PushDialog.show(this, pushMessage, "push");
                return;
            }
        }
        parseIntentExtras();
        networkAvailable = NetworkUtils.isNetworkAvailable();
        AppLog.info("networkAvailable", "===> networkAvailable: " + networkAvailable);
        // Only an online start builds the pager and requests ring columns; offline starts wait for
        // dismissDialog to build it once polling sees the network.
        if (networkAvailable) {
            refreshFirstIn();
            onStartupReady();
            releaseAdManager();
        } else {
            showNetworkAbnormal();
        }

        StatReporter.getInstance().reportEvent("page", new String[]{"page", "page_main"});
        WwWwwwWwWwwWW.wWwWwwWw("news", 0L, -1L);

        // Restores the menu icon for a non-idle player: the current track's cover is shown only if
        // the ring API time was stamped today, else the default icon; both events pass false as
        // the first value, which onTtsEvent hands to loadCoverImage.
        if (!PlaybackManager.getInstance().isIdle()) {
            PlayStateEvent foreverBean = new PlayStateEvent(false, PlaybackManager.getInstance().getCurrentMusic());
            PlayStateEvent showingBean = DateUtils.isToday(AppConfig.getRingApiTime()) ? foreverBean : new PlayStateEvent(false, null);
            onTtsEvent(showingBean);
        }
        LiveWallpaperService.openedFromWallpaper = false;
    }

    /**
     * Creates the presenters in a fixed order: exit tracking, the two home interstitial slots, the
     * back slot and the ring column presenter. PlaybackManager is initialised here and released in
     * onDestroy.
     */
    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenters.add(exitAd = new FunctionUsagePresenter(getApplicationContext()));
        AdSlotManager.getInstance().exitSplashSlot("app_exit");
        homeIns1Ad = new AdSlotPresenter(this, 125, 524288L, "bigprint_homepage", "homeIns1Ad", null);
        presenters.add(homeIns1Ad);
        homeIns2Ad = new AdSlotPresenter(this, 125, 1048576L, "bigprint_homepage2", "homeIns2Ad", null);
        presenters.add(homeIns2Ad);
        presenters.add(AdSlotManager.getInstance().exitSplashSlot("back"));
        ringColumnPresenter = new RingColumnPresenter(getApplicationContext());
        presenters.add(ringColumnPresenter);
        PlaybackManager.getInstance().init(getApplicationContext());
    }

    @Override
    public int getLayoutId() {
        return 2131492903;
    }

    @Override
    public int getAdLayoutId() {
        return 2131492920;
    }

    @Override
    public int[] getTabMargins() {
        return new int[]{8388693, 0, 120, 0, 16};
    }

    /**
     * Builds the fragment list only when it is null or empty, so a later call through
     * dismissDialog reuses the same fragments. It then wires the tab and page listeners, reports
     * HomePageShow for the startup entrances, and selects the requested tab.
     */
    public final void initViewPager() {
        if (fragments == null || fragments.isEmpty()) {
            fragments = new ArrayList<>();
            fragments.add(PlayFragment.newInstanceWithEntrance(pageEntrance));
            fragments.add(HealthCareFragment.newInstance());
            fragments.add(MoreFunctionFragment.newInstance(pageEntrance));
            fragments.add(SettingsFragment.newInstance());
        }
        mTabLayout.setMainTabLayoutListener(new MainTabLayout.TabSelectListener() {
            // 选中tab
            @Override
            public boolean onTabSelect(int position) {
                AppLog.debug("DLog", "mTabLayout:" + position);
                if (mViewPager != null && fragments != null && position < fragments.size()) {
                    if (fragments.get(position) instanceof NewsMainFragment) {
                        if (AppConfig.getHomePage().equals("NewsTab")) {
                            AnalyticsEvents.onEvent("HomePageBtn", new String[]{"ifFirst", AppConfig.takeClickNewsTabFlag() ? "firstin" : "UnFirstin", "TabName", "NewsTab", "HomePageFunction", "NewsTab"});
                        }
                    } else if (fragments.get(position) instanceof MainFragment1) {
                        if (AppConfig.getHomePage().equals("AmplifierTab")) {
                            AnalyticsEvents.onEvent("HomePageBtn", new String[]{"ifFirst", AppConfig.takeClickAmplifierTabFlag() ? "firstin" : "UnFirstin", "TabName", "AmplifierTab", "HomePageFunction", "AmplifierTab"});
                        }
                    } else if (fragments.get(position) instanceof PlayFragment) {
                        if (AppConfig.getHomePage().equals("RingTab")) {
                            AnalyticsEvents.onEvent("HomePageBtn",
                                    new String[]{"ifFirst", AppConfig.takeClickRingTabFlag() ? "firstin" : "UnFirstin", "TabName", "RingTab", "HomePageFunction", "RingTab"});
                        }
                        // While a track is playing, preparing or paused, tapping the Play tab
                        // pushes the detail fragment and the pager stays on its current page.
                        if (PlaybackManager.getInstance().isPlaying() || PlaybackManager.getInstance().isPreparingOrPaused()) {
                            pushFragment(PlayDetailFragment.newInstance(), true);
                            return false;
                        }
                    } else if (fragments.get(position) instanceof NewsDetailFragment) {
                        Bundle arguments = ((NewsDetailFragment) fragments.get(position)).getArguments();
                        if (arguments != null) {
                            // The channel id defaults to 1022 when the argument is missing; 2011
                            // reports the DanceTab event only when that is the configured home
                            // page, while 2016 always reports MenuTab.
                            int channelId = arguments.getInt("BUNDLE_KEY_CHANNEL_ID_1", 1022);
                            if (channelId == 2011) {
                                if (AppConfig.getHomePage().equals("DanceTab")) {
                                    AnalyticsEvents.onEvent("HomePageBtn",
                                            new String[]{"ifFirst", AppConfig.takeClickDanceTabFlag() ? "firstin" : "UnFirstin", "TabName", "DanceTab", "HomePageFunction", "DanceTab"});
                                }
                            } else if (channelId == 2016) {
                                AnalyticsEvents.onEvent("HomePageBtn",
                                        new String[]{"HomePageFunction", "MenuTab"});
                            }
                        }
                    }
                    mViewPager.setCurrentItem(position, false);
                    setTabScrollTarget(MainActivity.this, position);
                    return true;
                }
                return false;
            }
        });
        pagerAdapter = new HomeFragmentPaperAdapter(
                getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setSlide(false);
        // A limit of 6 keeps every page of the list built here alive, so switching tabs does not
        // recreate fragments.
        mViewPager.setOffscreenPageLimit(6);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != 0 && tabSwitchDisposable != null && !tabSwitchDisposable.isDisposed()) {
                    tabSwitchDisposable.dispose();
                    tabSwitchDisposable = null;
                }
                if (position == 0 && tabSwitchDisposable == null) {
                    onStartupReady();
                }
                // Schedules a badge task for the tab being left, with a delay of 1200 in seconds.
                // For example, moving from tab 0 to tab 2 queues a task that after 20 minutes
                // calls setCurrentTab(0); if tab 0 is current again by then, the task does
                // nothing.
                if (getCurrentTabIndex(MainActivity.this) != position) {
                    scheduleTabSwitch(MainActivity.this, getCurrentTabIndex(MainActivity.this), 1200, false);
                }
                setCurrentTabIndex(MainActivity.this, position);
                // Page 1 logs VideoShow with the "tab" entrance unless videoTabActive was set, in
                // which case the flag is just consumed.
                if (position == 1) {
                    if (!isVideoTabActive()) {
                        AnalyticsEvents.onEvent("VideoShow",
                                new String[]{"FunctionEntrance", "tab"});
                        ContentAllianceFragment.setFunctionEntrance("tab");
                    } else {
                        setVideoTabActive(false);
                    }
                }
                if (mTabLayout != null) {
                    setTabScrollTarget(MainActivity.this, position);
                    mTabLayout.selectTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // The startup entrances report HomePageShow here and set popupShown; the other entrances
        // report from onResume or onGuideCloseEvent.
        if (TextUtils.equals("newFlash", pageEntrance) || TextUtils.equals("StartUp", pageEntrance)) {
            if (firstIn) {
                AppConfig.setMainPageFirstOpenDone();
            }
            AnalyticsEvents.onEvent("HomePageShow", new String[]{"ifFirst", firstIn ? "firstin" : "UnFirstin", "pageEntrance", pageEntrance});
            popupShown = true;
        }
        //选中对应的tab
        selectTabAnimated(selectedTab);
        // On first open an instance is created, and any Throwable from its construction is
        // swallowed so it cannot stop setup.
        if (firstIn) {
            try {
                new WwwWWwwWwwWwww();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Acts only when hasFocus is true; the slot whose id equals spaceName gets its container and
     * close button shown, and exposed is not used.
     */
    @Override
    public void onAdVisibilityChanged(boolean hasFocus, boolean exposed, String spaceName) {
        if (hasFocus) {
            if (TextUtils.equals(homeIns1Ad.getSlotId(), spaceName)) {
                if (mIvClose1 != null) {
                    mIvClose1.setVisibility(View.VISIBLE);
                }
                if (mLlIns1 != null) {
                    mLlIns1.setVisibility(View.VISIBLE);
                    // Mirrors the visibility change to the GrowingIO agent so its view tracking
                    // stays in step.
                    VdsAgent.onSetViewVisibility(mLlIns1, View.VISIBLE);
                }
            } else if (TextUtils.equals(homeIns2Ad.getSlotId(), spaceName)) {
                if (mLlIns2 != null) {
                    mLlIns2.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mLlIns2, View.VISIBLE);
                }
                if (mIvClose2 != null) {
                    mIvClose2.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 检测维护状态，并进行显示
     *
     * @return 是否处于维护状态
     */
    public final boolean showMaintenanceDialog() {
        // When this check returns true the maintenance message is shown and true is returned, so
        // callers stop; otherwise the other PushDialog.show overload still runs with the
        // "strategy" tag.
        if (wWWwWwWwwWwWW.WwWWwWww()) {
            PushDialog.show(this, new PushMessage("\u62b1\u6b49\uff0c\u56e0\u6280\u672f\u5347\u7ea7\uff0c\nAPP\u6682\u505c\u670d\u52a1", true), "strategy");
            return true;
        }
        PushDialog.show(this, "strategy");
        return false;
    }


    /**
     * The entrance from the intent wins when non-empty; if it is empty, an earlier value is kept,
     * and "unknown" is used only when there was none. selectedTab is overwritten on every call, so
     * a new intent without the extra goes back to tab 0.
     */
    public final void parseIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            String entrance = intent.getStringExtra("BUNDLE_KEY_STATISTIC_ENTRANCE");
            intent.getIntExtra("Key_s_s_style", 0);
            if (!TextUtils.isEmpty(entrance)) {
                pageEntrance = entrance;
            } else if (TextUtils.isEmpty(pageEntrance)) {
                pageEntrance = "unknown";
            }
            selectedTab = intent.getIntExtra("EXTRA_SELECT_TAB", 0);
        }
    }

    /**
     * Does nothing for the current tab; otherwise sets that tab's badge to a time-seeded random
     * count: nextInt(20) gives 0 to 19, so the badge is 1 to 20.
     */
    public final void setCurrentTab(int tab) {
        if (currentTabIndex == tab) {
            return;
        }

        Random random=new Random(System.currentTimeMillis());
        int redCount=random.nextInt(20)+1;

        mTabLayout.setBadgeCount(tab,redCount);
    }

    /**
     * Toggles playback only when the manager reports that an ad should pause it, which pauses a
     * playing track.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdEvent(PauseMusicEvent model) {
        if (PlaybackManager.getInstance().shouldPauseForAd()) {
            PlaybackManager.getInstance().togglePlayback();
        }
    }

    /**
     * 推荐弹窗点击事件
     *
     * @param bean 模型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgeGuideTryClickEvent(FaceScanBean bean) {
        // When retain info is configured, every click is tagged CancelRecPopup; otherwise the tag
        // is "Recommand" for recommended cards and statisticEntrance for the rest.
        if (!TextUtils.isEmpty(AppConfig.getAppRetainInfo())) {
            openFaceFunction(bean, "CancelRecPopup", true);
        } else {
            openFaceFunction(bean, bean.isFromRecommend() ? "Recommand" : statisticEntrance, true);
        }
    }

    /**
     * Re-runs the maintenance check whenever the strategy changes, so the maintenance dialog can
     * appear while the screen is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppStrategyUpdateEvent(AppStrategyUpdateEvent strategyEvent) {
        showMaintenanceDialog();
    }

    @OnClick({R.id.ll_ins1, R.id.ll_ins2, R.id.iv_close1, R.id.iv_close2})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ll_ins1:
                break;
            case R.id.ll_ins2:
                break;
            // Close buttons hide their ad container and tell the matching slot presenter to close.
            case R.id.iv_close1:
                mLlIns1.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mLlIns1, View.GONE);
                homeIns1Ad.close();
                break;
            case R.id.iv_close2:
                mLlIns2.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mLlIns2, View.GONE);
                homeIns2Ad.close();
                break;
        }
    }

    /**
     * Disposes polling and all tab tasks before super.onDestroy so no subscriber fires on a
     * destroyed activity.
     */
    @Override
    public void onDestroy() {
        if (networkCheckTask != null && !networkCheckTask.isDisposed()) {
            networkCheckTask.dispose();
        }
        if (tabSwitchTasks != null) {
            for (int i = 0; i < tabSwitchTasks.size(); i++) {
                Disposable tabTask = tabSwitchTasks.valueAt(i);
                if (tabTask != null && !tabTask.isDisposed()) {
                    tabTask.dispose();
                }
            }
        }
        if (widgetReceiver != null) {
            unregisterReceiver(widgetReceiver);
            widgetReceiver = null;
        }
        AppConfig.markWeatherWidget();
        // Stamps the ring API time; initViews on the next launch compares it with today to decide
        // whether to restore the track's cover.
        AppConfig.setRingApiTime(System.currentTimeMillis());
        PlaybackManager.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onFontSizeChange(FontSizeChangedEvent event) {
        if (mTabLayout != null) {
            mTabLayout.setTextScale(event.level);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideCloseEvent(GuideCloseEvent event) {
        // Closing a guide ends the first-open state; the KidPopupTry report fires only for
        // function 1 closed by its button.
        if (firstIn) {
            AppConfig.setMainPageFirstOpenDone();
        }
        if (event.funId == 1 && event.closedByButton
                && TextUtils.equals("KidPopupTry", pageEntrance)) {
            AnalyticsEvents.onEvent("HomePageShow", new String[]{"ifFirst", firstIn ? "firstin" : "UnFirstin", "pageEntrance", "KidPopupTry"});
            popupShown = true;
        }
        // Clearing this lets onResume consider the recommendation popup again.
        guideShowing = false;
        if (mainFragment != null) {
            mainFragment.onGuideClose(event);
        }
    }

    /**
     * setIntent must come before parseIntentExtras, which reads getIntent(); otherwise the old
     * intent's extras would be parsed again.
     */
    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        setIntent(intent);
        parseIntentExtras();
        selectTabAnimated(selectedTab);
        LiveWallpaperService.openedFromWallpaper = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequester.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Maintenance first, then network: an offline resume only re-checks connectivity and returns,
     * so no popup or analytics run until the network is back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (showMaintenanceDialog()) {
            return;
        }
        if (!networkAvailable) {
            networkAvailable = NetworkUtils.isNetworkAvailable();
            if (networkAvailable) {
                // If the network came back, dismissDialog stops polling and builds the pager; it
                // acts only when an error dialog is still held.
                dismissDialog();
            } else {
                showNetworkAbnormal();
            }
            return;
        }
        if (!guideShowing) {
            // The recommendation popup needs the rejuvenation guide already shown, page 0 visible,
            // and business config 139 reporting a value of at least 2.
            if (AppConfig.isRejuvenationGuideShown() && mViewPager.getCurrentItem() == 0) {
                WwwWWWwwwwWWw.wWwWwwWw config = (WwwWWWwwwwWWw.wWwWwwWw) BusinessConfigManager.getInstance().getConfig(139, WwwWWWwwwwWWw.class);
                if (config != null && config.wwWWwwWW() >= 2) {
                    guideShowing = true;
                    showRecPopup();
                }
            }
            // OldPopupTry is reported here at most once per activity, since popupShown then stays
            // true.
            if (!popupShown && TextUtils.equals("OldPopupTry", pageEntrance)) {
                if (firstIn) {
                    AppConfig.setMainPageFirstOpenDone();
                }
                AnalyticsEvents.onEvent("HomePageShow", new String[]{"ifFirst", firstIn ? "firstin" : "UnFirstin", "pageEntrance", "OldPopupTry"});
                popupShown = true;
            }
        }
    }

    /**
     * Moves to the first PlayFragment in the list and asks it to open the sub-tab named in the
     * event; does nothing before the pager is built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabEvent(SwitchTabEvent event) {
        if (mViewPager != null && fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof PlayFragment) {
                    mViewPager.setCurrentItem(i, false);
                    ((PlayFragment) fragments.get(i)).selectTabById(event.getTabName());
                    mTabLayout.selectTab(i);
                    return;
                }
            }
        }
    }

    /**
     * Updates whichever menu icon useAltMenuIcon selects with the event's track and play state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTtsEvent(PlayStateEvent event) {
        if (!useAltMenuIcon) {
            loadCoverImage(ivMenu3, event);
        } else {
            loadCoverImage(ivMenu1, event);
        }
    }

    /**
     * Returns early when the gate check is true. Otherwise it starts at a random card and walks
     * forward, wrapping with modulo, until a card's id differs from the last guide id. For
     * example, with ids [1, 3, 4], start index 1 and stored id 3, it reads 3, moves on, and picks
     * 4. nextInt requires a non-empty list, and the loop ends only on reaching such a card.
     */
    public final void showRecPopup() {
        if (wWWwWwWwwWwWW.WwwWWwWW()) {
            return;
        }
        List<FaceScanBean> photos = FaceFunctionCatalog.getInstance().getFunctionCards(false);
        int index = new Random().nextInt(photos.size());
        int popupId = AppConfig.getSpFirstShowGuideItemId();
        int style3;
        do {
            style3 = photos.get(index).getItemId();
            index = (index + 1) % photos.size();
        } while (style3 == popupId);
        // Ids of zero or below fall back to item 1.
        if (style3 <= 0) {
            style3 = 1;
        }
        MainPageGuideFragment.show( getSupportFragmentManager(), 2, style3);
        // Re-applies the status bar style after the guide fragment is shown, and sets the entrance
        // tag that onAgeGuideTryClickEvent uses for clicks from this popup.
        initImmersionBar();
        statisticEntrance = "RecPopup2";
    }

    /**
     * True once 5000 ms have passed since lastTouchTime; with the last touch at 10,000, a check at
     * 14,999 gives false and one at 15,000 gives true. The initial value 0 makes the first check
     * true.
     */
    public boolean isTouchExpired() {
        long now = System.currentTimeMillis();
        long interval = now - lastTouchTime;
        return interval >= 5000L;
    }
    public void setLastTouchTime(long lastTouchTime) {
        this.lastTouchTime = lastTouchTime;
    }

    // A page-switch ad may show once the touch window has expired; showing one restarts it.
    public boolean canShowPageSwitchAd() {
        return isTouchExpired();
    }

    /**
     * Recording a show time restarts the 5000 ms window checked by canShowPageSwitchAd.
     */
    public void setPageSwitchAdTime(long time) {
        setLastTouchTime(time);
    }

    /**
     * Requests the ring columns; the response arrives in onColumnsLoaded.
     */
    public final void releaseAdManager() {
        ringColumnPresenter.loadColumns();
    }

    /**
     * Acts only while an error dialog is held: it dismisses it allowing state loss, because the
     * polling subscriber may call it after state is saved, stops polling, and builds the pager.
     */
    public final void dismissDialog() {
        if (errorDialog != null) {
            errorDialog.dismissAllowingStateLoss();
            errorDialog = null;
            dialogShowing = false;
            if (networkCheckTask != null && !networkCheckTask.isDisposed()) {
                networkCheckTask.dispose();
            }
            refreshFirstIn();
        }
    }

    /**
     * firstIn must be read before initViewPager, whose HomePageShow report uses it.
     */
    public final void refreshFirstIn() {
        firstIn = AppConfig.isMainPageFirstOpen();


        initViewPager();
    }


    public FaceErrorDialog errorDialog;

    /**
     * The dialog's button callback clears dialogShowing and opens network settings. Polling waits
     * 1 s for its first check, errors end it silently, and each successful check stores the new
     * connectivity state.
     */
    public final void showNetworkAbnormal() {
        if (dialogShowing) {
            return;
        }
        dialogShowing = true;
        errorDialog = FaceErrorDialog.show(this, 2131755671, -1, 2131755606, null, () -> {
            dialogShowing = false;
            AnalyticsEvents.onEvent("NetworkAbnormalPopupSet");
            SystemSettings.openNetworkSettings(this);
        });
        AnalyticsEvents.onEvent("NetworkAbnormalPopup");
        if (networkCheckTask != null && !networkCheckTask.isDisposed()) {
            networkCheckTask.dispose();
        }
        // poll the network state every two seconds until it comes back
        networkCheckTask = Observable.interval(1L, 2L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) aLong -> {
                    networkAvailable = NetworkUtils.isNetworkAvailable();
                    if (networkAvailable) {
                        dismissDialog();
                    }
                }, (Consumer<Throwable>) e -> {
                });
    }

    public static void loadCoverStatic(MainActivity a, ImageView b) {
        a.loadPlaceholder(b);
    }

    /**
     * Clears any running rotation first. A track of type 0 loads its cover as a bitmap, showing
     * the placeholder while loading, on failure and on clear, then reloads the ready bitmap
     * circle-cropped. Any other or missing track shows the default circle-cropped image. A playing
     * state adds an endless linear spin of one turn per 10 s around the icon's centre.
     */
    public final void loadCoverImage(final ImageView mTtsIcon, PlayStateEvent showingBean) {
        if (mTtsIcon != null) {
            mTtsIcon.clearAnimation();
            Music music = showingBean.getMusic();
            if (music != null && music.getType() == 0) {
                Glide.with(AppContextHolder.getContext()).asBitmap().load(music.getCoverPath())
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                loadCoverStatic(MainActivity.this, mTtsIcon);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                loadCoverStatic(MainActivity.this, mTtsIcon);
                            }

                            @Override
                            public void onLoadStarted(@Nullable Drawable placeholder) {
                                loadCoverStatic(MainActivity.this, mTtsIcon);
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                Glide.with(AppContextHolder.getContext()).load(resource)
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(mTtsIcon);
                            }
                        });
            } else {
                Glide.with(AppContextHolder.getContext()).load(Integer.valueOf(2131231336))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mTtsIcon);
            }

            if (showingBean.isPlaying()) {
                RotateAnimation rotateAnimation = new RotateAnimation(
                        0.0f, 360.0f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                );
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setDuration(10000);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                rotateAnimation.setFillAfter(false);
                mTtsIcon.setAnimation(rotateAnimation);
            }
        }
    }

    /**
     * Circle-cropped placeholder drawn while the cover bitmap is loading, failed or cleared.
     */
    public final void loadPlaceholder( ImageView icon) {
        Glide.with(AppContextHolder.getContext()).load(Integer.valueOf(2131231267))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(icon);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance in the task.
     */
    public static void startMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        startMainActivity(context);
    }

    /**
     * The entrance extra becomes pageEntrance in parseIntentExtras.
     */
    public static void startMainActivityWithEntrance(Context context, String entrance, int style) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("BUNDLE_KEY_STATISTIC_ENTRANCE", entrance);
        intent.putExtra("Key_s_s_style", style);
        context.startActivity(intent);
    }

    /**
     * Always passes false for the extra flag.
     */
    public void openFaceFunction(FaceScanBean model, String fromTag, boolean hasFull) {
        openFaceFunctionWithFlag(model, fromTag, false, hasFull);
    }

    /**
     * Records the full-screen choice, then starts the screen for item ids 1 to 4. For ids 1, 3 and
     * 4 it also marks exitAd with 4, 2048 or 32768 respectively, and "HomepageCard" entries
     * additionally log HomePageHot. Other ids start nothing.
     */
    public final void openFaceFunctionWithFlag(FaceScanBean model, String fromTag, boolean flag, boolean hasFull) {
        FaceFunctionCatalog.getInstance().setOpenedFull(hasFull);
        boolean staticEntrance = TextUtils.equals(fromTag, "HomepageCard");
        //1.年轻化 2.表情变化 3.动物预测 4.AI抠图
        int itemId = model.getItemId();
        switch (itemId) {
            case 1:
                FaceFunction.setCurrent("youngface");
                exitAd.setFunctionUsed(4);
                AppConfig.incrementCameraUseCount();
                TakePhotoActivity.startActivity(this, "ACTION_REJUVENATION_SHUTTER", fromTag, flag);
                if (staticEntrance) {
                    AnalyticsEvents.onEvent("HomePageHot",
                            new String[]{"ifFirst", AppConfig.takeSpFirstKey("HomePageHot1") ? "firstin" : "UnFirstin",
                            "functionItem", "Rejuvenation"});
                }
                break;
            case 2:
                EmotListActivity.startActivity(this, "ACTION_EMOTION", fromTag, flag);
                break;
            case 3:
                FaceFunction.setCurrent("AnimalPredict");
                exitAd.setFunctionUsed(2048);
                AppConfig.incrementCameraUseCount();
                TakePhotoActivity.startActivity(this, "ACTION_ANIMAL_PREDICT", fromTag, flag);
                if (staticEntrance) {
                    AnalyticsEvents.onEvent("HomePageHot",
                            new String[]{"functionItem", "AnimalPredict"});
                }
                break;
            case 4:
                exitAd.setFunctionUsed(32768);
                MattingActivity.startActivity(this, fromTag, flag);
                if (staticEntrance) {
                    AnalyticsEvents.onEvent("HomePageHot",
                            new String[]{"functionItem", "PS"});
                }
                break;
        }
        // The gallery preloader reloads off the UI thread after every call, whatever the item id.
        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            public void run() {
                GalleryImagePreloader.get().reload();
            }
        });
    }

    /**
     * Keeps one pending task per tab index. With isResume true, a live task is left running;
     * otherwise it is replaced. Delays are in seconds, and the stored task calls
     * selectTabFromAdapter on the main thread when it fires.
     */
    public final void scheduleTabSwitch(final int tabIndex, int duration, boolean isResume) {
        if (tabSwitchTasks == null) {
            tabSwitchTasks = new SparseArray<>();
        }
        Disposable task = tabSwitchTasks.get(tabIndex);
        if (task != null && !task.isDisposed()) {
            if (isResume) {
                return;
            }
            task.dispose();
        }
        task = Observable.just(Integer.valueOf(tabIndex)).delay(duration, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer index) throws Exception {
                        selectTabFromAdapter(MainActivity.this, index.intValue());
                    }
                });
        tabSwitchTasks.put(tabIndex, task);
    }

    /**
     * Hides only the container whose slot id matches spaceName; unmatched names change nothing.
     */
    @Override
    public void hideAdView(String spaceName) {
        if (TextUtils.equals(homeIns1Ad.getSlotId(), spaceName)) {
            if (mLlIns1 != null) {
                mLlIns1.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mLlIns1, View.GONE);
            }
        } else if (TextUtils.equals(homeIns2Ad.getSlotId(), spaceName)) {
            if (mLlIns2 != null) {
                mLlIns2.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mLlIns2, View.GONE);
            }
        }
    }

    /**
     * Any space name other than the first slot's id, null included, gets the second container.
     */
    @Override
    public ViewGroup getAdContainer(String spaceName) {
        if (TextUtils.equals(homeIns1Ad.getSlotId(), spaceName)) {
            return mAdContainer1;
        }
        return mAdContainer2;
    }

    /**
     * Each column with the matching type and name has its id stored and page 0 requested; with
     * several matches, each is requested and the last id stays stored.
     */
    @Override
    public void onColumnsLoaded(RingColSubResponse response) {
        if (response != null && response.getColumns() != null) {
            List<RingColSubResponse.ColumnsBean.ColsBean> list = response.getColumns().getCols();
            for (RingColSubResponse.ColumnsBean.ColsBean bean : list) {
                if (TextUtils.equals(bean.getType(), "20020002")&&TextUtils.equals(bean.getName(), "最热")) {
                    AppConfig.setRingRecommendId(bean.getId());
                    ringColumnPresenter.loadColumnPage(bean.getId(), 0);
                }
            }
        }
    }

    @Override
    public void onColumnPageLoaded(RingColResResponse response, int id) {

    }

    @Override
    public void onHotWordsLoaded(RingHotWordResponse response) {

    }

    @Override
    public void onDataReady() {

    }

    public final void onStartupReady() {
    }

    @Override
    public void onAdError(String msg) {

    }
    @Override
    public void onRequestFailed(String msg) {

    }
    @Override
    public void onAdLoad(String spaceName) {

    }
    @Override
    public void onAdClose() {

    }
}
