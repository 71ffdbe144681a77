package com.bytedance.msdk.support;

import com.talnodex.ksdzb.player.Music;

/**
 * EventBus event: a ring was liked or unliked; lists of liked rings reload.
 */
public class wWWWWwwWWwWWww {

    public Music wWwWwwWw;

    public wWWWWwwWWwWWww() {
    }

    public wWWWWwwWWwWWww(Music ring) {
        wWwWwwWw = ring;
    }

    /**
     * The ring whose liked state changed, or null when the whole list should refresh.
     */
    public Music wWwWwwWw() {
        return wWwWwwWw;
    }
}
