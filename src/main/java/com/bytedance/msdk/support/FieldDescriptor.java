package com.bytedance.msdk.support;

/**
 * Describes a field by its name.
 */
public class FieldDescriptor {
    public final String name;

    public FieldDescriptor(String name) {
        this.name = name;
    }

    public static FieldDescriptor fromString(String name) {
        return new FieldDescriptor(name);
    }
}
