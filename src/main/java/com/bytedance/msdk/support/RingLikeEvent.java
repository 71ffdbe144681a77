package com.bytedance.msdk.support;

import com.talnodex.ksdzb.player.Music;

/**
 * EventBus event: a ring was liked or unliked; lists of liked rings reload.
 */
public class RingLikeEvent {

    public Music ring;

    public RingLikeEvent() {
    }

    public RingLikeEvent(Music ring) {
        this.ring = ring;
    }

    /**
     * The ring whose liked state changed, or null when the whole list should refresh.
     */
    public Music getRing() {
        return ring;
    }
}
