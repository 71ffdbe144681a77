/*
 * Builds the home screen: a three-column grid of face-scan entries with a footer that holds a
 * two-column staggered list of home materials. setupFaceScanList fills the grid, and
 * initRecyclerView builds the footer on a 300 ms delay after initViews; whichever of the two runs
 * second attaches the footer to the grid adapter. Tapping a footer material finds that material's
 * index in the emotion list or in materialItems and opens the take-photo screen with it. The
 * presenters made in createPresenters load an ad in initData and can show an interstitial when the
 * fragment becomes visible. A single scroll listener reports a deep scroll and the next idle state
 * to ScrollHelper.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.bytedance.msdk.support.AdConfig;
import com.bytedance.msdk.support.AdPresenterCallback;
import com.bytedance.msdk.support.AdHolder;
import com.bytedance.msdk.support.InterstitialAdPresenter;
import com.bytedance.msdk.support.BasePresenter;
import com.bytedance.msdk.support.AppContextHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bytedance.msdk.support.ScreenUtils;
import com.bytedance.msdk.support.EmotionRepository;
import org.greenrobot.eventbus.Subscribe;
import com.bytedance.msdk.support.MagnifierAdFinishedEvent;
import com.bytedance.msdk.support.ExposureTracker;
import com.bytedance.msdk.support.FaceScanAdapter;
import com.bytedance.msdk.support.FaceScanCallback;
import com.bytedance.msdk.support.wWWwWwWwwWwWW;
import com.bytedance.msdk.support.FunctionUsagePresenter;
import com.bytedance.msdk.support.HomeMaterialAdapter;
import com.bytedance.msdk.support.HomeMaterialCallback;
import com.bytedance.msdk.support.ItemClickSupport;
import com.bytedance.msdk.support.MaterialItem;
import com.bytedance.msdk.support.NewFunEvent;
import com.bytedance.msdk.support.ScrollHelper;
import com.bytedance.msdk.support.StaggeredGridSpacing;
import com.components.MainActivity;
import com.components.TakePhotoActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.money.common.utils.thread.ThreadPool;
import com.talnodex.base.framework.BaseMvpFragment;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.bean.FaceScanBean;
import com.talnodex.ksdzb.bean.HomeMaterialBean;
import com.talnodex.ksdzb.bean.response.EmotionBean;
import com.talnodex.ksdzb.utils.NewFunHelper;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseMvpFragment
        implements AdPresenterCallback, FaceScanCallback, HomeMaterialCallback {

    /**
     * Grid of face-scan entries; setupFaceScanList gives it its layout manager and adapter.
     */
    @BindView(R.id.rv_hot) public RecyclerView mRecyclerView;
    /**
     * Added to the presenter list in createPresenters; this file does not use it again.
     */
    public FunctionUsagePresenter adHolderView;
    public InterstitialAdPresenter adManager;
    /**
     * Both views are only read, never assigned, in this file, so the visibility blocks that check
     * newFunView do nothing while it is null.
     */
    public View newFunView;
    public View newFunLabelView;

    public void showSettings() {
        showFragment(SettingsFragment.newInstance(), true);
    }

    /**
     * Staggered list inside footerView; initRecyclerView sets it up.
     */
    public RecyclerView footerRecyclerView;
    public HomeMaterialAdapter materialAdapter;
    /**
     * The adapter holds this same list, so showHomeMaterials edits it in place and then notifies
     * the adapter instead of replacing it.
     */
    public List<HomeMaterialBean> homeMaterials = new ArrayList<>();
    /**
     * Used only to turn a tapped material into an index for the take-photo screen; it never backs
     * a view.
     */
    public List<MaterialItem> materialItems = new ArrayList<>();

    /**
     * Returns early without a context, and in that case no footer is built.
     */
    public final void initRecyclerView() {

        Context context = getContext();
        if (null == context) {
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        if (null == layoutInflater) {
            return;
        }
        // Inflated without a parent, because the view gets its place only when it is added as the
        // grid adapter's footer.
        footerView = layoutInflater.inflate(R.layout.home_map_adapter, null);
        footerRecyclerView = footerView.findViewById(R.id.sp_head);
        // Two spans, and orientation 1 is StaggeredGridLayoutManager.VERTICAL.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, 1);
        footerRecyclerView.setLayoutManager(layoutManager);
        //添加间隔
        footerRecyclerView.addItemDecoration(new StaggeredGridSpacing(ScreenUtils.dpToPx(AppContextHolder.getContext(), 6f),layoutManager));
        materialAdapter = new HomeMaterialAdapter(homeMaterials, getActivity());
        footerRecyclerView.setAdapter(materialAdapter); //设置适配器
        materialAdapter.notifyDataSetChanged(); //通知数据更新
        ItemClickSupport.addTo(footerRecyclerView)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, View view, int position, long id)
                            throws ParseException {
                        // The position indexes homeMaterials, the list that backs materialAdapter.
                        HomeMaterialBean homeMaterialBean = homeMaterials.get(position);
                        if (homeMaterialBean.getType() == 1) {
                            // Type 1 items refer to an emotion. The index passed on is the
                            // emotion's position in the list from getEmotionList(0), not the
                            // tapped position. For example, if the matching id is third in that
                            // list, index 2 is sent. If no id matches, nothing opens.
                            List<EmotionBean> listEmotion = EmotionRepository.getInstance().getEmotionList(0);
                            for (int i = 0; i < listEmotion.size(); i++) {
                                EmotionBean emotion = listEmotion.get(i);
                                if (emotion.getId().equals(homeMaterialBean.getId())) {
                                    TakePhotoActivity.startTakePhotoForEmotion(getActivity(), i, statisticEntrance, false,
                                            true);
                                    break;
                                }
                            }
                        } else if (homeMaterialBean.getType() == 0) {
                            // Type 0 items are looked up by id in materialItems, which
                            // setMaterialItems must already have filled; with an empty list the
                            // tap does nothing.
                            List<MaterialItem> listMaterialItems = materialItems;
                            for (int i = 0; i < listMaterialItems.size(); i++) {
                                MaterialItem item = listMaterialItems.get(i);
                                if (homeMaterialBean.getId().equals(item.getId())) {
                                    TakePhotoActivity.startTakePhotoForMaterial(getActivity(), i, statisticEntrance
                                            , false, true);
                                    break;
                                }
                            }
                        }
                    }
                });

        // Covers the case where the grid adapter already exists; otherwise setupFaceScanList
        // attaches the footer when it creates the adapter.
        if (faceScanAdapter != null) faceScanAdapter.addFooterView(footerView);
    }

    @Override
    public void showHomeMaterials(List<HomeMaterialBean> homeMaterialBeans) {
        this.homeMaterials.clear();
        if (homeMaterialBeans == null || homeMaterialBeans.size() == 0) {
            //未获取到数据
        } else {
            this.homeMaterials.addAll(homeMaterialBeans);
        }
        if (materialAdapter != null) materialAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMaterialItems(List<MaterialItem> materialItems) {
        this.materialItems.clear();
        if (materialItems == null || materialItems.size() == 0) {
            //未获取到数据
        } else {
            this.materialItems.addAll(materialItems);
        }
    }

    @Override
    public void onFaceScanLoaded(List<FaceScanBean> dataList) {
        setupFaceScanList(dataList);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the statistics entrance that is passed on to every take-photo launch; the
        // arguments must be set before this runs.
        statisticEntrance = getArguments().getString("BUNDLE_KEY_STATISTIC_ENTRANCE");
    }

    @Override public void onDestroyView() {
        // Lets the interstitial presenter free its resources before the views go away.
        if (adManager != null) adManager.release();
        super.onDestroyView();
    }

    /**
     * Passed to exposureTracker in initViews; nothing in this file changes it from -1.
     */
    public int selectedIndex = -1;

    @Override
    public void createPresenters(List<BasePresenter> adSlots) {
        exposureTracker = new ExposureTracker(getContext());
        adSlots.add(exposureTracker);

        adHolder = new AdHolder(getContext());
        adSlots.add(adHolder);

        adHolderView = new FunctionUsagePresenter(getContext());
        adSlots.add(adHolderView);

        adManager = new InterstitialAdPresenter(getActivity(), 32768L, "pageSwitchadmain", "main");
        adSlots.add(adManager);

    }

    public ExposureTracker exposureTracker;
    public String statisticEntrance;
    public AdHolder adHolder;

    @Override public int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * Makes the settings entry visible only when wWWwWwWwwWwWW.WwwWWwWW() is true, and resets
     * exposure tracking.
     */
    @Override public void initViews(View view) {

        if (newFunView != null) {
            if (NewFunHelper.getInstance().isEnabled()) {
                newFunView.setVisibility(View.VISIBLE);
                newFunLabelView.setVisibility(View.VISIBLE);
            } else {
                newFunView.setVisibility(View.GONE);
                newFunLabelView.setVisibility(View.GONE);
            }
        }

        view.findViewById(R.id.tv_settings).setVisibility(wWWwWwWwwWwWW.WwwWWwWW() ? View.VISIBLE : View.GONE);
        exposureTracker.reset();
        exposureTracker.setExposureIndex(selectedIndex);

        // The idle handler waits until the main thread has no queued work. Returning false removes
        // the handler after a single run.
        MessageQueue queue = Looper.myQueue();
        queue.addIdleHandler(new MessageQueue.IdleHandler() {
            @Override public boolean queueIdle() {
                setStatusBarStyle();
                FragmentActivity activity = getActivity();
                // While MainActivity shows its guide, the listener is left to onGuideClose.
                if (activity instanceof MainActivity && !((MainActivity) activity).guideShowing) {
                    addScrollListener();
                }
                return false;
            }
        });
        // Builds the footer 300 ms later on the UI thread.
        ThreadPool.runUITask(() -> initRecyclerView(), 300L);
        view.findViewById(R.id.tv_settings).setVisibility(wWWwWwWwwWwWW.WwwWWwWW() ? View.VISIBLE : View.GONE);
    }

    public void onAdConfigLoaded(AdConfig config) {
        // Adds the scroll listener again one second after the ad config arrives; addScrollListener
        // swaps out any earlier listener.
        ThreadPool.runUITask(() -> addScrollListener(), 1000L);
    }

    /**
     * Set by the magnifier-ad event and cleared after the next visible check, so it skips the
     * interstitial for one appearance only.
     */
    public boolean eyeIconClicked = false;

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEyeIconClickEvent(MagnifierAdFinishedEvent event) {
        eyeIconClicked = true;
    }

    @Override public void initListeners(View rootView) {
        rootView.findViewById(R.id.tv_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSettings();
            }
        });
    }

    public View footerView;
    public FaceScanAdapter faceScanAdapter;
    public boolean firstResume = true;

    @Override public void onResume() {
        super.onResume();

        // The first resume is skipped, so later resumes of a visible page redraw the grid.
        if (!firstResume && getUserVisibleHint()) {
            if (faceScanAdapter != null) {
                faceScanAdapter.notifyDataSetChanged();
            }
        }

        firstResume = false;

    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        // Does nothing before the fragment is attached, so the status bar and ad logic run only
        // once an activity exists.
        if (getActivity() == null) return;
        if (isVisibleToUser) {
            setStatusBarStyle();

            // 点击眼睛图标后本次不展示广告
            if (adManager != null) {
                // Shows the interstitial only if no eye-icon event has come in, MainActivity
                // reports the touch as expired, and adManager.wWwWwwWw returns true; in that case
                // the touch time is reset to now.
                if (!eyeIconClicked && getActivity() instanceof MainActivity &&
                        ((MainActivity) getActivity()).isTouchExpired() &&
                        adManager.wWwWwwWw(getActivity(), null)) {
                    ((MainActivity) getActivity()).setLastTouchTime(System.currentTimeMillis());
                }
            }

            // Cleared on every visible check, whether or not an ad was shown.
            eyeIconClicked = false;
        }
    }

    /**
     * Binds the status bar to the view_status placeholder and uses dark text.
     */
    public void setStatusBarStyle() {
        ImmersionBar.with(this).statusBarView(R.id.view_status).statusBarDarkFont(true).init();
    }

    @Override public void onAdLoad(String positionId) {

    }

    @Override public void onAdImageLoaded(boolean success, Bitmap bitmap) {

    }

    @Override public void onAdClosed(String positionId) {

    }

    @Override public void onAdError(String positionId) {

    }

    @Override public void onAdSkipped() {

    }

    /**
     * adHolder must already exist, which createPresenters ensures.
     */
    @Override public void initData() {
        adHolder.loadAd();
    }

    /**
     * The first call creates the adapter and grid setup; later calls only swap the data.
     */
    public final void setupFaceScanList(List<FaceScanBean> data) {
        GridLayoutManager layoutManager;
        if (faceScanAdapter == null) {
            faceScanAdapter = new FaceScanAdapter(data);
            if (footerView != null) faceScanAdapter.addFooterView(footerView);
            // Only beans of item type 1 open a face function; the cast assumes the host is
            // MainActivity.
            faceScanAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
                FaceScanBean bean = (FaceScanBean) adapter.getData().get(position);
                if (bean.getItemType() == 1) {
                    ((MainActivity) getActivity()).openFaceFunction(bean, "HomepageCard",true);
                }
            });

            layoutManager = new GridLayoutManager(getContext(), 3);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(layoutManager);
            // Sized to the data plus one, so the footer row can also stay cached.
            mRecyclerView.setItemViewCacheSize(data.size() + 1);
            faceScanAdapter.attachTo(mRecyclerView);

            // With three columns, layout type 1 takes a full row and any other bean takes one
            // cell. When getItem finds no bean, for example at position 5 in a list of 5 beans,
            // where the footer sits, the row gets all 3 spans.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    FaceScanBean item = faceScanAdapter.getItem(position);
                    if (item == null) return 3;
                    if (item.getLayoutType() == 1) {
                        return 3;
                    } else {
                        return 1;
                    }
                }
            });
        } else {
            faceScanAdapter.setData(data);
        }
    }

    // The idle handler skips the scroll listener while MainActivity shows the guide; it is added
    // once the guide closes.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideClose(com.bytedance.msdk.support.GuideCloseEvent event) {
        if (mRecyclerView != null) {
            addScrollListener();
        }
    }

    /**
     * Kept so the next call can remove it; RecyclerView allows more than one listener.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public final void addScrollListener() {
        // Each call replaces the previously added listener. Several paths call this, so the
        // view keeps a single listener.
        if (scrollListener != null) mRecyclerView.removeOnScrollListener(scrollListener);
        scrollListener = new RecyclerView.OnScrollListener() {
            // Makes sure each deep scroll is reported once and idle is only reported after one.
            public boolean deepScrolled;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Reports idle only after a deep scroll, then clears the flag so the next one can
                // be reported.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && deepScrolled) {
                    RecyclerView recyclerView1 = mRecyclerView;
                    if (recyclerView1 != null) {
                        deepScrolled = false;
                        ScrollHelper.forRecyclerView(recyclerView1).onIdle();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A single onScrolled step with dy above 150 counts as deep; smaller steps never
                // do. For example, dy 200 calls onDeepScroll once, and a later dy 300 is ignored
                // until the view goes idle.
                if (dy > 150) {
                    RecyclerView recyclerView1 = mRecyclerView;
                    if (recyclerView1 != null && !deepScrolled) {
                        deepScrolled = true;
                        ScrollHelper.forRecyclerView(recyclerView1).onDeepScroll();
                    }
                }
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Resets exposure tracking once the grid exists, and shows or hides the new-function views
     * based on NewFunHelper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void updateNewFun(NewFunEvent event) {
        if (faceScanAdapter != null) {
            exposureTracker.reset();
        }
        if (newFunView != null) {
            if (NewFunHelper.getInstance().isEnabled()) {
                newFunView.setVisibility(View.VISIBLE);
                newFunLabelView.setVisibility(View.VISIBLE);
            } else {
                newFunView.setVisibility(View.GONE);
                newFunLabelView.setVisibility(View.GONE);
            }
        }
    }
}
