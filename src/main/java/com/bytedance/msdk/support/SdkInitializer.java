package com.bytedance.msdk.support;

import android.content.Context;

/**
 * Keeps the application context and configuration an SDK was started with.
 */
public final class SdkInitializer {
    public static Context context;
    public static InitConfig2 config;

    public static void initialize(Context context, InitConfig2 config) {
        SdkInitializer.context = context.getApplicationContext();
        SdkInitializer.config = config;
    }
}
