package com.bytedance.msdk.support;

/**
 * Listener of the speech player (SpeechPlayer): a text was handed to the engine, speaking started,
 * progress in percent, paused, and a text was spoken to the end. Each callback does nothing unless
 * the listener overrides it.
 */
public interface SegmentListener {

    default void onSpeak() {
    }

    default void onStart() {
    }

    default void onProgress(int percent) {
    }

    default void onPause() {
    }

    default void onCompleted() {
    }
}
