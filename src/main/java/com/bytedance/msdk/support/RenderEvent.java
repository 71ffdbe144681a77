package com.bytedance.msdk.support;

/**
 * An extra GL stage of the camera preview (a colour filter, makeup ...), run on the render thread
 * with the frame texture; returns the texture it drew into (or the same one).
 */
public interface RenderEvent {

    int onDraw(int textureId, int width, int height);
}
