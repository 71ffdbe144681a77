/*
 * An immutable holder of one int, set once in the constructor.
 */
package com.bytedance.msdk.support;

/**
 * A whole number.
 */
public class IntValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
