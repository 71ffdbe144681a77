/*
 * Marks as deprecated an interface that extends LifecycleSource and returns a non-null Lifecycle.
 */
package com.bytedance.msdk.support;

import android.support.annotation.NonNull;

@Deprecated
public interface LifecycleOwner extends LifecycleSource {
    @NonNull
    Lifecycle getLifecycle();
}
