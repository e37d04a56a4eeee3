package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for every server the app talks to, for runs and tests on this machine (not the real
 * service): the app server's REST API under {@code v5.0/...} ({@link AppApi}), the messaging SDK's
 * REST API under {@code /v1/...} and its Phoenix Channels socket under {@code /socket}
 * ({@link MessengerApi}, {@link PhoenixSocket}), S3-style pre-signed upload/download URLs under
 * {@code /s3/...}, and the Google static-map ({@code /maps/api/staticmap}) and image-search
 * ({@code /customsearch/v1}) endpoints. All data is kept in memory and every answer is built from
 * what was posted before. It listens on 127.0.0.1 only. Registration and login send no SMS or
 * mail: the one-time code is kept here and read with {@link #oneTimeCode(String)}.
 *
 * Start: {@code StandInServer.start(0)} (0 = any free port), then point the app at
 * {@link #baseUrl()} and the SDK at {@link #baseUrl()} / {@link #socketUrl()}; or run
 * {@link #main(String[])} with the port as argument (or system property standin.port).
 */
public final class StandInServer {
    static final Gson GSON = new Gson();

    private final MockWebServer web = new MockWebServer();
    private final Random random = new Random();
    /** Last one-time code issued for each phone number or e-mail address. */
    private final Map<String, String> codes = new HashMap<>();
    /** Stored objects of the pre-signed URLs: key -> bytes and content type. */
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> objectTypes = new HashMap<>();

    final AppApi app = new AppApi(this);
    final MessengerApi messenger = new MessengerApi(this);

    private StandInServer() {
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = any free port). */
    public static StandInServer start(int port) throws IOException {
        final StandInServer server = new StandInServer();
        server.web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return server.dispatch(request);
                } catch (RuntimeException e) {
                    return error(500, "server_error", String.valueOf(e));
                }
            }
        });
        server.web.start(InetAddress.getByName("127.0.0.1"), port);
        return server;
    }

    /** Base URL of the REST APIs (app and SDK), ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + web.getPort() + "/";
    }

    /** URL of the Phoenix socket endpoint (the client appends "/websocket"). */
    public String socketUrl() {
        return "ws://127.0.0.1:" + web.getPort() + "/socket";
    }

    public int port() {
        return web.getPort();
    }

    /** The last one-time code sent to this phone number or e-mail address, or null. */
    public synchronized String oneTimeCode(String phoneOrEmail) {
        return codes.get(phoneOrEmail);
    }

    /** The last workspace invite token issued for this phone number or e-mail address, or null. */
    public synchronized String inviteToken(String phoneOrEmail) {
        return app.inviteTokens.get(phoneOrEmail);
    }

    /** The FCM data messages the server sent to this token, oldest first (a device would receive them). */
    public List<Map<String, String>> pushesTo(String fcmToken) {
        return app.pushes(fcmToken);
    }

    /** The push tokens the app registered with the app server (a device's FCM messages go to them). */
    public synchronized List<String> appPushTokens() {
        return new ArrayList<>(app.fcmTokens.values());
    }

    /** The push tokens the messaging SDK registered with the messaging server. */
    public synchronized List<String> messengerPushTokens() {
        return new ArrayList<>(messenger.pushTokens.values());
    }

    /** Builds of the app below this one (header App-Build) are told to upgrade (HTTP 426); 0 = any build. */
    public volatile int minimumAppBuild;

    public void shutdown() throws IOException {
        messenger.closeSockets();
        web.shutdown();
    }

    public static void main(String[] args) throws Exception {
        // The port: first argument, else system property standin.port, else any free port.
        StandInServer server = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.port", "0")));
        System.out.println("Stand-in server at " + server.baseUrl() + " (socket " + server.socketUrl() + ")");
        System.out.println("One-time codes are printed as they are issued.");
        server.printCodes = true;
        Thread.currentThread().join();
    }

    volatile boolean printCodes;

    synchronized String newCode(String to) {
        // Four digits: the app's code step takes exactly four (RegistrationVerifyFragment).
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        codes.put(to, code);
        if (printCodes) {
            System.out.println("one-time code for " + to + ": " + code);
        }
        return code;
    }

    private MockResponse dispatch(RecordedRequest r) {
        String path = r.getRequestUrl().encodedPath();
        if (path.startsWith("/socket") && "websocket".equalsIgnoreCase(r.getHeader("Upgrade"))) {
            return messenger.upgrade(r);
        }
        if (path.startsWith("/v1/")) {
            synchronized (this) {
                return messenger.handle(new Req(r, path.substring(4)));
            }
        }
        int v5 = path.indexOf("/v5.0/");
        if (v5 >= 0) {
            if (minimumAppBuild > intParam(r.getHeader("App-Build"), Integer.MAX_VALUE)) {
                return error(426, "upgrade_required", "this app build is no longer supported");
            }
            synchronized (this) {
                return app.handle(new Req(r, path.substring(v5 + 6)));
            }
        }
        if (path.startsWith("/s3/")) {
            return s3(r, path.substring(4));
        }
        if (path.startsWith("/maps/api/staticmap")) {
            return staticMap(r);
        }
        if (path.startsWith("/customsearch/v1")) {
            return imageSearch(r);
        }
        return error(404, "not_found", "no such endpoint: " + r.getMethod() + " " + path);
    }

    // ---- pre-signed URLs ----

    /** A pre-signed URL for the object under key (same URL for PUT and GET, as the key is new). */
    String presignedUrl(String key) {
        return baseUrl() + "s3/" + key + "?X-Amz-Signature=" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    synchronized boolean hasObject(String key) {
        return objects.containsKey(key);
    }

    synchronized long objectSize(String key) {
        byte[] bytes = objects.get(key);
        return bytes == null ? 0 : bytes.length;
    }

    /** Makes the object under from also the object under to. */
    synchronized void linkObject(String from, String to) {
        putObject(to, objects.get(from), objectTypes.get(from));
    }

    synchronized void putObject(String key, byte[] bytes, String type) {
        objects.put(key, bytes);
        objectTypes.put(key, type);
    }

    private synchronized MockResponse s3(RecordedRequest r, String key) {
        if ("PUT".equals(r.getMethod())) {
            String type = r.getHeader("Content-Type");
            putObject(key, r.getBody().readByteArray(), type == null ? "application/octet-stream" : type);
            return new MockResponse().setResponseCode(200);
        }
        byte[] bytes = objects.get(key);
        if (bytes == null) {
            return error(404, "NoSuchKey", "The specified key does not exist.");
        }
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", objectTypes.get(key))
                .setBody(new Buffer().write(bytes));
    }

    // ---- Google stand-ins ----

    /** Stored objects whose content type is an image, newest last. */
    private synchronized List<String> imageKeys() {
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, String> e : objectTypes.entrySet()) {
            if (e.getValue() != null && e.getValue().startsWith("image/")) {
                keys.add(e.getKey());
            }
        }
        return keys;
    }

    /**
     * Custom Search JSON: items whose links are the stored images whose keys hold each word of the
     * query (any case), paged by start and num.
     */
    private MockResponse imageSearch(RecordedRequest r) {
        String q = r.getRequestUrl().queryParameter("q");
        List<String> keys = imageKeys();
        for (String word : q == null ? new String[0] : q.toLowerCase(java.util.Locale.ROOT).trim().split("\\s+")) {
            keys.removeIf(key -> !key.toLowerCase(java.util.Locale.ROOT).contains(word));
        }
        int start = intParam(r.getRequestUrl().queryParameter("start"), 1);
        int num = intParam(r.getRequestUrl().queryParameter("num"), 10);
        JsonArray items = new JsonArray();
        for (int i = Math.max(start, 1) - 1; i < keys.size() && items.size() < num; i++) {
            String url = baseUrl() + "s3/" + keys.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("kind", "customsearch#result");
            item.addProperty("title", q == null ? keys.get(i) : q);
            item.addProperty("link", url);
            item.addProperty("mime", objectTypes.get(keys.get(i)));
            JsonObject image = new JsonObject();
            image.addProperty("contextLink", url);
            image.addProperty("thumbnailLink", url);
            item.add("image", image);
            JsonObject src = new JsonObject();
            src.addProperty("src", url);
            JsonArray cseImage = new JsonArray();
            cseImage.add(src);
            JsonObject pagemap = new JsonObject();
            pagemap.add("cse_image", cseImage);
            pagemap.add("cse_thumbnail", cseImage.deepCopy());
            item.add("pagemap", pagemap);
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("kind", "customsearch#search");
        JsonObject info = new JsonObject();
        info.addProperty("totalResults", String.valueOf(keys.size()));
        body.add("searchInformation", info);
        body.add("items", items);
        return json(200, body);
    }

    /** A PNG of the requested size ("size=WxH"): a plain map ground with a marker in the middle. */
    private MockResponse staticMap(RecordedRequest r) {
        int w = 240, h = 240;
        String size = r.getRequestUrl().queryParameter("size");
        if (size != null && size.contains("x")) {
            w = Math.min(Math.max(intParam(size.substring(0, size.indexOf('x')), w), 1), 1280);
            h = Math.min(Math.max(intParam(size.substring(size.indexOf('x') + 1), h), 1), 1280);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(mapPng(w, h)));
    }

    static byte[] mapPng(int w, int h) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            int r2 = Math.max(3, Math.min(w, h) / 16);
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    int dx = x - w / 2, dy = y - h / 2;
                    boolean marker = dx * dx + dy * dy <= r2 * r2;
                    boolean road = Math.abs(x - y) < 3 || y % 60 < 2;
                    raw.write(marker ? 0xD0 : road ? 0xFF : 0xE8);
                    raw.write(marker ? 0x30 : road ? 0xFF : 0xE4);
                    raw.write(marker ? 0x30 : road ? 0xFF : 0xD8);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, w);
            writeInt(ihdr, h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(png, "IHDR", ihdr.toByteArray());
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(idat);
            raw.writeTo(z);
            z.close();
            chunk(png, "IDAT", idat.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    // ---- shared helpers ----

    static String uuid() {
        return UUID.randomUUID().toString();
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime());
    }

    /** Now as ISO 8601 in UTC with milliseconds, e.g. 2020-05-01T10:00:00.000Z. */
    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    static int intParam(String value, int fallback) {
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    static MockResponse empty(int code) {
        return new MockResponse().setResponseCode(code);
    }

    /** Error in the shape both clients parse (ErrorBody: title, message, description, type). */
    static MockResponse error(int code, String type, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("title", type);
        e.addProperty("message", message);
        e.addProperty("description", message);
        e.addProperty("type", type);
        return json(code, e);
    }

    static JsonObject holder(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** Copies every non-null field of from into to (a shallow merge, as a PUT of a holder does). */
    static JsonObject merge(JsonObject to, JsonObject from) {
        if (from != null) {
            for (Map.Entry<String, JsonElement> e : from.entrySet()) {
                if (!e.getValue().isJsonNull() && !"uuid".equals(e.getKey())) {
                    to.add(e.getKey(), e.getValue().deepCopy());
                }
            }
        }
        return to;
    }

    /** One request: method, path below the API prefix (no ".json"), query, headers, JSON body. */
    static final class Req {
        final RecordedRequest raw;
        final String method;
        final String[] parts;
        final JsonObject body;

        Req(RecordedRequest r, String path) {
            raw = r;
            method = r.getMethod();
            String p = path.endsWith(".json") ? path.substring(0, path.length() - 5) : path;
            while (p.endsWith("/")) {
                p = p.substring(0, p.length() - 1);
            }
            parts = p.isEmpty() ? new String[0] : p.split("/");
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].endsWith(".json")) {
                    parts[i] = parts[i].substring(0, parts[i].length() - 5);
                }
            }
            JsonObject b = null;
            if (r.getBodySize() > 0) {
                try {
                    JsonElement e = JsonParser.parseString(r.getBody().clone().readUtf8());
                    b = e.isJsonObject() ? e.getAsJsonObject() : null;
                } catch (RuntimeException ignored) {
                    b = null;
                }
            }
            body = b == null ? new JsonObject() : b;
        }

        String q(String name) {
            return raw.getRequestUrl().queryParameter(name);
        }

        int qi(String name, int fallback) {
            return intParam(q(name), fallback);
        }

        String header(String name) {
            return raw.getHeader(name);
        }

        String part(int i) {
            return i < parts.length ? parts[i] : null;
        }

        boolean is(String m, String... path) {
            if (!method.equals(m) || parts.length != path.length) {
                return false;
            }
            for (int i = 0; i < path.length; i++) {
                if (!"*".equals(path[i]) && !path[i].equals(parts[i])) {
                    return false;
                }
            }
            return true;
        }
    }
}
