package com.bytedance.msdk.support;

/**
 * A step of a byte pipeline: takes chunks, then gives its result.
 */
public abstract class ByteProcessor {
    public final ByteProcessor next;

    public ByteProcessor(ByteProcessor next) {
        this.next = next;
    }

    public abstract void processChunk(byte[] chunk);

    public abstract byte[] finish(byte[] all);
}
