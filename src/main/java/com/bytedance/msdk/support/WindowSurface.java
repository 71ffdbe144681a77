/*
 * Wraps one EGL window surface created through EglCore on either a SurfaceTexture or a Surface.
 * makeCurrent binds it before drawing, swapBuffers shows the drawn frame, and release frees the
 * EGL surface and, when asked, the Surface too.
 */
package com.bytedance.msdk.support;

import android.graphics.SurfaceTexture;
import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * EGL window surface the camera frames are drawn on (a TextureView's SurfaceTexture or a Surface).
 */
public class WindowSurface {

    public final EglCore eglCore;
    public EGLSurface eglSurface;
    public Surface surface;
    public boolean releaseSurface;

    public WindowSurface(EglCore eglCore, SurfaceTexture surfaceTexture) {
        this.eglCore = eglCore;
        // The surface field stays null with this constructor, so release frees only the EGL
        // surface.
        this.eglSurface = eglCore.createWindowSurface(surfaceTexture);
    }

    /**
     * releaseSurface: release() also releases the Surface.
     */
    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        this.eglCore = eglCore;
        this.surface = surface;
        this.releaseSurface = releaseSurface;
        this.eglSurface = eglCore.createWindowSurface(surface);
    }

    public void makeCurrent() {
        eglCore.makeCurrent(eglSurface);
    }

    public boolean swapBuffers() {
        return eglCore.swapBuffers(eglSurface);
    }

    public void release() {
        if (eglSurface != null) {
            eglCore.releaseSurface(eglSurface);
            // Clearing the handle makes a second release skip the EGL call.
            eglSurface = null;
        }
        if (releaseSurface && surface != null) {
            surface.release();
        }
        surface = null;
    }
}
