// Replacement for the app's face API (the backend behind KidFaceHelper and the face-scan presenter, which can't be
// had): a small HTTP server on a free loopback port. POST face/scan finds the faces of the sent photo (OpenIMAJ's
// haar cascade) and answers the one face's box as its contour, with the attributes of the data file; POST
// face/kidface answers the sent photo made younger-looking: shrunk and enlarged again, blurred and brightened by
// the amounts the data file gives for the asked age. Answers are in the BaseResponse envelope. The data file is
// faceserver/faces.json in the stubs directory (system property stubs.dir, default "stubs"). start() points the
// app's setting face.baseUrl at it.
package faceserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.openimaj.image.FImage;
import org.openimaj.image.objectdetection.filtering.OpenCVGrouping;
import org.openimaj.image.objectdetection.haar.Detector;
import org.openimaj.image.objectdetection.haar.OCVHaarLoader;
import org.openimaj.math.geometry.shape.Rectangle;
import org.openimaj.util.pair.ObjectIntPair;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

public final class FaceServer {
    /** The app's setting for the face API's address (read by KidFaceHelper). */
    public static final String BASE_URL_SETTING = "face.baseUrl";

    private static FaceServer running;

    private final JsonObject data;
    private final Detector detector;
    private final HttpServer server;
    private int scans;

    private FaceServer() throws IOException {
        File file = new File(new File(System.getProperty("stubs.dir", "stubs"), "faceserver"), "faces.json");
        data = new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), JsonObject.class);
        try (InputStream cascade = Detector.class.getResourceAsStream("haarcascade_frontalface_alt2.xml")) {
            detector = new Detector(OCVHaarLoader.read(cascade));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server once and sets face.baseUrl to its API address, which is returned. */
    public static synchronized String start() throws IOException {
        if (running == null) {
            running = new FaceServer();
        }
        String url = "http://127.0.0.1:" + running.server.getAddress().getPort() + "/api/";
        System.setProperty(BASE_URL_SETTING, url);
        return url;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try (InputStream in = exchange.getRequestBody()) {
            JsonObject request = new Gson().fromJson(new String(readAll(in), StandardCharsets.UTF_8), JsonObject.class);
            BufferedImage photo = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(request.get("pic").getAsString())));
            if (photo == null) {
                throw new IOException("not a picture");
            }
            switch (exchange.getRequestURI().getPath()) {
                case "/api/face/scan":
                    scan(photo, answer);
                    break;
                case "/api/face/kidface":
                    kidFace(photo, request.get("age").getAsInt(), answer);
                    break;
                default:
                    answer.addProperty("code", 404);
                    answer.addProperty("msg", "no such call");
            }
        } catch (RuntimeException | IOException e) {
            answer.addProperty("code", 400);
            answer.addProperty("msg", "bad request: " + e.getMessage());
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Exactly one face: its box corners as the contour and the data file's attributes; else an error. */
    private void scan(BufferedImage photo, JsonObject answer) {
        JsonObject attributes = data.getAsJsonObject("scan");
        FImage gray = new FImage(photo.getWidth(), photo.getHeight());
        for (int y = 0; y < photo.getHeight(); y++) {
            for (int x = 0; x < photo.getWidth(); x++) {
                int p = photo.getRGB(x, y);
                gray.pixels[y][x] = (0.299F * ((p >> 16) & 0xFF) + 0.587F * ((p >> 8) & 0xFF) + 0.114F * (p & 0xFF)) / 255F;
            }
        }
        List<ObjectIntPair<Rectangle>> faces;
        synchronized (detector) {
            detector.setMinimumDetectionSize(Math.max(20, Math.min(photo.getWidth(), photo.getHeight()) / 10));
            faces = new OpenCVGrouping(attributes.get("minNeighbours").getAsInt()).apply(detector.detect(gray));
        }
        if (faces.size() != 1) {
            answer.addProperty("code", 1001);
            answer.addProperty("msg", faces.isEmpty() ? "no face" : faces.size() + " faces");
            return;
        }
        Rectangle box = faces.get(0).first;
        JsonArray contour = new JsonArray();
        float[] corners = {box.x, box.y, box.x + box.width, box.y, box.x + box.width, box.y + box.height, box.x, box.y + box.height};
        for (float corner : corners) {
            contour.add(corner);
        }
        JsonObject face = new JsonObject();
        face.addProperty("key", "scan" + (++scans));
        face.add("age", attributes.get("age"));
        face.add("sex", attributes.get("sex"));
        face.add("ethnicity", attributes.get("ethnicity"));
        face.add("faceContour", contour);
        face.addProperty("roll_angle", 0);
        answer.addProperty("code", 0);
        answer.addProperty("msg", "ok");
        answer.add("data", face);
    }

    /** The photo shrunk and enlarged again, blurred and brightened as the data file says for the age. */
    private void kidFace(BufferedImage photo, int age, JsonObject answer) throws IOException {
        JsonObject look = data.getAsJsonObject("kidface").getAsJsonObject(String.valueOf(age));
        if (look == null) {
            answer.addProperty("code", 1002);
            answer.addProperty("msg", "no look for age " + age);
            return;
        }
        int w = photo.getWidth();
        int h = photo.getHeight();
        float shrink = look.get("shrink").getAsFloat();
        BufferedImage small = resize(photo, Math.max(1, Math.round(w * shrink)), Math.max(1, Math.round(h * shrink)));
        BufferedImage smooth = resize(small, w, h);
        int radius = look.get("blur").getAsInt();
        float brighten = look.get("brighten").getAsFloat();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0, n = 0;
                for (int dy = -radius; dy <= radius; dy++) {
                    for (int dx = -radius; dx <= radius; dx++) {
                        int p = smooth.getRGB(Math.min(w - 1, Math.max(0, x + dx)), Math.min(h - 1, Math.max(0, y + dy)));
                        r += (p >> 16) & 0xFF;
                        g += (p >> 8) & 0xFF;
                        b += p & 0xFF;
                        n++;
                    }
                }
                out.setRGB(x, y, clamp(r * brighten / n) << 16 | clamp(g * brighten / n) << 8 | clamp(b * brighten / n));
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(out, "jpg", jpeg);
        answer.addProperty("code", 0);
        answer.addProperty("msg", "ok");
        answer.addProperty("data", Base64.getEncoder().encodeToString(jpeg.toByteArray()));
    }

    private static BufferedImage resize(BufferedImage source, int w, int h) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(source, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
