/*
 * Wraps a byte array in a ByteBuffer for codec input.
 */
package com.bytedance.msdk.support;

import java.nio.ByteBuffer;

public final class CodecInput {
    public static ByteBuffer wrap(byte[] input) {
        return ByteBuffer.wrap(input);
    }
}
