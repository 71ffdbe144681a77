package com.bytedance.msdk.support;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Runs CameraRenderer work on its render thread: 1 set up GL on the display SurfaceTexture, 2 the
 * display size changed, 3 release the GL objects, 4 draw the latest camera frame.
 */
public class RenderHandler extends Handler {

    public final WeakReference<CameraRenderer> rendererRef;

    public RenderHandler(Looper looper, CameraRenderer renderer) {
        super(looper);
        rendererRef = new WeakReference<>(renderer);
    }

    public void postTask(Runnable task) {
        post(task);
    }

    /**
     * Drops the renderer, so messages still queued do nothing.
     */
    public void quit() {
        rendererRef.clear();
    }

    @Override
    public void handleMessage(Message msg) {
        CameraRenderer renderer = rendererRef.get();
        if (renderer == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                renderer.initRender((SurfaceTexture) msg.obj);
                break;
            case 2:
                renderer.setSize(msg.arg1, msg.arg2);
                break;
            case 3:
                renderer.releaseResources();
                break;
            case 4:
                renderer.drawFrame();
                break;
            default:
                break;
        }
    }
}
