/*
 * Numeric error codes kept in public static fields that any code may reassign.
 */
package com.bytedance.msdk.support;

public class ErrorCodes {

    public static int errorCodeTimeout = 40002;
    public static int errorCodeInvalid = 40000;
    public static int errorCodeNetwork = 40003;
}
