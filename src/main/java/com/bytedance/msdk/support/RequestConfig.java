package com.bytedance.msdk.support;

/**
 * Settings of a network request.
 */
public class RequestConfig {
}
