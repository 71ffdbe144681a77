package com.bytedance.msdk.support;

/**
 * An overlay (sticker, frame ...) drawn over the camera frame on the render thread while the
 * frame's framebuffer is bound.
 */
public interface Effect {

    void onDraw(int width, int height);
}
