/*
 * Empty class with no fields or methods, so it adds no behavior.
 */
package com.bytedance.msdk.support;

public class Placeholder {
}
