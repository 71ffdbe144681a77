package com.bytedance.msdk.support;

/**
 * A lifecycle change.
 */
public class LifecycleEvent {
}
