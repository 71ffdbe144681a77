/*
 * Each iterator() call returns whatever IteratorFactory.create supplies, so every loop asks the
 * factory again.
 */
package com.bytedance.msdk.support;

import java.util.Iterator;

public final class ObjectIterable implements Iterable<Object> {

    @Override
    public final Iterator<Object> iterator() {
        return IteratorFactory.create();
    }
}
