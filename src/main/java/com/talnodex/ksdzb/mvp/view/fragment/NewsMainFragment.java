/*
 * Home news tab fragment: it builds a four-page news ViewPager with a custom icon menu row,
 * rotates hot words in a TextSwitcher, shows weather and requests location, and starts ringtone
 * playback. Presenters made in createPresenters feed it through the HotWordsView, WeatherView and
 * player callbacks. Fields such as menuIndex, fontScale, hotWords and toolbarCollapsed hold the UI
 * state that those callbacks share. Search and menu taps go through showAdThenNavigate, which may
 * hand the navigation on to AdResultTask and AdResultCallback. In the location flows,
 * weatherRequested, ringtonePending and locationSettingsOpened decide what happens after a
 * permission result: open the weather page, load weather, or play ringtones.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;
import com.bytedance.msdk.support.PlayStateEvent;
import com.bytedance.msdk.support.GsonUtils;
import io.reactivex.functions.Consumer;
import com.bytedance.msdk.support.DateUtils;
import com.bytedance.msdk.support.SecondPageClosedEvent;
import com.bytedance.msdk.support.AppToast;
import com.bytedance.msdk.ba.WeatherPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bytedance.msdk.support.Weather;
import com.bytedance.msdk.support.AppContextHolder;
import com.bytedance.msdk.support.SystemSettings;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import com.bytedance.msdk.support.FontSizeChangedEvent;
import com.bytedance.msdk.support.HotWordPresenter;
import com.bytedance.msdk.support.InterstitialAdPresenter;
import com.bytedance.msdk.support.DeferredTask;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.WeatherView;
import com.bytedance.msdk.support.HotWordsView;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.PlayerStateListener;
import com.bytedance.msdk.support.BasePresenter;
import org.greenrobot.eventbus.Subscribe;
import com.bytedance.msdk.support.ListenCountFormatter;
import com.bytedance.msdk.support.SwitchTabEvent;
import com.bytedance.msdk.support.PlayerPresenter;
import com.bytedance.msdk.support.PlaybackManager;
import com.components.BaseMvpActivity;
import com.components.ChannelSortActivity;
import com.components.HotListActivity;
import com.components.WeatherMainActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.money.common.utils.thread.ThreadPool;
import com.talnodex.base.framework.BaseMvpFragment;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.bean.response.RingColResResponse;
import com.talnodex.ksdzb.mvp.view.dialog.NewsLoadingDialog;
import com.talnodex.ksdzb.mvp.view.dialog.PermissionDescFragment;
import com.talnodex.ksdzb.player.Music;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * fragment：新闻频道
 */
public class NewsMainFragment extends BaseMvpFragment implements HotWordsView, WeatherView, NewsDetailFragment.NewsListener, PlayerStateListener {

