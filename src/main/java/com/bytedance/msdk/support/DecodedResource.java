package com.bytedance.msdk.support;

/**
 * A resource produced by a {@link DataDecoder}.
 */
public interface DecodedResource<Z> {
}
