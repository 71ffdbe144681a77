package com.bytedance.msdk.support;

public final class InstanceHolder {

    /**
     * Volatile, so an instance stored by setInstance is visible to getInstance on other threads.
     */
    public static volatile SdkInstance instance;

    public static boolean initialized = false;

    public static SdkInstance getInstance() {
        return instance;
    }

    // A null argument is ignored and keeps the current instance.
    public static void setInstance(SdkInstance newInstance) {
        if (newInstance != null) {
            instance = newInstance;
        }
    }

    public static void clear() {
    }
}
