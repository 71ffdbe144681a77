package com.bytedance.msdk.support;

/**
 * Options of an image load.
 */
public class LoadOptions {
}
