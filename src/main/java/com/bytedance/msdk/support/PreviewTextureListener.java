package com.bytedance.msdk.support;

import android.graphics.SurfaceTexture;

/**
 * Told by the camera controller when the camera streams into a new preview SurfaceTexture.
 */
public interface PreviewTextureListener {

    void onTextureUpdated(SurfaceTexture surfaceTexture);
}
