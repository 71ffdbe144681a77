package com.bytedance.msdk.support;

import com.talnodex.ksdzb.player.Music;

/**
 * Player state listener: the view side of the music player presenter. Some screens name the
 * callbacks descriptively (postPlayerEventEnabled, ...); the short names fall back to those.
 */
public interface wwWwWwWWWwwWww {

    /** Playback started. */
    default void wwwwwwWW() {
        postPlayerEventEnabled();
    }

    default void postPlayerEventEnabled() {
    }

    /** Playback paused or stopped. */
    default void WWWWWwWw() {
        postPlayerEventDisabled();
    }

    default void postPlayerEventDisabled() {
    }

    /** The current track changed. */
    default void wWwWwwWw(Music music) {
        onMusicChanged(music);
    }

    default void onMusicChanged(Music music) {
    }

    /** Playback position tick, in ms. */
    default void wWwWwwWw(int position) {
    }

    /** Buffering progress, in percent. */
    default void WWwWwWWw(int percent) {
    }

    /** Playback completed. */
    default void wwWWwwWW() {
    }
}
