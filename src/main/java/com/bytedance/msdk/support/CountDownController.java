package com.bytedance.msdk.support;

/**
 * Controls of a countdown (CountDownHelper).
 */
public interface CountDownController {

    void startTimer();

    void pause();

    void resume();

    void cancel();
}
