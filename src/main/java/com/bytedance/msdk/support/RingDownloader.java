/*
 * Every result reaches the listener through a main-thread handler, whether a check fails at once
 * or the work ends on another thread. download validates its arguments and the directory first,
 * then either copies a local path on a new thread or fetches an http(s) URL through a shared
 * OkHttp client. Both paths stream into a temporary file and rename it over the target, so the
 * target only ever receives a complete copy.
 */
package com.bytedance.msdk.support;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Ring file downloader: downloads a ring URL into a directory and tells the listener on the main
 * thread.
 */
public class RingDownloader {
    /**
     * One client is shared by all downloaders, so its connection pool and threads are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Listener listener;
    private final String dirPath;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RingDownloader(Listener listener, String dirPath) {
        this.listener = listener;
        this.dirPath = dirPath;
    }

    /** Downloads url to dirPath/fileName in the background. */
    public void download(String url, final String fileName) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
            fail();
            return;
        }
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            fail();
            return;
        }
        // Slashes in the name become underscores so the file stays directly in dir; "a/b.aac"
        // saves as "a_b.aac".
        final File target = new File(dir, fileName.replace('/', '_'));
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            // a local file (path or file:// uri) is copied
            final File source = new File(url.startsWith("file://") ? url.substring(7) : url);
            new Thread(() -> {
                try (InputStream in = new FileInputStream(source)) {
                    save(in, target);
                    done(fileName, target);
                } catch (IOException e) {
                    target.delete();
                    fail();
                }
            }, "ring-download").start();
            return;
        }
        Request request;
        try {
            // An unparseable URL makes the builder throw IllegalArgumentException, which is
            // reported as a failure.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            fail();
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The try-with-resources closes the body on every exit, including the non-success
                // early return.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        fail();
                        return;
                    }
                    save(body.byteStream(), target);
                    done(fileName, target);
                } catch (IOException e) {
                    target.delete();
                    fail();
                }
            }
        });
    }

    /**
     * Writes to target.part in 8 KB chunks, then replaces the target by renaming; if the rename
     * fails, the part file is deleted and the IOException goes to the caller's failure branch.
     */
    private static void save(InputStream in, File target) throws IOException {
        File part = new File(target.getPath() + ".part");
        try (OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        if (target.exists()) {
            target.delete();
        }
        if (!part.renameTo(target)) {
            part.delete();
            throw new IOException("cannot move " + part + " to " + target);
        }
    }

    /**
     * Posts the result to the main thread, so listener calls happen on the UI thread; a null
     * listener drops the result.
     */
    private void done(final String fileName, final File target) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onDownloaded(fileName, target.getAbsolutePath());
            }
        });
    }

    private void fail() {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onDownloadFailed();
            }
        });
    }

    /** Download result listener. */
    public interface Listener {
        /** Download done: the file's name and full path. */
        void onDownloaded(String fileName, String filePath);

        /** Download failed. */
        void onDownloadFailed();
    }
}
