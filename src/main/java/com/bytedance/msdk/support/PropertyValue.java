package com.bytedance.msdk.support;

/**
 * A property of an animation that a value callback can change.
 */
public class PropertyValue {
}
