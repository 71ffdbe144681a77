/*
 * Collects a running average of float samples for each key, but records only after
 * setEnabled(true), since enabled starts false. addValue creates an AverageCalculator on a key's
 * first sample and feeds every later sample for that key to it. Samples for the key "__container"
 * are also passed to each registered Listener.
 */
package com.bytedance.msdk.support;

import android.support.v4.util.ArraySet;
import android.support.v4.util.Pair;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FrameStats {
    public final Map<String, AverageCalculator> values = new HashMap<>();
    /**
     * ArraySet keeps one copy of each listener, so adding the same listener twice still notifies
     * it once.
     */
    public final Set<Listener> listeners = new ArraySet<>();
    public boolean enabled = false;

    public FrameStats() {
        new Comparator<Pair<String, Float>>() {
            @Override
            public int compare(Pair<String, Float> object1, Pair<String, Float> object2) {
                float v1 = object1.second;
                float v2 = object2.second;
                if (v2 > v1) {
                    return 1;
                }
                if (v1 > v2) {
                    return -1;
                }
                return 0;
            }
        };
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void addValue(String key, float value) {
        if (!enabled) {
            return;
        }

        AverageCalculator calculator = values.get(key);
        if (calculator == null) {
            calculator = new AverageCalculator();
            values.put(key, calculator);
        }
        calculator.add(value);

        // Only this key reaches listeners, and they receive the new raw sample, not the average.
        if (key.equals("__container")) {
            for (Listener listener : listeners) {
                listener.onUpdate(value);
            }
        }
    }


    public interface Listener {
        void onUpdate(float millis);
    }
}
