package com.bytedance.msdk.support;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Builds a {@link ModelLoader} for one model and data type.
 */
public interface ModelLoaderFactory<T, Y> {
    ModelLoader<T, Y> build(MultiModelLoaderFactory multiFactory);

    void teardown();
}
