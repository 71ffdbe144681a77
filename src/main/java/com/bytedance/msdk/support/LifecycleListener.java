/*
 * Callback contract with a start hook and a hook for each lifecycle event.
 */
package com.bytedance.msdk.support;

public interface LifecycleListener {
    void onStart();

    void onUpdate(LifecycleEvent lifecycleEvent);
}
