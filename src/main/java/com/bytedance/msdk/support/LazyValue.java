/*
 * Computes a value once on first get and then returns the cached result. The initializer is built
 * from a Transformer and a TransformContext, and it is dropped after use.
 */
package com.bytedance.msdk.support;

public final class LazyValue<T> implements Supplier<T> {
    /**
     * A private sentinel marks the uncomputed state, so a null result is cached and not
     * recomputed.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Supplier<T> initializer;
    public volatile Object value = UNINITIALIZED;

    public LazyValue(Transformer<T> supplier, TransformContext key) {
        this.initializer = LazyValueSupplier.create(supplier, key);
    }

    /**
     * Applies the transformer to the context and returns the result unchanged.
     */
    public static Object applyInitializer(Transformer supplier, TransformContext key) {
        return supplier.transform(key);
    }

    @Override
    public final T get() {
        // Uses double-checked locking: the volatile read avoids locking once a value is set, and
        // the second read inside the lock stops two threads from both running the initializer.
        Object result = this.value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.value;
                if (result == UNINITIALIZED) {
                    result = this.initializer.get();
                    this.value = result;
                    // The initializer is released after its single use, so anything it references
                    // can be collected.
                    this.initializer = null;
                }
            }
        }
        return (T) result;
    }
}
