/*
 * Collection view whose iterator is a new SourceIterator over the same CollectionSource that was
 * handed to BackedCollection.
 */
package com.bytedance.msdk.support;

import java.util.Iterator;

public final class IterableWrapper extends BackedCollection {
    public final CollectionSource source;

    public IterableWrapper(CollectionSource source) {
        super(source);
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new SourceIterator(source);
    }
}
