package com.bytedance.msdk.support;

import java.io.File;

/**
 * A file cache that writes entries through a {@link WriteAction}.
 */
public interface FileStore {
    interface WriteAction {
        boolean writeToFile(File file);
    }
}
