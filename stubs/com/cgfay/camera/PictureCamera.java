// Stand-in for the camera device (the phone's camera and the GPU that CainCamera's renderer draws with): a camera
// whose frames come from a picture file, the setting camera.picture (a system property; a path, or a name in the
// stubs directory: system property stubs.dir, default "stubs"). While the preview runs it hands out a frame every
// 100 ms; when the presenter has asked for a shot (CameraConfig.recording, as the renderer reads it) the frame goes
// to the config's capture callback, as the renderer does with a drawn frame.
package com.cgfay.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

import com.bytedance.msdk.support.CameraConfig;
import com.bytedance.msdk.support.CameraController;
import com.bytedance.msdk.support.CameraStateListener;
import com.bytedance.msdk.support.PreviewFrameListener;
import com.bytedance.msdk.support.PreviewTextureListener;
import com.bytedance.msdk.support.WWwWwwWWWWWww;

import java.io.File;

public class PictureCamera implements CameraController {
    public static final String SETTING = "camera.picture";

    public final CameraConfig config;
    public PreviewFrameListener frameListener;
    public volatile Thread frames;
    public boolean torchOn;
    public int zoomLevel;
    public int width;
    public int height;

    /** The picture file of the setting, or null when the setting is not given. */
    public static File picture() {
        String name = System.getProperty(SETTING);
        if (name == null || name.isEmpty()) {
            return null;
        }
        File file = new File(name);
        return file.isFile() ? file : new File(System.getProperty("stubs.dir", "stubs"), name);
    }

    public PictureCamera(CameraConfig config) {
        this.config = config;
    }

    @Override
    public void setListener(PreviewTextureListener listener) {
    }

    @Override
    public void setListener(CameraStateListener listener) {
    }

    @Override
    public void setListener(PreviewFrameListener listener) {
        frameListener = listener;
    }

    @Override
    public synchronized boolean startCamera() {
        if (frames != null) {
            return true;
        }
        final Bitmap frame = BitmapFactory.decodeFile(picture().getPath());
        if (frame == null) {
            return false;
        }
        width = frame.getWidth();
        height = frame.getHeight();
        config.cameraFacing = config.countdown;
        config.mirrored = isFrontCamera();
        frames = new Thread(() -> {
            byte[] data = new byte[width * height * 3 / 2];
            while (frames == Thread.currentThread()) {
                if (frameListener != null) {
                    frameListener.onPreviewFrame(data);
                }
                if (config.recording) {
                    config.recording = false;
                    WWwWwwWWWWWww capture = config.filter;
                    if (capture != null) {
                        capture.wWwWwwWw(frame.copy(Bitmap.Config.ARGB_8888, false));
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "PictureCamera");
        frames.start();
        return true;
    }

    @Override
    public void startPreview() {
        startCamera();
    }

    @Override
    public synchronized void pauseCamera() {
        frames = null;
        torchOn = false;
    }

    @Override
    public void stopCamera() {
        pauseCamera();
    }

    @Override
    public void closeCamera() {
        pauseCamera();
    }

    @Override
    public boolean isCameraReady() {
        return frames != null;
    }

    @Override
    public boolean isPreviewRunning() {
        return frames != null;
    }

    @Override
    public void setFlag(int facing) {
        config.countdown = facing;
        config.cameraFacing = facing;
        config.mirrored = isFrontCamera();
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
        torchOn = frames != null && !torchOn;
    }

    @Override
    public void autoFocus() {
    }

    @Override
    public void setZoom(int level) {
        zoomLevel = level;
    }

    @Override
    public void setOrientation(int degrees) {
    }

    @Override
    public int getOrientation() {
        return 0;
    }

    @Override
    public int getPreviewWidth() {
        return width;
    }

    @Override
    public int getPreviewHeight() {
        return height;
    }
}
