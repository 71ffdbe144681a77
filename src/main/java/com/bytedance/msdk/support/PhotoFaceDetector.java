/*
 * Detects upright faces in a Bitmap with OpenIMAJ's Haar cascade. detectAsync runs detect on a
 * background thread and reports on the UI thread: not started for a missing or recycled bitmap,
 * failed when detect throws, otherwise the faces found. detect turns the pixels into grey levels,
 * runs the shared detector under a class lock, groups overlapping hits and returns boxes clipped
 * to the image.
 */
package com.bytedance.msdk.support;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.money.common.utils.thread.ThreadPool;

import org.openimaj.image.FImage;
import org.openimaj.image.objectdetection.filtering.OpenCVGrouping;
import org.openimaj.image.objectdetection.haar.Detector;
import org.openimaj.image.objectdetection.haar.OCVHaarLoader;
import org.openimaj.math.geometry.shape.Rectangle;
import org.openimaj.util.pair.ObjectIntPair;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * On-device face detection of a photo, off the UI thread; the result comes back on the UI
 * thread. Faces are found by OpenIMAJ's haar-cascade detector (OpenCV's frontal-face cascade,
 * pure Java) on the photo's grey levels: upright faces, as boxes without landmarks.
 */
public class PhotoFaceDetector {

    public static final String CASCADE = "haarcascade_frontalface_alt2.xml";

    /**
     * Loaded from the cascade resource on the first detect, then shared by all callers; only
     * touched under the class lock.
     */
    public static Detector detector;

    /**
     * Receives the detection result.
     */
    public interface Callback {

        /**
         * Faces found (possibly none).
         */
        void onFacesFound(List<wwwWwWWwwwWwW> faces);

        /**
         * Faces of an extra detection pass.
         */
        void onExtraFacesFound(List<wwwWwWWwwwWwW> faces);

        /**
         * Detection failed.
         */
        void onDetectionFailed(Exception e);

        /**
         * Detection could not start (no image).
         */
        void onDetectionNotStarted(Exception e);
    }

    /**
     * Read when each UI-thread task runs, not when detection starts, so a callback set or cleared
     * in between is the one used.
     */
    public Callback callback;

    public PhotoFaceDetector() {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Detects the faces of the bitmap.
     */
    public void detectAsync(final Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            // Built here so the posted task can pass it on after this method has already returned.
            final Exception e = new IllegalArgumentException("no image to detect");
            ThreadPool.runUITask(() -> {
                if (callback != null) {
                    callback.onDetectionNotStarted(e);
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
                        callback.onDetectionFailed(e);
                    }
                });
                return;
            }
            // Copied to a final variable because faces is assigned inside the try and the lambda
            // needs an effectively final one.
            final List<wwwWwWWwwwWwW> result = faces;
            ThreadPool.runUITask(() -> {
                if (callback != null) {
                    callback.onFacesFound(result);
                }
            });
        });
    }

    public static List<wwwWwWWwwwWwW> detect(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("empty image");
        }
        // One int per pixel: a 1000×1000 photo needs 4 MB here, plus as much again for the FImage
        // floats.
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        FImage gray = new FImage(width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = argb[y * width + x];
                // Weighted sum of the red, green and blue bytes scaled to 0..1, alpha ignored;
                // e.g. white 0xFFFFFFFF gives (0.299 + 0.587 + 0.114) × 255 / 255 = 1.0.
                gray.pixels[y][x] = (0.299F * ((p >> 16) & 0xFF) + 0.587F * ((p >> 8) & 0xFF) + 0.114F * (p & 0xFF)) / 255F;
            }
        }
        List<ObjectIntPair<Rectangle>> found;
        // The detector is shared and its minimum size is set per call, so loading, configuring and
        // detecting happen under one lock and concurrent detect calls run one at a time.
        synchronized (PhotoFaceDetector.class) {
            if (detector == null) {
                // The relative name is resolved against the package of the Detector class.
                try (InputStream cascade = Detector.class.getResourceAsStream(CASCADE)) {
                    detector = new Detector(OCVHaarLoader.read(cascade));
                } catch (IOException e) {
                    throw new IllegalStateException("face cascade unreadable", e);
                }
            }
            // Example: a 640×480 photo gives min(640, 480) / 10 = 48 pixels; a 150-pixel-wide one
            // gives 15, raised to 20.
            detector.setMinimumDetectionSize(Math.max(20, Math.min(width, height) / 10));
            // Overlapping windows of one face are merged; a face needs 3 of them.
            found = new OpenCVGrouping(3).apply(detector.detect(gray));
        }
        List<wwwWwWWwwwWwW> faces = new ArrayList<>();
        for (ObjectIntPair<Rectangle> hit : found) {
            Rectangle r = hit.first;
            // Converts the float x, y, width and height to left, top, right and bottom, truncating
            // each.
            Rect box = new Rect((int) r.x, (int) r.y, (int) (r.x + r.width), (int) (r.y + r.height));
            // Clips the box to the image; Rect.intersect leaves it unchanged when it does not
            // overlap at all.
            box.intersect(0, 0, width, height);
            faces.add(new wwwWwWWwwwWwW(box, 0F, null));
        }
        return faces;
    }
}
