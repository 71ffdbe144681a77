package com.bytedance.msdk.support;

/**
 * Ad and content SDK ids.
 */
public class SdkIds {

    /**
     * Position id of the Kuaishou content-alliance page.
     */
    public static long kuaishouContentPosId = 5226000001L;
}
