/*
 * Treats a string as an image data URL only when it is non-empty and starts with data:img/; base64
 * payload extraction is left to DataUriFetcher.
 */
package com.bytedance.msdk.support;

import android.text.TextUtils;

public class DataImageUrlMatcher extends DataUriFetcher {

    @Override
    public boolean isImageDataUrl(String src) {
        return !TextUtils.isEmpty(src) && src.startsWith("data:img/");
    }

    @Override
    public String extractBase64Payload(String src) {
        return super.extractBase64Payload(src);
    }

}
