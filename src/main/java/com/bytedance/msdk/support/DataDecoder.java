package com.bytedance.msdk.support;

/**
 * Decodes a model of type T into a resource of type Z.
 */
public interface DataDecoder<T, Z> {
    DecodedResource<Z> decode(T model, int width, int height, DecodeOptions options);

    boolean handles(T model, DecodeOptions options);
}
