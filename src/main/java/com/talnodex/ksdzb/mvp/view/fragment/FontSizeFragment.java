/*
 * Full-screen dialog for picking one of three font sizes with a seek bar whose progress 0, 1 or 2
 * means small, normal or big. Each change previews the size at once by posting
 * FontSizeChangedEvent and recolouring the labels. Back posts the size read at opening to revert
 * the preview and closes. Confirm saves the chosen size to AppConfig, directly when the news ad
 * cannot show. Otherwise it shows a loading dialog and after 1250 ms runs the splash ad, then the
 * news ad, then saves, closes the loading dialog, shows an AdResultFragment and closes itself.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import com.bytedance.msdk.support.FontSizeChangedEvent;
import com.bytedance.msdk.support.InterstitialAdPresenter;
import com.bytedance.msdk.support.DeferredTask;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.BasePresenter;
import com.components.BaseMvpActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.money.common.utils.thread.ThreadPool;
import com.talnodex.base.framework.BaseMvpDialogFragment;
import com.talnodex.ksdzb.mvp.view.dialog.NewsLoadingDialog;

import java.util.List;

public class FontSizeFragment extends BaseMvpDialogFragment implements DialogInterface.OnKeyListener {

    @BindView(2131298264)
    public TextView tvSmall;
    @BindView(2131296672)
    public View indicatorSmall;
    @BindView(2131298233)
    public TextView tvNormal;
    @BindView(2131296671)
    public View indicatorNormal;
    @BindView(2131298173)
    public TextView tvBig;
    @BindView(2131296670)
    public View indicatorBig;
    @BindView(2131298020)
    public SeekBar seekBar;

    /**
     * fontSize follows the seek bar; savedFontSize keeps the value read at opening so back can
     * revert the preview.
     */
    public int fontSize;
    public int savedFontSize;
    /**
     * newsAd is built with the activity and splashAd with this fragment; both go into the
     * presenter list in createPresenters.
     */
    public InterstitialAdPresenter newsAd;
    public InterstitialAdPresenter splashAd;
    public NewsLoadingDialog loadingDialog;


    public int colorNormal;
    public int colorSelected;

    /**
     * The analytics agent is told about the show with the same manager and tag.
     */
    public static void show(FragmentManager fm) {
        DialogFragment dialog = new FontSizeFragment();
        dialog.show(fm, "font_size");
        VdsAgent.showDialogFragment(dialog, fm, "font_size");
    }

    @Override
    public int getLayoutId() {
        return 2131492989;
    }

    @Override
    public void initData() {

    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        presenters.add(newsAd = new InterstitialAdPresenter(getActivity(), 262144L, "news", null));
        splashAd = new InterstitialAdPresenter(this, 2097152L, "insResultSplash", null);
        presenters.add(splashAd);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // The dialog covers the screen and dims what lies behind it with a translucent black
        // background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#28000000")));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initViews(View view) {

        colorNormal = getResources().getColor(2131099960);
        colorSelected = getResources().getColor(2131099961);

        savedFontSize = AppConfig.getFtSize();
        fontSize = savedFontSize;

        // Progress is set before the listener is attached, so opening the dialog posts no
        // size-change event.
        seekBar.setProgress(savedFontSize);
        refreshTextColors(savedFontSize);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and programmatic changes alike, and each change immediately
                // posts the new size for live preview.
                fontSize = progress;
                refreshTextColors(progress);
                EventBus.getDefault().post(new FontSizeChangedEvent(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
            }
        });
    }

    @Override
    public void initListeners(View view) {
    }

    /**
     * Highlights the label and indicator for the given size and resets the other two, for example
     * 1 marks "normal" and greys small and big. Any value outside 0 to 2 leaves all colours
     * unchanged.
     */
    private void refreshTextColors(int size) {
        switch (size) {
            case 0:
                tvSmall.setTextColor(colorSelected);
                indicatorSmall.setBackgroundResource(2131230879);
                tvNormal.setTextColor(colorNormal);
                indicatorNormal.setBackgroundResource(2131230878);
                tvBig.setTextColor(colorNormal);
                indicatorBig.setBackgroundResource(2131230878);
                break;

            case 1:
                tvNormal.setTextColor(colorSelected);
                indicatorNormal.setBackgroundResource(2131230879);
                tvSmall.setTextColor(colorNormal);
                indicatorSmall.setBackgroundResource(2131230878);
                tvBig.setTextColor(colorNormal);
                indicatorBig.setBackgroundResource(2131230878);
                break;

            case 2:
                tvBig.setTextColor(colorSelected);
                indicatorBig.setBackgroundResource(2131230879);
                tvNormal.setTextColor(colorNormal);
                indicatorNormal.setBackgroundResource(2131230878);
                tvSmall.setTextColor(colorNormal);
                indicatorSmall.setBackgroundResource(2131230878);
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Dialog dialog = getDialog();
        // The dialog can be null when the fragment is not shown as a dialog; the key listener is
        // then not set and back does not revert.
        if (dialog != null) {
            dialog.setOnKeyListener(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back reverts the preview and is consumed by returning true, so the dialog's default
        // cancel does not also run; other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new FontSizeChangedEvent(savedFontSize));
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    @OnClick(2131298235)
    public void onClick() {
        confirmFontSize();
    }

    public final void confirmFontSize() {
        // When the news ad cannot show, the size is saved and the dialog closes at once, with no
        // loading dialog and no result screen.
        if (!newsAd.canShow(getActivity())) {
            AppConfig.setFtSize(fontSize);
            dismissAllowingStateLoss();
        } else {
            // Runs after both ads: saves the size and shows the ad result
            final DeferredTask afterAdTask = new DeferredTask(1) {
                @Override
                public void run() {
                    // fontSize is read when the task runs, so the saved value is the selection at
                    // the moment the ads finish.
                    AppConfig.setFtSize(fontSize);
                    if (loadingDialog != null) {
                        loadingDialog.dismissAllowingStateLoss();
                    }
                    // The result fragment only appears when the host activity is a
                    // BaseMvpActivity; its callbacks are empty.
                    if (FontSizeFragment.this.getActivity() instanceof BaseMvpActivity) {
                        ((BaseMvpActivity) FontSizeFragment.this.getActivity()).showDialogFragment(AdResultFragment.
                                newInstance(new AdResultFragment.ResultListener() {
                                    @Override
                                    public void onShow() {

                                    }

                                    @Override
                                    public void onClose() {

                                    }
                                },false), true);
                    }
                    // This dialog is closed only after the result fragment has been requested.
                    FontSizeFragment.this.dismissAllowingStateLoss();
                }
            };

            // Start the ad task
            loadingDialog = NewsLoadingDialog.show(getActivity(), 3);
            // After a 1250 ms delay on the UI thread, the splash ad is run first. The news ad call
            // sits inside the task handed to the splash ad, and afterAdTask is handed to the news
            // ad, so saving happens only when that chain reaches it.
            ThreadPool.runUITask(new DeferredTask(1) {
                @Override
                public void run() {
                    splashAd.wWwWwwWw(FontSizeFragment.this.getActivity(), new DeferredTask(1) {
                        @Override
                        public void run() {
                            newsAd.wWwWwwWw(FontSizeFragment.this.getActivity(), afterAdTask);
                        }
                    });
                }
            }, 1250L);
        }
    }
}
