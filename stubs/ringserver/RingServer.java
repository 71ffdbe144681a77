// Replacement for the app's ring catalogue server (the backend behind RingService, which can't be had): a small
// HTTP server on a free loopback port. It answers RingService's ring calls (hot words, column list, a column's
// page, search by keyword) in the BaseResponse envelope, computed from the catalogue ringserver/catalog.json,
// and serves the audio files the catalogue lists from ringserver/audio (both in the stubs directory: system
// property stubs.dir, default "stubs"). start() points the app's setting ring.baseUrl at it.
package ringserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public final class RingServer {
    /** The app's setting for its backend address (read by RingService). */
    public static final String BASE_URL_SETTING = "ring.baseUrl";

    private static RingServer running;

    private final File dir = new File(System.getProperty("stubs.dir", "stubs"), "ringserver");
    private final JsonObject catalog;
    private final HttpServer server;

    private RingServer() throws IOException {
        catalog = new Gson().fromJson(new String(Files.readAllBytes(new File(dir, "catalog.json").toPath()),
                StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server once and sets ring.baseUrl to its API address, which is returned. */
    public static synchronized String start() throws IOException {
        if (running == null) {
            running = new RingServer();
        }
        String url = running.root() + "api/";
        System.setProperty(BASE_URL_SETTING, url);
        return url;
    }

    private String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            if (path.startsWith("/audio/")) {
                File file = listedAudio(path.substring(7));
                if (file == null) {
                    send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "audio/wav", Files.readAllBytes(file.toPath()));
                }
                return;
            }
            JsonObject data = new JsonObject();
            switch (path) {
                case "/api/ring/hotwords":
                case "/api/ring/search/hotwords":
                    data.add("words", hotWords());
                    break;
                case "/api/ring/columns":
                    JsonObject columns = new JsonObject();
                    columns.add("cols", catalog.getAsJsonArray("columns"));
                    data.add("columns", columns);
                    break;
                case "/api/ring/column/rings":
                    String columnId = query.get("columnId");
                    if (columnId == null || columnId.isEmpty()) {
                        answer(exchange, 1, "columnId is required", null);
                        return;
                    }
                    data.add("ringTones", page(ringsOf(r -> contains(r.getAsJsonArray("columns"), columnId)), query));
                    break;
                case "/api/ring/search":
                    String keyword = query.get("keyword") == null ? "" : query.get("keyword").trim().toLowerCase(Locale.ROOT);
                    if (keyword.isEmpty()) {
                        answer(exchange, 1, "keyword is required", null);
                        return;
                    }
                    data.add("ringTones", page(ringsOf(r -> matches(r, keyword)), query));
                    break;
                default:
                    send(exchange, 404, "text/plain", "unknown call".getBytes(StandardCharsets.UTF_8));
                    return;
            }
            answer(exchange, 0, "ok", data);
        } catch (RuntimeException e) {
            answer(exchange, 1, String.valueOf(e.getMessage()), null);
        }
    }

    /** The catalogue's rings that pass, as the app's Music JSON (its type; audio URL on this server, duration in s, if it has audio). */
    private List<JsonObject> ringsOf(Predicate<JsonObject> filter) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("rings")) {
            JsonObject ring = e.getAsJsonObject();
            if (!filter.test(ring)) {
                continue;
            }
            JsonObject music = new JsonObject();
            music.addProperty("type", ring.has("type") ? ring.get("type").getAsInt() : 0);
            for (String key : new String[]{"id", "title", "singer", "aword", "listencount", "icon"}) {
                music.add(key, ring.get(key));
            }
            if (ring.has("audio")) {
                String audio = ring.get("audio").getAsString();
                music.addProperty("audiourl", root() + "audio/" + audio);
                music.addProperty("duration", String.valueOf(seconds(new File(dir, "audio/" + audio))));
            }
            result.add(music);
        }
        return result;
    }

    /** Page pageNo (from 0) of pageSize rings. */
    private static JsonArray page(List<JsonObject> rings, Map<String, String> query) {
        int pageNo = Integer.parseInt(query.getOrDefault("pageNo", "0"));
        int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "20"));
        JsonArray out = new JsonArray();
        for (int i = pageNo * pageSize; i >= 0 && i < rings.size() && i < (pageNo + 1) * pageSize; i++) {
            out.add(rings.get(i));
        }
        return out;
    }

    private static boolean matches(JsonObject ring, String keyword) {
        for (String key : new String[]{"title", "singer"}) {
            if (ring.get(key).getAsString().toLowerCase(Locale.ROOT).contains(keyword)) {
                return true;
            }
        }
        for (JsonElement word : ring.getAsJsonArray("keywords")) {
            if (word.getAsString().toLowerCase(Locale.ROOT).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** Every ring keyword once, the most listened first. */
    private JsonArray hotWords() {
        Map<String, Long> listens = new LinkedHashMap<>();
        for (JsonElement e : catalog.getAsJsonArray("rings")) {
            JsonObject ring = e.getAsJsonObject();
            long count = Long.parseLong(ring.get("listencount").getAsString());
            for (JsonElement word : ring.getAsJsonArray("keywords")) {
                listens.merge(word.getAsString(), count, Long::sum);
            }
        }
        List<Map.Entry<String, Long>> sorted = new ArrayList<>(listens.entrySet());
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray words = new JsonArray();
        for (Map.Entry<String, Long> entry : sorted) {
            words.add(entry.getKey());
        }
        return words;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** The audio file of that name if the catalogue lists it. */
    private File listedAudio(String name) {
        for (JsonElement e : catalog.getAsJsonArray("rings")) {
            if (e.getAsJsonObject().has("audio") && e.getAsJsonObject().get("audio").getAsString().equals(name)) {
                return new File(dir, "audio/" + name);
            }
        }
        return null;
    }

    /** Length of a PCM WAV file in whole seconds (at least 1): data bytes / byte rate from its header. */
    private static int seconds(File wav) {
        try (RandomAccessFile in = new RandomAccessFile(wav, "r")) {
            byte[] header = new byte[44];
            in.readFully(header);
            long byteRate = (header[28] & 0xff) | (header[29] & 0xff) << 8 | (header[30] & 0xff) << 16 | (long) (header[31] & 0xff) << 24;
            return (int) Math.max(1, (in.length() - 44) / byteRate);
        } catch (IOException e) {
            return 0;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                try {
                    query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return query;
    }

    /** The BaseResponse envelope: {"code", "msg", "data"}. */
    private static void answer(HttpExchange exchange, int code, String msg, JsonObject data) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.add("data", data);
        send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
