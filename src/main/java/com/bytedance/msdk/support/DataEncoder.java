package com.bytedance.msdk.support;

import java.io.File;

/**
 * Writes data of type T to a file.
 */
public interface DataEncoder<T> {
    boolean encode(T data, File file, EncodeOptions options);
}
