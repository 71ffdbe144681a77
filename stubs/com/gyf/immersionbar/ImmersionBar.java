// Replacement for the status-bar helper com.gyf.immersionbar.ImmersionBar (gyf-immersionbar; the
// support-library edition is not served by any registry). A small working version of the members
// the app calls: a builder taken with(activity / support fragment) that, on init(), applies the
// status-bar colour, dark-font flag, keyboard mode and content padding to the Window, and sizes the
// given status-bar placeholder and title-bar views to the status-bar height.
package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public final class ImmersionBar {

    /** Title bars already extended by the status-bar height, so repeated init() calls do not add it twice. */
    private static final Map<View, Boolean> FITTED_TITLE_BARS = new WeakHashMap<>();

    private final Activity activity;
    private final Fragment fragment;
    private final Window window;

    private int statusBarColor = Color.TRANSPARENT;
    private boolean darkFont;
    private float darkFontAlpha;
    private boolean fitsSystemWindows;
    private boolean keyboardEnable;
    private View statusBarView;
    private View titleBarView;

    private ImmersionBar(Activity activity, Fragment fragment, Window window) {
        this.activity = activity;
        this.fragment = fragment;
        this.window = window;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null, activity == null ? null : activity.getWindow());
    }

    /** For a DialogFragment the dialog's own window is styled, otherwise the host activity's. */
    public static ImmersionBar with(Fragment fragment) {
        Activity activity = fragment.getActivity();
        Window window = activity == null ? null : activity.getWindow();
        if (fragment instanceof DialogFragment) {
            Dialog dialog = ((DialogFragment) fragment).getDialog();
            if (dialog != null && dialog.getWindow() != null) {
                window = dialog.getWindow();
            }
        }
        return new ImmersionBar(activity, fragment, window);
    }

    public ImmersionBar statusBarColor(@ColorRes int colorRes) {
        if (activity != null) {
            statusBarColor = ContextCompat.getColor(activity, colorRes);
        }
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /**
     * @param alpha how much black is blended into the bar colour where the system cannot draw dark
     *              status-bar icons (before Android 6.0)
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float alpha) {
        darkFont = isDarkFont;
        darkFontAlpha = isDarkFont ? alpha : 0f;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar statusBarView(@IdRes int viewId) {
        return statusBarView(findView(viewId));
    }

    public ImmersionBar statusBarView(View view) {
        statusBarView = view;
        return this;
    }

    public ImmersionBar titleBar(@IdRes int viewId) {
        titleBarView = findView(viewId);
        return this;
    }

    public void init() {
        if (window == null || activity == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int color = statusBarColor;
        if (darkFont) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                color = blend(color, Color.BLACK, darkFontAlpha);
            }
        }
        window.setStatusBarColor(color);
        window.getDecorView().setSystemUiVisibility(uiFlags);
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (fitsSystemWindows) {
            View content = window.findViewById(android.R.id.content);
            if (content != null) {
                content.setPadding(0, getStatusBarHeight(activity), 0, 0);
            }
        }
        if (statusBarView != null) {
            setStatusBarViewHeight(statusBarView, getStatusBarHeight(activity));
        }
        if (titleBarView != null) {
            setTitleBar(activity, titleBarView);
        }
    }

    /** Sets each placeholder view's height to the status-bar height. */
    public static void setStatusBarView(Fragment fragment, View... views) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        int height = getStatusBarHeight(activity);
        for (View view : views) {
            if (view != null) {
                setStatusBarViewHeight(view, height);
            }
        }
    }

    /** Moves each title bar below the status bar: adds the status-bar height to its top padding and height. */
    public static void setTitleBar(Activity activity, View... views) {
        if (activity == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        for (final View view : views) {
            if (view == null || FITTED_TITLE_BARS.containsKey(view)) {
                continue;
            }
            FITTED_TITLE_BARS.put(view, Boolean.TRUE);
            final ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += statusBarHeight;
                view.setLayoutParams(lp);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        return dimenOf(activity.getResources(), "status_bar_height");
    }

    /** 0 when the device shows no navigation bar (the real display is no larger than the app area). */
    public static int getNavigationBarHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics app = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(app);
        if (real.widthPixels <= app.widthPixels && real.heightPixels <= app.heightPixels) {
            return 0;
        }
        return dimenOf(activity.getResources(), "navigation_bar_height");
    }

    private View findView(int viewId) {
        if (fragment != null) {
            View root = fragment.getView();
            return root == null ? null : root.findViewById(viewId);
        }
        return activity == null ? null : activity.findViewById(viewId);
    }

    private static void setStatusBarViewHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }

    private static int dimenOf(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    private static int blend(int color, int with, float ratio) {
        float inverse = 1f - ratio;
        return Color.argb(
                (int) (Color.alpha(color) * inverse + Color.alpha(with) * ratio),
                (int) (Color.red(color) * inverse + Color.red(with) * ratio),
                (int) (Color.green(color) * inverse + Color.green(with) * ratio),
                (int) (Color.blue(color) * inverse + Color.blue(with) * ratio));
    }
}
