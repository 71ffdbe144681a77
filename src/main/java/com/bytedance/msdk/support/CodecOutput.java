package com.bytedance.msdk.support;

import java.nio.ByteBuffer;

public final class CodecOutput {
    /**
     * The remaining bytes of the buffer.
     */
    public static byte[] toBytes(ByteBuffer buffer) {
        byte[] out = new byte[buffer.remaining()];
        buffer.duplicate().get(out);
        return out;
    }
}
