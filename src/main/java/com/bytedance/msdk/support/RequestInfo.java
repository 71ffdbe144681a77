package com.bytedance.msdk.support;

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
