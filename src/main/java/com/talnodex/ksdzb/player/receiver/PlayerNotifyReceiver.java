package com.talnodex.ksdzb.player.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.msdk.support.PlaybackNotification;
import com.bytedance.msdk.support.wwWWWwWwwWWWWw;
import com.bytedance.msdk.support.wwwwwwwWwWwwWw;
import com.components.SplashActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * Description：播放控制广播接收器
 */
public class PlayerNotifyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        // A null or empty action returns before the tracking event, so only intents with an action
        // are counted.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        wwWWWwWwwWWWWw.wWwWwwWw("RingNoticificationBtn");
        // These action strings must match the ones set on the notification's intents. An unmatched
        // action is counted but otherwise ignored.
        switch (intent.getAction()) {
            case "app":
                Intent mToLaunch = new Intent(context, SplashActivity.class);
                mToLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mToLaunch);
                break;
            // Both actions run the same two calls, in this order.
            case "delete_model":
            case "cancel":
                wwwwwwwWwWwwWw.WwwWWWwW().WWwwwwWw();
                PlaybackNotification.get().cancel();
                break;
            case "prev":
                wwwwwwwWwWwwWw.WwwWWWwW().wWwwwWww();
                break;
            case "play_pause":
                wwwwwwwWwWwwWw.WwwWWWwW().wWWwWwwW();
                break;
            case "next":
                wwwwwwwWwWwwWw.WwwWWWwW().wwWWWwWW();
                break;
            case "play_mode":
                wwwwwwwWwWwwWw.WwwWWWwW().WWwWWwwW();
                break;
            case "like":
                wwwwwwwWwWwwWw.WwwWWWwW().WwWWwWww();
                break;
            default:
                break;
        }
    }
}
