package com.bytedance.msdk.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Static toast helper: shows a toast from any thread with the application context.
 */
public class WwwWwwWwWWWwwW {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void wWwWwwWw(String msg) {
        wWwWwwWw(msg, Toast.LENGTH_SHORT);
    }

    public static void wWwWwwWw(int resId) {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            wWwWwwWw(context.getString(resId), Toast.LENGTH_SHORT);
        }
    }

    public static void wWwWwwWw(final String msg, final int duration) {
        final Context context = AppContextHolder.getContext();
        if (context == null || msg == null) {
            return;
        }
        Runnable show = () -> Toast.makeText(context, msg, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }
}
