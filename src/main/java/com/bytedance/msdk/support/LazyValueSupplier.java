package com.bytedance.msdk.support;

public final class LazyValueSupplier {
    /**
     * A supplier that applies the transformer to the key each time it is asked.
     */
    public static <T> Supplier<T> create(Transformer<T> transformer, TransformContext key) {
        return () -> (T) LazyValue.applyInitializer(transformer, key);
    }
}
