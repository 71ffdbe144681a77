package com.bytedance.msdk.support;

/**
 * A layer of an animation.
 */
public class Layer {
}
