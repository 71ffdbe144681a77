package com.bytedance.msdk.support;

/**
 * Hands a resource on unchanged.
 */
public class Encoder<T> {
}
