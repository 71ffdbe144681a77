/*
 * Shows toasts using the context from AppContextHolder; every overload ends in show(msg,
 * duration), which runs the toast at once on the main thread or posts it there from other threads.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Static toast helper: shows a toast from any thread with the application context.
 */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            show(context.getString(resId), Toast.LENGTH_SHORT);
        }
    }

    public static void show(final String msg, final int duration) {
        final Context context = AppContextHolder.getContext();
        // Without an application context, or with a null message, nothing is shown.
        if (context == null || msg == null) {
            return;
        }
        Runnable show = () -> Toast.makeText(context, msg, duration).show();
        // A toast is created and shown on the main looper here, so background callers go through
        // the MAIN handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }
}
