package com.bytedance.msdk.support;

/**
 * EventBus event: the eye/magnifier ad flow finished before the magnifier opens.
 */
public class MagnifierAdFinishedEvent {
}
