package com.bytedance.msdk.support;

import android.content.Context;

import java.io.File;

/**
 * Folder for captured face photos, and its cleanup.
 */
public class FaceDataFolder {
    /**
     * Files older than this are removed by the cleanup.
     */
    public static final long MAX_AGE_MS = 3L * 24 * 60 * 60 * 1000;

    /**
     * Face-data folder path; empty when there is no application context yet.
     */
    public static String path = faceDataDir();

    public static String faceDataDir() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return "";
        }
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, "faceData").getAbsolutePath();
    }

    /**
     * Deletes files in dir (and its sub-folders) that are older than MAX_AGE_MS.
     */
    public static void deleteOldFiles(String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (File file : files) {
            if (file.isDirectory()) {
                deleteOldFiles(file.getAbsolutePath());
            } else if (now - file.lastModified() > MAX_AGE_MS) {
                file.delete();
            }
        }
    }
}
