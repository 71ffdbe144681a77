package com.bytedance.msdk.support;

/**
 * A sequence of bytes.
 */
public interface ByteSequence {
    /**
     * Returns the length of this byte sequence.
     */
    int size();

    /**
     * Returns the i-th byte of this byte sequence
     */
    byte byteAt(int i);
}
