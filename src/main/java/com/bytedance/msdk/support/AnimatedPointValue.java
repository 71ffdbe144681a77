package com.bytedance.msdk.support;

/**
 * An animated point.
 */
public class AnimatedPointValue {
}
