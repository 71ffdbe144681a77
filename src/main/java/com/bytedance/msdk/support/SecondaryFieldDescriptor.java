package com.bytedance.msdk.support;

/**
 * A secondary descriptor of a field.
 */
public class SecondaryFieldDescriptor extends FieldDescriptor {
    public SecondaryFieldDescriptor(FieldDescriptor field) {
        super(field.name);
    }
}
