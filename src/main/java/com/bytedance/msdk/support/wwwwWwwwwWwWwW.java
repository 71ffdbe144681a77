package com.bytedance.msdk.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.talnodex.ksdzb.bean.response.EmotionBean;

import java.util.HashSet;
import java.util.Set;

/**
 * Which emotion templates the user has unlocked (by watching the unlock ad). Unlocks are kept in
 * the app's preferences.
 */
public class wwwwWwwwwWwWwW {
    public static final String PREFS = "emotion_unlock";
    public static final String KEY_UNLOCKED = "unlocked_ids";

    public static wwwwWwwwwWwWwW instance;

    public static synchronized wwwwWwwwwWwWwW WWwWwWWw() {
        if (instance == null) {
            instance = new wwwwWwwwwWwWwW();
        }
        return instance;
    }

    /**
     * True while the emotion is still locked and needs the unlock preview first.
     */
    public synchronized boolean wWwWwwWw(EmotionBean emotion) {
        if (emotion == null || emotion.getId() == null) {
            return false;
        }
        SharedPreferences prefs = prefs();
        return prefs == null || !prefs.getStringSet(KEY_UNLOCKED, new HashSet<String>()).contains(emotion.getId());
    }

    /**
     * Records the emotion as unlocked.
     */
    public synchronized void recordEmotion(EmotionBean emotion) {
        SharedPreferences prefs = prefs();
        if (emotion == null || emotion.getId() == null || prefs == null) {
            return;
        }
        Set<String> unlocked = new HashSet<>(prefs.getStringSet(KEY_UNLOCKED, new HashSet<String>()));
        unlocked.add(emotion.getId());
        prefs.edit().putStringSet(KEY_UNLOCKED, unlocked).apply();
    }

    public SharedPreferences prefs() {
        Context context = AppContextHolder.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
