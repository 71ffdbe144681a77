/*
 * Singleton text-to-speech player that wraps a speech synthesizer and tracks playback in an int
 * state of IDLE, READY, SPEAK or PAUSED. init must run first: it picks the text and creates the
 * synthesizer and the callback listener, and the synthesizer's init callback moves the state to
 * READY. The controls (speak, pause, resume, toggle, reset) call the synthesizer and pass events
 * on to the registered SegmentListeners, while the moves to SPEAK and back to READY come from
 * synthesizer callbacks. When speaking ends without error and looping is on, onPlaybackFinished
 * uses the configured play mode to repeat or advance.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.talnodex.ksdzb.player.enums.PlayModeEnum;

import java.util.ArrayList;
import java.util.List;

public class SpeechPlayer {

    public static SpeechPlayer getInstance() {
        return SpeechPlayer.Holder.getInstance();
    }

    public SpeechSynthesizer synthesizer;

    public String text;

    public final List<SegmentListener> listeners = new ArrayList<>();

    public SynthesizerListener listener;

    /**
     * IDLE at start and after reset. READY after init succeeds or when speaking ends. SPEAK on
     * onSpeakBegin or resume. PAUSED only from pause.
     */
    public int state = STATE_IDLE;

    public boolean looping = true;

    public int progress = 0;

    private static final int STATE_IDLE = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_SPEAK = 2;
    private static final int STATE_PAUSED = 3;

    public void init(Context context) {
        // Configured text wins; a null or empty config value falls back to the built-in
        // announcement, the same fallback that reset applies.
        text = TextUtils.isEmpty(AppConfig.getLiveAndForecastTt()) ?
                "亲爱的用户您好，快刷大字版为您播报北京市当前天气：小雨，33度，东北风1级；明天天气预计25到28度，晴，北风1到3级。" :
                AppConfig.getLiveAndForecastTt();

        synthesizer = SpeechSynthesizer.createSynthesizer(context, new InitListener() {
            @Override
            public void onInit(int err) {
                // A nonzero code leaves the state at IDLE, so isReady stays false and resume does
                // nothing until a later init succeeds.
                if (err != 0) {
                    ToastHelper.show("语音初始化失败");
                    return;
                }
                state = STATE_READY;
            }
        });

        listener = new SynthesizerListener() {
            @Override
            public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            }

            @Override
            public void onSpeakBegin() {
                state = STATE_SPEAK;
                for (SegmentListener segment : listeners) {
                    segment.onStart();
                }
            }

            @Override
            public void onSpeakPaused() {
            }

            @Override
            public void onSpeakResumed() {
            }

            @Override
            public void onSpeakProgress(int percent, int beginPos, int endPos) {
                progress = percent;
                for (SegmentListener segment : listeners) {
                    segment.onProgress(percent);
                }
            }

            @Override
            public void onCompleted(SpeechError speechError) {
                // Speaking has ended, so the state returns to READY before any restart; on error a
                // toast is shown and looping is skipped.
                state = STATE_READY;
                if (speechError != null) {
                    ToastHelper.show(speechError.getErrorDescription());
                } else if (looping) {
                    // This may start the next utterance before the listeners below get
                    // onCompleted, so a listener can see onSpeak for the restart before
                    // onCompleted for the previous run.
                    onPlaybackFinished();
                }
                progress = 0;
                for (SegmentListener segment : listeners) {
                    segment.onCompleted();
                }
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {
            }
        };
    }

    public void playText(String text) {
        if (TextUtils.isEmpty(text))
            text = "亲爱的用户您好，快刷大字版为您播报北京市当前天气：小雨，33度，东北风1级；明天天气预计25到28度，晴，北风1到3级。";

        this.text = text;
        speak(text);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void onPlaybackFinished() {
        if (TextUtils.isEmpty(text)) return;

        // Enum.valueOf throws IllegalArgumentException if the configured mode names no
        // PlayModeEnum constant.
        PlayModeEnum mode = PlayModeEnum.valueOf(AppConfig.getPlayMode());
        // SINGLE repeats the current text, SHUFFLE stops here, and every other mode asks
        // PlaybackManager for the next item.
        switch (mode) {
            case SINGLE:
                speak(text);
                break;
            case SHUFFLE:
                break;
            default:
                PlaybackManager.getInstance().playNext();
                break;
        }
    }

    public int getProgress() {
        return progress;
    }

    public boolean isIdle() {
        return state == STATE_IDLE;
    }

    public boolean isReady() {
        return state == STATE_READY;
    }

    public boolean isSpeaking() {
        return state == STATE_SPEAK;
    }

    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    /**
     * SPEAK pauses, PAUSED resumes, and IDLE or READY starts the current text from the beginning.
     */
    public void toggle() {
        if (isSpeaking())
            pause();
        else if (isPaused())
            resume();
        else
            speak(text);
    }

    public void reset() {
        if (isIdle())
            return;

        // pause acts only while speaking, so listeners and the notification are told of a pause
        // before the stop.
        pause();
        synthesizer.stopSpeaking();
        text = TextUtils.isEmpty(AppConfig.getLiveAndForecastTt()) ?
                "亲爱的用户您好，快刷大字版为您播报北京市当前天气：小雨，33度，东北风1级；明天天气预计25到28度，晴，北风1到3级。" :
                AppConfig.getLiveAndForecastTt();

        looping = true;
        // Back in IDLE, resume does nothing, and only speak or toggle restarts playback.
        state = STATE_IDLE;
        progress = 0;
    }

    public void resume() {
        // From READY this starts the current text, so resume can be the first playback call
        // after init.
        if (isReady()) {
            speak(text);
        } else if (isPaused()) {
            synthesizer.resumeSpeaking();
            // The state is set here rather than by a callback, because the resumed callback above
            // does nothing.
            state = STATE_SPEAK;

            PlaybackNotification.get().notifyPlayState(null, true);
            for (SegmentListener segment : listeners)
                segment.onStart();
        }
    }

    public void pause() {
        // Only the SPEAK state pauses; in any other state the call has no effect.
        if (isSpeaking()) {
            synthesizer.pauseSpeaking();
            state = STATE_PAUSED;

            PlaybackNotification.get().notifyPlayState(null, false);
            for (SegmentListener segment : listeners) {
                segment.onPause();
            }
        }
    }

    public void setVoiceParams(String voice, String speed, String pitch) {
        // Requires init to have run, since the synthesizer is only created there.
        synthesizer.setParameter("params", null);
        synthesizer.setParameter("engine_type", "cloud");
        synthesizer.setParameter("tts_data_notify", "1");

        // 设置发音人
        synthesizer.setParameter("voice_name", voice);
        // 设置合成语速
        synthesizer.setParameter("speed", speed);
        // 设置合成音调
        synthesizer.setParameter("pitch", pitch);
        // 设置合成音量
        synthesizer.setParameter("volume", "100");
        //设置播放器音频流类型 
        synthesizer.setParameter("stream_type", "3");
        // 设置播放合成音频时不请求音频焦点
        synthesizer.setParameter("request_audio_focus", "false");
    }

    public void speak(String text) {
        // The state is not changed here; it becomes SPEAK only when the synthesizer calls
        // onSpeakBegin.
        synthesizer.startSpeaking(text, listener);

        PlaybackNotification.get().notifyPlayState(null, true);
        for (SegmentListener segment : listeners)
            segment.onSpeak();
    }

    public void addListener(SegmentListener segmentListener) {
        // contains uses equals, so a listener registered twice is kept only once.
        if (!listeners.contains(segmentListener))
            listeners.add(segmentListener);
    }

    public void removeListener(SegmentListener segmentListener) {
        listeners.remove(segmentListener);
    }

    public void release() {
        // Afterwards the synthesizer is null, and every call that uses it fails until init runs
        // again; the state is left as it was.
        synthesizer.stopSpeaking();
        synthesizer.destroy();
        synthesizer = null;
    }

    public static class Holder {
        /**
         * Created when Holder is first used; getInstance returns this object.
         */
        public static SpeechPlayer instance = new SpeechPlayer();

        public static SpeechPlayer getInstance() {
            return instance;
        }
    }
}
