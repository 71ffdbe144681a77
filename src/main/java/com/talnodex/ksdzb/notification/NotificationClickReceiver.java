/*
 * Turns taps on notification buttons, identified by the broadcast action string, into app
 * behaviour. One action opens the launch screen in a new task and one cancels the resident
 * notification. The previous, play and next actions are passed on to every registered
 * NotificationActionListener. Listeners sit in a static list of weak references, so a screen can
 * subscribe without the receiver keeping it alive. Callers add entries to listeners directly.
 */
package com.talnodex.ksdzb.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bytedance.msdk.support.ResidentNotification;
import com.components.SplashActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : 通知栏点击事件接收者
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    /**
     * Static and shared by every receiver instance. Entries whose referent has been
     * garbage-collected are skipped during dispatch but stay in the list.
     */
    public static List<WeakReference<NotificationActionListener>> listeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        switch (intent.getAction()) {
            case "click_app":
                Intent mToLaunch = new Intent(context, SplashActivity.class);
                // Starting an activity from a receiver's non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                mToLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mToLaunch);
                break;
            case "click_cancel":
                ResidentNotification.cancel();
                break;
            case "click_status":

                break;
            case "click_last":
                // get() is called once for the null check and again for the call, so a listener
                // collected in between would not be caught by the check.
                for (WeakReference<NotificationActionListener> item : listeners) {
                    if (item.get() != null) {
                        item.get().onLastClick();
                    }
                }
                break;
            case "click_play":
                for (WeakReference<NotificationActionListener> item : listeners) {
                    if (item.get() != null) {
                        item.get().onPlayClick();
                    }
                }
                break;
            case "click_next":
                for (WeakReference<NotificationActionListener> item : listeners) {
                    if (item.get() != null) {
                        item.get().onNextClick();
                    }
                }
                break;
            case "click_like":
                break;
            default:
                break;
        }
    }

    /**
     * Callback contract for the three playback buttons; one method per button action.
     */
    public interface NotificationActionListener {
        void onLastClick();

        void onPlayClick();

        void onNextClick();
    }
}
