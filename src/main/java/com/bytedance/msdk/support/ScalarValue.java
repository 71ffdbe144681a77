package com.bytedance.msdk.support;

/**
 * An animatable number.
 */
public class ScalarValue {
}
