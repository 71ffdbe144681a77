package com.bytedance.msdk.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the magnifier zoom level (zoom bar progress) across visits.
 */
public class MagnifierZoomStore {
    private static final String PREFS = "magnifier_zoom";
    private static final String KEY_ZOOM = "zoom_progress";
    private static volatile MagnifierZoomStore instance;

    public static MagnifierZoomStore getInstance() {
        if (instance == null) {
            synchronized (MagnifierZoomStore.class) {
                if (instance == null) {
                    instance = new MagnifierZoomStore();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Whether a zoom level was saved. */
    public boolean hasZoom() {
        return prefs().contains(KEY_ZOOM);
    }

    /** The saved zoom progress. */
    public int getZoom() {
        return prefs().getInt(KEY_ZOOM, 40);
    }

    /** Saves the zoom progress. */
    public void saveZoom(int progress) {
        prefs().edit().putInt(KEY_ZOOM, progress).apply();
    }
}
