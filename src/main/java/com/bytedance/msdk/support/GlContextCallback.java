/*
 * Abstract GlBase subclass through which implementors receive transfer progress counts and a newly
 * created EGL context.
 */
package com.bytedance.msdk.support;

import android.opengl.EGLContext;

public abstract class GlContextCallback extends GlBase {

    public abstract void onProgress(int bytesTransferred, long totalBytesToBeTransferred);

    public abstract void onContextCreated(EGLContext eglContext);
}
