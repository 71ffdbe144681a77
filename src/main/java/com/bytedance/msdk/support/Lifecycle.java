/*
 * Start hook paired with a readiness query for components that start before use.
 */
package com.bytedance.msdk.support;

public interface Lifecycle{

    void onStart();

    boolean isReady();
}
