package com.bytedance.msdk.support;

import android.content.Context;
import android.os.PowerManager;

/**
 * Whether an app-state trigger should refresh the weather: only while the screen is on.
 */
public class RefreshCondition {

    public static boolean isMet() {
        Context context = AppContextHolder.getContext();
        PowerManager power = context == null ? null : (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return power != null && power.isInteractive();
    }
}
