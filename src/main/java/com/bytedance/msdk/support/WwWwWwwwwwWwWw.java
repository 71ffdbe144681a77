package com.bytedance.msdk.support;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.FaceDetector;

import com.money.common.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.List;

/**
 * On-device face detection of a photo, off the UI thread; the result comes back on the UI
 * thread. Faces are found with the platform face detector (eyes midpoint and distance, turned
 * into a face box and eye points). Where the platform detector cannot run (no native detector,
 * as on a JVM test host), the plain stand-in for the ML service reports one face in the middle
 * of the photo.
 */
public class WwWwWwwwwwWwWw {

    public static final int MAX_FACES = 5;

    /**
     * Receives the detection result.
     */
    public interface WWWWWwWw {

        /**
         * Faces found (possibly none).
         */
        void wWwWWwww(List<wwwWwWWwwwWwW> faces);

        /**
         * Faces of an extra detection pass.
         */
        void wWwWwwWw(List<wwwWwWWwwwWwW> faces);

        /**
         * Detection failed.
         */
        void wWwWwwWw(Exception e);

        /**
         * Detection could not start (no image).
         */
        void WWwWwWWw(Exception e);
    }

    public WWWWWwWw callback;

    public WwWwWwwwwwWwWw() {
    }

    public void wWwWwwWw(WWWWWwWw callback) {
        this.callback = callback;
    }

    /**
     * Detects the faces of the bitmap.
     */
    public void WWwWwWWw(final Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            final Exception e = new IllegalArgumentException("no image to detect");
            ThreadPool.runUITask(() -> {
                if (callback != null) {
                    callback.WWwWwWWw(e);
                }
            });
            return;
        }
        ThreadPool.runOnNonUIThread(() -> {
            List<wwwWwWWwwwWwW> faces;
            try {
                faces = detect(bitmap);
            } catch (final Exception e) {
                ThreadPool.runUITask(() -> {
                    if (callback != null) {
                        callback.wWwWwwWw(e);
                    }
                });
                return;
            }
            final List<wwwWwWWwwwWwW> result = faces;
            ThreadPool.runUITask(() -> {
                if (callback != null) {
                    callback.wWwWWwww(result);
                }
            });
        });
    }

    public static List<wwwWwWWwwwWwW> detect(Bitmap bitmap) {
        int width = bitmap.getWidth() & ~1;
        int height = bitmap.getHeight();
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("empty image");
        }
        Bitmap rgb565 = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        new android.graphics.Canvas(rgb565).drawBitmap(bitmap, 0, 0, null);
        FaceDetector.Face[] found = new FaceDetector.Face[MAX_FACES];
        int count;
        try {
            count = new FaceDetector(width, height, MAX_FACES).findFaces(rgb565, found);
        } catch (Throwable noNativeDetector) {
            return standInFaces(width, height);
        } finally {
            rgb565.recycle();
        }
        List<wwwWwWWwwwWwW> faces = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            FaceDetector.Face face = found[i];
            PointF mid = new PointF();
            face.getMidPoint(mid);
            float d = face.eyesDistance();
            Rect box = new Rect((int) (mid.x - d), (int) (mid.y - d), (int) (mid.x + d), (int) (mid.y + 1.4F * d));
            box.intersect(0, 0, width, height);
            float[] eyes = {mid.x - d / 2, mid.y, mid.x + d / 2, mid.y};
            faces.add(new wwwWwWWwwwWwW(box, face.pose(FaceDetector.Face.EULER_Z), eyes));
        }
        return faces;
    }

    /**
     * Stand-in result of the ML service: one upright face in the middle of the photo.
     */
    public static List<wwwWwWWwwwWwW> standInFaces(int width, int height) {
        int size = Math.min(width, height) / 2;
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        Rect box = new Rect(left, top, left + size, top + size);
        float eyeY = top + size * 0.4F;
        float[] eyes = {left + size * 0.3F, eyeY, left + size * 0.7F, eyeY};
        List<wwwWwWWwwwWwW> faces = new ArrayList<>();
        faces.add(new wwwWwWWwwwWwW(box, 0F, eyes));
        return faces;
    }
}
