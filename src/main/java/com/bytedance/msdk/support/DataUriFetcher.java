/*
 * Serves data:image/ URIs from memory by base64-decoding the text that starts eight characters
 * after the first ';'.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import me.panpf.sketch.uri.GetDataSourceException;

public class DataUriFetcher extends ImageUriHandler {
    @Override
    public String getContent(String uri) {
        return extractBase64Payload(uri);
    }

    public String extractBase64Payload(String uri) {
        // For data:image/png;base64,AAAA the ';' is at index 14, so the payload starts at 22, just
        // past ;base64,. Empty or null input comes back unchanged.
        return !TextUtils.isEmpty(uri) ? uri.substring(uri.indexOf(";") + 8) : uri;
    }

    @Override
    public boolean matches(String uri) {
        return !TextUtils.isEmpty(uri) && uri.startsWith("data:image/");
    }

    @Override
    public InputStream openInputStream(Context context, String uri) throws GetDataSourceException {
        byte[] buffer = Base64.decode(extractBase64Payload(uri), Base64.DEFAULT);
        return new ByteArrayInputStream(buffer);
    }

    @Override
    public boolean isSelfContained() {
        return true;
    }
}
