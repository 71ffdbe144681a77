package com.bytedance.msdk.support;

/**
 * The primary descriptor of a field.
 */
public class PrimaryFieldDescriptor extends FieldDescriptor {
    public PrimaryFieldDescriptor(FieldDescriptor field) {
        super(field.name);
    }
}
