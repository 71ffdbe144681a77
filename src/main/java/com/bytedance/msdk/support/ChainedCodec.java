package com.bytedance.msdk.support;

/**
 * A byte codec that may hand on to a delegate.
 */
public abstract class ChainedCodec {
    public final ChainedCodec delegate;

    public ChainedCodec(ChainedCodec delegate) {
        this.delegate = delegate;
    }

    public abstract byte[] encode(byte[] input);
}
