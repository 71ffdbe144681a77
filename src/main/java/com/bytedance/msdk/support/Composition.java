package com.bytedance.msdk.support;

/**
 * An animation being read.
 */
public class Composition {
}
