package com.bytedance.msdk.support;

/**
 * EventBus event: a secondary page (channel sort, weather) was closed.
 */
public class SecondPageClosedEvent {
}
