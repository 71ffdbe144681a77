package com.bytedance.msdk.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Magnifier capture presenter: brightens a captured frame by the light level, saves it as a JPEG
 * and hands its file URI to the view (CameraPreviewView).
 */
public class MagnifierCapturePresenter extends BasePresenter<CameraPreviewView> {
    /** Light level at which the picture is kept as captured. */
    private static final float NEUTRAL_LIGHT = 0.20f;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile float light = NEUTRAL_LIGHT;

    public MagnifierCapturePresenter(Context context) {
        super(context);
    }

    /** Sets the light level, 0..1. */
    public void setLight(float light) {
        this.light = Math.max(0f, Math.min(1f, light));
    }

    /** Processes and saves the captured frame, then tells the view its URI. */
    public void capture(final Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        final float level = light;
        final File dir = outputDir();
        new Thread(() -> {
            Bitmap result = brighten(bitmap, level);
            File file = new File(dir, "magnifier_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                result.compress(Bitmap.CompressFormat.JPEG, 92, out);
            } catch (IOException e) {
                return;
            }
            final String uri = Uri.fromFile(file).toString();
            mainHandler.post(() -> {
                CameraPreviewView view = attachedView();
                if (view != null) {
                    view.onPhotoSaved(uri);
                }
            });
        }, "magnifier-capture").start();
    }

    private File outputDir() {
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getCacheDir(), "magnifier");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Scales the colours: light 0.2 keeps them, 1.0 doubles them (capped), 0 darkens to 60%. */
    private static Bitmap brighten(Bitmap source, float level) {
        float gain = level >= NEUTRAL_LIGHT
                ? 1f + (level - NEUTRAL_LIGHT) / (1f - NEUTRAL_LIGHT)
                : 0.6f + 0.4f * level / NEUTRAL_LIGHT;
        if (Math.abs(gain - 1f) < 0.001f) {
            return source;
        }
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(gain, gain, gain, 1f);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        return out;
    }
}
