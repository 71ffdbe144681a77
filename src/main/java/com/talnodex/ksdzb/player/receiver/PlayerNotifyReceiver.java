/*
 * Routes playback-notification button broadcasts to the PlaybackManager singleton, or to the
 * launch screen for "app". Each broadcast with a non-empty action is counted by one analytics
 * event before dispatch. Unrecognised actions are therefore counted as well but otherwise ignored.
 */
package com.talnodex.ksdzb.player.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.msdk.support.PlaybackNotification;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.PlaybackManager;
import com.components.SplashActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * Description：播放控制广播接收器
 */
public class PlayerNotifyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        // Returning here keeps the switch from receiving a null action, which a String switch
        // cannot handle.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        // Logged before the switch, so every non-empty action is counted once, including ones that
        // fall to default.
        AnalyticsEvents.onEvent("RingNoticificationBtn");
        switch (intent.getAction()) {
            case "app":
                Intent mToLaunch = new Intent(context, SplashActivity.class);
                // Required when starting an activity from the receiver's non-Activity context.
                mToLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mToLaunch);
                break;
            // Both actions fall through to the same path. Playback is paused before the
            // notification is cancelled, so closing it never leaves audio running.
            case "delete_model":
            case "cancel":
                PlaybackManager.getInstance().pause();
                PlaybackNotification.get().cancel();
                break;
            case "prev":
                PlaybackManager.getInstance().playPrevious();
                break;
            case "play_pause":
                PlaybackManager.getInstance().togglePlayback();
                break;
            case "next":
                PlaybackManager.getInstance().playNext();
                break;
            case "play_mode":
                PlaybackManager.getInstance().switchPlayMode();
                break;
            case "like":
                PlaybackManager.getInstance().toggleLike();
                break;
            default:
                break;
        }
    }
}
