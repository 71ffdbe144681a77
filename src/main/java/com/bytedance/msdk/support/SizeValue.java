package com.bytedance.msdk.support;

/**
 * An animatable size.
 */
public class SizeValue {
}
