package com.bytedance.msdk.support;

import com.talnodex.ksdzb.player.Music;

/**
 * EventBus event: player/voice-broadcast play state and the current track.
 */
public class PlayStateEvent {
    private final boolean playing;
    private final Music music;

    public PlayStateEvent(boolean playing, Music music) {
        this.playing = playing;
        this.music = music;
    }

    /** Whether it is playing. */
    public boolean isPlaying() {
        return playing;
    }

    /** The current track, may be null. */
    public Music getMusic() {
        return music;
    }
}
