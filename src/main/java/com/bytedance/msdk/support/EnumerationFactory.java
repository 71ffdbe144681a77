/*
 * Builds an EnumerationIterator over the source; a source that is not an Enumeration, or a
 * processor that is not a TypedItemProcessor, throws ClassCastException.
 */
package com.bytedance.msdk.support;

import java.util.Enumeration;

public final class EnumerationFactory implements ObjectProcessor {
    @Override
    public ItemIterator createIterator(Object source, ItemProcessor itemProcessor) {
        return new EnumerationIterator((Enumeration<?>) source, (TypedItemProcessor) itemProcessor);
    }
}
