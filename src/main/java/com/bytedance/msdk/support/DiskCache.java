/*
 * Describes a string-keyed disk cache with three parts: reading stored entries through a Snapshot,
 * writing entries through an Editor that must end in commit or abort, and a lock that callers
 * fetch per key to serialize their access.
 */
package com.bytedance.msdk.support;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.locks.ReentrantLock;

import me.panpf.sketch.util.DiskLruCache;

public interface DiskCache {

    Snapshot get(String key);

    /**
     * The returned Editor's output is kept only once commit succeeds; abort drops it, and commit
     * can fail with the DiskLruCache exceptions it declares.
     */
    Editor edit(String key);

    ReentrantLock lockFor(String key);

    boolean contains(String key);
    boolean isClosed();
    boolean isEmpty();

    interface Snapshot {
        File getFile();
        InputStream newInputStream() throws IOException;
        boolean delete();
    }

    interface Editor {
        OutputStream newOutputStream() throws IOException;
        void commit() throws IOException, DiskLruCache.EditorChangedException, DiskLruCache.ClosedException, DiskLruCache.FileNotExistException;
        void abort();
    }
}
