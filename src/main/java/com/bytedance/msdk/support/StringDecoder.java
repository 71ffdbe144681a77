package com.bytedance.msdk.support;

/**
 * Where the code hides its own strings it calls decode on them. No string is decoded here: the
 * argument is returned unchanged.
 */
public class StringDecoder {

    public static String decode(String value) {
        return value;
    }
}
