package com.bytedance.msdk.support;

import android.graphics.Bitmap;

/**
 * Receives each captured and processed camera frame.
 */
public interface CapturedFrameCallback {

    void onFrameCaptured(Bitmap bitmap);
}
