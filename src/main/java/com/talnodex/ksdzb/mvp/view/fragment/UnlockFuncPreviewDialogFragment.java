/*
 * Shows a preview of one emotion item and lets the user unlock it by watching ads before going on
 * to photo taking. newInstance packs the resource id, GIF flag, index, source tag and emotion into
 * the arguments, and initViews reads them back to show either an animated remote GIF or a local
 * image resource. createPresenters builds three ad presenters that initData then loads or
 * preloads. The unlock button chains them in showAdThenPreview: first the result interstitial,
 * then the preview slot, which gets a fallback task that opens AdResultFragment. Closing that
 * fragment launches TakePhotoActivity and records the emotion. This fragment also acts as the
 * AdListener whose container is mAdContainer.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.msdk.support.AdListener;
import com.bytedance.msdk.support.InterstitialAdPresenter;
import com.bytedance.msdk.support.AdSlotPresenter;
import com.bytedance.msdk.support.AdSlotManager;
import com.bytedance.msdk.support.AppContextHolder;
import com.bytedance.msdk.support.BasePresenter;
import com.bytedance.msdk.support.DeferredTask;
import me.panpf.sketch.request.DisplayListener;
import me.panpf.sketch.util.SketchUtils;
import com.bytedance.msdk.support.wwwwWwwwwWwWwW;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.FaceScanCallback;
import me.panpf.sketch.drawable.SketchGifDrawable;
import me.panpf.sketch.decode.ImageAttrs;
import com.bytedance.msdk.support.RewardToast;
import com.bytedance.msdk.support.ScreenUtils;
import com.bytedance.msdk.support.StatReporter;
import com.components.RoundSketchImageView;
import com.components.TakePhotoActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.money.common.utils.thread.ThreadPool;
import com.talnodex.base.framework.BaseMvpFragment;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.bean.response.EmotionBean;
import com.talnodex.ksdzb.mvp.view.dialog.NewsLoadingDialog;

import java.util.List;

import me.panpf.sketch.request.CancelCause;
import me.panpf.sketch.request.ErrorCause;
import me.panpf.sketch.request.ImageFrom;

public class UnlockFuncPreviewDialogFragment extends BaseMvpFragment implements AdListener, FaceScanCallback {
    /**
     * Index and source tag are read from the arguments in initViews and passed unchanged to
     * TakePhotoActivity.launch when the result fragment closes.
     */
    private int index;
    private EmotionBean emotion;


    private NewsLoadingDialog loadingDialog;
    AdSlotPresenter emojiAd;
    InterstitialAdPresenter resultSplashAd;
    InterstitialAdPresenter previewAd;

    private String from;
    private RewardToast tipHelper;
    /**
     * Holds the result of previewAd.wWwWwwWw, and only decides whether the delayed tip message is
     * prepared.
     */
    private boolean loadingNeeded;
    @BindView(R.id.adContainer)
    FrameLayout mAdContainer;

    /**
     * The argument keys written here must match the ones read in initViews. PREVIEW_RES is only
     * used when the GIF flag is false or the emotion is null.
     */
    public static UnlockFuncPreviewDialogFragment newInstance(int res, boolean isFromGif, int index, String from,
                                                              EmotionBean emotion) {
        UnlockFuncPreviewDialogFragment fragment = new UnlockFuncPreviewDialogFragment();
        Bundle args = new Bundle();
        args.putInt("PREVIEW_RES", res);
        args.putBoolean("PREVIEW_IS_FROM_GIF", isFromGif);
        args.putString("EXTRA_FROM", from);
        args.putSerializable("EMOTION_BEAN", emotion);
        args.putInt("extra_index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131492920;
    }

    /**
     * The three fields are assigned here and used later by initData and showAdThenPreview, so this
     * must run before either of them. resultSplashAd is the only presenter given this fragment as
     * its listener.
     */
    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        emojiAd = AdSlotManager.getInstance().getNativeResultSlot("emoji");
        presenters.add(emojiAd);
        resultSplashAd = new InterstitialAdPresenter(this, 2097152L, "insResultSplash", null);
        presenters.add(resultSplashAd);
        previewAd = AdSlotManager.getInstance().clickGetResultSlot("emoji");
        presenters.add(previewAd);
    }

    /**
     * With null arguments, no image is set and no page event is reported, but the cancel and
     * unlock buttons are still wired.
     */
    @Override
    public void initViews(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            from = bundle.getString("EXTRA_FROM");
            index = bundle.getInt("extra_index");
            emotion = (EmotionBean) bundle.getSerializable("EMOTION_BEAN");
            RoundSketchImageView imageView = view.findViewById(R.id.tv_image);
            imageView.setRadius(ScreenUtils.dpToPx(14.0F));
            // The remote GIF path needs both a non-null emotion and the flag. Otherwise the
            // bundled resource is shown and the page is reported with the OldStyle function
            // instead of Emotion.
            if (emotion != null && bundle.getBoolean("PREVIEW_IS_FROM_GIF")) {
                imageView.setDisplayListener(new DisplayListener() {
                    @Override
                    public void onStarted() {

                    }

                    @Override
                    public void onCanceled(CancelCause cancelCause) {

                    }

                    @Override
                    public void onError(ErrorCause cause) {

                    }

                    @Override
                    public void onCompleted(Drawable drawable, ImageFrom imageFrom, ImageAttrs imageInfo) {
                        // The lookup goes through SketchUtils.getLastDrawable because the view's
                        // drawable may wrap the decoded one. The loop count is set only when the
                        // innermost drawable is a SketchGifDrawable.
                        Drawable illegalDrawable = SketchUtils.getLastDrawable(imageView.getDrawable());
                        if (illegalDrawable instanceof SketchGifDrawable) {
                            SketchGifDrawable gif = (SketchGifDrawable) illegalDrawable;
                            gif.setLoopCount(65535);
                        }
                    }
                });
                imageView.getOptions().setDecodeGifImage(true);
                imageView.displayImage(emotion.getEmotPreviewUrl());
                StatReporter.getInstance().reportEvent("page", new String[]{"page", "page_material_preview", "function", "Emotion"});
            } else {
                imageView.setImageResource(bundle.getInt("PREVIEW_RES"));
                StatReporter.getInstance().reportEvent("page", new String[]{"page", "page_material_list", "function", "OldStyle"});
            }
        }
        // VdsAgent.lambdaOnClick is called first in each listener, before the click is handled.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            closeDialog();
        });
        view.findViewById(R.id.tv_unlock).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showAdThenPreview();
        });
        AnalyticsEvents.onEvent("EmojiItemPreview");
    }

    /**
     * A loading dialog is shown before any ad is requested. It is dismissed only inside
     * fallbackTask.
     */
    private void showAdThenPreview() {
        loadingDialog = NewsLoadingDialog.show(getActivity(), 1);
        // fallbackTask is not run here. It is handed to previewAd inside the next task, and it
        // shows the tip only if the 1500 ms UI task below has already created tipHelper.
        DeferredTask fallbackTask = new DeferredTask(1) {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismissAllowingStateLoss();
                }
                if (tipHelper != null) {
                    tipHelper.show();
                }
                // The emotion is recorded, and TakePhotoActivity is started with this fragment's
                // index and source tag, only when the result fragment reports onClose; onShow only
                // logs an event.
                showFragment(AdResultFragment.newInstance(new AdResultFragment.ResultListener() {
                    @Override
                    public void onShow() {
                        AnalyticsEvents.onEvent("AmplifierContinueShow");
                    }

                    @Override
                    public void onClose() {
                        TakePhotoActivity.launch(AppContextHolder.getContext(), index, from, false, true);
                        wwwwWwwwwWwWwW.WWwWwWWw().recordEmotion(emotion);
                    }
                }, true), true);
            }
        };
        // The preview slot call is nested in the task given to resultSplashAd, so the two ad
        // presenters are used in that order.
        resultSplashAd.wWwWwwWw(getActivity(), new DeferredTask(1) {
            @Override
            public void run() {
                // When the call returns true, tipHelper is created if needed and given its message
                // 1500 ms later on the UI thread. When it returns false, tipHelper is left as it
                // was.
                loadingNeeded = previewAd.wWwWwwWw(getActivity(), fallbackTask);
                if (loadingNeeded) {
                    ThreadPool.runUITask(() -> {
                        if (tipHelper == null) {
                            tipHelper = new RewardToast(AppContextHolder.getContext());
                        }
                        tipHelper.setMessage(AppContextHolder.getContext().getResources().getString(2131755071));
                    }, 1500);
                }
            }
        });
        AnalyticsEvents.onEvent("EmojiWatched");
    }

    @Override
    public void initData() {
        // The native ad gets a square-ish size derived from the screen. For a 360 dp screen, width
        // is 348 and height is 324.
        int width = ScreenUtils.getScreenWidthDp() - 12;
        emojiAd.loadAndShow(getActivity(), width, width - 24);
        previewAd.preload(getActivity());
        resultSplashAd.preload(getActivity());
    }

    @Override
    public void initListeners(View view) {

    }

    /**
     * Closes this preview: pops its entry off the host's back stack.
     */
    private void closeDialog() {
        popBackStackByCount(1);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onAdLoad(String slotKey) {

    }

    @Override
    public void onAdShow(String slotKey) {

    }

    @Override
    public void onAdFinish(String slotKey) {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdError(String msg) {

    }

    @Override
    public void onAdVisible() {

    }

    @Override
    public void onAdResult(boolean isVertical, boolean isExcellentAd, String message) {

    }

    @Override
    public int getAdLayoutId() {
        return 2131493379;
    }

    @Override
    public int[] getFloatingParams() {
        return new int[]{Gravity.END | Gravity.BOTTOM, 0, 120, 0, 16};
    }

    /**
     * The same container is returned for every slot key, so all ads from these presenters render
     * into mAdContainer.
     */
    @Override
    public ViewGroup getAdContainer(String slotKey) {
        return mAdContainer;
    }
}
