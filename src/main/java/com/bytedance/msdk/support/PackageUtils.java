/*
 * Tells whether a package is installed by asking PackageManager for its info; null arguments or an
 * unknown package give false.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App helpers.
 */
public class PackageUtils {

    /**
     * Whether the package is installed on the device.
     */
    public static boolean isInstalled(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            // Flags 0 asks only for basic info; the result is unused, only whether the lookup
            // throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
