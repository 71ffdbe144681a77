package com.bytedance.msdk.support;

/**
 * A piece of an animation's drawn content.
 */
public interface Content {
}
