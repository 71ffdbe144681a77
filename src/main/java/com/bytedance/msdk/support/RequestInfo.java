/*
 * Plain mutable holder for one OkHttp call: URL, method, body, callback, timeout, retry count,
 * start time, tag and response headers. It has no behaviour.
 */
package com.bytedance.msdk.support;

import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.RequestBody;

/**
 * 请求参数
 */
public final class RequestInfo {
    public String url;
    public String method;
    public RequestBody requestBody;
    public Callback callback;
    public int timeoutMs;
    public int retryCount;
    public long startTime;
    public String tag;
    public Headers responseHeaders;
}
