/*
 * Empties the app's internal and external cache directories. It walks each tree depth first, so
 * every subdirectory is emptied before it is deleted, while the two cache roots themselves stay.
 */
package com.bytedance.msdk.support;

import android.content.Context;

import java.io.File;

/**
 * Cache cleaning.
 */
public class CacheCleaner {

    /**
     * Deletes everything in the app's internal and external cache directories.
     */
    public static void clearCaches(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    public static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children go first because File.delete fails on a non-empty directory; any failed
            // delete is ignored and the loop goes on.
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
