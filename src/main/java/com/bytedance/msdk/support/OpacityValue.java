package com.bytedance.msdk.support;

/**
 * An animatable opacity.
 */
public class OpacityValue {
}
