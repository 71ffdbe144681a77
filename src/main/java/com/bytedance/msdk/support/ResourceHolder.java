/*
 * Resource wrapper for one non-null value. It reports the value's runtime class, counts as size 1
 * and does nothing on recycle.
 */
package com.bytedance.msdk.support;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

import android.support.annotation.NonNull;

public class ResourceHolder<T> implements Resource<T> {
    public final T value;

    public ResourceHolder(@NonNull T value) {
        // A null value fails here, so get never returns null.
        Preconditions.checkNotNull(value);
        this.value = value;
    }

    @NonNull
    @Override
    public Class<T> getResourceClass() {
        // The unchecked cast returns the runtime class, which may be a subclass of T.
        return (Class<T>) value.getClass();
    }

    @NonNull
    @Override
    public final T get() {
        return value;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }

}
