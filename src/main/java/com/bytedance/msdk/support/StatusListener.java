/*
 * Callback pair for text messages and for changes to an enabled state.
 */
package com.bytedance.msdk.support;

public interface StatusListener {
    void onMessage(String message);

    void onEnabledChanged(boolean enabled);
}
