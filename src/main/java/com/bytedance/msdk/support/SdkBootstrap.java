/*
 * Exposes a static initialize entry point that hands the context and InitConfig2 straight to
 * SdkInitializer; the constructor is restricted to the library group.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

public abstract class SdkBootstrap {
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public SdkBootstrap() {
    }

    public static void initialize(@NonNull Context context, @NonNull InitConfig2 initConfig) {
        SdkInitializer.initialize(context, initConfig);
    }
}
