package com.bytedance.msdk.support;

import android.content.Context;

import java.io.InputStream;

import me.panpf.sketch.uri.GetDataSourceException;

/**
 * Handles the image uris it matches: opens their data.
 */
public abstract class ImageUriHandler {
    public abstract boolean matches(String uri);

    public abstract String getContent(String uri);

    public abstract InputStream openInputStream(Context context, String uri) throws GetDataSourceException;

    /**
     * True when the uri holds the image data itself.
     */
    public abstract boolean isSelfContained();
}
