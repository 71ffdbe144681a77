// Replacement for the maker's network library request (network.http, not published): one HTTP
// request over HttpURLConnection with a String body, reporting to a ResponseCallback. An address
// without a scheme goes to the base address in system property network.http.base.
package network.http.client.core;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

public class HttpRequest {

    public enum Method {
        GET, POST
    }

    public interface ResponseCallback {
        /** The server answered with a non-2xx status. */
        void onFailure(int code, Throwable e);

        void onSuccess(int code, String content);

        /** The request could not be made (no connection, I/O error). */
        void onError(Throwable e);

        void onFinish();
    }

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final int TIMEOUT_MS = 15000;

    private final String url;
    private final Method method;
    private boolean enabled = true;
    private String body;
    private ResponseCallback callback;

    public HttpRequest(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    /** A disabled request is not sent; its callback gets onError. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    /**
     * Sends the request. With async true, or when called on the main thread (where network access
     * is not allowed), it runs on a new thread; otherwise on the calling thread.
     */
    public void send(boolean async) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                execute();
            }
        };
        if (async || Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(task, "HttpRequest").start();
        } else {
            task.run();
        }
    }

    private void execute() {
        HttpURLConnection connection = null;
        try {
            if (!enabled) {
                throw new IOException("request disabled");
            }
            if (url == null) {
                throw new IOException("no url");
            }
            connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(method.name());
            if (method == Method.POST && body != null) {
                byte[] bytes = body.getBytes(UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                connection.setFixedLengthStreamingMode(bytes.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(bytes);
                } finally {
                    out.close();
                }
            }
            int code = connection.getResponseCode();
            if (code >= 200 && code < 300) {
                String content = read(connection.getInputStream());
                if (callback != null) {
                    callback.onSuccess(code, content);
                }
            } else if (callback != null) {
                callback.onFailure(code, new IOException("HTTP " + code + " " + connection.getResponseMessage()));
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (callback != null) {
                callback.onFinish();
            }
        }
    }

    /**
     * An address without a scheme (what is left where the app hides its own address) is taken after
     * the base address setting, system property network.http.base (e.g. http://host:port/).
     */
    static String resolve(String url) {
        String base = System.getProperty("network.http.base");
        return url.contains("://") || base == null ? url : base + url;
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), UTF_8);
        } finally {
            in.close();
        }
    }
}
