package com.bytedance.msdk.support;

/**
 * Short toast with a user-facing message, from any thread.
 */
public class wwWwWWWwwWwwWW {

    public static void wWwWwwWw(String msg) {
        ToastUtils.show(msg);
    }
}
