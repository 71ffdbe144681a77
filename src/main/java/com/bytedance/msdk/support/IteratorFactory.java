/*
 * Returns an iterator with no elements, typed to the caller's T.
 */
package com.bytedance.msdk.support;

import java.util.Collections;
import java.util.Iterator;

public final class IteratorFactory {
    public static <T> Iterator<T> create() {
        return Collections.emptyIterator();
    }
}
