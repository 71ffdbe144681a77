package com.bytedance.msdk.support;

/**
 * EventBus event: a detail page closed, so the status bar settings are applied again.
 */
public class StatusBarEvent {
}
