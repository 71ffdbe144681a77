/*
 * Holds mutable camera preview and capture settings in public fields. The constructor calls
 * resetDefaults, which sets the ratio value, countdown, filter, focus and recording flags, and a
 * fresh PreviewSession. resetDefaults leaves cameraFacing, frameRate and mirrored untouched, so
 * they start at 0 and false.
 */
package com.bytedance.msdk.support;

import com.cgfay.camera.model.AspectRatio;
import com.cgfay.camera.model.GalleryType;

public final class CameraConfig {
    
    public int cameraFacing;
    public float aspectRatioValue;
    public int frameRate;
    public boolean mirrored;
    public int countdown;
    public CapturedFrameCallback filter;
    public boolean autoFocus;
    public boolean recording;
    public PreviewSession previewSession;

    public CameraConfig() {
        resetDefaults();
    }

    public final void resetDefaults() {
        AspectRatio ratio = AspectRatio.Ratio_16_9;
        // 0.5625 is 9/16, the same value setAspectRatio stores for Ratio_16_9.
        this.aspectRatioValue = 0.5625f;
        this.countdown = 0;
        GalleryType type = GalleryType.VIDEO_15S;
        this.filter = null;
        this.autoFocus = false;
        this.recording = false;
        this.previewSession = new PreviewSession();
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        // Every ratio other than 16:9 falls to 0.75, which is 3/4.
        if (aspectRatio == AspectRatio.Ratio_16_9) {
            this.aspectRatioValue = 0.5625f;
        } else {
            this.aspectRatioValue = 0.75f;
        }
    }

    public void setCountdownEnabled(boolean enabled) {
        if (enabled) {
            this.countdown = 0;
        } else {
            this.countdown = 1;
        }
    }
}
