/*
 * Stores a Class-valued entity property as the string that ClassNames.getClassName returns with
 * its flag set to true.
 */
package com.bytedance.msdk.support;

public class ClassNameConverter extends ClassConverter {

    public ClassNameConverter(Class clazz) {
        super(clazz);
    }

    @Override
    public String convertToDatabaseValue(Object entityProperty) {
        return ClassNames.getClassName((Class<?>) entityProperty, true);
    }

}
