package com.bytedance.msdk.support;

import com.talnodex.ksdzb.player.Music;

/**
 * Player state listener: the view side of the music player presenter. Some screens name the
 * callbacks descriptively (postPlayerEventEnabled, ...); the short names fall back to those.
 */
public interface PlayerStateListener {

    /** Playback started. */
    default void onPlayStart() {
        postPlayerEventEnabled();
    }

    default void postPlayerEventEnabled() {
    }

    /** Playback paused or stopped. */
    default void onPlayPause() {
        postPlayerEventDisabled();
    }

    default void postPlayerEventDisabled() {
    }

    /** The current track changed. */
    default void onTrackChanged(Music music) {
        onMusicChanged(music);
    }

    default void onMusicChanged(Music music) {
    }

    /** Playback position tick, in ms. */
    default void onProgressUpdate(int position) {
    }

    /** Buffering progress, in percent. */
    default void onBufferingUpdate(int percent) {
    }

    /** Playback completed. */
    default void onPlayEnd() {
    }
}
