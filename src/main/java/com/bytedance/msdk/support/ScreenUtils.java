package com.bytedance.msdk.support;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen sizes and dp / px conversion.
 */
public class ScreenUtils {

    public static Resources resources() {
        Context context = AppContextHolder.getContext();
        return context != null ? context.getResources() : Resources.getSystem();
    }

    public static DisplayMetrics metrics() {
        return resources().getDisplayMetrics();
    }

    /**
     * dp to px.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * metrics().density + 0.5F);
    }

    /**
     * dp to px with the context's density.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * px to dp.
     */
    public static int pxToDp(int px) {
        return (int) (px / metrics().density + 0.5F);
    }

    /**
     * Screen width in dp.
     */
    public static int getScreenWidthDp() {
        return pxToDp(getScreenWidthPx());
    }

    /**
     * Screen width in px.
     */
    public static int getScreenWidthPx() {
        return metrics().widthPixels;
    }

    /**
     * Screen height in px (without system bars).
     */
    public static int getScreenHeightPx() {
        return metrics().heightPixels;
    }

    /**
     * Full screen height in px, system bars included.
     */
    public static int getRealScreenHeightPx() {
        Context context = AppContextHolder.getContext();
        WindowManager manager = context == null ? null
                : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager == null) {
            return getScreenHeightPx();
        }
        DisplayMetrics real = new DisplayMetrics();
        manager.getDefaultDisplay().getRealMetrics(real);
        return real.heightPixels;
    }

    /**
     * Status bar height in px.
     */
    public static int getStatusBarHeight() {
        Resources res = resources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : dpToPx(24F);
    }
}
