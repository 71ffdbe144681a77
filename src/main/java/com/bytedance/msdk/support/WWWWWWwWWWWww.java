package com.bytedance.msdk.support;

import com.components.AnimalPredictReportActivity;

/**
 * Task run after the reward ad of the animal-prediction report: action 1 unlocks the report by
 * loading the scanned image, which goes on to show the result.
 */
public class WWWWWWwWWWWww extends DeferredTask {
    public AnimalPredictReportActivity activity;
    public int action;

    public WWWWWWwWWWWww(AnimalPredictReportActivity activity, int action) {
        super(1);
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == 1 && activity != null && !activity.isFinishing()) {
            activity.loadImage();
        }
    }
}
