package com.bytedance.msdk.support;

import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads a processed camera frame (a 2D texture of the render thread's context) back into a Bitmap
 * and hands it to the callback, on the render thread.
 */
public class BitmapCapture {

    public final EGLContext context;
    public final CapturedFrameCallback callback;
    public int width;
    public int height;
    public int frameBuffer;

    public BitmapCapture(EGLContext context, CapturedFrameCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Must run with the capture's context current; does nothing for texture 0 or an unknown size.
     */
    public void capture(int texture) {
        if (texture <= 0 || width <= 0 || height <= 0 || !context.equals(EGL14.eglGetCurrentContext())) {
            return;
        }
        if (frameBuffer == 0) {
            int[] ids = new int[1];
            GLES20.glGenFramebuffers(1, ids, 0);
            frameBuffer = ids[0];
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, texture, 0);
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // GL rows start at the bottom of the picture: copy them in reverse.
        int rowBytes = width * 4;
        byte[] row = new byte[rowBytes];
        ByteBuffer flipped = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        for (int y = height - 1; y >= 0; y--) {
            pixels.position(y * rowBytes);
            pixels.get(row);
            flipped.put(row);
        }
        flipped.position(0);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(flipped);
        callback.onFrameCaptured(bitmap);
    }

    public void release() {
        if (frameBuffer != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{frameBuffer}, 0);
            frameBuffer = 0;
        }
    }
}