    @BindView(R.id.appBarLayout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.viewpager_news)
    public ViewPager mViewpagerNews;
    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.ts_hot_words)
    public TextSwitcher tsHotWords;
    @BindView(R.id.tv_menu_1)
    public TextView tvMenu1;
    @BindView(R.id.tv_menu_2)
    public TextView tvMenu2;
    @BindView(R.id.tv_menu_3)
    public TextView tvMenu3;
    @BindView(R.id.tv_menu_4)
    public TextView tvMenu4;
    @BindView(R.id.tv_menu_5)
    public TextView tvMenu5;
    @BindView(R.id.imageView)
    public ImageView imageView;
    @BindView(R.id.imageView2)
    public ImageView imageView2;
    @BindView(R.id.imageView3)
    public ImageView imageView3;
    @BindView(R.id.imageView4)
    public ImageView imageView4;

    public PlayerPresenter player;  // 播放器
    /**
     * 0 means nothing recorded yet; imageView5 is never stored here.
     */
    public int lastClickedId = 0;  // 上一次点击的menu
    public int menuIndex;  // 当前选中的menu
    /**
     * Null until the first startHotWordTicker; it is disposed before each restart and in
     * onDestroyView.
     */
    public Disposable hotWordDisposable;  // 热词的定时器
    public WeatherPresenter weatherHelper;  // 天气助手
    public RxPermissions permissions;  // 权限助手
    public InterstitialAdPresenter newsAd;  // 新闻页广告管理器
    /**
     * Second interstitial presenter. When an ad may show, showAdThenNavigate calls it first and
     * only later hands the chosen presenter the AdResultTask.
     */
    public InterstitialAdPresenter splashAd;
    public HotWordPresenter hotWordPresenter;  // 热词数据来源
    public boolean ringtonePending;  // 插屏关闭后是否加载铃声

    public List<IBasicCPUData> hotWords;  // 热词
    /**
     * Tab titles, index-aligned with the adapter's pages. Non-null only after initViews, and
     * updateMenuFontSize uses that as its readiness check.
     */
    public List<String> pageTitles;

    public float fontScale = 1.0f;  // 当前的字体缩放倍数
    public boolean toolbarCollapsed = false;  // 工具栏是否折叠
    /**
     * Kept within [0, hotWords.size()) by the modulo in the ticker, and reset to 0 when a new list
     * arrives.
     */
    public int hotWordIndex = 0;  // 当前展示的热词的序号
    public boolean newsTabVisible;  // 该Tab是否可视
    /**
     * Held in a field so AdResultTask.run can dismiss it.
     */
    public NewsLoadingDialog loadingDialog;  // 展示广告前的loading页面

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public void initViews(View root) {
        // 添加Toolbar的高度变化监听
        mCollapsingToolbar.post(new Runnable() {
            @Override
            public void run() {
                // Measured inside post() so the toolbar already has its laid-out height. For
                // example, a 300px toolbar under a 60px status bar gives 240, so an offset of -240
                // or beyond counts as collapsed.
                final int toolbarLimit = mCollapsingToolbar.getHeight() - ImmersionBar.getStatusBarHeight(getActivity());  // Toolbar展开、折叠的分界点
                mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        boolean collapsed = Math.abs(verticalOffset) >= toolbarLimit;
                        // Only a change of state re-inits the immersion bar, so it does not rerun
                        // on every scroll offset.
                        if (toolbarCollapsed != collapsed) {
                            toolbarCollapsed = collapsed;
                            initImmersionBar();
                        }
                    }
                });
            }
        });

        // 初始化ViewPager
        List<Fragment> pages = new ArrayList<>();
        // Pages and titles are added in pairs, so adapter position i matches pageTitles.get(i);
        // selectMenu maps the icons onto positions 0 to 3.
        pageTitles = new ArrayList<>();
        pages.add(NewsDetailFragment.newInstance(1022, 1, true, false));
        pageTitles.add("推荐");

        pages.add(NewsDetailFragment.newInstance(2011, 1, true, false));
        pageTitles.add("老歌");

        pages.add(NewsDetailFragment.newInstance(2015, 1, true, false));
        pageTitles.add("养生");

        pages.add(NewsDetailFragment.newInstance(1080, 1, true, false));
        pageTitles.add("本地");
        // The adapter hands back the prebuilt fragment instances and creates none per position.
        mViewpagerNews.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return pageTitles.get(position);
            }
        });
        // With four pages, a limit of 3 keeps every page alive from any position.
        mViewpagerNews.setOffscreenPageLimit(3);

        // 刷新页面
        int size = AppConfig.getFtSize();
        // Applies the saved font level through the same path as a live change, which sets
        // fontScale, restyles the menus and rebuilds the hot-word switcher.
        onFontSizeChange(new FontSizeChangedEvent(size));
        refreshWeather();

        loadHotWordsLater();
    }

    /**
     * 延迟2.5秒后请求热词
     */
    public final void loadHotWordsLater() {
        // Runs on the UI thread after 2500 ms; the loaded list is read later in onHotWordsLoaded.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                hotWordPresenter.loadHotWords();
            }
        }, 2500L);
    }

    @Override
    public void createPresenters(List<BasePresenter> presenterList) {
        // Each presenter is stored in its field and also registered in the list. The fields are
        // read in initViews and in later callbacks, so they stay null until this has run.
        presenterList.add(hotWordPresenter = HotWordPresenter.get());
        presenterList.add(weatherHelper = new WeatherPresenter(getContext()));
        presenterList.add(player = new PlayerPresenter(getContext()));
        presenterList.add(newsAd = new InterstitialAdPresenter(this, 262144L, "news", null));
        presenterList.add(splashAd = new InterstitialAdPresenter(this, 2097152L, "insResultSplash", null));
    }

    // 插屏关闭后，继续加载铃声
    @Override
    public void onSplashClosed(Weather splashPresenter) {
        // ringtonePending is set only by checkLocationBeforePlay. Clearing it here means each
        // location check leads to at most one deferred load.
        if (ringtonePending) {
            loadRingtones(true);
            ringtonePending = false;
        }
    }

    @Override
    public void playRingtones(boolean force) {
        // Loads directly only when player.isPlaylistEmpty() is false, player.getCurrentMusic() is non-null, and
        // its type is not 1 or AppConfig.getLiveAndForecastTt() is non-empty. Every other case goes
        // through the location check first.
        if (!player.isPlaylistEmpty() && player.getCurrentMusic() != null && ((player.getCurrentMusic().getType() != 1) || (!TextUtils.isEmpty(AppConfig.getLiveAndForecastTt())))) {
            loadRingtones(force);
        } else {
            // checkLocationBeforePlay sets ringtonePending, so playback later resumes from
            // onSplashClosed with force true, not with the given force value.
            checkLocationBeforePlay();
        }
    }

    @Override
    public void initData() {
        // The pages, weather and hot words are set up from initViews.
    }

    @Override
    public void initListeners(View view) {
        NewsDetailFragment.setNewsListener(this);
        // The listening started here is stopped in onDestroyView.
        player.startListening();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onPageChanged(int position) {

    }

    @Override
    public void onMusicChanged(Music music) {

    }

    @Override
    public void onHomeMenuClick() {
        // When nothing is playing, the tap switches tabs and names the current music's album, or
        // an empty string. When something is playing, it goes through playRingtones with force
        // true.
        if (!player.isPlaying()) {
            if (newsTabVisible) {
                AnalyticsEvents.onEvent("HomePageBtn", new String[]{"ifFirst", AppConfig.takeClickVoiceFlag() ? "firstin" : "UnFirstin", "TabName", "NewsTab",
                        "HomePageFunction", "Voice"});
            }
            EventBus.getDefault().post(new SwitchTabEvent(PlaybackManager.getInstance().getCurrentMusic() != null ? PlaybackManager.getInstance().getCurrentMusic().getAlbum() : ""));
        } else {
            playRingtones(true);
        }
    }

    @Override
    public void onVoiceClick() {
        // Same tab switch as the idle branch of onHomeMenuClick, but without checking playback
        // state.
        if (newsTabVisible) {
            AnalyticsEvents.onEvent("HomePageBtn", new String[]{"ifFirst", AppConfig.takeClickVoiceFlag() ? "firstin" : "UnFirstin", "TabName", "NewsTab",
                    "HomePageFunction", "Voice"});
        }
        EventBus.getDefault().post(new SwitchTabEvent(PlaybackManager.getInstance().getCurrentMusic() != null ? PlaybackManager.getInstance().getCurrentMusic().getAlbum() : ""));
    }

    @OnClick({R.id.iv_weather, R.id.iv_font_size, R.id.imageView, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5})
    public void onWeatherClick(View view) {
        if (view.getId() == R.id.iv_weather) {
            // Both presenters are preloaded because showAdThenNavigate may use splashAd and newsAd
            // one after the other.
            newsAd.preload(getActivity());
            splashAd.preload(getActivity());
            if (newsTabVisible) {
                AnalyticsEvents.onEvent("HomePageBtn", new String[]{"ifFirst", AppConfig.takeClickSearchFlag() ? "firstin" : "UnFirstin", "TabName", "NewsTab",
                        "HomePageFunction", "Search"});
            }
            // Action 4 is the search navigation to HotListActivity, run either at once or after
            // the ad step.
            showAdThenNavigate(newsAd, 4, view.getId());
        } else if (view.getId() == R.id.iv_font_size) {
            if (newsTabVisible) {
                AnalyticsEvents.onEvent("HomePageBtn", new String[]{"ifFirst", AppConfig.takeClickPrintSizeFlag() ? "firstin" : "UnFirstin", "TabName", "NewsTab",
                        "HomePageFunction", "PrintSize"});
            }
            FontSizeFragment.show(getActivity().getSupportFragmentManager());
        } else {  // menu点击
            // A repeated tap on the menu already chosen is ignored; while lastClickedId is 0, no
            // tap is ignored.
            if ((lastClickedId != 0) && (lastClickedId == view.getId())) {
                return;
            }

            // imageView5 opens channel sorting rather than a page, so it is not recorded and can
            // be tapped again at once.
            if (view.getId() != R.id.imageView5) {
                lastClickedId = view.getId();
            }

            newsAd.preload(getActivity());
            splashAd.preload(getActivity());
            showAdThenNavigate(newsAd, 5, view.getId());
        }
    }

    @Override
    public void postPlayerEventDisabled() {
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                // Built inside the UI task, so player.getCurrentMusic() is read when the task
                // runs, not when it is posted.
                EventBus.getDefault().post(new PlayStateEvent(false, player.getCurrentMusic()));
            }
        });
    }

    @Override
    public void postPlayerEventEnabled() {
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                // Same as postPlayerEventDisabled, with true as the play state.
                EventBus.getDefault().post(new PlayStateEvent(true, player.getCurrentMusic()));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecondPageFinish(SecondPageClosedEvent event) {
    }

    // 启动热词刷新的定时器
    public final void startHotWordTicker() {
        // Ticks every 3 seconds, and values are delivered on the main thread so the TextSwitcher
        // can be updated.
        hotWordDisposable = Observable.interval(3L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Shows the current word, then advances. With 3 words and index 2, the
                        // third word shows, the index becomes 3, and the modulo wraps it to 0.
                        tsHotWords.setText(hotWords.get(hotWordIndex++).getHotWord());
                        hotWordIndex = hotWordIndex % hotWords.size();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public final void updateMenuFontSize(float baseFontSize) {
        // pageTitles is set in initViews, so restyling only happens once the views exist; the
        // current menuIndex keeps its highlight.
        if (pageTitles != null) {
            updateMenuStyle(menuIndex);
        }
    }

    /**
     * 切换page的时候用到
     */
    public final void selectMenu(int menuId) {
        if (newsTabVisible) {
            AnalyticsEvents.onEvent("HomePageBtn", new String[]{"ifFirst", AppConfig.takeClickBaiduTabFlag() ? "firstin" : "UnFirstin",
                    "TabName", "NewsTab",
                    "HomePageFunction", "BaiduTab"});
        }

        // imageView5 opens ChannelSortActivity and leaves menuIndex unchanged, though the style is
        // still refreshed below.
        if (menuId == R.id.imageView5) {
            // 打开分类管理
            Intent intent = new Intent(getActivity(), ChannelSortActivity.class);
            startActivity(intent);
        } else {
            // imageView2 is page 0, imageView page 1, imageView3 page 2, and any other id page 3;
            // this matches the icon swaps in updateMenuStyle.
            if (menuId == R.id.imageView) {
                menuIndex = 1;
            } else if (menuId == R.id.imageView2) {
                menuIndex = 0;
            } else if (menuId == R.id.imageView3) {
                menuIndex = 2;
            } else {
                menuIndex = 3;
            }

            // 更新界面的menu
            mViewpagerNews.setCurrentItem(menuIndex, false);
        }
        updateMenuStyle(menuIndex);
    }

    public final void updateMenuStyle(int position) {
        // Sizes scale with fontScale. At level 2 (1.3), the normal size is 23.4sp and the selected
        // one 28.6sp; at level 0 (0.8), they are 14.4sp and 17.6sp.
        float fontSize = fontScale * 18.0f;
        float fontSizeActivated = fontScale * 22.0f;

        // 更新图标
        imageView2.setImageResource((position == 0) ? R.drawable.ic_menu_1_activated_1 : R.drawable.ic_menu_1_normal);
        imageView.setImageResource((position == 1) ? R.drawable.ic_menu_2_activated_1 : R.drawable.ic_menu_2_normal);
        imageView3.setImageResource((position == 2) ? R.drawable.ic_menu_3_activated_1 : R.drawable.ic_menu_3_normal);
        imageView4.setImageResource((position == 3) ? R.drawable.ic_menu_4_activated_1 : R.drawable.ic_menu_4_normal);

        // 更新字体
        tvMenu1.setTextSize(TypedValue.COMPLEX_UNIT_SP, (position == 0) ? fontSizeActivated : fontSize);
        tvMenu2.setTextSize(TypedValue.COMPLEX_UNIT_SP, (position == 1) ? fontSizeActivated : fontSize);
        tvMenu3.setTextSize(TypedValue.COMPLEX_UNIT_SP, (position == 2) ? fontSizeActivated : fontSize);
        tvMenu4.setTextSize(TypedValue.COMPLEX_UNIT_SP, (position == 3) ? fontSizeActivated : fontSize);
        // tvMenu5 is never given the selected size.
        tvMenu5.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
    }

    @Override
    public void onHotWordsLoaded() {
        List<IBasicCPUData> finalHotWords = hotWordPresenter.getHotWords();
        // An empty result leaves the current list and ticker running.
        if (finalHotWords.isEmpty()) {
            return;
        } else {
            hotWords = finalHotWords;
        }

        // Reset before the restart so an old index cannot point past the end of a shorter new
        // list.
        hotWordIndex = 0;  // 重置热词
        stopHotWordTicker();
        startHotWordTicker();
    }

    public final void stopHotWordTicker() {
        // Null only before the first start; in RxJava, disposing an already disposed ticker has no
        // effect.
        if (hotWordDisposable != null) {
            hotWordDisposable.dispose();
        }
    }

    ///////////////////////////////////////////// 字体大小改变 /////////////////////////////////////////////
    @Override
    public void onFontSizeChange(FontSizeChangedEvent event) {
        // Levels 0, 1 and 2 map to scales 0.8, 1.0 and 1.3. Any other level keeps the previous
        // fontScale and skips the menu restyle, but the switcher below is still rebuilt.
        switch (event.level) {
            case 0:
                fontScale = 0.8f;
                updateMenuFontSize(fontScale);
                break;
            case 1:
                fontScale = 1.0f;
                updateMenuFontSize(fontScale);
                break;
            case 2:
                fontScale = 1.3f;
                updateMenuFontSize(fontScale);
                break;
        }

        // 重启热词轮播
        stopHotWordTicker();
        // ViewSwitcher allows only two children and setFactory adds two new ones, so the old views
        // must be removed first.
        tsHotWords.removeAllViews();
        tsHotWords.setFactory(new FontSizeViewFactory(event.level));
        // The default text shows until the next tick puts up a hot word.
        tsHotWords.setText(getString(R.string.text_default_hot_words));
        startHotWordTicker();
    }

    @Override
    public void onSecondTabSelect(int index) {

    }

    ///////////////////////////////////////////// Fragment生命周期 /////////////////////////////////////////////
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The tab counts as visible only if it is shown and the configured home page is "NewsTab".
        // Every analytics call in this class is gated on this flag.
        newsTabVisible = isVisibleToUser && AppConfig.getHomePage().equals("NewsTab");
        if (newsTabVisible) {
            AnalyticsEvents.onEvent("HomePageShow", new String[]{"ifFirst", AppConfig.takeNewsShowFlag() ? "firstin" : "UnFirstin",
                    "TabName", "NewsTab"});
        }

        // getView() is null before the view is created, and the pager can deliver this hint before
        // that happens.
        if (isVisibleToUser && getView() != null) {
            initImmersionBar();

            // 刷新天气数据
            refreshWeather();
        }
    }

    @Override
    public void initImmersionBar() {
        // toolbarCollapsed chooses dark status-bar text.
        ImmersionBar.with(this)
                .statusBarView(R.id.view_status_bar)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(toolbarCollapsed, 0.2f)
                .init();
    }

    @Override
    public void onResume() {
        // Weather is refreshed only once the view exists.
        if (getView() != null) {
            refreshWeather();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Stops the ticker and player listening started earlier, before the base class tears down
        // the views.
        stopHotWordTicker();
        player.stopListening();
        super.onDestroyView();
    }

    ///////////////////////////////////////////// 定位并获取天气 /////////////////////////////////////////////
    public boolean weatherRequested;
    public boolean locationSettingsOpened = false;

    public final boolean hasLocationPermission() {
        // Created lazily. requestLocation uses this field without a check, so this method must
        // have run first, as it does in both callers.
        if (permissions == null) {
            permissions = new RxPermissions(getActivity());
        }
        // Either coarse or fine location is enough.
        return permissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                || permissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void openWeather() {
        // Marks that the weather page was asked for, so a later granted result in requestLocation
        // opens WeatherMainActivity instead of only loading weather.
        weatherRequested = true;

        // 申请定位权限
        if (!hasLocationPermission() || !SystemSettings.isLocationEnabled(getActivity())) {
            // Missing permission and a disabled location service both lead to the explanation
            // dialog. Confirming clears locationSettingsOpened, so the settings page may be opened
            // once.
            PermissionDescFragment.show(getActivity(), getString(R.string.text_location_permission_desc))
                    .setListener(new PermissionDescFragment.PermissionDescListener() {
                        @Override
                        public void onConfirm() {
                            locationSettingsOpened = false;
                            requestLocation();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            return;
        }

        // 打开天气首页
        if (newsTabVisible) {
            AnalyticsEvents.onEvent("HomePageBtn", new String[]{"ifFirst", AppConfig.takeClickWeatherFlag() ? "firstin" : "UnFirstin", "TabName", "NewsTab",
                    "HomePageFunction", "Weather"});
        }
        WeatherMainActivity.startActivity();
    }

    /**
     * 申请定位权限并处理结果
     */
    public final void requestLocation() {
        if (newsTabVisible) {
            AnalyticsEvents.onEvent("HomePageBtn", new String[]{"ifFirst", AppConfig.takeClickPositionFlag() ? "firstin" : "UnFirstin", "TabName", "NewsTab",
                    "HomePageFunction", "Position"});
        }

        // RxPermissions emits true only when both permissions are granted; a denial does nothing
        // further.
        permissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            if (!SystemSettings.isLocationEnabled(getActivity())) {
                                showUserMessage("请开启定位服务，获取天气信息");
                                if (locationSettingsOpened) {  // 已经跳转过一次设置页，不再跳转
                                    return;
                                }

                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // Request code 101 brings control back to onActivityResult, which
                                // runs this method again.
                                startActivityForResult(intent, 101);
                            } else {
                                // Set only by openWeather, and cleared here so the page opens
                                // once. Otherwise weather is loaded with the same toast as in
                                // checkLocationBeforePlay.
                                if (weatherRequested) {
                                    weatherRequested = false;
                                    WeatherMainActivity.startActivity();
                                } else {
                                    AppToast.show(R.string.baidu_news);
                                    weatherHelper.loadWeather(true);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * 定位设置页返回的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // 设置页面返回后，不再跳转设置页
            locationSettingsOpened = true;
            // On this retry, a still-disabled service shows the message but does not jump to
            // settings again, because locationSettingsOpened is now true.
            requestLocation();
        }
    }

    public final void checkLocationBeforePlay() {
        // Set before any branch, so that once onSplashClosed is called, loadRingtones runs with
        // force true.
        ringtonePending = true;

        if (hasLocationPermission() && SystemSettings.isLocationEnabled(getActivity())) {
            AppToast.show(R.string.baidu_news);
            weatherHelper.loadWeather(true);
        } else {
            // 申请定位权限
            PermissionDescFragment.show(getActivity(), getString(R.string.text_location_permission_desc))
                    .setListener(new PermissionDescFragment.PermissionDescListener() {
                        @Override
                        public void onConfirm() {
                            locationSettingsOpened = false;
                            requestLocation();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    /**
     * 刷新天气数据
     */
    public final void refreshWeather() {
        // Only cached weather is shown here; the location flows load fresh weather with
        // loadWeather(true).
        weatherHelper.showCachedWeather();
    }

    ///////////////////////////////////////////// 展示插屏广告 /////////////////////////////////////////////
    public final void showAdThenNavigate(final InterstitialAdPresenter adPresenter, final int action, final int menuId) {
        // With no ad to show, the action runs at once, using the same mapping as
        // AdResultCallback.onClose.
        if (!adPresenter.canShow(getActivity())) {  // 无需展示广告时直接跳转
            switch (action) {
                case 4:  // 点击搜索
                    HotListActivity.startActivity();
                    break;
                case 5:  // 点击分类
                    selectMenu(menuId);
                    break;
            }
            return;
        }

        // The task carries this fragment, the action and the menu id, so AdResultCallback can
        // finish the navigation later.
        final AdResultTask task = new AdResultTask(this, 1, action, menuId);
        // Stored in loadingDialog so AdResultTask.run can dismiss it.
        loadingDialog = NewsLoadingDialog.show(getActivity(), action);
        // splashAd is called first; adPresenter only receives the AdResultTask when splashAd runs
        // this deferred task.
        splashAd.wWwWwwWw(getActivity(), new DeferredTask(1) {
            @Override
            public void run() {
                adPresenter.wWwWwwWw(getActivity(), task);
            }
        });
    }

    ///////////////////////////////////////////// 多媒体 /////////////////////////////////////////////
    public final void loadRingtones(final boolean playAfterStartup) {
        boolean goPlay = false;

        // An empty playlist is filled from the cached recommendation JSON, and goPlay is set even
        // if the cache yields nothing.
        if (player.isPlaylistEmpty()) {
            List<Music> musicList = new ArrayList<>();
            if (!TextUtils.isEmpty(AppConfig.getRingRecommendData())) {  // 如果缓存的数据非空，更新列表
                RingColResResponse resResponse = GsonUtils.fromJson(AppConfig.getRingRecommendData(), RingColResResponse.class);
                if (resResponse != null && resResponse.getRingTones() != null) {
                    List<Music> ringTones = resResponse.getRingTones();
                    // 更新铃声列表数据
                    for (Music music : ringTones) {
                        // Each ring takes the recommendation id as its album and a formatted
                        // listen count. Its icon becomes "hot" when it was "2" or "3", and empty
                        // otherwise.
                        music.setAlbum(AppConfig.getRingRecommendId());
                        music.setListenCount(ListenCountFormatter.format(music.getListenCount()));
                        music.setIcon(TextUtils.equals("2", music.getIcon()) || TextUtils.equals("3", music.getIcon()) ? "hot" : "");
                    }
                    musicList.addAll(ringTones);
                }
            }

            if (musicList.size() > 0) {
                // Playback starts from the first ring in the list.
                player.play(musicList, musicList.get(0));
            }
            goPlay = true;
        } else if (playAfterStartup || !player.isPlaying()) {
            goPlay = true;
        }

        // Toggles when the ring API time is 0 or falls today, and either goPlay is false or the
        // player is idle. Forced with an idle player toggles; an unforced call during playback
        // also toggles; forced during playback does not.
        if ((AppConfig.getRingApiTime() == 0L || DateUtils.isToday(AppConfig.getRingApiTime())) && (!goPlay || !player.isPlaying())) {
            PlaybackManager.getInstance().togglePlayback();
        }
        if (newsTabVisible) {
            AnalyticsEvents.onEvent("HomePageBtn", new String[]{"ifFirst", AppConfig.takeClickVoiceFlag() ? "firstin" : "UnFirstin",
                    "TabName", "NewsTab",
                    "HomePageFunction", "Voice"});
        }

        // PlayDetailFragment is shown only when goPlay is set and the host is a BaseMvpActivity.
        if (goPlay && getActivity() instanceof BaseMvpActivity) {
            ((BaseMvpActivity) getActivity()).showFragment(PlayDetailFragment.newInstance()
                    , true);
        }
    }

    /**
     * Inflates the hot-word item layout for a font level; onFontSizeChange installs a new one on
     * each level change.
     */
    public static class FontSizeViewFactory implements ViewSwitcher.ViewFactory {
        public int sizeLevel;  // 字体大小级别

        public FontSizeViewFactory(int sizeLevel) {
            this.sizeLevel = sizeLevel;
        }

        @Override
        public View makeView() {
            int layoutId = 0;
            // Level 0 uses the _0 layout, level 2 the _1 layout, and level 1 or any other value
            // the default layout.
            switch (sizeLevel) {
                case 0:
                    layoutId = R.layout.item_title_hot_words_0;
                    break;
                case 1:
                default:
                    layoutId = R.layout.item_title_hot_words;
                    break;
                case 2:
                    layoutId = R.layout.item_title_hot_words_1;
                    break;
            }
            // Inflated from the application context with no parent; the TextSwitcher adds the
            // returned view itself.
            return LayoutInflater.from(AppContextHolder.getContext()).inflate(layoutId, null, false);
        }
    }
}
