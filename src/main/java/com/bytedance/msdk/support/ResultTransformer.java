package com.bytedance.msdk.support;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Both arguments must be non-null; implementations may return null, which callers must handle.
 */
public interface ResultTransformer<Z, R> {

    /**
     * transform {@code Z} into {@code R},and return a ResourceWrapper<R> instance.
     *
     * @param toTransform {@code Z} to transform.
     * @return {@code R} wrapped by {@link ResourceWrapper}.
     */
    @Nullable
    ResourceWrapper<R> transform(@NonNull ResourceWrapper<Z> toTransform, @NonNull TransformOptions options);

}
