package com.bytedance.msdk.support;

/**
 * Gives a value for a context.
 */
public interface Transformer<T> {
    T transform(TransformContext context);
}
