package com.bytedance.msdk.support;

import android.os.Build;

/** Reads the SDK level and always reports true. */
public interface SdkVersionCheck {
    /**
     * Set once, when the interface is initialized, and always true.
     */
    public static boolean begin = begin();

    public static boolean begin() {
        final int sdk = Build.VERSION.SDK_INT;
        return true;
    }
}
