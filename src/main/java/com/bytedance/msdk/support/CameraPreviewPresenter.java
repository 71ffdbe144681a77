/*
 * Connects an Activity's lifecycle to a camera controller and a renderer. attachActivity must run
 * first: it starts the renderer, creates the camera controller, registers this object as the
 * controller's texture, state and frame listener, and writes a frame rate into the shared config.
 * Pause and resume stop and restart the camera, guarded by the previewing flag, and each resume
 * recomputes the renderer viewport from the preview size. Camera events are passed to the
 * renderer: a new texture is attached, and a preview frame sends a stop. Some methods check camera
 * for null, but others, such as isCameraReady, startPreview and resumePreview, use it directly.
 */
package com.bytedance.msdk.support;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.util.Log;

public class CameraPreviewPresenter extends BasePresenter implements PreviewTextureListener, PreviewFrameListener, CameraStateListener {

    public CameraController camera;

    /**
     * The same config object is handed to the renderer and the camera controller, so the frame
     * rate set in attachActivity reaches both.
     */
    public CameraConfig orientation;

    public Activity activity;

    /**
     * True only after startCamera reported success; it keeps repeated pause or resume calls from
     * stopping or starting the camera twice.
     */
    public boolean previewing;

    public final CameraRenderer renderer;

    public CameraPreviewPresenter(CameraConfig config) {
        this.orientation = config;
        this.renderer = new CameraRenderer(this, orientation);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("CameraPreviewPresenter", "onPause");
        // The renderer is paused before the camera is stopped.
        renderer.pause();
        pausePreview();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("CameraPreviewPresenter", "onResume");
        // resumePreview uses camera, so this throws if attachActivity has not run yet.
        resumePreview();
    }

    @Override
    public Context getContext() {
        return activity;
    }

    public void stopRendering() {
        // Only forwards a capture request to the renderer; nothing else is stopped here.
        renderer.requestCapture();
    }

    public boolean isCameraReady() {
        return camera.isCameraReady();
    }

    public boolean isPreviewRunning() {
        return camera.isPreviewRunning();
    }

    public void closeCamera() {
        camera.closeCamera();
    }

    public void releaseCamera() {
        // After this, getContext returns null; the camera is not closed here and needs closeCamera
        // separately.
        activity = null;
        renderer.quit();
    }

    public void pauseCamera() {
        camera.pauseCamera();
    }

    public void releaseRenderer() {
        renderer.release();
    }

    public void startPreview() {
        camera.startPreview();
    }

    public final void pausePreview() {
        if (previewing) {
            camera.stopCamera();
            previewing = false;
        }
    }

    public final void resumePreview() {
        if (!previewing) {
            // Records whether the start succeeded; the viewport below is still applied even if it
            // failed.
            previewing = camera.startCamera();
            applyPreviewSize();
        }
    }

    public void setFlag(boolean switcher) {
        if (camera != null) {
            // true maps to 0 and false maps to 1.
            camera.setFlag(switcher ? 0 : 1);
        }
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
        // The renderer is started before the camera controller exists, so it is running before any
        // texture callback can arrive.
        renderer.startRender();
        camera = new DefaultCameraController(this.activity, orientation);
        camera.setListener((PreviewTextureListener) this);
        camera.setListener((CameraStateListener) this);
        camera.setListener((PreviewFrameListener) this);
        // Orientation mode 1 stores -1 as the frame rate; any other mode stores the rate read from
        // the device.
        if (DeviceUtils.getOrientationMode(this.activity) == 1) {
            orientation.frameRate = -1;
        } else {
            orientation.frameRate = DeviceUtils
                    .getFrameRate(this.activity);
        }
    }

    public void setOrientation(int orientation) {
        if (camera != null) {
            camera.setOrientation(orientation);
        }
    }

    public void sendSurfaceTexture(SurfaceTexture surfaceTexture) {
        renderer.sendSurfaceTexture(surfaceTexture);
    }

    /**
     * Zoom level from the zoom bar (0 = no zoom).
     */
    public void setZoom(int level) {
        if (camera != null) {
            camera.setZoom(level);
        }
    }

    public boolean isFrontCamera() {
        return camera != null && camera.isFrontCamera();
    }

    /**
     * Switches the flash mode on or off and returns the new state (always off on the front camera).
     */
    public boolean toggleFlash() {
        return camera != null && camera.toggleFlash();
    }

    /**
     * Reopens the preview on the other camera.
     */
    public void switchCamera() {
        if (camera != null) {
            camera.switchCamera();
        }
    }

    /**
     * Tap-to-focus on the preview.
     */
    public void focus() {
        if (camera != null) {
            camera.autoFocus();
        }
    }

    /**
     * Turns the torch (continuous flash light) on or off.
     */
    public void toggleTorch() {
        if (camera != null) {
            camera.toggleTorch();
        }
    }

    public void sendViewport(int width, int height) {
        renderer.sendViewport(width, height);
    }

    public final void applyPreviewSize() {
        int width, height;
        // At 90 or 270 degrees the sides are swapped, so a 1920x1080 preview gives a viewport 1080
        // wide and 1920 high.
        if (camera.getOrientation() == 90 || camera.getOrientation() == 270) {
            width = camera.getPreviewHeight();
            height = camera.getPreviewWidth();
        } else {
            width = camera.getPreviewWidth();
            height = camera.getPreviewHeight();
        }
        renderer.setViewport(width, height);
    }

    public void onFrameReady() {

    }

    // camera listener
    @Override
    public void onBindSharedContext(EGLContext shared) {
        Log.d("CameraPreviewPresenter", "onBindSharedContext: ");
    }

    @Override
    public void onTextureUpdated(SurfaceTexture surfaceTexture) {
        // Empty hook that runs before each texture is handed to the renderer; a subclass can
        // override it.
        onFrameReady();
        renderer.attachSurfaceTexture(surfaceTexture);
    }

    @Override
    public void onPreviewFrame(byte[] data) {
        // The frame bytes are not read; each preview frame only sends a stop to the renderer.
        renderer.sendStop();
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void onFrameTimestamp(int count, long delta) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
