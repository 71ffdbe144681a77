package com.bytedance.msdk.support;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Resident (tool bar) notification helper.
 */
public class ResidentNotification {
    /** Id of the resident notification. */
    public static final int NOTIFICATION_ID = 0x746f;

    /** Closes the resident notification. */
    public static void cancel() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }
}
