package com.bytedance.msdk.support;

/**
 * EventBus event about the speech assistant: false when it starts speaking, true when it has
 * released the speech engine.
 */
public class WWwWwWwWWWwwWw {
    public boolean released;

    public WWwWwWwWWWwwWw(boolean released) {
        this.released = released;
    }

    public boolean wWwWwwWw() {
        return released;
    }
}
