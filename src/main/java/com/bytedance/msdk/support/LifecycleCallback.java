package com.bytedance.msdk.support;

/**
 * Hears the start, stop and destroy of a {@link LifecycleSource}.
 */
public interface LifecycleCallback {
    void onStart();

    void onStop();

    void onDestroy();
}
