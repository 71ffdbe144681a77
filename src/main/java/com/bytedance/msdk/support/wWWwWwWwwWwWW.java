package com.bytedance.msdk.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Switches of the remote app strategy, kept in the "app_strategy" preferences. Until a strategy
 * sets them, the app runs in the restricted four-tab mode with the other switches off.
 */
public class wWWwWwWwwWwWW {

    public static boolean flag(String key, boolean defValue) {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return defValue;
        }
        SharedPreferences prefs = context.getSharedPreferences("app_strategy", Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defValue);
    }

    /**
     * The service is stopped (maintenance): the app shows the stop-service dialog.
     */
    public static boolean WwWWwWww() {
        return flag("stop_service", false);
    }

    /**
     * Restricted mode: four-tab home, no camera entry or recommendation popups.
     */
    public static boolean WwwWWwWW() {
        return flag("audit_mode", true);
    }

    /**
     * "CheckOpen" mode: functions open without ads.
     */
    public static boolean WwWwWWWW() {
        return flag("check_open", false);
    }
}
