package com.bytedance.msdk.support;

/**
 * Tells added {@link LifecycleCallback}s about start, stop and destroy.
 */
public interface LifecycleSource {
    void addListener(LifecycleCallback listener);

    void removeListener(LifecycleCallback listener);
}
