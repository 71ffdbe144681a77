/*
 * Empty class with no fields, constructors or methods of its own.
 */
package com.bytedance.msdk.support;

public class Placeholder5 {
}
