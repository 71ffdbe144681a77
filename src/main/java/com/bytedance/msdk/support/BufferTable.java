package com.bytedance.msdk.support;

/**
 * A table of a flat buffer.
 */
public class BufferTable {
}
