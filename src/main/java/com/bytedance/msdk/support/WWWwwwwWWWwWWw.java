package com.bytedance.msdk.support;

import com.talnodex.ksdzb.player.Music;

/**
 * EventBus event: player/voice-broadcast play state and the current track.
 */
public class WWWwwwwWWWwWWw {
    private final boolean playing;
    private final Music music;

    public WWWwwwwWWWwWWw(boolean playing, Music music) {
        this.playing = playing;
        this.music = music;
    }

    /** Whether it is playing. */
    public boolean WWwWwWWw() {
        return playing;
    }

    /** The current track, may be null. */
    public Music wWwWwwWw() {
        return music;
    }
}
