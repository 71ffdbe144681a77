/*
 * Runs a home screen with a strip of two emoticon tabs over a two-column staggered grid, plus a
 * magnifier button and a settings button. A tab tap calls the list presenter's loadEmotions with
 * the tab's type, and results come back through showEmotions, which refills the single emotions
 * list that the grid adapter reads. tabType and firstListSize are shared across these callbacks so
 * that a grid tap can be turned into one position counted across both tabs. The magnifier path may
 * show an interstitial and a result screen before it asks for the camera permission.
 * createPresenters must run before initData, initViews and onMagnifierClicked, since they
 * dereference presenter fields that only it assigns.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.msdk.support.PermissionRequester;
import com.bytedance.msdk.support.ItemClickSupport;
import com.bytedance.msdk.support.ScreenUtils;
import com.bytedance.msdk.support.StatReporter;
import com.bytedance.msdk.support.AdSlotManager;
import com.bytedance.msdk.support.EmoticonTab;
import com.bytedance.msdk.support.EmotionGridAdapter;
import com.bytedance.msdk.support.ToastUtils;
import com.bytedance.msdk.support.AppContextHolder;
import com.bytedance.msdk.support.AdPresenterCallback;
import com.bytedance.msdk.support.EmotionListPresenter;
import com.bytedance.msdk.support.InterstitialAdPresenter;
import com.bytedance.msdk.support.DeferredTask;
import com.bytedance.msdk.support.wWWwWwWwwWwWW;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.EmotionListView;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.StaggeredGridSpacing;
import com.bytedance.msdk.support.BasePresenter;
import com.bytedance.msdk.support.wwwwWwwwwWwWwW;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.components.MagnifyActivity;
import com.components.MainActivity;
import com.components.TakePhotoActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.talnodex.base.framework.BaseMvpFragment;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.bean.response.EmotionBean;
import com.talnodex.ksdzb.mvp.view.adapter.EmoticonTabAdapter;
import com.talnodex.ksdzb.mvp.view.dialog.NewsLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MainFragment1 extends BaseMvpFragment implements EmotionListView, AdPresenterCallback {

    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.mTabItems)
    RecyclerView mTabItems;
    @BindView(R.id.mEmotItems)
    RecyclerView mEmotItems;
    /**
     * Created in initViews over the emotions list, which showEmotions refills before calling
     * notifyDataSetChanged on it.
     */
    private EmotionGridAdapter emotionAdapter;


    /**
     * Obtained from AdSlotManager for the home_magnifier slot, then preloaded and offered from
     * onMagnifierClicked.
     */
    private InterstitialAdPresenter magnifierAd;
    /**
     * Preloaded in initData, offered when the fragment becomes visible and the activity reports an
     * expired touch, and released in onDestroyView.
     */
    private InterstitialAdPresenter pageSwitchAd;
    /**
     * The EmotionListPresenter that loads emotions for a tab type and answers through
     * showEmotions.
     */
    private EmotionListPresenter homeAd;

    private InterstitialAdPresenter insResultAd;

    /**
     * Read from the fragment arguments in initData and forwarded to both the unlock preview dialog
     * and TakePhotoActivity.
     */
    private String statisticEntrance;

    /**
     * The adapter keeps this same instance, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<EmotionBean> emotions = new ArrayList<>();
    /**
     * Becomes true only in setUserVisibleHint when the configured home page is AmplifierTab, and
     * is never reset; it gates the HomePageBtn events.
     */
    private boolean amplifierTabSelected;

    /**
     * Type of the tab whose list is loaded, 1 or 2 as given by the tab list; read by showEmotions
     * and by grid clicks.
     */
    private int tabType;



    /**
     * Builds the horizontal tab strip, wires tab switching and loads the two fixed tabs. It must
     * run before homeAd.loadEmotions(1) in initViews.
     */
    private void initTabs() {
        mTabItems.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        final EmoticonTabAdapter tabAdapter = new EmoticonTabAdapter();
        mTabItems.setAdapter(tabAdapter);
        mTabItems.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Edge padding is 16 on the left of adapter position 0 and on the right of the
                // position equal to the item count minus one. Every other side gets 5,
                // so neighbouring tabs sit 10 apart.
                int position = parent.getChildAdapterPosition(view);
                outRect.left = ScreenUtils.dpToPx(position == 0 ? 16.0F : 5.0F);
                outRect.right = ScreenUtils.dpToPx(position == state.getItemCount() - 1 ? 16.0F : 5.0F);
            }
        });
        tabAdapter.bindToRecyclerView(mTabItems);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter parent, View view, int position) {
                EmoticonTab tab = tabAdapter.getItem(position);
                // A tap on the tab that is already selected is ignored, so the same list is never
                // reloaded.
                if (tabType != tab.type) {
                    tabAdapter.selectTab(position);
                    homeAd.loadEmotions(tab.type);
                    tabType = tab.type;
                }
            }
        });

        // Types 1 and 2 are the values passed to loadEmotions, and only the first entry gets true,
        // matching the initial tabType of 1 set in initViews.
        List<EmoticonTab> tabs = new ArrayList<>();
        tabs.add(new EmoticonTab("动态表情包", 1, true));
        tabs.add(new EmoticonTab("静态表情包", 2, false));

        tabAdapter.setNewData(tabs);
    }

    private NewsLoadingDialog loadingDialog;

    @Override
    public void onDestroyView() {
        // The page-switch ad presenter is released before the base class tears down the view.
        if (pageSwitchAd != null) {
            pageSwitchAd.release();
        }
        super.onDestroyView();
    }

    private EmotionBean selectedEmotion;

    /**
     * On grant this opens MagnifyActivity; on denial it only shows a toast asking the user to
     * allow the camera permission, and the magnifier is not opened.
     */
    private void requestCameraPermission() {
        PermissionRequester.getInstance().request(getActivity(), new String[]{"android.permission.CAMERA"}, new PermissionRequester.Callback() {
            @Override
            public void onGranted() {
                startActivity(new Intent(getActivity(), MagnifyActivity.class));
            }

            @Override
            public void onDenied() {
                ToastUtils.show("请先允许手机拍照权限");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main1;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).statusBarDarkFont(true).init();
    }

    @Override
    public void initData() {
        // The entrance value is read once here and reused for every item click.
        statisticEntrance = getArguments().getString("BUNDLE_KEY_STATISTIC_ENTRANCE");
        // Starts loading the page-switch interstitial early so that setUserVisibleHint can offer
        // it later.
        pageSwitchAd.preload(getActivity());
    }

    @Override
    public void showEmotions(List<EmotionBean> list) {
        // A null or empty result leaves the grid empty. firstListSize is recorded only while tab 1
        // is loaded, so it keeps the last dynamic list size while tab 2 is shown.
        emotions.clear();
        if (list != null) {
            if (tabType == 1) {
                firstListSize = list.size();
            }
            emotions.addAll(list);
        }
        emotionAdapter.notifyDataSetChanged();
    }

    @Override
    public void initViews(View contentView) {
        initTabs();
        // The dynamic tab, type 1, is requested first and tabType is set to match it.
        homeAd.loadEmotions(1);
        tabType = 1;


        // Two columns laid out vertically, with a 5dp gap applied by StaggeredGridSpacing.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        mEmotItems.setLayoutManager(gridLayoutManager);
        mEmotItems.addItemDecoration(new StaggeredGridSpacing(ScreenUtils.dpToPx(AppContextHolder.getContext(), 5.0F), gridLayoutManager));
        emotionAdapter = new EmotionGridAdapter(emotions, getContext());
        mEmotItems.setAdapter(emotionAdapter);

        ItemClickSupport.addTo(mEmotItems).setOnItemClickListener((parent, itemView, position, id) -> {
            // HomePageBtn with the Emoji function is logged only when this tab is the configured
            // home page; ifFirst depends on what AppConfig.takeClickEmojiFlag returns.
            if (amplifierTabSelected) {
                AnalyticsEvents.onEvent("HomePageBtn", new String[]{
                        "ifFirst", AppConfig.takeClickEmojiFlag() ? "firstin" : "UnFirstin",
                        "TabName", "AmplifierTab",
                        "HomePageFunction", "Emoji"
                });
            }
            // selectedPosition is counted across both tabs. On tab 2 it is offset by the tab 1
            // list size: with 30 dynamic items, a tap at position 4 on tab 2 gives 34, while the
            // item itself is still taken from emotions at position 4.
            selectedPosition = position;
            if (tabType == 2) {
                selectedPosition = firstListSize + position;
            }
            selectedEmotion = emotions.get(position);
            // When this check on the selected emotion returns true, an
            // UnlockFuncPreviewDialogFragment is shown; otherwise TakePhotoActivity opens directly
            // with the same position and entrance.
            if (wwwwWwwwwWwWwW.WWwWwWWw().wWwWwwWw(selectedEmotion)) {
                showFragment(UnlockFuncPreviewDialogFragment.newInstance(0,
                        true,
                        selectedPosition,
                        statisticEntrance,
                        selectedEmotion
                ), true);
            }else{
                TakePhotoActivity.startEmotionActivity(getActivity(),selectedPosition,statisticEntrance,true,true);
            }
            // Both analytics calls run on every item tap, whichever branch was taken.
            StatReporter.getInstance().reportEvent("page",
                    new String[]{"page", "page_material_list", "function", "Emotion"});
            AnalyticsEvents.onEvent("EmojiSelectItem");
        });

        // The settings button is shown only when this flag call returns true, and is otherwise
        // removed from the layout.
        ivSetting.setVisibility(wWWwWwWwwWwWW.WwwWWwWW() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListeners(View contentView) {

    }

    /**
     * Last tapped position counted across both tabs, as computed in the grid click handler.
     */
    private int selectedPosition;
    /**
     * Size of the latest tab 1 list, used to offset tab 2 positions.
     */
    private int firstListSize;

    @OnClick({R.id.amplifier})
    public void onMagnifierClicked() {

        // The magnifier ad is preloaded on every click, before canShow is checked below.
        magnifierAd.preload(getActivity());

        AnalyticsEvents.onEvent("AmplifierBtn");

        // Logged only when this tab is the configured home page, like the Emoji event in the grid
        // handler.
        if (amplifierTabSelected) {
            AnalyticsEvents.onEvent("HomePageBtn", new String[]{
                    "ifFirst", AppConfig.takeClickAmplifierFlag() ? "firstin" : "UnFirstin",
                    "TabName", "AmplifierTab",
                    "HomePageFunction", "Amplifier"
            });
        }

        // Handed to magnifierAd only in the branch where the ad can show. It closes the loading
        // dialog and shows AdResultFragment, whose close leads on to the camera permission
        // request.
        DeferredTask afterAd = new DeferredTask(1) {
            @Override
            public void run() {
                // The dialog is still null if the ad branch has never run.
                if (loadingDialog != null) {
                    loadingDialog.dismissAllowingStateLoss();
                }
                showFragment(AdResultFragment.newInstance(new AdResultFragment.ResultListener() {
                    @Override
                    public void onShow() {
                        AnalyticsEvents.onEvent("AmplifierContinueShow");
                    }

                    @Override
                    public void onClose() {
                        requestCameraPermission();
                    }

                }, true), true);

            }
        };

        // With no ad available, the camera permission is requested straight away, skipping the
        // loading dialog and the result screen.
        if (magnifierAd.canShow(getActivity())) {
            loadingDialog = NewsLoadingDialog.show(getActivity(), 7);
            AnalyticsEvents.onEvent("AmplifierMaskShow");
            magnifierAd.wWwWwwWw(getActivity(), afterAd);
        } else {
            requestCameraPermission();
        }
    }

    @OnClick({R.id.iv_setting})
    public void onSettingClicked() {
        showFragment(SettingsFragment.newInstance(), true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            AnalyticsEvents.onEvent("AmplifierTabShow");
            // The HomePageShow event and the amplifierTabSelected flag depend on AppConfig naming
            // AmplifierTab as the home page.
            if (AppConfig.getHomePage().equals("AmplifierTab")) {
                amplifierTabSelected = true;
                AnalyticsEvents.onEvent("HomePageShow", new String[]{
                        "ifFirst", AppConfig.takeAmplifierShowFlag() ? "firstin" : "UnFirstin",
                        "TabName", "AmplifierTab"
                });
            }
        }
        // setUserVisibleHint can be called before the fragment is attached, so the activity is
        // checked before the status bar and ad work.
        if (getActivity() != null && isVisibleToUser) {
            initImmersionBar();
            // The page-switch ad is offered only when the host is MainActivity and it reports the
            // touch as expired; the last touch time is reset only when the call returns true.
            if (pageSwitchAd != null && getActivity() instanceof MainActivity && ((MainActivity) getActivity()).isTouchExpired()) {
                if (pageSwitchAd.wWwWwwWw(getActivity(), null)) {
                    ((MainActivity) getActivity()).setLastTouchTime(System.currentTimeMillis());
                }
            }
        }
    }


    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        // Each presenter created here is added to the supplied list.
        homeAd = new EmotionListPresenter(getContext());
        presenters.add(homeAd);
        magnifierAd = AdSlotManager.getInstance().clickGetResultSlot("home_magnifier");
        presenters.add(magnifierAd);
        pageSwitchAd = new InterstitialAdPresenter(getActivity(), 32768L, "pageSwitchadmagnifier", "magnifier");
        presenters.add(pageSwitchAd);

        insResultAd = new InterstitialAdPresenter(this, 2097152L, "insResultSplash", null);
        presenters.add(insResultAd);
    }

    @Override
    public void onAdShown(String placement) {
        AnalyticsEvents.onEvent("AmplifierVideoADShow");
    }

    /**
     * The load and failure callbacks take no action.
     */
    @Override
    public void onAdLoad(String placement) {

    }

    @Override
    public void onAdFailed(String placement) {

    }

}
