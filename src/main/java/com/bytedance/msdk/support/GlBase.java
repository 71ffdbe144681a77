package com.bytedance.msdk.support;

/**
 * Base of the GL callbacks.
 */
public abstract class GlBase {
}
