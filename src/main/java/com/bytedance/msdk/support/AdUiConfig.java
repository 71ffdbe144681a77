package com.bytedance.msdk.support;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Start-up set-up of the ad/reward UI: keeps the app name and launcher icon that the reward toast
 * (its logo) and ad pages show.
 */
public class AdUiConfig {
    public static Context context;
    public static String appName;
    public static Drawable appIcon;
    public static int style;

    public static void init(Context ctx, String name, Drawable icon, int styleFlags) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        appName = name;
        appIcon = icon;
        style = styleFlags;
    }
}
