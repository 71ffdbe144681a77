package com.bytedance.msdk.support;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Counts exposure of the home function grid: each exposed item position is reported once until
 * reset (on a new page view or when the functions change).
 */
public class ExposureTracker extends BasePresenter<Object> {

    public final Set<Integer> reported = new HashSet<>();

    public ExposureTracker(Context context) {
        super(context);
    }

    public void reset() {
        reported.clear();
    }

    /**
     * Reports the item at this position as shown; negative positions (nothing selected) and
     * positions already reported since the last reset are skipped.
     */
    public void setExposureIndex(int position) {
        if (position < 0 || !reported.add(position)) {
            return;
        }
        AnalyticsEvents.onEvent("HomePageItemShow", new String[]{"position", String.valueOf(position)});
    }
}
