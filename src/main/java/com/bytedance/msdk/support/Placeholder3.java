package com.bytedance.msdk.support;

/**
 * Declares an empty class with no fields, methods or constructors.
 */
public class Placeholder3 {
}
