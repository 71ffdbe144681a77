/*
 * Pauses the shared MusicPlayer whenever this receiver gets a broadcast. The action is not
 * checked, so which broadcasts trigger a pause depends entirely on how the receiver is registered.
 */
package com.talnodex.ksdzb.player.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bytedance.msdk.support.MusicPlayer;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * Description：监听音频输出设备断开广播
 */
public class NoisyAudioStreamReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        MusicPlayer.getInstance().pause();
    }
}
