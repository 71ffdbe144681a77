package com.bytedance.msdk.support;

/**
 * EventBus event: the remote app strategy was refreshed.
 */
public class AppStrategyUpdateEvent {
}
