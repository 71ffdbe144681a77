/*
 * Shows short toasts of string resources on the main thread, keeping at most one on screen by
 * cancelling the previous toast before showing the next.
 */
package com.bytedance.msdk.support;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast helper initialised once with the Application, then shows string resources.
 */
public class AppToast {
    private static Application application;
    private static Toast current;

    public static void init(Application app) {
        application = app;
    }

    public static void show(final int resId) {
        // Before init there is no context, so the call is ignored.
        if (application == null) {
            return;
        }
        Runnable show = () -> {
            if (current != null) {
                current.cancel();
            }
            current = Toast.makeText(application, resId, Toast.LENGTH_SHORT);
            current.show();
        };
        // Toasts need a looper thread; other threads post the work to the main looper, which also
        // keeps current touched from one thread only.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
