package com.bytedance.msdk.support;

/**
 * Short toast with a user-facing message, from any thread.
 */
public class ToastHelper {

    public static void show(String msg) {
        ToastUtils.show(msg);
    }
}
