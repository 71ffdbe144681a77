package com.bytedance.msdk.support;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import java.io.IOException;
import java.util.List;

/**
 * Camera1 controller of the preview presenter. It opens the camera whose facing
 * CameraConfig.countdown names (0 back, 1 front), picks the preview size closest to the config's
 * aspect ratio, streams it into a detached SurfaceTexture for the CameraRenderer and hands every
 * preview frame to the listeners. Photos are taken from preview frames, so the flash is the torch.
 */
public class DefaultCameraController implements CameraController, Camera.PreviewCallback {

    public static final String TAG = "CameraController";

    public final Activity activity;
    public final CameraConfig config;
    public Camera camera;
    public SurfaceTexture previewTexture;
    public PreviewTextureListener textureListener;
    public CameraStateListener stateListener;
    public PreviewFrameListener frameListener;
    public boolean previewRunning;
    public boolean torchOn;
    public int zoomLevel;
    public int sensorOrientation = 90;
    public int previewWidth;
    public int previewHeight;

    public DefaultCameraController(Activity activity, CameraConfig config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public void setListener(PreviewTextureListener listener) {
        textureListener = listener;
    }

    @Override
    public void setListener(CameraStateListener listener) {
        stateListener = listener;
    }

    @Override
    public void setListener(PreviewFrameListener listener) {
        frameListener = listener;
    }

    @Override
    public boolean startCamera() {
        if (camera == null && !openCamera()) {
            return false;
        }
        if (!previewRunning) {
            try {
                camera.startPreview();
                previewRunning = true;
            } catch (RuntimeException e) {
                Log.e(TAG, "startPreview failed", e);
            }
        }
        return previewRunning;
    }

    @Override
    public void startPreview() {
        startCamera();
    }

    @Override
    public void pauseCamera() {
        releaseCamera();
    }

    @Override
    public void stopCamera() {
        releaseCamera();
    }

    @Override
    public void closeCamera() {
        releaseCamera();
        // Not released here: the render thread may still be drawing from it. It is freed once
        // nothing references it.
        previewTexture = null;
    }

    @Override
    public boolean isCameraReady() {
        return camera != null;
    }

    @Override
    public boolean isPreviewRunning() {
        return previewRunning;
    }

    @Override
    public void setFlag(int facing) {
        if (config.countdown != facing) {
            config.countdown = facing;
            // An open camera is reopened on the other side.
            if (camera != null) {
                releaseCamera();
                startCamera();
            }
        }
    }

    @Override
    public void switchCamera() {
        setFlag(isFrontCamera() ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    @Override
    public boolean isFrontCamera() {
        return config.countdown == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @Override
    public boolean toggleFlash() {
        if (isFrontCamera()) {
            return false;
        }
        toggleTorch();
        return torchOn;
    }

    @Override
    public void toggleTorch() {
        if (camera == null) {
            torchOn = false;
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            List<String> modes = params.getSupportedFlashModes();
            if (modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                params.setFlashMode(torchOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(params);
                torchOn = !torchOn;
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "torch failed", e);
        }
    }

    @Override
    public void autoFocus() {
        if (camera == null || !previewRunning) {
            return;
        }
        try {
            camera.cancelAutoFocus();
            camera.autoFocus((success, focused) -> Log.d(TAG, "focus " + success));
        } catch (RuntimeException e) {
            Log.e(TAG, "autoFocus failed", e);
        }
    }

    @Override
    public void setZoom(int level) {
        zoomLevel = level;
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            if (params.isZoomSupported()) {
                params.setZoom(Math.max(0, Math.min(params.getMaxZoom(), level * params.getMaxZoom() / 100)));
                camera.setParameters(params);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "zoom failed", e);
        }
    }

    @Override
    public void setOrientation(int degrees) {
        if (camera != null) {
            camera.setDisplayOrientation(degrees);
        }
    }

    @Override
    public int getOrientation() {
        return sensorOrientation;
    }

    @Override
    public int getPreviewWidth() {
        return previewWidth;
    }

    @Override
    public int getPreviewHeight() {
        return previewHeight;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (frameListener != null) {
            frameListener.onPreviewFrame(data);
        }
        cam.addCallbackBuffer(data);
    }

    /**
     * Opens the requested camera (the first one when none faces that way) into a new detached
     * SurfaceTexture, which the renderer attaches to its GL context.
     */
    public final boolean openCamera() {
        int facing = isFrontCamera() ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        int id = -1;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                id = i;
                break;
            }
        }
        try {
            camera = id >= 0 ? Camera.open(id) : Camera.open();
            if (camera == null) {
                return false;
            }
            if (id >= 0) {
                sensorOrientation = info.orientation;
            } else {
                facing = Camera.CameraInfo.CAMERA_FACING_BACK;
            }
            config.cameraFacing = facing;
            config.mirrored = facing == Camera.CameraInfo.CAMERA_FACING_FRONT;

            Camera.Parameters params = camera.getParameters();
            Camera.Size size = choosePreviewSize(params.getSupportedPreviewSizes());
            if (size != null) {
                params.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = params.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(params);
            Camera.Size actual = camera.getParameters().getPreviewSize();
            previewWidth = actual.width;
            previewHeight = actual.height;
            torchOn = false;
            setZoom(zoomLevel);

            // A new texture per opening: the renderer attaches each one to its GL context.
            previewTexture = new SurfaceTexture(0);
            previewTexture.detachFromGLContext();
            previewTexture.setOnFrameAvailableListener(texture -> {
                if (stateListener != null) {
                    stateListener.onFrameAvailable(texture);
                }
            });
            camera.setPreviewTexture(previewTexture);
            int bits = ImageFormat.getBitsPerPixel(params.getPreviewFormat());
            camera.addCallbackBuffer(new byte[previewWidth * previewHeight * (bits > 0 ? bits : 12) / 8]);
            camera.setPreviewCallbackWithBuffer(this);
            if (textureListener != null) {
                textureListener.onTextureUpdated(previewTexture);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "open camera failed", e);
            releaseCamera();
            return false;
        }
    }

    /**
     * The largest size up to 1920 wide whose height:width is nearest the config's aspect ratio.
     */
    public final Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            if (size.width > 1920 || size.width <= 0) {
                continue;
            }
            float diff = Math.abs((float) size.height / size.width - config.aspectRatioValue);
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width > best.width)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    public final void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallbackWithBuffer(null);
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
        }
        previewRunning = false;
        torchOn = false;
    }
}
