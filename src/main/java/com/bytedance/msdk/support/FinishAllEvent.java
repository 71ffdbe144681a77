package com.bytedance.msdk.support;

/**
 * Sticky EventBus event that finishes every open activity.
 */
public class FinishAllEvent {
}
