package com.bytedance.msdk.support;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Deprecated. Callers must pass a non-null context and config.
 */
@Deprecated
public interface Initializer {
    /**
     * Initialize the component;
     *
     * @param context context
     */
    void initialize(@NonNull Context context, @NonNull InitConfig2 config);
}
