package com.bytedance.msdk.support;

/**
 * EventBus event: the play mode changed.
 */
public class PlayModeEvent {
}
