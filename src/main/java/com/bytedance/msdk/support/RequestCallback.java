package com.bytedance.msdk.support;

/**
 * Receiver of a RequestParams request's result.
 */
public interface RequestCallback {
}
