/*
 * Shows one paged column of ringtones with feed ads interleaved, and lets the user play, like,
 * share, download or set a ring. The first page is requested only once the view exists and the
 * page is visible. Each page comes back through onColumnPageLoaded, which wraps the tones in
 * MusicItem rows, appends them, lets FlowAdLoader slot ads in and hands the plain Music list to
 * the player presenter. Reaching the list bottom requests the next page. Downloading or setting a
 * ring first needs storage permission. Playing a type-1 ring first needs a weather token, which
 * may go through a location permission and settings flow.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.msdk.support.StatusBarEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.bytedance.msdk.support.FeedAdView;
import com.bytedance.msdk.support.AdAwareItem;
import com.bytedance.msdk.support.LikedRingsPresenter;
import io.reactivex.functions.Consumer;
import com.bytedance.msdk.support.RingDownloader;
import com.bytedance.msdk.support.WeatherLive;
import com.bytedance.msdk.support.AppToast;
import com.bytedance.msdk.ba.WeatherPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bytedance.msdk.support.Weather;
import com.bytedance.msdk.support.SystemSettings;
import com.bytedance.msdk.support.RingListAdapter;
import com.bytedance.msdk.support.RingLikeEvent;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.WeatherView;
import com.bytedance.msdk.support.RingColumnPresenter;
import com.bytedance.msdk.support.RingApiView;
import com.bytedance.msdk.support.MusicItem;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.ToastHelper;
import com.bytedance.msdk.support.PlayerStateListener;
import com.bytedance.msdk.support.BasePresenter;
import org.greenrobot.eventbus.Subscribe;
import com.bytedance.msdk.support.FlowAdLoader;
import com.bytedance.msdk.support.ListenCountFormatter;
import com.bytedance.msdk.support.PermissionHelper;
import com.bytedance.msdk.support.PlayerPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.components.BaseMvpActivity;
import com.components.BottomListenerRecycler;
import com.components.BrowserActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.money.common.utils.thread.ThreadPool;
import com.talnodex.base.framework.BaseMvpFragment;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.bean.response.RingColResResponse;
import com.talnodex.ksdzb.bean.response.RingColSubResponse;
import com.talnodex.ksdzb.bean.response.RingHotWordResponse;
import com.talnodex.ksdzb.mvp.view.dialog.PermissionDescFragment;
import com.talnodex.ksdzb.mvp.view.dialog.SetRingDialog;
import com.talnodex.ksdzb.player.Music;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for the column, weather, player, downloader and feed-ad callbacks, so all of
 * their results land in this one fragment.
 */
