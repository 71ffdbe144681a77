/*
 * Catches any Throwable from encoding a string, logs it, and encodes an empty string in its place,
 * returning that result.
 */
package com.bytedance.msdk.support;

import java.nio.ByteBuffer;

public final class SafeByteBufferEncoder extends ByteBufferEncoder {

    public SafeByteBufferEncoder(ByteBuffer byteBuffer) {
        super(byteBuffer);
    }

    @Override
    public final int encodeString(CharSequence sequence) {
        try {
            return super.encodeString(sequence);
        } catch (Throwable e) {
            ThrowableLogger.log(e);
            return super.encodeString("");
        }
    }

}
