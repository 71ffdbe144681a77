/*
 * Image source for the Sketch loader that reads from an Android resource id. It can open the raw
 * resource as a stream, or hand the app Resources and the id to ImageLoader.loadImage for
 * decoding, and it labels results as coming from local storage.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;

import me.panpf.sketch.decode.NotFoundGifLibraryException;
import me.panpf.sketch.request.ImageFrom;

/**
 * 从 res 资源加载图片
 */
public class ResourceImageFetcher implements ImageFetcher {

    public Context context;
    public int resId;

    public ResourceImageFetcher(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    @Override
    public InputStream openInputStream() throws IOException {
        // openRawResource throws Resources.NotFoundException when resId does not exist.
        return context.getResources().openRawResource(resId);
    }

    @Override
    public LoadResult loadImage(String uri, String sourceUri, LoadOptions options,
                                LoadCallback callback) throws IOException, NotFoundGifLibraryException {
        Resources resources = context.getResources();
        // The resource id, not the uri strings, selects the image; the uris are passed through
        // unchanged.
        return ImageLoader.loadImage(uri, sourceUri, options, getImageFrom(), callback, resources, resId);
    }

    @Override
    public ImageFrom getImageFrom() {
        return ImageFrom.LOCAL;
    }
}
