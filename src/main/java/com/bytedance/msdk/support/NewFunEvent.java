package com.bytedance.msdk.support;

/**
 * EventBus event: the "new function" mark changed, so the home page re-checks it.
 */
public class NewFunEvent {
}
