/*
 * Calls the listener's refreshVolume on each volume-change broadcast; nothing happens before a
 * listener is set or for any other action.
 */
package com.talnodex.ksdzb.tts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered for android.media.VOLUME_CHANGED_ACTION; tells its listener to re-read the volume.
 */
public class VolumeReceiver extends BroadcastReceiver {

    public interface Listener {
        void refreshVolume();
    }

    /**
     * Only one listener is kept; setting another replaces it.
     */
    public Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null && "android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
            listener.refreshVolume();
        }
    }
}
