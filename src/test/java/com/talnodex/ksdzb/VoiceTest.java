package com.talnodex.ksdzb;

import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.MusicPlayer;
import com.bytedance.msdk.support.SegmentListener;
import com.bytedance.msdk.support.SpeechPlayer;
import com.bytedance.msdk.support.DialectVoiceAdapter;
import com.bytedance.msdk.support.wwWwwwwWwwwWww;
import com.bytedance.msdk.support.PlaybackManager;
import com.components.Nasa;
import com.talnodex.ksdzb.player.enums.PlayModeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J10: the weather broadcast of the player page and its voice settings page (SpeechAssistantFragment), with the
 * premium voices unlocked by the rewarded ad.
 */
// The player page's weather panels need a phone-sized screen (Robolectric's default is 470dp tall).
@org.robolectric.annotation.Config(qualifiers = "h640dp")
@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

    @Before
    public void freshPlayer() {
        // The player is a process-wide singleton: each test starts it afresh, as a new process would.
        PlaybackManager.getInstance().release();
        AppConfig.setAgreePrivacy("Agree");
    }

    @After
    public void quit() {
        // Stops the broadcast and frees the players as leaving the app does, so later tests find them idle.
        PlaybackManager.getInstance().stopSpeaking();
        PlaybackManager.getInstance().release();
    }

    /**
     * From the start, the weather item of 推荐 (RingFragment.playRing): the first tap asks for the location; once
     * it is allowed the city is located and its weather fetched, and the next tap plays the item and opens the
     * player page, which shows the weather layout.
     */
    static AppDriver playWeatherItem() throws Exception {
        AppDriver app = new AppDriver().withRings().launch();
        assertTrue(app.await(5000, () -> app.texts().contains("天气预报")));
        app.tap("天气预报").tap("tv_permission_desc_confirm").allow().tap("天气预报");
        return app;
    }

    static AppDriver openVoicePage() throws Exception {
        AppDriver app = playWeatherItem();
        app.tap("语音设置");
        assertTrue(app.texts().containsAll(Arrays.asList("音量", "语速", "音调")));
        return app;
    }

    /** The "use" button of the voice at the position of the voice list. */
    static void useVoice(AppDriver app, int position) {
        RecyclerView list = app.top().findViewById(2131297941);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(DialectVoiceAdapter.ID_USE).performClick();
        app.settle();
    }

    /** Drags the vertical slider from its bottom up to the fraction of its height. */
    static void drag(AppDriver app, int id, float fraction) {
        View bar = app.top().findViewById(id);
        float x = bar.getWidth() / 2f;
        // The bar's track runs between its left and right paddings (it is a horizontal bar turned up).
        float y = bar.getPaddingLeft() + (bar.getHeight() - bar.getPaddingLeft() - bar.getPaddingRight()) * (1 - fraction);
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight(), 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
    }

    static wwWwwwwWwwwWww savedVoice() {
        return PlaybackManager.getInstance().getVoiceConfig();
    }

    @Test
    public void aFinishedBroadcastStartsAgainFromThePlayButton() throws Exception {
        // In shuffle mode a finished broadcast moves on to nothing: the player is done, and play starts it again.
        AppConfig.setPlayMode(PlayModeEnum.SHUFFLE.value());
        AppDriver app = playWeatherItem();
        SpeechPlayer speech = SpeechPlayer.getInstance();
        assertTrue(speech.isSpeaking());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertFalse(speech.isSpeaking());
        app.tap("iv_play");
        assertTrue(speech.isSpeaking());
    }

    @Test
    public void movingOneSliderKeepsTheOtherSavedValue() throws Exception {
        AppDriver app = openVoicePage();
        drag(app, 2131298023, 10 / 15f);
        app.back();
        app.tap("语音设置");
        drag(app, 2131298021, 8 / 15f);
        assertEquals(10, savedVoice().wwwwwwWW());
        assertEquals(8, savedVoice().wWwWwwWw());
    }

    @Test
    public void broadcastSpeaksTheWeatherTextOfTheLocatedCity() throws Exception {
        AppDriver app = playWeatherItem();
        assertTrue(app.texts().containsAll(Arrays.asList("天气语音播报", "北京市", "晴", "多云转小雨", "27°/17°")));
        String text = AppConfig.getLiveAndForecastTt();
        assertEquals("亲爱的用户您好，快刷大字版为您播报北京市当前天气：晴，26度，东北风3级；"
                + "明天天气预计17到27度，多云转小雨，南风3级。", text);
        SpeechPlayer speech = SpeechPlayer.getInstance();
        assertEquals(text, speech.text);
        assertTrue(speech.isSpeaking());

        // The synthesizer reports its progress to the page's bar, then its completion; in loop mode the next item
        // of 推荐 plays then.
        final int[] completed = {0};
        PlaybackManager.getInstance().addSegmentListener(new SegmentListener() {
            @Override
            public void onCompleted() {
                completed[0]++;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        SeekBar bar = app.top().findViewById(R.id.seek_bar);
        assertTrue(speech.getProgress() > 0 && bar.getProgress() == speech.getProgress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(1, completed[0]);
        assertFalse(speech.isSpeaking());
        assertEquals("清晨鸟鸣", MusicPlayer.getInstance().getCurrentMusic().getTitle());
    }

    @Test
    public void premiumVoiceAfterTheUnlockPeriodAsksToUnlock() throws Exception {
        long expired = System.currentTimeMillis() - 2 * 86400000L;
        AppConfig.setUnlockDialectTime(expired);
        AppDriver app = openVoicePage();
        useVoice(app, 2);
        assertTrue(app.texts().contains("特色语音需观看视频解锁，解锁后1天内免费使用"));
        // Offline the ad can't load: nothing shows, nothing is unlocked and the voice stays.
        ConnectivityManager network = (ConnectivityManager) app.top().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        AdTest.offline();
        app.tap("观看视频解锁");
        assertFalse(app.top() instanceof Nasa);
        assertEquals(expired, AppConfig.getUnlockDialectTime());
        assertNull(savedVoice());
        shadowOf(network).setActiveNetworkInfo(online);
        useVoice(app, 2);
        app.tap("观看视频解锁");
        assertTrue(app.top() instanceof Nasa);
        long unlocked = AppConfig.getUnlockDialectTime();
        assertTrue(System.currentTimeMillis() - unlocked < 60000L);
        app.tap("关闭");
        assertEquals("aisjiuxu", savedVoice().WWwWwWWw());
        assertTrue(savedVoice().WWWWWwWw());
    }

    @Test
    public void premiumVoiceWithinTheUnlockPeriodIsUsedAtOnce() throws Exception {
        AppConfig.setUnlockDialectTime(System.currentTimeMillis() - 3600000L);
        AppDriver app = openVoicePage();
        useVoice(app, 3);
        assertFalse(app.texts().contains("观看视频解锁"));
        assertEquals("aisbabyxu", savedVoice().WWwWwWWw());
    }

    @Test
    public void refusingTheUnlockKeepsTheVoice() throws Exception {
        AppDriver app = openVoicePage();
        useVoice(app, 1);
        useVoice(app, 2);
        app.tap("暂不解锁");
        assertFalse(app.texts().contains("观看视频解锁"));
        assertEquals("1", savedVoice().WWwWwWWw());
        assertEquals(0L, AppConfig.getUnlockDialectTime());
    }

    @Test
    public void volumeAndSpeedAreSaved() throws Exception {
        AppDriver app = openVoicePage();
        drag(app, 2131298025, 1f);
        drag(app, 2131298023, 10 / 15f);
        AudioManager audio = (AudioManager) app.top().getSystemService(Context.AUDIO_SERVICE);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(10, savedVoice().wwwwwwWW());

        // Back on the page, the sliders show the saved values.
        app.back();
        app.tap("语音设置");
        assertEquals(100, ((SeekBar) app.top().findViewById(2131298025)).getProgress());
        assertEquals(10, ((SeekBar) app.top().findViewById(2131298023)).getProgress());
    }
}
