package com.bytedance.msdk.support;

/**
 * Ad and content SDK ids.
 */
public class WWWwWWwWWWwWw {

    /**
     * Position id of the Kuaishou content-alliance page.
     */
    public static long wWwWwwWw = 5226000001L;
}
