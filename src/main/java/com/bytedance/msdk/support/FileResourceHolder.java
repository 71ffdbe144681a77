package com.bytedance.msdk.support;

import java.io.File;

/**
 * A decoded resource holding a file.
 */
public class FileResourceHolder extends ResourceHolder<File> implements DecodedResource<File> {
    public FileResourceHolder(File file) {
        super(file);
    }
}
