package com.bytedance.msdk.support;

/**
 * Transforms a range of a byte array and returns the resulting bytes.
 */
public interface ByteTransformer2 {
    byte[] transform(byte[] data, int offset, int length);
}
