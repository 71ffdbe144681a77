/*
 * Decoder that accepts every File model and wraps it unchanged in a FileResourceHolder, ignoring
 * width, height and options.
 */
package com.bytedance.msdk.support;

import android.support.annotation.NonNull;

import java.io.File;

public class FileModelLoaderFactory implements DataDecoder<File, File> {
    public FileModelLoaderFactory() {
    }

    @Override
    public DecodedResource<File> decode(@NonNull File model, int width, int height, @NonNull DecodeOptions options) {
        return new FileResourceHolder(model);
    }

    @Override
    public boolean handles(@NonNull File model, @NonNull DecodeOptions options) {
        return true;
    }
}
