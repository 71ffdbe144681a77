/*
 * Lets the user pick a speaking voice from a list, preview it with a fixed sample sentence, and
 * set volume, speed and pitch on three vertical sliders. Volume goes straight to the device
 * through VolumeController while the user drags. A VolumeReceiver pushes volume changes made
 * elsewhere back into the slider. Speed and pitch are kept in this fragment's fields and written
 * to the stored TTS config through AppConfig when a slider is released. They are also used for
 * previews and when a voice is chosen. Items whose wwwwwwwW() is true may first need an unlock
 * through the interstitial presenter before the choice is saved.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.msdk.support.WWWWwwWwWWwWw;
import org.greenrobot.eventbus.EventBus;
import com.bytedance.msdk.support.GsonUtils;
import com.bytedance.msdk.support.SpeechEngineEvent;
import com.bytedance.msdk.support.WwwWWWWwwwWWWW;
import com.bytedance.msdk.support.AdPresenterCallback;
import com.bytedance.msdk.support.InterstitialAdPresenter;
import com.bytedance.msdk.support.DialectVoiceAdapter;
import com.bytedance.msdk.support.DeferredTask;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.VolumeController;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.BasePresenter;
import com.bytedance.msdk.support.wwWwwwwWwwwWww;
import com.bytedance.msdk.support.PlaybackManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.talnodex.base.framework.BaseMvpFragment;
import com.talnodex.ksdzb.mvp.view.dialog.UnlockDialectDialog;
import com.talnodex.ksdzb.tts.VerticalSeekBar;
import com.talnodex.ksdzb.tts.VolumeReceiver;

import java.util.List;

/**
 * Acts as its own listener for all three sliders, for the ad presenter's callbacks and for the
 * volume broadcast receiver, so each of these routes back into the shared fields below.
 */
