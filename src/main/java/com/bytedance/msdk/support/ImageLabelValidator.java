/*
 * Checks an image label in its constructor. It reads the mid and the label text only when they are
 * non-null, and it stops early when the confidence falls outside 0 to 1.
 */
package com.bytedance.msdk.support;

import android.support.annotation.NonNull;

import com.google.android.gms.vision.label.ImageLabel;

public class ImageLabelValidator {
    public ImageLabelValidator(@NonNull ImageLabel label) {
        if (label.getMid() != null) {
            String mid = label.getMid();
        }

        if (label.getLabel() != null) {
            String str = label.getLabel();
        }

        // Float.compare orders -0.0f below 0.0f and NaN above every value, so -0.0f returns here
        // and NaN returns at the next check.
        if (Float.compare(label.getConfidence(), (float)0.0) < 0) {
            return;
        }

        if (Float.compare(label.getConfidence(), (float)1.0) > 0) {
            return;
        }

        float confidence = label.getConfidence();
    }
}
