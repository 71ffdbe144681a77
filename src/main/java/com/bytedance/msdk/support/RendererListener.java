package com.bytedance.msdk.support;

/**
 * Hears a renderer.
 */
public interface RendererListener {
}
