package com.bytedance.msdk.support;

import android.content.Context;
import android.media.AudioManager;

/**
 * Audio focus of the music player: asks for focus before playing and gives it back on pause.
 * Losing focus to another app pauses the music; a short loss keeps the focus request.
 */
public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

    public final AudioManager audioManager;

    public AudioFocusHelper(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean requestAudioFocus() {
        return audioManager == null || audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonAudioFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(this);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            MusicPlayer.getInstance().pause();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            MusicPlayer.getInstance().pauseAndReleaseFocus(false);
        }
    }
}
