/*
 * Shows a full-screen, non-cancellable dialog where the user picks one of three font sizes on a
 * seek bar while two inline ad slots load. After a 500 ms delay, either an animated sweep of the
 * bar or a jump straight to the largest size runs, followed by a finger hint and a countdown. When
 * the countdown ends or the practice button is tapped, showAdAfterPrint() saves and broadcasts the
 * size, and may chain the splash and feed slots before opening the result fragment. fingerTapped
 * is shared by the click handler and the animation callbacks so the hint is not restarted after
 * the user acts.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.msdk.support.AdHost;
import com.bytedance.msdk.support.CountDownHelper;
import com.bytedance.msdk.support.ScreenUtils;
import org.greenrobot.eventbus.EventBus;
import com.bytedance.msdk.support.AdSlotManager;
import com.bytedance.msdk.support.CountDownListener;
import com.bytedance.msdk.support.AdSlotPresenter;
import com.bytedance.msdk.support.AdPresenterCallback;
import com.bytedance.msdk.support.FontSizeChangedEvent;
import com.bytedance.msdk.support.InterstitialAdPresenter;
import com.bytedance.msdk.support.DeferredTask;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.BasePresenter;
import com.components.BaseMvpActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.money.common.utils.thread.ThreadPool;
import com.talnodex.base.framework.BaseMvpDialogFragment;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.mvp.view.dialog.NewsLoadingDialog;

import java.util.List;

public class FontSizeGuideFragment extends BaseMvpDialogFragment implements AdHost, AdPresenterCallback {
    @BindView(R.id.sb_view)
    SeekBar seekBar;
    @BindView(R.id.tv_small)
    TextView tvSmall;
    @BindView(R.id.indicator_small)
    View indicatorSmall;
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.indicator_normal)
    View indicatorNormal;
    @BindView(R.id.tv_big)
    TextView tvBig;
    @BindView(R.id.indicator_big)
    View indicatorBig;
    @BindView(R.id.v_touch)
    View vTouch;
    @BindView(R.id.iv_finger)
    ImageView finger;

    @BindView(R.id.fl_ad1)
    FrameLayout mAdContainer1;
    @BindView(R.id.ll_ins1)
    LinearLayout mLlIns1;
    @BindView(R.id.iv_close1)
    ImageView mIvClose1;

    @BindView(R.id.fl_ad2)
    FrameLayout mAdContainer2;
    @BindView(R.id.ll_ins2)
    LinearLayout mLlIns2;
    @BindView(R.id.iv_close2)
    ImageView mIvClose2;

    /**
     * The two inline loaders fill mAdContainer1 and mAdContainer2; their slot ids are how the ad
     * callbacks below tell the containers apart.
     */
    private AdSlotPresenter insAdLoader1;
    private AdSlotPresenter insAdLoader2;
    private InterstitialAdPresenter feedAd;
    private InterstitialAdPresenter splashAd;
    private CountDownHelper countdownTimer;
    private ValueAnimator seekAnimator;
    /**
     * Set once the user taps the overlay or the practice button; the animation end handler checks
     * it so the finger hint and countdown are not started again after that.
     */
    private boolean fingerTapped;
    /**
     * Index 0, 1 or 2 for small, normal or big, kept in step with the seek bar by
     * onProgressChanged and persisted by finishAndReport().
     */
    private int selectedSize;
    private int normalTextColor;
    private int selectedTextColor;
    private NewsLoadingDialog loadingDialog;

    private FontSizeGuideFragment.LoadingCallback loadingCallback;
    /**
     * Compared against 8 to choose between the animated and the static seek bar setup.
     */
    private int pendingSeekState = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_font_size_guide;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.layout_fragment_native_ad;
    }

    @Override
    public int[] getFloatingMargins() {
        // The first element is the gravity (end and bottom); the remaining four numbers are passed
        // through to the base class as they stand.
        return new int[]{Gravity.END | Gravity.BOTTOM, 0, 120, 0, 16};
    }

    @Override
    public void initData() {
        // Both inline slots get the same size; a 360 dp wide screen gives 320 by 280.
        final int adWidth = ScreenUtils.getScreenWidthDp() - 40;
        final int adHeight = adWidth - 40;
        insAdLoader1.loadAndShow(getActivity(), adWidth, adHeight);
        insAdLoader2.loadAndShow(getActivity(), adWidth, adHeight);
        // 新闻和开屏预拉
        feedAd.preload(getActivity());
        splashAd.preload(getActivity());
    }

    @Override
    public void initViews(View rootView) {
        // The views are bound by ButterKnife; the seek bar is set up from initListeners.
    }

    @Override
    public void initListeners(View rootView) {
        // Consuming the back key, together with setCancelable(false) in onActivityCreated, leaves
        // the user with no way out other than the guide's own buttons and countdown.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 返回键直接拦截掉
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        // The 500 ms delay defers the seek bar setup until the dialog is shown.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT > 28 && pendingSeekState != 8) {
                    startSeekAnimation();
                } else {
                    // The listener is attached before setProgress so the jump to 1000 fires
                    // onProgressChanged and highlights the big size; selectedSize becomes 2.
                    initSeekBarListener();

                    seekBar.setMax(1000);
                    seekBar.setProgress(1000);
                    if (!fingerTapped) {
                        // Skipped if the user already tapped during the delay, because that tap
                        // has started the hint itself.
                        startFingerAnimation();
                    }
                }
            }
        }, 500);

        AnalyticsEvents.onEvent("PrintSizeShow");
    }

    @Override
    public void createPresenters(List<BasePresenter> list) {
        // The feed and splash slots come from the shared AdSlotManager, while the two inline
        // loaders are created for this dialog; initData dereferences all four fields, so they must
        // be set first.
        feedAd = AdSlotManager.getInstance().getNewsSlot();
        list.add(feedAd);
        insAdLoader1 = new AdSlotPresenter(getActivity(), 125,
            524288L,
            "bigprint_homepage", "homeIns1Ad", null);
        list.add(insAdLoader1);
        insAdLoader2 = new AdSlotPresenter(getActivity(), 125,
            1048576L,
            "bigprint_homepage2", "homeIns2Ad", null);
        list.add(insAdLoader2);
        // 全屏ins结果页
        splashAd = AdSlotManager.getInstance().getInsResultSplashSlot();
        list.add(splashAd);
    }

    @OnClick({R.id.v_touch, R.id.tv_practice, R.id.iv_close_1, R.id.iv_close_2})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.v_touch:
                // Tapping the overlay hides it and, with fingerTapped set first, cancels the sweep
                // without the cancel path starting the hint; the hint is then started here
                // directly.
                vTouch.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(vTouch, View.GONE);
                fingerTapped = true;
                stopSeekAnimation();
                startFingerAnimation();
                break;
            case R.id.tv_practice:
                // fingerTapped is set before the cancel so the animator's end handler does not
                // start the finger hint and countdown again.
                fingerTapped = true;
                stopSeekAnimation();
                showAdAfterPrint();
                break;
            case R.id.iv_close_1:
                // Closing an inline slot hides its row and tells the loader, so only that slot is
                // affected.
                mLlIns1.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mLlIns1, View.GONE);
                insAdLoader1.close();
                break;
            case R.id.iv_close_2:
                mLlIns2.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mLlIns2, View.GONE);
                insAdLoader2.close();
                break;
        }
    }

    private void finishAndReport() {
        // The event carries the value read back from AppConfig, so subscribers see the stored size
        // and not the field.
        AppConfig.setFtSize(selectedSize);
        dismissAllowingStateLoss();
        EventBus.getDefault().post(new FontSizeChangedEvent(AppConfig.getFtSize()));
    }

    private void initSeekBarListener() {
        // The colours are loaded here rather than in initViews because both setup paths reach the
        // seek bar through this method.
        normalTextColor = getResources().getColor(R.color.guide_color);
        selectedTextColor = getResources().getColor(R.color.guide_text_selected_color);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int max = seekBar.getMax();
                // With max 1000, progress 0 to 250 selects small, 750 to 1000 selects big, and 251
                // to 749 selects normal.
                if (progress <= max / 4) {
                    selectedSize = 0;
                } else if (progress >= max * 3 / 4 && progress <= max) {
                    selectedSize = 2;
                } else {
                    selectedSize = 1;
                }
                updateSizeIndicators(selectedSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
                int max = seekBar.getMax();
                int progress = seekBar.getProgress();
                // On release the thumb snaps to the centre of its band; for example 300 snaps to
                // 500 and 800 snaps to 1000, which triggers onProgressChanged again with the same
                // size.
                if (progress <= max / 4) {
                    seekBar.setProgress(0);
                } else if (progress >= max * 3 / 4 && progress <= max) {
                    seekBar.setProgress(max);
                } else {
                    seekBar.setProgress(max / 2);
                }
            }
        });
    }

    // 根据选中的字号高亮对应的文字和指示点
    private void updateSizeIndicators(int size) {
        // Each case highlights one size and resets the other two; a value outside 0 to 2 leaves
        // every indicator unchanged.
        switch (size) {
            case 0:
                tvSmall.setTextColor(selectedTextColor);
                indicatorSmall.setBackgroundResource(R.drawable.bg_font_indicator_selected);
                tvNormal.setTextColor(normalTextColor);
                indicatorNormal.setBackgroundResource(R.drawable.bg_font_indicator_normal);
                tvBig.setTextColor(normalTextColor);
                indicatorBig.setBackgroundResource(R.drawable.bg_font_indicator_normal);
                break;
            case 1:
                tvNormal.setTextColor(selectedTextColor);
                indicatorNormal.setBackgroundResource(R.drawable.bg_font_indicator_selected);
                tvSmall.setTextColor(normalTextColor);
                indicatorSmall.setBackgroundResource(R.drawable.bg_font_indicator_normal);
                tvBig.setTextColor(normalTextColor);
                indicatorBig.setBackgroundResource(R.drawable.bg_font_indicator_normal);
                break;
            case 2:
                tvBig.setTextColor(selectedTextColor);
                indicatorBig.setBackgroundResource(R.drawable.bg_font_indicator_selected);
                tvNormal.setTextColor(normalTextColor);
                indicatorNormal.setBackgroundResource(R.drawable.bg_font_indicator_normal);
                tvSmall.setTextColor(normalTextColor);
                indicatorSmall.setBackgroundResource(R.drawable.bg_font_indicator_normal);
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // requestFeature has to run before super, which sets the dialog's content, because Android
        // rejects window features requested after content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(bundle);
        //设置背景透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#28000000")));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT);
        getDialog().setCanceledOnTouchOutside(false);//外部是否可点击
        getDialog().setCancelable(false);//是否可取消
    }

    @Override
    public void onClickNativeAd(View adView) {

    }

    @Override
    public void onDestroyView() {
        // The animator's listeners are removed before the cancel, so its end handler cannot start
        // the finger hint on views that are being torn down.
        cancelCountdown();
        if (seekAnimator != null) {
            seekAnimator.removeAllListeners();
            seekAnimator.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the countdown while the dialog is in the background keeps it from opening the ad
        // flow unseen; onResume continues it.
        pauseCountdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeCountdown();
    }

    private void startCountdown() {
        // The helper is created once and reused; later calls only restart it.
        if (countdownTimer == null) {
            countdownTimer = new CountDownHelper(2000, 1000);
            countdownTimer.setListener(new CountDownListener() {
                @Override
                public void onFinish() {
                    // When the countdown finishes, the flow advances on its own, exactly as if the
                    // practice button had been tapped.
                    showAdAfterPrint();
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onTick(long l) {
                }
            });
        }
        countdownTimer.startTimer();
    }

    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    private void pauseCountdown() {
        if (countdownTimer != null) {
            countdownTimer.pause();
        }
    }

    private void resumeCountdown() {
        if (countdownTimer != null) {
            countdownTimer.resume();
        }
    }

    public void startSeekAnimation() {
        // The listener is attached first so each animated progress value updates selectedSize and
        // the indicators as the thumb moves.
        initSeekBarListener();
        // 使用属性动画弹拨效果
        seekBar.setMax(1000);
        seekBar.setProgress(500);
        // The value runs 500 to 0 to 500 to 1000 over 5000 ms after a 1000 ms delay, so with the
        // linear interpolator each leg takes about 1667 ms and the bar ends on big.
        seekAnimator = ValueAnimator.ofFloat(500, 0, 500, 1000);
        seekAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value is rounded up and capped at 1000, so it never exceeds the bar's max.
                int seekValue = (int) Math.ceil((float) animation.getAnimatedValue());
                seekValue = seekValue > 1000 ? 1000 : seekValue;
                seekBar.setProgress(seekValue);
            }
        });
        seekAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancel is handled like a normal end, so the hint still starts if the user has
                // not tapped yet.
                onAnimationEnd(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!fingerTapped) {
                    // Once the sweep ends, the thumb is swapped for the guide drawable before the
                    // finger hint appears.
                    seekBar.setThumb(ContextCompat.getDrawable(getContext(), R.drawable.thumb_guide));
                    startFingerAnimation();
                }
            }
        });
        seekAnimator.setInterpolator(new LinearInterpolator());
        seekAnimator.setDuration(5000);
        seekAnimator.setStartDelay(1000);
        seekAnimator.start();
    }

    public void stopSeekAnimation() {
        // Cancelling only a running animator leaves an unstarted or finished one alone.
        if (seekAnimator != null && seekAnimator.isRunning()) {
            seekAnimator.cancel();
        }
    }

    public void startFingerAnimation() {
        finger.setVisibility(View.VISIBLE);
        // The getBackground() result is cast directly, so the finger view's background must be an
        // AnimationDrawable or null; null skips the frame animation.
        AnimationDrawable fingerAnim = ((AnimationDrawable) finger.getBackground());
        if (fingerAnim != null) {
            fingerAnim.start();
        }
        // Each time the finger hint starts, the countdown is started again.
        startCountdown();
    }

    public void stopFingerAnimation() {
        // The countdown is cancelled first so its onFinish cannot run showAdAfterPrint() a second
        // time.
        cancelCountdown();
        finger.setVisibility(View.GONE);
        AnimationDrawable fingerAnim = ((AnimationDrawable) finger.getBackground());
        if (fingerAnim != null) {
            fingerAnim.stop();
        }
    }

    private void showAdAfterPrint() {
        stopFingerAnimation();
        // The final step saves the size, closes the loading dialog and this dialog, and opens the
        // result fragment when the host is a BaseMvpActivity; that fragment's close then reaches
        // loadingCallback.
        final DeferredTask task = new DeferredTask(1) {
            @Override
            public void run() {
                finishAndReport();
                if (loadingDialog != null) {
                    loadingDialog.dismissAllowingStateLoss();
                }
                // 调起首页结果
                if (getActivity() instanceof BaseMvpActivity) {
                    ((BaseMvpActivity) getActivity()).addFragmentWithFade(
                        AdResultFragment.newInstance("AfterPrintHomepageShow", new AdResultFragment.ResultListener() {
                            @Override
                            public void onShow() {
                                AnalyticsEvents.onEvent("PrintVideoADShow");
                            }

                            @Override
                            public void onClose() {
                                // Nothing is reported if no callback has been set.
                                if (loadingCallback != null) {
                                    loadingCallback.onComplete();
                                }
                            }
                        }, false), true);
                }
                dismissAllowingStateLoss();
            }
        };

        // When the feed slot has content, a loading dialog shows, and 1250 ms later the splash
        // slot runs with a task that then runs the feed slot with the final step; otherwise the
        // final step runs at once.
        if (feedAd.canShow(getActivity())) {
            // 有新闻资讯就先显示加载框，再调起开屏再进资讯
            loadingDialog = NewsLoadingDialog.show(getActivity(), 3);
            AnalyticsEvents.onEvent("PrinMaskShow");
            // The guide is marked as shown only after the splash slot has handed over to the feed
            // slot.
            ThreadPool.runUITask(new DeferredTask(1) {
                @Override
                public void run() {
                    // 调起开屏，然后进新闻
                    splashAd.wWwWwwWw(getActivity(), new DeferredTask(1) {
                        @Override
                        public void run() {
                            // 开屏结束后进新闻
                            feedAd.wWwWwwWw(getActivity(), task);
                            AppConfig.markFontSizeGuideShown();
                        }
                    });
                }
            }, 1250);
        } else {
            task.execute();
        }
    }

    @Override
    public void onAdFailed(String slotId) {

    }

    @Override
    public void onAdLoad(String slotId) {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdShown(String event) {
        // A news show is logged as the continue event, and either a news or insResultSplash show
        // marks the result page as shown.
        if (TextUtils.equals("news", event)) {
            AnalyticsEvents.onEvent("PrintContinueShow");
        }
        if (TextUtils.equals("insResultSplash", event)
            || TextUtils.equals("news", event)) {
            AppConfig.markResultPageShown();
        }
    }

    @Override
    public void onAdRemoved(String slotId) {
        // The bound rows are null-checked because this callback can arrive after the views have
        // been unbound; ids matching neither loader are ignored.
        if (TextUtils.equals(insAdLoader1.getSlotId(), slotId)) {
            if (mLlIns1 != null) {
                mLlIns1.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mLlIns1, View.GONE);
            }
        } else if (TextUtils.equals(insAdLoader2.getSlotId(), slotId)) {
            if (mLlIns2 != null) {
                mLlIns2.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mLlIns2, View.GONE);
            }
        }
    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdRendered(boolean needCutDown, boolean supportSkip, String slotId) {
        // A close button is revealed only when needCutDown is set, and only for the inline slot
        // whose id matches.
        if (needCutDown) {
            if (TextUtils.equals(insAdLoader1.getSlotId(), slotId)) {
                if (mIvClose1 != null) {
                    mIvClose1.setVisibility(View.VISIBLE);
                }
            } else if (TextUtils.equals(insAdLoader2.getSlotId(), slotId)) {
                if (mIvClose2 != null) {
                    mIvClose2.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public ViewGroup findAdContainer(String slotId) {
        // Any slot id that does not match the first loader, including those of the feed and splash
        // slots, gets the second container.
        if (TextUtils.equals(insAdLoader1.getSlotId(), slotId)) {
            return mAdContainer1;
        } else {
            return mAdContainer2;
        }
    }

    /**
     * Notified when the result fragment opened by showAdAfterPrint() is closed, if a callback has
     * been set.
     */
    public interface LoadingCallback {
        void onComplete();
    }

}
