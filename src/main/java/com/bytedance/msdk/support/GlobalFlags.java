/*
 * Holds process-wide static settings: an enabled switch and a timeout in milliseconds, with
 * getters for each.
 */
package com.bytedance.msdk.support;

import java.util.ArrayList;

public final class GlobalFlags {
    public static boolean enabled;
    public static long timeoutMillis;

    static {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        // Defaults are true and -1; both fields are public and static, so any code can change them
        // for the whole process.
        enabled = true;
        timeoutMillis = -1L;
    }

    public static long getTimeoutMillis() {
        return timeoutMillis;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
