/*
 * Encodes bytes by wrapping the input in CodecInput and converting it back through
 * CodecOutput.toBytes.
 */
package com.bytedance.msdk.support;

public final class ByteArrayCodec extends ChainedCodec {

    public ByteArrayCodec(ChainedCodec delegate) {
        super(delegate);
    }

    @Override
    public final byte[] encode(byte[] input) {
        return CodecOutput.toBytes(CodecInput.wrap(input));
    }
}
