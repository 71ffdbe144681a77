/*
 * Mutable holder for one request: callers fill URL, headers, content, content type, encoding and
 * request body through setters, and the overridden getters hand those values on to users of
 * AbstractRequest. writeLengthPrefixed is the only code here that fills responseBody, storing the
 * payload behind a length prefix from AbstractRequest.encodeLength. getType always returns the
 * fixed tag "loc".
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * 请求类
 *
 */
public final class AdRequest extends AbstractRequest {

    /**
     * Headers, bodies and URLs start null while the text fields start as empty strings, so getters
     * can return null for the former but, unless a setter stores null, not for the latter.
     */
    public Map<String, String> headers = null;
    public String content = "";
    public String contentType = "";
    public String encoding = "";
    public byte[] requestBody = null;
    public byte[] responseBody = null;
    public boolean compressed = false;
    public String url = null;
    public Map<String, String> extraHeaders = null;
    public boolean cached = false;

    public AdRequest(Context context, RequestConfig config) {
        super(context, config);
    }

    @Override
    public final String getType() {
        return "loc";
    }

    @Override
    public final boolean isCached() {
        return cached;
    }

    public final void setCached(boolean b) {
        this.cached = b;
    }

    public final void setExtraHeaders(Map<String, String> extraHeaders) {
        this.extraHeaders = extraHeaders;
    }

    @Override
    public final Map<String, String> getExtraHeaders() {
        return extraHeaders;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final boolean isCompressed() {
        return compressed;
    }

    public final void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    @Override
    public final byte[] getResponseBody() {
        // Returns the stored array reference itself, so changes the caller makes to it show up in
        // this request.
        return responseBody;
    }

    @Override
    public final byte[] getRequestBody() {
        return requestBody;
    }

    public final void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return headers;
    }

    public final void setContentType(String contentTypeString) {
        this.contentType = contentTypeString;
    }

    @Override
    public final String getContentType() {
        return contentType;
    }

    public final void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    @Override
    public final String getEncoding() {
        return encoding;
    }

    public final void setRequestBody(byte[] requestBody) {
        this.requestBody = requestBody;
    }

    /**
     * 编码
     */
    public final void writeLengthPrefixed(byte[] data) {
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            if (data != null) {
                // Prefix first, then the data: a 3-byte payload becomes the encodeLength bytes
                // followed by those same 3 bytes.
                byte[] bytes = AbstractRequest.encodeLength(data);
                outputStream.write(bytes);
                outputStream.write(data);
            }
            // Also reached when data is null, which leaves responseBody as an empty array rather
            // than null; if a write throws, this line is skipped and responseBody keeps its
            // earlier value.
            responseBody = outputStream.toByteArray();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final String getContent() {
        return content;
    }

    public final void setContent(String content) {
        // Null and empty input both become "", so getContent never returns null through this
        // setter.
        if (!TextUtils.isEmpty(content)) {
            this.content = content;
        } else {
            this.content = "";
        }
    }
}
