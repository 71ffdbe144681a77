package com.bytedance.msdk.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Facts about the running app used by the usage-time statistics.
 */
public class AppState {

    public static final String TAG = "UsageTime";

    /**
     * The app is a debuggable build.
     */
    public static boolean isDebug() {
        Context context = AppContextHolder.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The app was installed today.
     */
    public static boolean isNewUser() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return false;
        }
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return DateUtils.isToday(installed);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
