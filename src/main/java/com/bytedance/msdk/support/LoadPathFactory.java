package com.bytedance.msdk.support;

import java.util.List;

/**
 * One decode step of a {@link LoadPath}: its decoders and the encoder of its result.
 */
public class LoadPathFactory<DataType, ResourceType, Transcode> {
    public final List<?> decoders;
    public final Encoder<Transcode> encoder;

    public LoadPathFactory(Class<DataType> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
                           List<?> decoders, Encoder<Transcode> encoder, Object listPool) {
        this.decoders = decoders;
        this.encoder = encoder;
    }
}
