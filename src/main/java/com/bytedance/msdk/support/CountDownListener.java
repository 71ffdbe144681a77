package com.bytedance.msdk.support;

/**
 * Callbacks of a CountDownHelper, posted on the thread that created it.
 */
public interface CountDownListener {

    void onTick(long millisUntilFinished);

    void onFinish();

    void onCancel();
}
