/*
 * Mutable holder for one string; the public value field can be replaced.
 */
package com.bytedance.msdk.support;

public class StringHolder {
    public String value;
    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
