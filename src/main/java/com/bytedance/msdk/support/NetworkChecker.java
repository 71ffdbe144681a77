package com.bytedance.msdk.support;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own version code, sent with every backend request.
 */
public class NetworkChecker {

    /**
     * versionCode of the installed app, 0 when it cannot be read.
     */
    public static int getVersionCode() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return 0;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
