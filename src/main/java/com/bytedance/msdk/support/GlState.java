package com.bytedance.msdk.support;

import android.opengl.EGL14;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * EGL state checks of the camera render thread.
 */
public final class GlState {

    /**
     * EglCore instances created and not yet released.
     */
    public static final AtomicInteger openContexts = new AtomicInteger();

    /**
     * Whether the calling thread has a current EGL context.
     */
    public static boolean hasContext() {
        return !EGL14.EGL_NO_CONTEXT.equals(EGL14.eglGetCurrentContext());
    }

    /**
     * Whether every EglCore has been released.
     */
    public static boolean isReleased() {
        return openContexts.get() <= 0;
    }
}
