// Stand-in for CainCamera's (com.cgfay) camera controller, which the preview presenter
// (CameraPreviewPresenter) creates as DefaultCameraController. A camera is a device: this one films
// a picture file (system property camera.picture, default camera-frame.jpg in the stubs directory,
// system property stubs.dir, default "stubs"). While the preview runs it delivers a frame
// (NV21) to the presenter at the frame rate, on the thread that started it, as a camera does; the
// frame is the middle of the picture enlarged by the zoom (0..100 % of MAX_ZOOM). When the presenter
// has asked for a capture (CameraConfig.recording, set by CameraRenderer.requestCapture), the next
// frame goes as a Bitmap to the capture callback (CameraConfig.filter), in place of the GPU read-back
// a phone does. The torch is the controller's flag.
package com.bytedance.msdk.support;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DefaultCameraController implements CameraController {
    public static final float MAX_ZOOM = 4f;

    public final Activity activity;
    public final CameraConfig config;
    public PreviewTextureListener textureListener;
    public CameraStateListener stateListener;
    public PreviewFrameListener frameListener;
    public Bitmap picture;
    public Handler handler;
    public boolean previewRunning;
    public boolean torchOn;
    public int zoomLevel;
    public int orientation;
    public Bitmap frame;
    public byte[] frameBytes;
    public int frameZoom = -1;

    public final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (!previewRunning) {
                return;
            }
            deliverFrame();
            handler.postDelayed(this, 1000L / (config.frameRate > 0 ? config.frameRate : 30));
        }
    };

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

    /** The picture named by camera.picture (a path, or a name under the stubs directory), else camera-frame.jpg. */
    public static File pictureFile() {
        String name = System.getProperty("camera.picture", "camera-frame.jpg");
        File file = new File(name);
        return file.isFile() ? file : new File(System.getProperty("stubs.dir", "stubs"), name);
    }

    @Override
    public boolean startCamera() {
        if (picture == null) {
            try (InputStream in = new FileInputStream(pictureFile())) {
                picture = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return false;
            }
            if (picture == null) {
                return false;
            }
        }
        if (!previewRunning) {
            previewRunning = true;
            handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
            handler.post(nextFrame);
        }
        return true;
    }

    @Override
    public void startPreview() {
        startCamera();
    }

    @Override
    public void pauseCamera() {
        stopCamera();
    }

    @Override
    public void stopCamera() {
        previewRunning = false;
        torchOn = false;
        if (handler != null) {
            handler.removeCallbacks(nextFrame);
        }
    }

    @Override
    public void closeCamera() {
        stopCamera();
        picture = null;
        frame = null;
        frameZoom = -1;
    }

    @Override
    public boolean isCameraReady() {
        return picture != null;
    }

    @Override
    public boolean isPreviewRunning() {
        return previewRunning;
    }

    @Override
    public void setFlag(int facing) {
        config.countdown = facing;
    }

    @Override
    public void switchCamera() {
        setFlag(isFrontCamera() ? 0 : 1);
    }

    @Override
    public boolean isFrontCamera() {
        return config.countdown == 1;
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
        torchOn = previewRunning && !torchOn;
    }

    @Override
    public void autoFocus() {
        // A picture is always in focus.
    }

    @Override
    public void setZoom(int level) {
        zoomLevel = Math.max(0, Math.min(100, level));
    }

    @Override
    public void setOrientation(int degrees) {
        orientation = degrees;
    }

    @Override
    public int getOrientation() {
        return 0;
    }

    @Override
    public int getPreviewWidth() {
        return picture != null ? picture.getWidth() : 0;
    }

    @Override
    public int getPreviewHeight() {
        return picture != null ? picture.getHeight() : 0;
    }

    public final void deliverFrame() {
        if (frameZoom != zoomLevel) {
            frame = zoomed(picture, 1f + (MAX_ZOOM - 1f) * zoomLevel / 100f);
            frameBytes = nv21(frame);
            frameZoom = zoomLevel;
        }
        if (frameListener != null) {
            frameListener.onPreviewFrame(frameBytes);
        }
        if (config.recording) {
            config.recording = false;
            if (config.filter != null) {
                config.filter.onFrameCaptured(frame.copy(Bitmap.Config.ARGB_8888, false));
            }
        }
    }

    /** The middle 1/zoom of the picture, scaled back to the picture's size. */
    public static Bitmap zoomed(Bitmap source, float zoom) {
        int w = source.getWidth(), h = source.getHeight();
        int cw = Math.round(w / zoom), ch = Math.round(h / zoom);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Rect middle = new Rect((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
        new Canvas(out).drawBitmap(source, middle, new Rect(0, 0, w, h), new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    public static byte[] nv21(Bitmap frame) {
        int w = frame.getWidth() & ~1, h = frame.getHeight() & ~1;
        int[] argb = new int[w * h];
        frame.getPixels(argb, 0, w, 0, 0, w, h);
        byte[] out = new byte[w * h * 3 / 2];
        int uv = w * h;
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int c = argb[j * w + i], r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
                out[j * w + i] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((j & 1) == 0 && (i & 1) == 0) {
                    out[uv++] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    out[uv++] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return out;
    }
}
