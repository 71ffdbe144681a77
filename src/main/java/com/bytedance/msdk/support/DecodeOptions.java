package com.bytedance.msdk.support;

/**
 * Options handed to a {@link DataDecoder}.
 */
public final class DecodeOptions {
}
