package com.bytedance.msdk.support;

/**
 * A stream that is both a source and a subscriber of the same element type.
 */
public abstract class BidirectionalConverter<T> extends StreamSource<T> implements StreamProcessor<T, T>, StreamSubscriber<T> {

}
