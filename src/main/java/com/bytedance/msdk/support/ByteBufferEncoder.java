package com.bytedance.msdk.support;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Writes strings into a byte buffer as UTF-8.
 */
public class ByteBufferEncoder {
    public final ByteBuffer buffer;

    public ByteBufferEncoder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Writes the UTF-8 bytes of the sequence and returns how many were written.
     */
    public int encodeString(CharSequence sequence) {
        byte[] bytes = sequence.toString().getBytes(StandardCharsets.UTF_8);
        buffer.put(bytes);
        return bytes.length;
    }
}
