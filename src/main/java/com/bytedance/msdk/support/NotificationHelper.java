/*
 * Application-wide ContextWrapper that lazily fetches the NotificationManager and, on Android O
 * and later, registers the "faceCamera" notification channel when it is constructed. It also keeps
 * a bit set of flags mirrored to AppConfig, loaded on the first addFlag call.
 */
package com.bytedance.msdk.support;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContextWrapper;
import android.os.Build;

public class NotificationHelper extends ContextWrapper {

    public static NotificationHelper instance;
    public NotificationManager notificationManager;
    /**
     * -1 marks the flags as not yet loaded; any negative value makes addFlag read them from
     * AppConfig first.
     */
    public int channelFlags = -1;


    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                // The second null check inside the lock stops a thread that waited on the lock
                // from building another instance.
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }

        return instance;
    }

    public NotificationHelper() {
        super(AppContextHolder.getContext());

        // Notification channels exist only from API 26, so older versions skip channel creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }
    }

    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }

        return notificationManager;
    }

    /**
     * Example: stored flags 0b0100 with flag 0b0001 become 0b0101, which is saved back to
     * AppConfig at once.
     */
    public void addFlag(int flag) {
        if (channelFlags < 0) {
            channelFlags = AppConfig.getFlags();
        }

        channelFlags |= flag;
        AppConfig.saveFlags(channelFlags);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public final void createChannel() {
        // Registering an id that already exists updates that channel rather than adding a second
        // one.
        NotificationChannel notificationChannel = new NotificationChannel(
                "faceCamera", "Notifications", NotificationManager.IMPORTANCE_DEFAULT);

        getNotificationManager().createNotificationChannel(notificationChannel);
    }

}