public class RingFragment extends BaseMvpFragment implements RingApiView, WeatherView,
            PlayerStateListener,
            RingDownloader.Listener, FeedAdView {

    /**
     * Argument keys written by newInstance and read back by getColId, getPageName and
     * isShowTitleBar.
     */
    private static final String BUNDLE_KEY_PAGE_NAME = "BUNDLE_KEY_PAGE_NAME";
    private static final String BUNDLE_KEY_COL_ID = "BUNDLE_KEY_COL_ID";
    private static final String BUNDLE_KEY_SHOW_TITLE_BAR = "BUNDLE_KEY_SHOW_TITLE_BAR";

    @BindView(R.id.view_title)
    public View viewTitle;

    @BindView(R.id.rv_content)
    public BottomListenerRecycler rvNews;

    /**
     * Rows are MusicItem objects: ring rows use type 1, hot-word rows type 2, and ad rows built by
     * createAdRow type 0.
     */
    public RingListAdapter ringAdapter;
    public FlowAdLoader flowAdLoader;
    /**
     * Next page to request. It stays 0 until the first page is accepted, which makes the bottom
     * callback ignore scrolls before then, and it only advances in onColumnPageLoaded.
     */
    public int pageIndex = 0;

    public RingDownloader ringDownloader;
    /**
     * 1 means set as ringtone through a dialog and 2 means download. It is kept in a field so
     * onRequestPermissionsResult can resume the same action after the permission prompt.
     */
    public int ringActionType;
    /**
     * Set on every child click before the action runs, and read later by handleRingAction.
     */
    public Music selectedMusic;

    public RingColumnPresenter ringTopProvider;
    public PlayerPresenter ringHeaderProvider;
    /**
     * Created lazily in hasLocationPermission, and loadLocationWeather uses that same instance.
     */
    public RxPermissions ringFooterProvider;
    public WeatherPresenter ringDiscoverProvider;
    public LikedRingsPresenter ringHelper;

    public String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public View footerView;

    /**
     * Ad-free Music objects in load order, passed to the player presenter as the play queue.
     */
    public List<Music> ringList = new ArrayList<>();
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * Becomes true after returning from the system location settings, so a still-disabled location
     * only shows a message instead of reopening settings. Confirming the explanation dialog resets
     * it.
     */
    public boolean locationSettingOpened = false;

    /**
     * Set once a page has been accepted, so later visibility changes refresh only the weather and
     * do not reload page 0.
     */
    public boolean dataLoaded = false;

    /**
     * Stores the column id, page name and title-bar flag as arguments so they survive fragment
     * recreation.
     */
    public static RingFragment newInstance(String colId, String pageName, boolean showTitleBar) {
        RingFragment ringFragment = new RingFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_COL_ID, colId);
        bundle.putString(BUNDLE_KEY_PAGE_NAME, pageName);
        bundle.putBoolean(BUNDLE_KEY_SHOW_TITLE_BAR, showTitleBar);
        ringFragment.setArguments(bundle);
        return ringFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ring_layout;
    }

    @OnClick({
            R.id.bt_refresh
    })
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Retries the request for the current pageIndex, so after a failed load the same page is
        // asked for again.
        if (view.getId() == R.id.bt_refresh) {
            loadRingList();
        }
    }

    @Override
    public void createPresenters(List<BasePresenter> basePresenters) {
        basePresenters.add(ringTopProvider = new RingColumnPresenter(getContext()));
        basePresenters.add(ringHelper = new LikedRingsPresenter(getContext()));
        basePresenters.add(ringDiscoverProvider = new WeatherPresenter(getContext()));
        basePresenters.add(ringHeaderProvider = new PlayerPresenter(getContext()));

        // createAdRow turns each ad slot into a MusicItem marked as an ad with type 0, carrying
        // the slot position and cache key that removeAdRow and refreshAdRow later match on.
        flowAdLoader = new FlowAdLoader(getActivity(), 2L, "play_list_flow_ad", "flow_list") {
            @Override
            public AdAwareItem createAdRow(int flag, String key) {
                MusicItem adItem = new MusicItem();
                adItem.setAdUnitPosition(flag);
                adItem.setAdCacheKey(key);
                adItem.setAd(true);
                adItem.setType(0);
                return adItem;
            }
        };
        basePresenters.add(flowAdLoader);
    }

    @Override
    public void initViews(View rootView) {
        // Downloaded rings are written under this directory on external storage.
        String ringDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/KanKan/Bells";
        ringDownloader = new RingDownloader(this, ringDir);
        // The adapter starts empty; rows arrive only through addData calls.
        ringAdapter = new RingListAdapter(null);
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(ringAdapter);
        ringAdapter.setActivity(getActivity());

        // Inflated once with no parent. It is shown while a next page loads, and
        // onColumnPageLoaded removes it.
        footerView = getLayoutInflater().inflate(R.layout.layout_ad_footer, null);

        // Set before loadRingIfVisible because setUserVisibleHint can fire before the view exists.
        // Whichever of the two calls comes last with both conditions true starts the first load.
        viewCreated = true;
        if (isShowTitleBar()) {
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(R.id.status_bar_view).init();
            viewTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewTitle, View.VISIBLE);
            tvTitle.setText(getPageName());
        }
        loadRingIfVisible();
    }

    @Override
    public void initData() {
        // The first page is requested by loadRingIfVisible once the page is visible.
    }

    @Override
    public void initListeners(View view) {
        rvNews.setOnBottomCallback(new BottomListenerRecycler.OnBottomCallback() {
            @Override
            public void onBottomReached() {
                // Ignores the bottom event until the first page has been accepted.
                if (pageIndex == 0) {
                    return;
                }
                ringAdapter.addFooterView(footerView);
                loadRingList();
            }
        });

        ringAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row is assumed to be a ring row. Its Music is stored before the
                // switch so the permission path can reuse it.
                MusicItem musicItem = (MusicItem) adapter.getItem(position);
                selectedMusic = musicItem.getMusic();
                switch (view.getId()) {
                    case R.id.rl_ring:
                        playRing(selectedMusic);
                        break;
                    case R.id.iv_share:
                        openShareBrowser(selectedMusic);
                        break;
                    case R.id.fl_favorite:
                        addRingToCache(selectedMusic);
                        break;
                    case R.id.fl_download:
                        ringActionType = 2;
                        handleRingAction(ringActionType);
                        break;
                    case R.id.fl_set:
                        ringActionType = 1;
                        handleRingAction(ringActionType);
                        break;


                    default:
                        break;
                }

            }
        });
        // Paired with stopListening in onDestroyView.
        ringHeaderProvider.startListening();
    }

    public final void playRing(Music selectedMusic) {
        if (selectedMusic == null) {
            ToastHelper.show("无法播放");
            return;
        }
        // A type-1 ring with no live/forecast token starts the location and weather flow instead
        // of playing. The ring does not play in that branch.
        if (selectedMusic.getType() == 1 && TextUtils.isEmpty(AppConfig.getLiveAndForecastTt())) {
            checkLocationPermission();
        } else {
            AnalyticsEvents.onEvent("RingPlay");
            // The whole loaded list is passed along with the chosen ring, so the player can move
            // on through the column.
            ringHeaderProvider.play(ringList, selectedMusic);
            // The detail screen opens only when the host is a BaseMvpActivity. Otherwise playback
            // starts without it.
            if (getActivity() instanceof BaseMvpActivity) {
                if (AppConfig.getHomePage().equals("RingTab")) {
                    String IfFirst = AppConfig.takeClickRingFlag() ? "firstin" : "UnFirstin";
                    AnalyticsEvents.onEvent("HomePageBtn", new String[]{"ifFirst", IfFirst, "TabName", "RingTab", "HomePageFunction", "Ring"});
                }
                ((BaseMvpActivity) getActivity()).addFragmentWithFade(PlayDetailFragment.newInstance(), true);
            }
        }
    }

    /**
     * Only the page named "推荐" loads weather. Without a token it shows a fixed city, temperature
     * and condition; with a token it asks the weather presenter.
     */
    public final void loadDefaultWeather() {
        if (TextUtils.equals(getPageName(), "推荐")) {
            if (TextUtils.isEmpty(AppConfig.getLiveAndForecastTt())) {
                // No city known yet: fall back to a fixed default weather
                Weather weatherPresenter = new Weather();
                weatherPresenter.setCityName("北京市");
                WeatherLive weather = new WeatherLive();
                weather.setTemperature("33");
                weather.setWeather("小雨");
                weatherPresenter.setLive(weather);
                showWeather(weatherPresenter);
            } else {
                ringDiscoverProvider.loadWeather(true);
            }
        }
    }

    @Override
    public void setFontScale(float fontScale) {
        // The value is kept so loadRingIfVisible can apply it again after the first load.
        playbackRate = fontScale;
        if (ringAdapter != null) {
            ringAdapter.setFontScale(fontScale);
        }
    }

    @Override
    public void removeAdRow(String key) {
        // Scans the rows and removes the first one whose ad cache key equals key. The removal is
        // announced to the RecyclerView only while it is idle and not in a layout pass.
        if (ringAdapter == null || ringAdapter.getData() == null) {
            return;
        }
        for (int i = 0; i < ringAdapter.getData().size(); i++) {
            AdAwareItem item = (MusicItem) ringAdapter.getData().get(i);
            if (TextUtils.equals(key, item.getAdCacheKey())) {
                ringAdapter.getData().remove(item);
                if (rvNews.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                        && !rvNews.isComputingLayout()) {
                    ringAdapter.notifyItemRemoved(i);
                }
                break;
            }
        }
    }

    @Override
    public void refreshAdRow(String key, String adId) {
        if (flowAdLoader == null || ringAdapter == null) {
            return;
        }
        // indexOfAd returns -1 when no row carries the key, in which case nothing is redrawn.
        int i = flowAdLoader.indexOfAd(ringAdapter.getData(), key);
        if (i != -1) {
            if (rvNews.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                    && !rvNews.isComputingLayout()) {
                ringAdapter.notifyItemRangeChanged(i, 1);
            }
        }
    }

    @Override
    public void onPlayStart() {
        // Posted to the UI thread so the adapter is only touched there, whichever thread delivered
        // the player callback.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                ringAdapter.setPlaying(true);
            }
        });
    }

    @Override
    public void onPlayPause() {
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                ringAdapter.setPlaying(false);
            }
        });
    }

    @Override
    public void onColumnPageLoaded(RingColResResponse response, int requestPage) {
        // The footer is removed before any check, so it also disappears for an empty or stale
        // response. A response whose requestPage no longer equals pageIndex is dropped. For
        // example, a second reply for page 2 that arrives after pageIndex has become 3 is ignored.
        ringAdapter.removeFooterView(footerView);
        if (response == null || response.getRingTones() == null
                || requestPage != pageIndex) {
            return;
        }
        List<Music> data = new ArrayList<>();
        List<AdAwareItem> adItemList = new ArrayList<>();
        // Each tone gets the column id as its album and a formatted listen count. Its icon becomes
        // "hot" when the server value is "2" or "3", and empty otherwise.
        for (Music music : response.getRingTones()) {
            music.setAlbum(getColId());
            music.setListenCount(ListenCountFormatter.format(music.getListenCount()));
            MusicItem musicItem = new MusicItem(music, 1);
            if (TextUtils.equals("2", music.getIcon()) || TextUtils.equals("3", music.getIcon())) {
                music.setIcon("hot");
            } else {
                music.setIcon("");
            }
            data.add(music);
            adItemList.add(musicItem);
        }
        ringAdapter.addData((Collection) adItemList);
        if (flowAdLoader != null) {
            // This is the index of the first row of the page just added. For example, 20 rows
            // before plus 10 new rows gives 30 − 10 = 20.
            int startIndex = ringAdapter.getData().size() - adItemList.size();
            flowAdLoader.insertAds(getActivity(), ringAdapter.getData(), startIndex);
        }
        // The queue and the player receive only the tones, never the ad rows.
        ringList.addAll(data);
        ringHeaderProvider.appendPage(data);
        // Advances only for an accepted page, which is what the requestPage check above compares
        // against.
        pageIndex += 1;
        dataLoaded = true;
    }

    @Override
    public void showWeather(Weather weather) {

    }

    @Override
    public void onColumnsLoaded(RingColSubResponse ringColSubResponse) {

    }

    @Override
    public void onHotWordsLoaded(RingHotWordResponse response) {
        if (response != null) {
            //插入热词
            if (ringAdapter.getData().size() > 4) {
                MusicItem musicItem = new MusicItem(response.getWords(), 2);
                if (response.getWords().size() > 6) {
                    musicItem = new MusicItem(response.getWords().subList(0, 7), 2);
                }
                ringAdapter.addData(4, musicItem);
            }
            if (ringAdapter.getData().size() > 11) {
                if (response.getWords().size() > 7) {
                    MusicItem musicItem = new MusicItem(response.getWords().subList(7, response.getWords().size()), 2);
                    ringAdapter.addData(11, musicItem);
                }
            }
        }
    }

    @Override
    public void onTrackChanged(Music music) {

    }

    @Override
    public void onPlayEnd() {
    }

    @Override
    public void onAdRequestsStarted() {
    }

    @Override
    public void onAdRequestsFinished() {
    }

    public final void addRingToCache(Music ring) {
        // The adapter is not changed here. The like state reaches it through onRingLikeEvent.
        ringHelper.toggleLike(ring);
    }

    public final void openShareBrowser(Music ring) {
        // The share page is opened in the in-app browser, keyed by the ring id.
        String url = "https://iring.diyring.cc/friend/YOUR_FRIEND_ID?wno=" + ring.getRingId();
        BrowserActivity.start(getActivity(), url, 0, "");
    }

    /**
     * Returns null when no arguments were set, which makes loadRingList do nothing.
     */
    public String getColId() {
        if (getArguments() != null && getArguments().containsKey(BUNDLE_KEY_COL_ID)) {
            return getArguments().getString(BUNDLE_KEY_COL_ID);
        }
        return null;
    }

    @Override
    public void onBufferingUpdate(int position) {
    }

    public boolean viewCreated = false;
    public float playbackRate = 1.0f;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each visibility change re-runs the load check, which also reloads the weather.
        loadRingIfVisible();
    }

    public final void loadRingIfVisible() {
        // Needs both a visible page and a created view. The weather reloads every time, but the
        // list loads only until a page is accepted.
        if (getUserVisibleHint() && viewCreated) {
            loadDefaultWeather();
            if (!dataLoaded) {
                loadRingList();
                // Reapplies the last font scale to the adapter alongside the first load.
                setFontScale(playbackRate);
            }
        }
    }

    @Override
    public void onProgressUpdate(int position) {
    }

    public boolean isShowTitleBar() {
        if (getArguments() != null && getArguments().containsKey(BUNDLE_KEY_SHOW_TITLE_BAR)) {
            return getArguments().getBoolean(BUNDLE_KEY_SHOW_TITLE_BAR, false);
        }
        return false;
    }

    public String getPageName() {
        if (getArguments() != null && getArguments().containsKey(BUNDLE_KEY_PAGE_NAME)) {
            return getArguments().getString(BUNDLE_KEY_PAGE_NAME);
        }
        return null;
    }

    public final void loadRingList() {
        if (getColId() == null) {
            return;
        }
        // The result returns through onColumnPageLoaded, which matches its page number against
        // pageIndex.
        ringTopProvider.loadColumnPage(getColId(), pageIndex);
    }

    public final void loadLocationWeather() {
        // RxPermissions emits true only when both location permissions are granted. On false or on
        // error nothing happens.
        ringFooterProvider.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (SystemSettings.isLocationEnabled(getActivity())) {
                                AppToast.show(R.string.city_locating);
                                ringDiscoverProvider.loadWeather(true);
                            } else {
                                showUserMessage("请开启定位服务，获取天气信息");
                                // Open the system location settings only once
                                if (!locationSettingOpened) {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    // Request code 101 is matched in onActivityResult.
                                    startActivityForResult(intent, 101);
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

    public final void checkLocationPermission() {
        // When permission and location are both available, the weather loads directly without the
        // explanation dialog.
        if (hasLocationPermission() && SystemSettings.isLocationEnabled(getActivity())) {
            AppToast.show(R.string.city_locating);
            ringDiscoverProvider.loadWeather(true);
        } else {
            // The dialog explains why location is needed. Confirming resets locationSettingOpened
            // so the settings screen may open once more.
            PermissionDescFragment.show(getActivity(), getString(R.string.location_desc))
                    .setListener(new PermissionDescFragment.PermissionDescListener() {
                        @Override
                        public void onConfirm() {
                            locationSettingOpened = false;
                            loadLocationWeather();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }
    }

    public final boolean hasLocationPermission() {
        if (ringFooterProvider == null) {
            ringFooterProvider = new RxPermissions(getActivity());
        }
        // Either coarse or fine location counts as granted.
        return ringFooterProvider.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                || ringFooterProvider.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the system location settings screen
        if (requestCode == 101) {
            locationSettingOpened = true;
            loadLocationWeather();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the player listener before the view is torn down, matching the startListening call
        // made in initListeners.
        ringHeaderProvider.stopListening();
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code is not checked. The pending action reruns only if storage access is now
        // granted; otherwise nothing happens.
        if (PermissionHelper.hasStoragePermissions(getContext())) {
            handleRingAction(ringActionType);
        }
    }

    /**
     * The file name joins title and artist, e.g. "Rain" and "Ann" give "Rain-Ann.aac". Without
     * storage permission, a request with code 4008 is made, and its result comes back through
     * onRequestPermissionsResult.
     */
    public final void handleRingAction(int ringActionType) {
        this.ringActionType = ringActionType;
        if (PermissionHelper.hasStoragePermissions(getContext())) {
            String name = selectedMusic.getTitle() + "-" + selectedMusic.getArtist() + ".aac";
            switch (this.ringActionType) {
                case 1:
                    SetRingDialog.show(getActivity(), selectedMusic.getPath(), name);
                    break;
                case 2:
                    ringDownloader.download(selectedMusic.getPath(), name);
                    break;
            }
        } else {
            PermissionHelper.request(this, 4008, storagePermissions);
        }
    }

    @Override
    public void onDownloaded(String name, String path) {
        ToastHelper.show("铃声下载成功");
    }

    @Override
    public void onDownloadFailed() {
        ToastHelper.show("铃声下载失败");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatusBarEvent(StatusBarEvent event) {
        // Re-runs the status bar setup only for the title-bar variant that set it up in initViews.
        if (isShowTitleBar()) {
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(R.id.status_bar_view).init();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRingLikeEvent(final RingLikeEvent event) {
        // Posted through runUITask even though EventBus already delivers this on the main thread.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                ringAdapter.onRingLikeChanged(event.getRing());
            }
        });
    }
}
