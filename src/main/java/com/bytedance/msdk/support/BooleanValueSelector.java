/*
 * Maps a Boolean to the factory's shared true or false result.
 */
package com.bytedance.msdk.support;

public class BooleanValueSelector implements ObjectProcessor {

    public final ValueFactory factory;
    public BooleanValueSelector(ValueFactory factory) {
        this.factory = factory;
    }

    @Override
    public DefaultEngine create(Object value, TemplateModel config) {
        // Unboxing throws on null, and the cast throws on a non-Boolean value.
        boolean boolValue = (Boolean) value;
        return (boolValue ? ValueFactory.ofTrue(factory) : ValueFactory.ofFalse(factory));
    }
}
