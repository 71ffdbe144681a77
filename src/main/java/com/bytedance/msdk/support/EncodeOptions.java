package com.bytedance.msdk.support;

/**
 * Options handed to a {@link DataEncoder}.
 */
public final class EncodeOptions {
}
