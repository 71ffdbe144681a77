package com.bytedance.msdk.support;

/**
 * Content a layer draws.
 */
public interface DrawableContent {
}
