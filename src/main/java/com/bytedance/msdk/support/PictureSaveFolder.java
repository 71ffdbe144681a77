package com.bytedance.msdk.support;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where result pictures are saved: the shared Pictures folder, or the app's own pictures folder
 * when shared storage is not usable.
 */
public class PictureSaveFolder {
    public static final String FOLDER = "KanKan";

    public static PictureSaveFolder instance;

    public String pictureDir;

    public static synchronized PictureSaveFolder get() {
        if (instance == null) {
            instance = new PictureSaveFolder();
        }
        return instance;
    }

    /**
     * Directory for saved result pictures.
     */
    public synchronized String getPath() {
        if (pictureDir == null) {
            File dir = null;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FOLDER);
            }
            if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
                Context context = AppContextHolder.getContext();
                File base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                dir = base != null ? base : new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
            }
            pictureDir = dir.getAbsolutePath();
        }
        return pictureDir;
    }

    /**
     * Start-up set-up (off the UI thread): picks the folder and makes sure it exists.
     */
    public void ensureCreated() {
        File dir = new File(getPath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
