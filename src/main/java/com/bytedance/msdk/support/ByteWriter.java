package com.bytedance.msdk.support;

/**
 * Writes the fields of a message.
 */
public interface ByteWriter {
}
