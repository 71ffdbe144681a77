package com.bytedance.msdk.support;

import java.util.HashMap;
import java.util.Map;

/**
 * Show rules of the ad positions, keyed by ad module (e.g. 125 interstitial) and position bit.
 * Positions without a rule of their own get the default: shown from the first entry, one-day
 * unlocks, no show limit and no interval.
 */
public class wwwwWwWWwwwWW {

    public static wwwwWwWWwwwWW instance;

    public final Map<String, WWWWwwWwWWwWw.wWwWwwWw> rules = new HashMap<>();

    public wwwwWwWWwwwWW() {
        // Magnifier entry of the news page: at most 3 times, 30 minutes apart.
        rules.put(key(125, 131072L), new WWWWwwWwWWwWw.wWwWwwWw(true, 1, 3, 30 * 60 * 1000L));
        // Premium dialect voices: an unlock lasts 1 day.
        rules.put(key(125, 16384L), new WWWWwwWwWWwWw.wWwWwwWw(true, 1, 0, 0L));
    }

    public static synchronized wwwwWwWWwwwWW wwwwwwWW() {
        if (instance == null) {
            instance = new wwwwWwWWwwwWW();
        }
        return instance;
    }

    public static String key(int module, long slotBit) {
        return module + "_" + slotBit;
    }

    /**
     * The rule of the position.
     */
    public WWWWwwWwWWwWw.wWwWwwWw WWwWwWWw(int module, long slotBit) {
        WWWWwwWwWWwWw.wWwWwwWw rule = rules.get(key(module, slotBit));
        return rule != null ? rule : new WWWWwwWwWWwWw.wWwWwwWw(true, 1, 0, 0L);
    }
}
