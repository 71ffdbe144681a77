package com.bytedance.msdk.support;

/**
 * Camera driven by the preview presenter (see DefaultCameraController).
 */
public interface CameraController {

    void setListener(PreviewTextureListener listener);

    void setListener(CameraStateListener listener);

    void setListener(PreviewFrameListener listener);

    /**
     * Opens the camera if needed and starts the preview; false when the camera can't be used.
     */
    boolean startCamera();

    void startPreview();

    /**
     * Stops the preview and frees the camera; startPreview opens it again.
     */
    void pauseCamera();

    void stopCamera();

    /**
     * Frees the camera and drops its preview texture.
     */
    void closeCamera();

    boolean isCameraReady();

    boolean isPreviewRunning();

    /**
     * Which camera to use: 0 back, 1 front (Camera.CameraInfo facing).
     */
    void setFlag(int facing);

    void switchCamera();

    boolean isFrontCamera();

    /**
     * Flash for the next shot on or off; returns the new state (always off on the front camera).
     */
    boolean toggleFlash();

    void toggleTorch();

    void autoFocus();

    /**
     * Zoom in percent of the camera's maximum zoom.
     */
    void setZoom(int level);

    void setOrientation(int degrees);

    /**
     * Clockwise rotation of the camera image to be upright, in degrees.
     */
    int getOrientation();

    int getPreviewWidth();

    int getPreviewHeight();
}
