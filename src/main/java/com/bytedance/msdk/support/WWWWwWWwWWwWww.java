package com.bytedance.msdk.support;

/**
 * The face function being used ("youngface", "AnimalPredict"), which decides the ad slots.
 */
public class WWWWwWWwWWwWww {

    public static String function;

    public static void wWwWwwWw(String key) {
        function = key;
    }

    public static String wWwWwwWw() {
        return function;
    }
}
