/*
 * Keeps an ID counter, and nextId is 900000004 once the class has initialised.
 */
package com.bytedance.msdk.support;

public final class IdGenerator {
    public static final int START_ID = 900000000;
    public static int nextId = 900000001;

    static {
        nextId++;
        nextId++;
        nextId++;
    }
}
