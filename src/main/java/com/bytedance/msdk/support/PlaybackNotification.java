/*
 * Builds, posts and removes a single playback notification for the current track, always under the
 * same fixed id. notifyPlayState takes the app context from AppContextHolder and creates the
 * low-importance channel on Android O and later. It then sets title and artist and attaches four
 * action buttons plus tap and delete intents. Each of these is a broadcast PendingIntent to
 * PlayerNotifyReceiver, told apart by its action string and request code. Because notify and
 * cancel share NOTIFICATION_ID, repeated updates replace one notification rather than stacking.
 * get() lazily creates one shared instance.
 */
package com.bytedance.msdk.support;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.talnodex.ksdzb.player.Music;
import com.talnodex.ksdzb.player.receiver.PlayerNotifyReceiver;

/**
 * Playback notification: shows the current track with prev / play-pause / next / close actions
 * (handled by PlayerNotifyReceiver) and removes it.
 */
public class PlaybackNotification {
    private static final String CHANNEL_ID = "player";
    private static final int NOTIFICATION_ID = 0x6d75;
    /**
     * Volatile so that the double-checked locking in get() never hands another thread a partly
     * constructed instance.
     */
    private static volatile PlaybackNotification instance;

    public static PlaybackNotification get() {
        if (instance == null) {
            synchronized (PlaybackNotification.class) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new PlaybackNotification();
                }
            }
        }
        return instance;
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Shows or updates the playback notification for that track. */
    public void notifyPlayState(Music music, boolean playing) {
        Context context = AppContextHolder.getContext();
        NotificationManager manager = context == null ? null : manager(context);
        // Does nothing when no application context is held yet or no track is given.
        if (manager == null || music == null) {
            return;
        }
        // Channels exist only from API 26, so this runs on every update there; creating a channel
        // with an existing id does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Player",
                    NotificationManager.IMPORTANCE_LOW));
        }
        // An icon id of 0 means the application declares no icon, so a platform play icon is used
        // instead.
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                : android.R.drawable.ic_media_play;
        // setOngoing(playing) makes the notification non-dismissable only while playing; once
        // paused it can be swiped away, which sends the "delete_model" broadcast. setOnlyAlertOnce
        // keeps later updates silent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(music.getTitle())
                .setContentText(music.getArtist())
                .setOnlyAlertOnce(true)
                .setOngoing(playing)
                .setContentIntent(action(context, "app", 0))
                .setDeleteIntent(action(context, "delete_model", 1))
                .addAction(android.R.drawable.ic_media_previous, "上一首", action(context, "prev", 2))
                .addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                        playing ? "暂停" : "播放", action(context, "play_pause", 3))
                .addAction(android.R.drawable.ic_media_next, "下一首", action(context, "next", 4))
                .addAction(android.R.drawable.ic_menu_close_clear_cancel, "关闭", action(context, "cancel", 5));
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /** Removes the playback notification. */
    public void cancel() {
        Context context = AppContextHolder.getContext();
        NotificationManager manager = context == null ? null : manager(context);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }

    /**
     * FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent and refreshes it instead of
     * creating another.
     */
    private static PendingIntent action(Context context, String action, int requestCode) {
        Intent intent = new Intent(context, PlayerNotifyReceiver.class).setAction(action);
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
