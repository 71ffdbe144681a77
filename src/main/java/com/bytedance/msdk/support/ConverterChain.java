/*
 * A converter source over bounds whose processors are BoundsProcessor instances built from the
 * converter list given at construction.
 */
package com.bytedance.msdk.support;

import java.util.List;

public class ConverterChain extends ConverterSource<Bounds, Bounds> {

    public ConverterChain(List<Converter<Bounds>> boundsConverters) {
        super(boundsConverters);
    }

    @Override
    public ConverterProcessor<Bounds, Bounds> createProcessor() {
        // Each call creates a new processor.
        return new BoundsProcessor(converters);
    }

}
