package com.bytedance.msdk.support;

/**
 * The face function being used ("youngface", "AnimalPredict"), which decides the ad slots.
 */
public class FaceFunction {

    public static String function;

    public static void setCurrent(String key) {
        function = key;
    }

    public static String getCurrent() {
        return function;
    }
}
