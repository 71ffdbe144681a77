package com.bytedance.msdk.support;

/**
 * An animated number.
 */
public class AnimatedFloatValue {
}
