/*
 * Runs a play-detail screen that switches between two layouts based on the current track: a ring
 * view for tracks of type 0 (title, cover, seek bar, times and a rotating disc) or a
 * weather-broadcast view with today's reading and a three-day forecast. PlayerPresenter drives the
 * screen: initListeners starts listening, the PlayerStateListener callbacks redraw the views, and
 * onDestroyView or a speech event stops listening again. Ring actions that need storage go through
 * handleRingAction, which records pendingMode so onRequestPermissionsResult can repeat the action
 * after a grant. lazyLoad posts updateProgressTask, which loads an ad, and onPause removes it.
 * EventBus events keep the like icon, mode icon and listening state current.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.msdk.support.AdHost;
import com.bytedance.msdk.support.StatusBarEvent;
import com.bytedance.msdk.support.ScreenUtils;
import org.greenrobot.eventbus.EventBus;
import com.bytedance.msdk.support.LikedRingsPresenter;
import com.bytedance.msdk.support.PlayModeEvent;
import com.bytedance.msdk.support.TimeFormatter;
import com.bytedance.msdk.support.SpeechEngineEvent;
import com.bytedance.msdk.support.RingDownloader;
import com.bytedance.msdk.support.WeatherLive;
import com.bytedance.msdk.support.WeatherForecast;
import com.bytedance.msdk.ba.WeatherPresenter;
import com.bytedance.msdk.support.AdSlotPresenter;
import com.bytedance.msdk.support.Weather;
import com.bytedance.msdk.support.AppContextHolder;
import com.bytedance.msdk.support.RingLikeEvent;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.WeatherView;
import com.bumptech.glide.Glide;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.ToastHelper;
import com.bytedance.msdk.support.PlayerStateListener;
import com.bytedance.msdk.support.BasePresenter;
import org.greenrobot.eventbus.Subscribe;
import com.bytedance.msdk.support.SwitchTabEvent;
import com.bytedance.msdk.support.PermissionHelper;
import com.bytedance.msdk.support.PlayerPresenter;
import com.components.BaseMvpActivity;
import com.components.BrowserActivity;
import com.components.LoadingLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.money.common.utils.thread.ThreadPool;
import com.talnodex.base.framework.BaseMvpFragment;
import com.talnodex.ksdzb.mvp.view.dialog.SetRingDialog;
import com.talnodex.ksdzb.player.Music;
import com.talnodex.ksdzb.player.enums.PlayModeEnum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as listener for the player, the seek bar, the ring downloader, the weather presenter and
 * the ad slot, so every callback from those sources lands in this one fragment and writes to the
 * bound views.
 */
