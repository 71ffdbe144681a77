/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.bytedance.msdk.support;

public class AnimatedImageStub {
}
