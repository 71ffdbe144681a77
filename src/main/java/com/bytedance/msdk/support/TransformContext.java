package com.bytedance.msdk.support;

/**
 * The input of a transform.
 */
public class TransformContext {
}
