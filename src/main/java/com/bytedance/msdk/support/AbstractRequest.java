package com.bytedance.msdk.support;

import android.content.Context;

import java.nio.ByteBuffer;
import java.util.Map;

/**
 * A request of an SDK's network layer: what is sent, with which headers, and what came back.
 */
public abstract class AbstractRequest {
    public final Context context;
    public final RequestConfig config;

    public AbstractRequest(Context context, RequestConfig config) {
        this.context = context;
        this.config = config;
    }

    /**
     * The data's length as four big-endian bytes.
     */
    public static byte[] encodeLength(byte[] data) {
        return ByteBuffer.allocate(4).putInt(data.length).array();
    }

    public abstract String getType();

    public abstract boolean isCached();

    public abstract Map<String, String> getExtraHeaders();

    public abstract String getUrl();

    public abstract boolean isCompressed();

    public abstract byte[] getResponseBody();

    public abstract byte[] getRequestBody();

    public abstract Map<String, String> getHeaders();

    public abstract String getContentType();

    public abstract String getEncoding();

    public abstract String getContent();
}