public class PlayDetailFragment extends BaseMvpFragment implements PlayerStateListener,
        SeekBar.OnSeekBarChangeListener, RingDownloader.Listener, WeatherView, AdHost {
    @BindView(2131296444)
    public ConstraintLayout clVoice;
    @BindView(2131296431)
    public ConstraintLayout clMenu;
    @BindView(2131296446)
    public ConstraintLayout clWeather;
    /**
     * Storage permissions requested by handleRingAction whenever PermissionHelper reports they are
     * missing.
     */
    public String[] permissions;
    /**
     * True while the user drags the seek bar, so onProgressUpdate does not move the thumb under
     * the finger.
     */
    public boolean tracking;
    /**
     * Progress value, in milliseconds for rings, at which tvCurrentTime was last rewritten;
     * onRingInfoShown and showWeatherLayout reset it to 0.
     */
    public int lastProgress;
    /**
     * Action last asked of handleRingAction (1 opens SetRingDialog, 2 downloads), kept so the
     * permission result can run it again.
     */
    public int pendingMode;
    @BindView(2131298243)
    public TextView tvTitle;
    @BindView(2131296704)
    public ImageView ivCover;
    @BindView(2131298186)
    public TextView tvCurrentTime;
    @BindView(2131298281)
    public TextView tvTotalTime;
    @BindView(2131298000)
    public SeekBar seekBar;
    @BindView(2131296756)
    public ImageView ivPlay;
    @BindView(2131297832)
    public LoadingLayout mLoadingLayout;
    @BindView(2131296483)
    public FrameLayout mAdContainer;
    @BindView(2131296663)
    public View mWeatherView1;
    @BindView(2131296662)
    public View mWeatherView2;
    @BindView(2131298181)
    public ImageView ivRing;
    @BindView(2131296729)
    public ImageView ivLike;
    @BindView(2131296747)
    public ImageView ivMode;
    @BindView(2131296690)
    public ImageView ivBack;

    public PlayerPresenter playerPresenter;
    public RingDownloader ringDownloader;
    public WeatherPresenter weatherPresenter;
    public LikedRingsPresenter ringManager;
    public AdSlotPresenter adLoader;

    public TextView todayWind;
    public TextView todayDesc;
    public TextView todayCity;
    public TextView todayDate;

    public TextView day0Date;
    public TextView day0Weather;
    public TextView day0Temp;
    public TextView day1Date;
    public TextView day1Weather;
    public TextView day1Temp;
    public TextView day2Date;
    public TextView day2Weather;
    public TextView day2Temp;
    public TextView day0Name;
    public TextView day1Name;
    public TextView day2Name;

    /**
     * Fixed highs and lows for the three placeholder forecast days built in initViews, read by
     * index 0 to 2.
     */
    public String[] tempMaxValues;
    public String[] tempMinValues;

    public static PlayDetailFragment newInstance() {
        Bundle args = new Bundle();

        PlayDetailFragment fragment = new PlayDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public PlayDetailFragment() {
        // Built here rather than in initViews so the fields are ready before any lifecycle
        // callback runs.
        this.permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        this.tracking = false;
        this.tempMaxValues = new String[]{"22", "25", "27"};
        this.tempMinValues = new String[]{"15", "13", "11"};
        // Despite its name, the task loads and shows the ad in the slot; lazyLoad posts it and
        // onPause removes it.
        this.updateProgressTask = new Runnable() {
            @Override
            public void run() {
                // Both checks are needed because the task can run after presenters exist but while
                // the fragment has no activity, or before createPresenters has run.
                if (adLoader != null && getActivity() != null) {
                    int second = ScreenUtils.getScreenWidthDp();
                    // Both sizes come from the screen width in dp: a width of 360 gives 313 and
                    // 219 as the two values passed to loadAndShow.
                    int i = second - 47;
                    adLoader.loadAndShow(getActivity(), i, i - 94);
                }
            }
        };
    }

    @Override
    public int getFloatingLayoutId() {
        return 2131492920;
    }

    @Override
    public int getLayoutId() {
        return 2131493006;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarView(2131298071)
                .init();
    }


    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        // Each presenter is added to the list and also kept in a field, because the rest of the
        // fragment calls them directly.
        presenters.add(playerPresenter = new PlayerPresenter(getContext()));
        presenters.add(ringManager = new LikedRingsPresenter(getContext()));
        presenters.add(weatherPresenter = new WeatherPresenter(getContext()));
        // Uses getActivity(), so this must run while the fragment is attached.
        presenters.add(adLoader = new AdSlotPresenter(getActivity(), 127, 64L, "playNative", null, null));
    }

    @Override
    public ViewGroup findAdContainer(String type) {
        // Every ad type is placed in the same container, whatever type is asked for.
        return mAdContainer;
    }

    @Override
    public int[] getFloatingPlacement() {
        return new int[]{Gravity.END | Gravity.BOTTOM, 0, 120, 0, 16};
    }

    @Override
    public void initViews(View view) {

        // Downloaded rings are written under the external storage root; the download itself only
        // starts after handleRingAction has confirmed storage permission.
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/KanKan/Bells";
        ringDownloader = new RingDownloader(this, savePath);

        // Type 0 marks a ring track; any other type, and no current track at all, falls through to
        // the weather layout.
        if (playerPresenter.getCurrentMusic() != null && playerPresenter.getCurrentMusic().getType() == 0) {
            onRingInfoShown(playerPresenter.getCurrentMusic());
        } else {
            showWeatherLayout();
        }

        // These lookups must come before showWeather below, since showWeather writes straight into
        // these TextViews.
        todayWind = mWeatherView1.findViewById(2131298356);
        todayDesc = mWeatherView1.findViewById(2131298353);
        todayCity = mWeatherView1.findViewById(2131298352);
        todayDate = mWeatherView1.findViewById(2131298354);
        day0Date = mWeatherView2.findViewById(2131298188);
        day0Name = mWeatherView2.findViewById(2131298303);
        day0Weather = mWeatherView2.findViewById(2131298291);
        day0Temp = mWeatherView2.findViewById(2131298273);
        day1Date = mWeatherView2.findViewById(2131298189);
        day1Name = mWeatherView2.findViewById(2131298304);
        day1Weather = mWeatherView2.findViewById(2131298292);
        day1Temp = mWeatherView2.findViewById(2131298274);
        day2Date = mWeatherView2.findViewById(2131298190);
        day2Name = mWeatherView2.findViewById(2131298305);
        day2Weather = mWeatherView2.findViewById(2131298293);
        day2Temp = mWeatherView2.findViewById(2131298275);



        // When AppConfig has no stored value, a fixed Weather object is built locally (Beijing,
        // 33, light rain, report time now) instead of asking the presenter; otherwise
        // weatherPresenter.loadWeather fetches it and answers through showWeather.
        if (TextUtils.isEmpty(AppConfig.getLiveAndForecastTt()) == true) {
            Weather weatherModel = new Weather();
            weatherModel.setCityName("北京市");
            WeatherLive live = new WeatherLive();
            live.setTemperature("33");
            live.setWeather("小雨");
            Date date = new Date();
            String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
            live.setReportTime(dateString);
            weatherModel.setLive(live);
            List<WeatherForecast> forecastList = new ArrayList<>();
            // Builds exactly three days, matching the three forecast rows, with dates and weekday
            // labels counted from today.
            for (int i = 0; i < 3; i++) {
                WeatherForecast forecast = new WeatherForecast();
                forecast.setDate(getDayName(i)); // 日期，格式 MM-dd
                forecast.setWeek(getWeekName(i)); // 当前的星期
                forecast.setWeather("小雨"); // 设置默认天气为小雨
                forecast.setTempMax(tempMaxValues[i]);  // 设置每一天的最高温度
                forecast.setTempMin(tempMinValues[i]);  // 设置每一天的最低温度
                forecastList.add(forecast);
            }
            weatherModel.setForecasts(forecastList);
            showWeather(weatherModel);
        } else {
            weatherPresenter.loadWeather(true);
        }

        // Sets the mode icon from the saved play mode; onModeEvent repeats this when the mode
        // changes.
        refreshModeIcon();
    }


    @Override
    public void onDownloadFailed() {
        ToastHelper.show("铃声下载失败");
    }

    @Override
    public void initData() {
        // The ring or weather data is shown from initViews; the player state comes with initListeners.
    }

    @Override
    public void initListeners(View view) {
        // Listening starts only after the seek bar listener is set, so the first progress
        // callbacks find the bar ready.
        seekBar.setOnSeekBarChangeListener(this);
        playerPresenter.startListening();
    }

    /**
     * Clicks whose id matches none of the branches below do nothing.
     */
    @OnClick({2131296690, 2131296756, 2131296444, 2131296439, 2131296759, 2131296748, 2131296729, 2131298193, 2131298255, 2131296691, 2131298181, 2131296747, 2131296704})
    public void onClick(View view) {
        if (view.getId() == 2131296756) {

            this.playerPresenter.togglePlayback();
        } else if (view.getId() == 2131296444) {

            if (getActivity() instanceof BaseMvpActivity) {
                ((BaseMvpActivity) getActivity()).addFragmentWithFade(SpeechAssistantFragment.newInstance(), true);
            }
        } else if (view.getId() == 2131296690) {
            popBackStack();

        } else if (view.getId() == 2131296759) {

            this.playerPresenter.playPrevious();
        } else if (view.getId() == 2131296748) {

            this.playerPresenter.playNext();
        } else if (view.getId() == 2131296729) {
            // This button toggles the like state of the current ring through setAsRing.
            this.setAsRing();
        } else if (view.getId() == 2131298193) {
            this.handleRingAction(2);
        } else if (view.getId() == 2131298255) {
            this.handleRingAction(1);
        } else if (view.getId() == 2131296691) {
            // Assumes a current track exists; it posts that track's album so another tab can take
            // over, then leaves this screen.
            EventBus.getDefault().post(new SwitchTabEvent(this.playerPresenter.getCurrentMusic().getAlbum()));
            popBackStack();
        } else if (view.getId() == 2131298181) {
            this.openRingWeb();
        } else if (view.getId() == 2131296747) {
            this.switchPlayMode();
        }
    }

    /**
     * The presenter changes the mode; the icon is refreshed later by onModeEvent rather than here.
     */
    public final void switchPlayMode() {
        playerPresenter.switchPlayMode();
    }

    @Override
    public void onDestroyView() {
        // Stops listening first so player callbacks no longer write to views being torn down, then
        // posts StatusBarEvent and stops the disc animation.
        playerPresenter.stopListening();
        EventBus.getDefault().post(new StatusBarEvent());
        stopRingAnimation();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModeEvent(PlayModeEvent playModeEvent) {
        refreshModeIcon();
    }

    @Override
    public void onPlayStart() {
        // Player callbacks may arrive off the main thread, so the icon change is posted to the UI
        // thread.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                ivPlay.setImageResource(2131231366);
            }
        });
    }

    @Override
    public void onPlayPause() {
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                ivPlay.setImageResource(2131231369);
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes a pending ad task so it cannot run while the fragment is paused.
        ThreadPool.removeUITaskCallbacks(updateProgressTask);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Rewrites the elapsed time only for rings and only once progress has moved at least 1000
        // ms from the last rewrite: from lastProgress 0, progress 999 changes nothing and 1000
        // updates the text and sets lastProgress to 1000.
        if (playerPresenter.isRingPlaying() && Math.abs(progress - lastProgress) >= 1000L) {
            tvCurrentTime.setText(formatTime((long) progress));
            lastProgress = progress;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Ignores the request code and result arrays and checks the permissions again; if granted,
        // the action stored in pendingMode runs, otherwise nothing happens.
        if (PermissionHelper.hasStoragePermissions(getContext())) {
            this.handleRingAction(this.pendingMode);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRingLikeEvent(RingLikeEvent ringLikeEvent) {

        Music music = playerPresenter.getCurrentMusic();
        if (music == null) {
            return;
        }
        // A null lookup by ring id means the ring is not liked, which picks the first icon; any
        // stored entry picks the second.
        if (ringManager.getLikedRing(music.getRingId()) == null) {

            ivLike.setImageResource(2131231346);
        } else {

            ivLike.setImageResource(2131231347);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpeakEvent(SpeechEngineEvent speakEvent) {
        // While the speech engine is in use the fragment stops listening to the player, and it
        // resumes once the event reports the engine released.
        if (speakEvent.isReleased()) {
            playerPresenter.startListening();
        } else {
            playerPresenter.stopListening();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        tracking = false;

        // Seeking applies only to rings; for the weather broadcast the bar stays where dropped
        // until the next onProgressUpdate overwrites it.
        if (playerPresenter.getCurrentMusic() != null && playerPresenter.getCurrentMusic().getType() == 0) {

            if (playerPresenter.isSeekable()) {
                int progress = seekBar.getProgress();
                playerPresenter.seekTo(progress);
            } else {
                // When the player cannot seek, the thumb snaps back to 0 instead of claiming a
                // position the player never reached.
                seekBar.setProgress(0);
            }
        }
    }


    public final void stopRingAnimation() {
        // The null check covers calls after the views are unbound; cancelling the animation and
        // then clearing it stops the disc rotation.
        if (ivRing != null) {
            Animation animation = ivRing.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
            ivRing.clearAnimation();
        }
    }

    public final void handleRingAction(int type) {
        pendingMode = type;
        Music music = playerPresenter.getCurrentMusic();
        // Permission is checked before anything else; without it the request is sent and the
        // action waits in pendingMode for onRequestPermissionsResult.
        if (PermissionHelper.hasStoragePermissions(getContext())) {
            if (music != null) {
                // The file name is title, dash, artist and ".aac": title "Rain" by artist "Ann"
                // gives "Rain-Ann.aac".
                String fileName = music.getTitle() + "-" + music.getArtist() + ".aac";
                // Type 1 opens the ring-setting dialog and type 2 starts a download; any other
                // type, or no current track, does nothing.
                if (type == 1) {
                    SetRingDialog.show(getActivity(), music.getPath(), fileName);
                    return;
                }

                if (type == 2) {
                    ringDownloader.download(music.getPath(), fileName);
                    return;
                }
            }
        } else {
            PermissionHelper.request(PlayDetailFragment.this, 4008, permissions);
        }
    }

    public final void openRingWeb() {
        final Music music = playerPresenter.getCurrentMusic();
        // The current track's ring id is appended as the wno query value of the opened page.
        BrowserActivity.open(getActivity(), "https://iring.diyring.cc/friend/YOUR_PARTNER_ID?wno=" + music.getRingId(), 0, "");
    }

    public final void setAsRing() {
        Music music = playerPresenter.getCurrentMusic();
        // Toggles the liked state, then posts RingLikeEvent so subscribers, including
        // onRingLikeEvent here, redraw their like icons.
        ringManager.toggleLike(music);
        EventBus.getDefault().post(new RingLikeEvent());
    }

    public final void refreshModeIcon() {
        final int playMode = AppConfig.getPlayMode();
        // Only the SINGLE mode gets its own icon; every other mode shares the second one.
        ivMode.setImageResource(playMode == PlayModeEnum.SINGLE.value() ? 2131231368 : 2131231363);
    }

    public final void showWeatherLayout() {
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {

                // Calls onRingLikeEvent directly to refresh the like icon for whatever track is
                // current.
                onRingLikeEvent(new RingLikeEvent());

                tvTitle.setText("天气语音播报");
                // The broadcast uses a 0 to 100 scale, unlike rings, which use milliseconds.
                seekBar.setProgress(playerPresenter.getBroadcastProgress());
                seekBar.setSecondaryProgress(0);
                seekBar.setMax(100);

                // Shows the voice and weather panels and hides the ring menu and both time labels,
                // the reverse of onRingInfoShown.
                clVoice.setVisibility(View.VISIBLE);
                clWeather.setVisibility(View.VISIBLE);
                clMenu.setVisibility(View.GONE);

                lastProgress = 0;
                tvCurrentTime.setVisibility(View.GONE);
                tvTotalTime.setVisibility(View.GONE);

                tvCurrentTime.setText("00:00");
                tvTotalTime.setText("00:00");
                // Icon and cover follow whether the broadcast is speaking; the cover image is only
                // loaded while it speaks.
                ivPlay.setImageResource(playerPresenter.isBroadcastSpeaking() ? 2131231366 : 2131231369);

                if (playerPresenter.isBroadcastSpeaking()) {
                    Glide.with(getContext()).load(Integer.valueOf(2131231336)).into(ivCover);
                }

            }
        });
    }

    public final void onRingInfoShown(final Music music) {
        // A null track leaves the views as they are.
        if (music == null) {
            return;
        }

        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {

                onRingLikeEvent(new RingLikeEvent());

                tvTitle.setText(music.getTitle());
                seekBar.setProgress(playerPresenter.getPosition());
                seekBar.setSecondaryProgress(0);
                // The duration string is seconds and is parsed as an integer, so a value such as
                // "30" gives a max of 30000 ms and a total time built from 30000; a non-numeric
                // value throws NumberFormatException.
                seekBar.setMax(Integer.parseInt(music.getDuration()) * 1000);

                lastProgress = 0;

                tvCurrentTime.setText("00:00");

                tvTotalTime.setText(formatTime(Long.parseLong(music.getDuration()) * 1000L));
                if (playerPresenter.isRingPlaying()) {
                    // The cover is loaded only while a ring plays, with a placeholder until the
                    // image arrives.
                    Glide.with(getContext()).load(music.getCoverPath()).placeholder(2131231267).into(ivCover);
                }

                clVoice.setVisibility(View.GONE);
                clWeather.setVisibility(View.GONE);
                clMenu.setVisibility(View.VISIBLE);
                tvCurrentTime.setVisibility(View.VISIBLE);
                tvTotalTime.setVisibility(View.VISIBLE);
                ivPlay.setImageResource(playerPresenter.isRingPlaying() ? 2131231366 : 2131231369);

                // The disc rotation is started on ivRing, not the cover; stopRingAnimation undoes
                // it.
                startRotate(ivRing);
            }
        });
    }

    public final void startRotate(View ivCover) {
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                // Clears any running animation first so repeated calls restart the rotation
                // instead of stacking it.
                ivCover.clearAnimation();
                Animation animation = AnimationUtils.loadAnimation(AppContextHolder.getContext(), com.talnodex.ksdzb.R.anim.disc_rotate);
                ivCover.startAnimation(animation);
            }
        });
    }

    @Override
    public void onAdRendered(boolean shown, boolean flag, String slotId) {
        // The loading layout is hidden only when the ad was shown; a failed render leaves it
        // visible.
        if (shown && mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTrackChanged(Music music) {
        // Same rule as initViews: type 0 shows the ring layout, anything else, including null, the
        // weather layout.
        if (music != null && music.getType() == 0) {
            onRingInfoShown(music);
        } else {
            showWeatherLayout();
        }
    }

    @Override
    public void onProgressUpdate(int position) {

        // Skips updates while the user drags so the thumb is not pulled away from the finger.
        if (!tracking) {
            seekBar.setProgress(position);
        }
    }

    @Override
    public void onBufferingUpdate(int progress) {
        // Scales a 0 to 100 buffer percentage onto the bar's range: with max 30000 and progress
        // 50, the secondary progress becomes 15000.
        seekBar.setSecondaryProgress(seekBar.getMax() * progress / 100);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onPlayEnd() {
    }

    @Override
    public void onAdClose() {
    }

    public final Runnable updateProgressTask;

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Removing first keeps repeated lazy loads from queuing the ad task more than once.
        ThreadPool.removeUITaskCallbacks(updateProgressTask);
        ThreadPool.runUITask(updateProgressTask);

        // Logs an analytics event each time the fragment is lazily shown.
        AnalyticsEvents.onEvent("RingPalyContent");
    }

    @Override
    public void onDownloaded(final String songId, final String savePath) {
        ToastHelper.show("铃声下载成功");
    }

    public final String formatTime(long timeInMillis) {
        // Both ring times (elapsed and total) go through this single pattern.
        return TimeFormatter.format("mm:ss", timeInMillis);
    }


    //天气



    @Override
    public void showWeather(Weather weatherModel) {
        // Today's values are written only when the first weather view is bound and a live reading
        // exists in the WWWWWwWw field.
        if (mWeatherView1 != null) {
            todayCity.setText(weatherModel.getCityName());
            WeatherLive currentWeather = weatherModel.WWWWWwWw;
            if (currentWeather != null) {
                todayDesc.setText(currentWeather.getWeather());
                todayDate.setText(getString(2131755548, weatherModel.WWWWWwWw.getReportTime()));
                // todayWind receives the temperature from the live reading.
                todayWind.setText(weatherModel.WWWWWwWw.getTemperature());
            }
        }

        List<WeatherForecast> forecast = weatherModel.getForecasts();
        // The forecast rows are filled only when at least three days are present; extra days are
        // ignored and fewer leave the rows unchanged.
        if (mWeatherView2 != null && forecast != null && forecast.size() >= 3) {
            WeatherForecast day0 = forecast.get(0);
            WeatherForecast day1 = forecast.get(1);
            WeatherForecast day2 = forecast.get(2);
            day0Date.setText(day0.getDate());
            day0Name.setText(day0.getWeek());
            // An empty combined weather falls back to the day and night values: equal values show
            // once, different ones join as "晴转多云" for a sunny day and cloudy night.
            day0Weather.setText(TextUtils.isEmpty(day0.getWeather()) ? (day0.getWeatherDay().equals(day0.getWeatherNight()) ? day0.getWeatherDay() : day0.getWeatherDay() + "转" + day0.getWeatherNight()) : day0.getWeather());
            // Temperatures show as high then low, such as "22°/15°" for the first placeholder day.
            day0Temp.setText(day0.getTempMax() + "°/" + day0.getTempMin() + "°");

            day1Date.setText(day1.getDate());
            day1Name.setText(day1.getWeek());
            day1Weather.setText(TextUtils.isEmpty(day1.getWeather()) ? (day1.getWeatherDay().equals(day1.getWeatherNight()) ? day1.getWeatherDay() : day1.getWeatherDay() + "转" + day1.getWeatherNight()) : day1.getWeather());
            day1Temp.setText(day1.getTempMax() + "°/" + day1.getTempMin() + "°");

            day2Date.setText(day2.getDate());
            day2Name.setText(day2.getWeek());
            day2Weather.setText(TextUtils.isEmpty(day2.getWeather()) ? (day2.getWeatherDay().equals(day2.getWeatherNight()) ? day2.getWeatherDay() : day2.getWeatherDay() + "转" + day2.getWeatherNight()) : day2.getWeather());
            day2Temp.setText(day2.getTempMax() + "°/" + day2.getTempMin() + "°");
        }

    }

    //辅助方法，获取星期名
    public final String getWeekName(int offset) {
        String[] weekNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs 1 to 7 from Sunday, so subtracting 1 gives an index into weekNames
        // starting at Sunday.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;  // 0 是周日，1 是周一

        // 对于未来的天数，调整星期索引
        dayOfWeek += offset;

        // Wraps only upward; initViews passes offsets 0 to 2: a Saturday index of 6 plus 2 gives
        // 8, and 8 % 7 = 1 selects Monday.
        if (dayOfWeek >= weekNames.length) {
            dayOfWeek = dayOfWeek % weekNames.length;  // 保证 dayOfWeek 在 0 到 6 范围内
        }
        // Offset 0 always reads as today, whatever weekday was computed.
        if (offset == 0) {
            return "今天";  // 对于第一天（今天），返回 "今天"
        } else {
            return weekNames[dayOfWeek];  // 其他天数返回对应的星期
        }
    }

    // 辅助方法，获取日期名
    public final String getDayName(int offset) {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so passing the end of the year rolls into the next year:
        // December 31 plus 1 gives "01-01".
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + offset);
        Date date = calendar.getTime();
        return new SimpleDateFormat("MM-dd").format(date);
    }

    @Override
    public void onAdRequestsFinished() {

    }

    @Override
    public void onAdRemoved(String source) {
        // Removal goes through the loader only if createPresenters has created it.
        if (adLoader != null) {
            adLoader.removeAdView();
        }
    }
}
