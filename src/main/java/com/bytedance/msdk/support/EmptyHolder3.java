/*
 * Declares a public class with no fields or methods.
 */
package com.bytedance.msdk.support;

public class EmptyHolder3 {

}
