/*
 * Contract for an image source: open its raw data, load a uri into a LoadResult with options and a
 * callback, and tell which ImageFrom the image counts as.
 */
package com.bytedance.msdk.support;

import java.io.IOException;
import java.io.InputStream;

import me.panpf.sketch.decode.NotFoundGifLibraryException;
import me.panpf.sketch.request.ImageFrom;

/**
 * A source of image data.
 */
public interface ImageFetcher {
    InputStream openInputStream() throws IOException;

    LoadResult loadImage(String uri, String sourceUri, LoadOptions options, LoadCallback callback)
            throws IOException, NotFoundGifLibraryException;

    ImageFrom getImageFrom();
}