public class SpeechAssistantFragment extends BaseMvpFragment
        implements VerticalSeekBar.OnSlideChangeListener, AdPresenterCallback, VolumeReceiver.Listener {


    @BindView(2131297941)
    public RecyclerView recyclerView;

    @BindView(2131298025)
    public VerticalSeekBar volumeSeekBar;

    @BindView(2131298026)
    public TextView volumeSeekTip;

    @BindView(2131298023)
    public VerticalSeekBar speedSeekBar;

    @BindView(2131298024)
    public TextView speedSeekTip;

    @BindView(2131298021)
    public VerticalSeekBar pitchSeekBar;

    @BindView(2131298022)
    public TextView pitchSeekTip;

    public DialectVoiceAdapter dialectAdapter;
    public InterstitialAdPresenter unlockItem;

    /**
     * Device volume as a percent, 0 to 100, read from volumeHelper; it seeds the volume slider in
     * setupSeekBar, so it must be read before that runs.
     */
    public int volume = 0;
    /**
     * Speed and pitch are slider positions on a 0 to 15 scale, defaulting to 5; speakWeather
     * rescales them for some items, while checkDialectUnlock and applySettings store them as they
     * are.
     */
    public int speed = 5;
    public int pitch = 5;

    public VolumeController volumeHelper;

    public VolumeReceiver volumeReceiver;

    /**
     * Becomes false once speakWeather starts a preview; releaseTts only stops playback and posts
     * the resume event when it is false.
     */
    public boolean isIdle = true;

    public static SpeechAssistantFragment newInstance() {
        Bundle args = new Bundle();
        SpeechAssistantFragment fragment = new SpeechAssistantFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493014;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(2131298330)
                .titleBar(2131298071)
                .init();
    }

    @Override
    public void initViews(View rootView) {
        // BaseFragment runs initViews, initData, then initListeners: initData adds items through
        // dialectAdapter and restores the sliders that initAudio sets up, so both happen here.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(dialectAdapter = new DialectVoiceAdapter());

        initAudio();
    }

    @Override
    public void initListeners(View root) {

        // Each row has two tappable children: one previews the voice, and the other goes through
        // the unlock check before saving the item as the current voice. Taps on any other child do
        // nothing.
        dialectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                WwwWWWWwwwWWWW item = dialectAdapter.getItem(position);

                switch (view.getId()) {

                    case 2131298282:

                        speakWeather(item);

                        break;

                    case 2131298284:

                        checkDialectUnlock(item);

                        break;

                    default:

                        break;

                }
            }
        });

    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

        // The presenter is given this fragment as its AdPresenterCallback and is kept in
        // unlockItem, which checkDialectUnlock later asks for the unlock info and uses to run the
        // unlock flow.
        presenters.add(this.unlockItem = new InterstitialAdPresenter(this, 16384L, "unlockDialect", null));

    }

    @Override
    public void initData() {

        // 方言选择
        dialectAdapter.addData(new WwwWWWWwwwWWWW(
                false, "普通话", "0",
                2131231289,
                2131231153
        ));
        dialectAdapter.addData(new WwwWWWWwwwWWWW(
                false, "普通话", "1",
                2131231290,
                2131231239
        ));

        dialectAdapter.addData(new WwwWWWWwwwWWWW(
                true, "普通话", "aisjiuxu",
                2131231287,
                2131231239
        ));
        dialectAdapter.addData(new WwwWWWWwwwWWWW(
                true, "普通话", "aisbabyxu",
                2131231289,
                2131231153
        ));

        // Restores the stored voice: the adapter marks the matching row in use, and the saved
        // speed and pitch replace the default 5 that setupSeekBar put on those sliders. With no
        // stored config the defaults stay.
        wwWwwwwWwwwWww config = PlaybackManager.getInstance().getVoiceConfig();
        if (null != config) {
            // A throwaway item with an empty label and -1 resources is built only to carry the
            // stored values into setInUse.
            dialectAdapter.setInUse(new WwwWWWWwwwWWWW(config.WWWWWwWw(), "", config.WWwWwWWw(), -1, -1));

            speed = config.wwwwwwWW();
            pitch = config.wWwWwwWw();
            speedSeekBar.setProgress(speed);
            pitchSeekBar.setProgress(pitch);
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        AnalyticsEvents.onEvent("ChooseDialectPageShow");

    }

    /**
     * Reads the current volume before the sliders are set up so the volume slider starts at it,
     * then listens for the platform's volume-changed broadcast so outside changes reach
     * refreshVolume. The receiver is registered on the activity, and releaseTts unregisters it
     * there.
     */
    public final void initAudio() {
        volumeHelper = new VolumeController(getContext());
        volume = volumeHelper.getVolumePercent();

        setupSeekBar(volumeSeekBar);
        setupSeekBar(speedSeekBar);
        setupSeekBar(pitchSeekBar);

        volumeReceiver = new VolumeReceiver();
        volumeReceiver.setListener(this);
        getActivity().registerReceiver(volumeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));

    }

    /**
     * Called from onDestroyView. If a preview was started, speech is stopped and a
     * SpeechEngineEvent(true) is posted, the counterpart of the false event that speakWeather
     * posts when it takes over playback.
     */
    public final void releaseTts() {
        if (null != volumeReceiver) getActivity().unregisterReceiver(volumeReceiver);

        if (!isIdle) {
            PlaybackManager.getInstance().stopSpeaking();
            PlaybackManager.getInstance().endVoiceSample();

            EventBus.getDefault().post(new SpeechEngineEvent(true));
        }
    }


    @Override
    public void onAdLoad(String tag) {

    }

    @Override
    public void onAdShown(String tag) {

    }

    @Override
    public void onAdFailed(String s) {

    }


    /**
     * Called by VolumeReceiver when the volume-changed broadcast arrives. It re-reads the percent,
     * moves the slider and updates its tip label, and places the tip at the slider's reported Y.
     */
    @Override
    public void refreshVolume() {
        volume = volumeHelper.getVolumePercent();
        volumeSeekBar.setProgress(volume);

        volumeSeekTip.setText(String.valueOf(volume));
        volumeSeekTip.setY(volumeSeekBar.getLocationY());
    }

    /**
     * The volume slider runs 0 to 100 and starts at the current volume; speed and pitch run 0 to
     * 15 and start at 5 until initData restores saved values. Every slider reports to this
     * fragment.
     */
    public final void setupSeekBar(VerticalSeekBar seekBar) {

        seekBar.setMaxProgress(seekBar.getId() == 2131298025 ? 100 : 15);
        seekBar.setProgress(seekBar.getId() == 2131298025 ? volume : 5);
        seekBar.setThumb(2131231275);
        seekBar.setThumbSize(26, 26);
        seekBar.setmInnerProgressWidth(12);

        seekBar.setUnSelectColor(Color.parseColor("#C9CDD1"));
        seekBar.setSelectColor(Color.parseColor("#FF7C3C"));

        seekBar.setOnSlideChangeListener(this);

    }

    @Override
    public void onSeekBarStart(VerticalSeekBar seekBar, int progress) {

    }

    @Override
    public void onSeekBarSlide(VerticalSeekBar seekBar, int progress, int y) {
        switch (seekBar.getId()) {

            case 2131298025:

                volumeSeekTip.setText(String.valueOf(progress));
                volumeSeekTip.setY(y);

                volumeHelper.setVolumePercent(progress);

                break;

            case 2131298023:

                speedSeekTip.setText(String.valueOf(progress));
                speedSeekTip.setY(y);

                break;

            case 2131298021:

                pitchSeekTip.setText(String.valueOf(progress));
                pitchSeekTip.setY(y);

                break;

            default:

                break;

        }
    }

    /**
     * On release, speed or pitch is committed to its field and persisted through applySettings.
     * For volume the field is re-read from volumeHelper rather than taken from progress, so it
     * holds the level the device actually reports.
     */
    @Override
    public void onSeekBarStop(VerticalSeekBar seekBar, int progress) {
        switch (seekBar.getId()) {

            case 2131298025:

                volume = volumeHelper.getVolumePercent();

                break;

            case 2131298023:

                speed = progress;

                applySettings();
                break;

            case 2131298021:

                pitch = progress;

                applySettings();
                break;

            default:
                break;
        }
    }

    @OnClick({2131296690, 2131296439})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        switch (v.getId()) {
            case 2131296690:

                popBackStack();
                break;

            default:
                break;
        }
    }

    /**
     * Silences any speech, pauses any current playback and posts SpeechEngineEvent(false). It then
     * speaks the sample with the item's values and the current speed and pitch, marks that row as
     * playing and clears isIdle so releaseTts will clean up.
     */
    public final void speakWeather(WwwWWWWwwwWWWW item) {

        PlaybackManager.getInstance().stopSpeaking();
        if (PlaybackManager.getInstance().isPlaying()) {

            PlaybackManager.getInstance().pause();
        }

        EventBus.getDefault().post(new SpeechEngineEvent(false));

        int fixSpeed = speed, fixPitch = pitch;
        // Example: speed 5 gives (int)(5 * 6.6666665) = 33. Pitch 5 also gives 33, which lies
        // strictly between 30 and 50 and is raised to 50, while pitch 8 gives 53 and is kept.
        // Items whose wwwwwwwW() is false get the raw 0 to 15 values as strings.
        if (item.wwwwwwwW()) {
            // scale the 0..15 slider range to 0..100
            fixSpeed = (int) (speed * 6.6666665F);
            fixPitch = (int) (pitch * 6.6666665F);
            if (fixPitch > 30 && fixPitch < 50) {
                fixPitch = 50;
            }
        }

        PlaybackManager.getInstance().speakSample(
                "欢迎使用快刷大字版天气预报",
                item.wwwwwwwW(),
                item.wwwwwwWW(),
                String.valueOf(fixSpeed), String.valueOf(fixPitch)
        );

        dialectAdapter.setPlaying(item);

        this.isIdle = false;

    }

    @Override
    public void onDestroyView() {

        releaseTts();

        super.onDestroyView();
    }

    /**
     * The task stores the item's values with the current speed and pitch as the TTS config JSON,
     * then marks the row in use. Items whose wwwwwwwW() is false run it at once. Otherwise, when
     * the presenter gives unlock info, the time since the last recorded unlock is compared with
     * that many days: with days 3 the window is 259,200,000 ms, and once it has passed the unlock
     * dialog is shown. Inside the window, or with no info, the task runs directly.
     */
    public final void checkDialectUnlock(final WwwWWWWwwwWWWW item) {

        final DeferredTask task = new DeferredTask(1) {
            @Override
            public void run() {

                AppConfig.setTtsConfig(GsonUtils.toJson(new wwWwwwwWwwwWww(item.wwwwwwwW(),
                        item.wwwwwwWW(), speed, pitch)));

                dialectAdapter.setInUse(item);
            }
        };

        if (item.wwwwwwwW()) {
            WWWWwwWwWWwWw.wWwWwwWw info = unlockItem.WwWwWWWW();

            if (null != info) {
                int days = info.wWWwwwWw();

                if (System.currentTimeMillis() - AppConfig.getUnlockDialectTime() > days * 24 * 60 * 60 * 1000L) {
                    UnlockDialectDialog.showDialog(getActivity(), days, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);

                            // The unlock time is recorded only when wWwWwwWw returns true for the
                            // task it was given; the other button only reports the click to
                            // VdsAgent.
                            if (unlockItem.wWwWwwWw(getActivity(), task)) {

                                AppConfig.setUnlockDialectTime(System.currentTimeMillis());
                            }

                        }
                    }, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                        }
                    });
                } else {
                    task.execute();
                }
            } else {
                task.execute();
            }

        } else {
            task.execute();

        }
    }

    /**
     * Writes the current speed and pitch into the stored config when one exists. Otherwise it
     * stores a new config built with false and "0", the same id the first list entry uses.
     */
    public final void applySettings() {

        wwWwwwwWwwwWww config = PlaybackManager.getInstance().getVoiceConfig();

        if (null != config) {

            config.WWwWwWWw(speed);
            config.wWwWwwWw(pitch);

            AppConfig.setTtsConfig(GsonUtils.toJson(config));
        } else {
            AppConfig.setTtsConfig(GsonUtils.toJson(new wwWwwwwWwwwWww(false, "0", speed, pitch)));
        }
    }

}
