/*
 * Contract for turning one byte array into another, selected by an integer mode.
 */
package com.bytedance.msdk.support;

public interface ByteTransformer {
    byte[] transform(byte[] data, int mode);
}
