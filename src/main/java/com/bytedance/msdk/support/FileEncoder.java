/*
 * Adapts a DataEncoder, a value and encode options into a FileStore write action, so the value can
 * be written to a file the store supplies later.
 */
package com.bytedance.msdk.support;

import android.support.annotation.NonNull;

import java.io.File;

public class FileEncoder<DataType> implements FileStore.WriteAction {
    public final DataEncoder<DataType> encoder;
    public final DataType data;
    public final EncodeOptions options;

    public FileEncoder(DataEncoder<DataType> encoder, DataType data, EncodeOptions options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }

    @Override
    public boolean writeToFile(@NonNull File file) {
        // The write reports success with the encoder's boolean result for the held data and
        // options.
        return this.encoder.encode(this.data, file, this.options);
    }
}
