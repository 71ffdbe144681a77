package com.bytedance.msdk.support;

public final class ClassNames {
    /**
     * The class's full name, or its simple name when full is false.
     */
    public static String getClassName(Class<?> clazz, boolean full) {
        return full ? clazz.getName() : clazz.getSimpleName();
    }
}
