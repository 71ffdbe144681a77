package com.bytedance.msdk.support;

import android.os.Environment;

/**
 * Where the app keeps its pictures: the shared DCIM folder, so a default photo save location is
 * the system camera folder (DCIM/Camera).
 */
public class StoragePaths {

    public static String basePath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
}
