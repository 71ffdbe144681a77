package com.bytedance.msdk.support;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;

/**
 * Camera and render state: the controller reports new frames of the preview texture, the
 * CameraRenderer reports its GL context and each processed frame.
 */
public interface CameraStateListener {

    /**
     * Context of the screen showing the preview, or null when detached.
     */
    Context getContext();

    void onFrameAvailable(SurfaceTexture surfaceTexture);

    /**
     * The render thread created its EGL context (shareable with an encoder).
     */
    void onBindSharedContext(EGLContext context);

    /**
     * A camera frame was processed into the 2D texture, with the frame's timestamp in ns.
     */
    void onFrameTimestamp(int texture, long timestamp);
}
