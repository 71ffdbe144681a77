package com.bytedance.msdk.support;

/**
 * EventBus event about the speech assistant: false when it starts speaking, true when it has
 * released the speech engine.
 */
public class SpeechEngineEvent {
    public boolean released;

    public SpeechEngineEvent(boolean released) {
        this.released = released;
    }

    public boolean isReleased() {
        return released;
    }
}
