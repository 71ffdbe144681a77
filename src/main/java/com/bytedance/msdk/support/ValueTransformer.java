package com.bytedance.msdk.support;

/**
 * Gives a value for a context.
 */
public interface ValueTransformer {
    Object transform(TransformContext input);
}
