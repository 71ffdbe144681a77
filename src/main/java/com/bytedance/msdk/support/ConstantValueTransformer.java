/*
 * Transformer that ignores its input and returns the one object given at construction, passing it
 * through ValueChecks.check on every call.
 */
package com.bytedance.msdk.support;

public final class ConstantValueTransformer implements ValueTransformer {
    public final Object value;

    public static ValueTransformer of(final Object constantToReturn) {
        return new ConstantValueTransformer(constantToReturn);
    }

    public ConstantValueTransformer(final Object constantToReturn) {
        this.value = constantToReturn;
    }

    @Override
    public final Object transform(final TransformContext input) {
        ValueChecks.check(this.value);
        return this.value;
    }
}
