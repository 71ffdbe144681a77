package com.bytedance.msdk.support;

import android.content.Context;
import android.widget.Toast;

/**
 * Base view of the MVP screens, handed to presenters on attach.
 */
public interface BaseView {

    /**
     * Shows a message to the user.
     */
    default void showUserMessage(String msg) {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Work started (loading may be shown); nothing by default.
     */
    default void onWorkStarted() {
    }

    /**
     * Work finished (loading may be hidden); nothing by default.
     */
    default void onWorkFinished() {
    }
}
