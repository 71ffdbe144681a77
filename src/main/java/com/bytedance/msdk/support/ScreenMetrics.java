package com.bytedance.msdk.support;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen and system-bar metrics.
 */
public class ScreenMetrics {

    /**
     * Extra height a full-screen overlay needs on top of the screen height: the status-bar height
     * when the activity draws under the status bar (translucent or laid out full screen), else 0.
     */
    public static int overlayExtraHeight(Activity activity, int statusBarHeight) {
        if (activity == null || activity.getWindow() == null) {
            return 0;
        }
        Window window = activity.getWindow();
        int flags = window.getAttributes().flags;
        boolean underStatusBar = (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0
                || (flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0
                || (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
        return underStatusBar ? statusBarHeight : 0;
    }
}
