/*
 * Reports its size from the backing source; subclasses supply the iterator, and the
 * AbstractCollection defaults reject adding elements.
 */
package com.bytedance.msdk.support;

import java.util.AbstractCollection;

/**
 * A read-only collection over a {@link CollectionSource}.
 */
public abstract class BackedCollection extends AbstractCollection {
    public final CollectionSource backing;

    public BackedCollection(CollectionSource backing) {
        this.backing = backing;
    }

    @Override
    public int size() {
        return backing.size();
    }
}
