package com.bytedance.msdk.support;

/**
 * Marks a tracker whose flag changes feed the app's notifications (FlagTracker).
 */
public interface NotifyListener {
}
