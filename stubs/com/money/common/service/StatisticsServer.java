// Replacement for the maker's statistics server (not available): a small HTTP server on this machine's
// loopback that records every request it receives (method, path with query, body) and answers each with
// how many records the body held (the length of a JSON array, else 1) as {"received": n}.
// start() points the app's base address at it: system property network.http.base, which
// network.http.client.core.HttpRequest puts before every request address that has no scheme.
package com.money.common.service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StatisticsServer {

    /** One request as it arrived. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String body;
        public final int records;

        Received(String method, String path, String body, int records) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.records = records;
        }
    }

    public static final List<Received> RECEIVED = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    private StatisticsServer() {
    }

    /** Starts the server once and sets the base address; returns that address. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StatisticsServer::handle);
            server.start();
        }
        String host = server.getAddress().getAddress().getHostAddress();
        String base = "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + server.getAddress().getPort() + "/";
        System.setProperty("network.http.base", base);
        return base;
    }

    static void handle(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        int records = 1;
        if (body.trim().startsWith("[")) {
            try {
                records = new JSONArray(body).length();
            } catch (Exception e) {
                records = 0;
            }
        }
        RECEIVED.add(new Received(exchange.getRequestMethod(), exchange.getRequestURI().toString(), body, records));
        byte[] answer = ("{\"received\":" + records + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
