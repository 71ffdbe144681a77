package com.bytedance.msdk.support;

/**
 * Converts a property to the value stored in the database.
 */
public abstract class ClassConverter {
    public final Class clazz;

    public ClassConverter(Class clazz) {
        this.clazz = clazz;
    }

    public abstract String convertToDatabaseValue(Object entityProperty);
}
