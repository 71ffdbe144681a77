package com.bytedance.msdk.support;

/**
 * Options handed to a {@link ResultTransformer}.
 */
public final class TransformOptions {
}
