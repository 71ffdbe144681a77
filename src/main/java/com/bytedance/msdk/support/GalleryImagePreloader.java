package com.bytedance.msdk.support;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Preloads the newest gallery pictures (MediaStore) for the photo picker once storage access is
 * granted. Run it off the UI thread.
 */
public class GalleryImagePreloader {
    private static final int MAX_IMAGES = 200;
    private static volatile GalleryImagePreloader instance;

    /** The preloaded image paths, newest first. */
    public volatile List<String> imagePaths = Collections.emptyList();

    public static GalleryImagePreloader get() {
        if (instance == null) {
            synchronized (GalleryImagePreloader.class) {
                if (instance == null) {
                    instance = new GalleryImagePreloader();
                }
            }
        }
        return instance;
    }

    /** Reloads the newest image paths from MediaStore. */
    public void reload() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return;
        }
        List<String> paths = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext() && paths.size() < MAX_IMAGES) {
                    String path = cursor.getString(column);
                    if (path != null) {
                        paths.add(path);
                    }
                }
            }
        } catch (RuntimeException e) {
            // no storage access yet: keep the previous list
            return;
        }
        imagePaths = Collections.unmodifiableList(paths);
    }
}
