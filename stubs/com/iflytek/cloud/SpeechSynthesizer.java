// Stand-in for the iFlytek speech SDK's SpeechSynthesizer (a cloud speech service; no audio here):
// startSpeaking(text, listener) reports onSpeakBegin, then onSpeakProgress as the text is "read" at the set
// speed (parameter "speed", 0..100, default 50 = 4 characters a second), then onCompleted(null), all on the main
// thread. setParameter stores values ("params" = null clears them); pause/resume/stop/isSpeaking follow the
// session. stopSpeaking ends a session silently.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    /** iFlytek's code when the service was not set up (SpeechUtility.createUtility not called). */
    static final int ERROR_NOT_INITIALIZED = 21001;
    static final long TICK_MILLIS = 250L;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private String text;
    private SynthesizerListener listener;
    private int position;
    private boolean active;
    private boolean paused;
    private int session;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step();
        }
    };

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener initListener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (initListener != null) {
            final int code = SpeechUtility.getUtility() != null ? 0 : ERROR_NOT_INITIALIZED;
            synthesizer.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(code);
                }
            });
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        // Only "speed" is ever read back, by charsPerTick; keys such as the voice or volume are
        // stored but change nothing here, unlike iFlytek's synthesizer, which applies them to the
        // audio it produces.
        if ("params".equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        cancel();
        this.text = text == null ? "" : text;
        this.listener = listener;
        position = 0;
        active = true;
        paused = false;
        final int started = ++session;
        final SynthesizerListener target = listener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!active || session != started) {
                    return;
                }
                if (target != null) {
                    // The whole text is reported as buffered in one call, whereas iFlytek's
                    // synthesizer reports buffering in steps as audio arrives.
                    target.onBufferProgress(100, 0, SpeechSynthesizer.this.text.length(), null);
                    target.onSpeakBegin();
                }
                if (!paused) {
                    mainHandler.removeCallbacks(tick);
                    mainHandler.postDelayed(tick, TICK_MILLIS);
                }
            }
        });
        return 0;
    }

    /** Characters read per tick at the current speed. */
    private int charsPerTick() {
        int speed = 50;
        try {
            speed = Math.max(0, Math.min(100, Integer.parseInt(params.get("speed"))));
        } catch (Exception ignored) {
            // no or bad speed: the default
        }
        // No sound is played; the rate only paces the callbacks, from 2 characters a second at
        // speed 0 to 6 at 100, so the default 50 gives 4 a second, one character per 250 ms tick.
        double perSecond = 4.0 * (0.5 + speed / 100.0);
        return Math.max(1, (int) Math.round(perSecond * TICK_MILLIS / 1000.0));
    }

    private void step() {
        if (!active || paused) {
            return;
        }
        int length = text.length();
        int begin = position;
        position = Math.min(length, position + charsPerTick());
        if (listener != null) {
            listener.onSpeakProgress(length == 0 ? 100 : position * 100 / length, begin, position);
        }
        if (position >= length) {
            active = false;
            SynthesizerListener done = listener;
            listener = null;
            if (done != null) {
                done.onCompleted(null);
            }
        } else {
            mainHandler.postDelayed(tick, TICK_MILLIS);
        }
    }

    public void pauseSpeaking() {
        if (active && !paused) {
            paused = true;
            mainHandler.removeCallbacks(tick);
            if (listener != null) listener.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        if (active && paused) {
            paused = false;
            if (listener != null) listener.onSpeakResumed();
            mainHandler.removeCallbacks(tick);
            mainHandler.postDelayed(tick, TICK_MILLIS);
        }
    }

    public void stopSpeaking() {
        cancel();
    }

    public boolean isSpeaking() {
        return active && !paused;
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    private void cancel() {
        session++;
        mainHandler.removeCallbacks(tick);
        active = false;
        paused = false;
        listener = null;
    }
}
