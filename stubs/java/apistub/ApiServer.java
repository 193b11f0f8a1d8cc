// Stand-in for the race's API server (not the real server): a small HTTP server on 127.0.0.1
// (ephemeral port) that serves every path of AppApi.ApiService under /runningapi2/public from
// stubs/api-data.json, keeps sessions, phone ids and last positions in memory, and serves the
// images the data names as tiny generated PNGs.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class ApiServer {
    private static final String PREFIX = "/runningapi2/public";

    private final JsonObject data;
    private final HttpServer server;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<Integer, String> phoneIds = new HashMap<>();
    private final Map<Integer, JsonObject> positions = new HashMap<>();
    private final Map<String, Integer> counts = new HashMap<>();
    private final Set<String> images = new HashSet<>();
    private final Set<String> failing = new HashSet<>();
    private final SecureRandom random = new SecureRandom();

    private ApiServer(JsonObject data) throws IOException {
        this.data = data;
        collectImages(data);
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            if (u.has("position")) {
                positions.put(u.get("id").getAsInt(), u.getAsJsonObject("position"));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the data file stubs/api-data.json, or the path in -Dapistub.data. */
    public static ApiServer start() throws IOException {
        String file = System.getProperty("apistub.data", "stubs/api-data.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            return new ApiServer(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    /** E.g. "http://127.0.0.1:40123"; AppApi appends "/runningapi2/public". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Requests received so far for a path without query, e.g. PREFIX + "/apiUser/login". */
    public synchronized int requestCount(String path) {
        Integer count = counts.get(path);
        return count == null ? 0 : count;
    }

    /** Test-only switch: while on, requests for this path (as in requestCount) get a 404. */
    public synchronized void fail(String path, boolean on) {
        if (on) {
            failing.add(path);
        } else {
            failing.remove(path);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start().getBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            JsonElement reply = null;
            synchronized (this) {
                counts.merge(path, 1, Integer::sum);
                if (path.startsWith(PREFIX) && !failing.contains(path)) {
                    reply = api(path.substring(PREFIX.length()), query(uri), parse(body));
                }
            }
            if (reply != null) {
                send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else if (images.contains(path.substring(1))) {
                send(exchange, 200, "image/png", png(path));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private JsonElement api(String path, Map<String, String> query, JsonObject body) {
        String[] parts = path.split("/");
        String lang = null;
        if (parts.length == 4) {
            lang = parts[1];
            path = "/{lang}/" + parts[2] + "/" + parts[3];
        }
        JsonObject user;
        switch (path) {
            case "/apiUser/login":
                user = findUser("email", str(body, "login"));
                if (user == null || !user.get("password").getAsString().equals(str(body, "pass"))) {
                    return reply(JsonNull.INSTANCE, "wrong_credentials");
                }
                byte[] bytes = new byte[16];
                random.nextBytes(bytes);
                StringBuilder sessionId = new StringBuilder();
                for (byte b : bytes) {
                    sessionId.append(String.format("%02x", b));
                }
                sessions.put(sessionId.toString(), id(user));
                JsonObject session = new JsonObject();
                session.addProperty("sessionId", sessionId.toString());
                return reply(session, null);
            case "/apiUser/logout":
                return sessions.remove(str(body, "sessionId")) != null ? reply(one(), null) : reply(zero(), "user_not_found");
            case "/apiUser/get-user-data":
                user = sessionUser(str(body, "sessionId"));
                if (user == null) {
                    return reply(JsonNull.INSTANCE, "user_not_found");
                }
                JsonObject copy = user.deepCopy();
                copy.remove("email");
                copy.remove("password");
                copy.remove("position");
                return reply(copy, null);
            case "/apiUser/set-phone-id":
                user = sessionUser(str(body, "sessionId"));
                if (user == null) {
                    return reply(zero(), "user_not_found");
                }
                phoneIds.put(id(user), str(body, "phoneId"));
                return reply(one(), null);
            case "/apiMarathon/set-position":
                user = sessionUser(query.get("sessionId"));
                if (user == null) {
                    return reply(zero(), "user_not_found");
                }
                JsonObject position = new JsonObject();
                position.add("lat", body.get("lat"));
                position.add("lng", body.get("lng"));
                position.add("time", body.get("time"));
                positions.put(id(user), position);
                return reply(one(), null);
            case "/apiMarathon/runners-positions":
                // running_id is accepted but not used: one last position per user.
                JsonArray runners = new JsonArray();
                String ids = query.get("ids");
                for (String id : ids == null ? new String[0] : ids.split(",")) {
                    user = findUser("id", id.trim());
                    JsonObject last = user == null ? null : positions.get(id(user));
                    if (last != null) {
                        JsonObject runner = new JsonObject();
                        runner.addProperty("id", id(user));
                        runner.add("name", user.get("name"));
                        runner.add("lat", last.get("lat"));
                        runner.add("lng", last.get("lng"));
                        runners.add(runner);
                    }
                }
                return reply(runners, null);
            case "/apiMarathon/runnersTabList":
                JsonArray sharing = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("users")) {
                    int id = id(element.getAsJsonObject());
                    if (phoneIds.containsKey(id) || positions.containsKey(id)) {
                        JsonObject runner = new JsonObject();
                        runner.addProperty("id", id);
                        runner.add("fullName", element.getAsJsonObject().get("name"));
                        sharing.add(runner);
                    }
                }
                return reply(sharing, null);
            case "/apiSponsors/getsponsorlist":
                return reply(data.get("sponsors"), null);
            case "/weather.json":
                return reply(data.get("weather"), null);
            case "/apiConfig/get-config":
                JsonObject config = new JsonObject();
                config.add("start_date", data.get("start_date"));
                return reply(config, null);
            case "/{lang}/apiArticle/check-for-updates":
                return reply(byLang("articles", lang), null);
            case "/{lang}/apiPlace/get-place-list":
                return reply(byLang("places", lang), null);
            case "/{lang}/apiArticle/getArticleByAlias":
                for (JsonElement page : byLang("pages", lang)) {
                    if (page.getAsJsonObject().get("alias").getAsString().equals(str(body, "alias"))) {
                        JsonObject article = new JsonObject();
                        article.add("article", page);
                        return reply(article, null);
                    }
                }
                return reply(JsonNull.INSTANCE, null);
            case "/{lang}/apiMarathon/elementsPoints":
                return reply(routePoints(intOf(body, "type"), intOf(body, "markers")), null);
            default:
                return null;
        }
    }

    /** The points that the data holds for a race type and marker type, or none. */
    private JsonArray routePoints(int type, int markers) {
        JsonObject race = data.getAsJsonObject("route_points").getAsJsonObject(String.valueOf(type));
        JsonElement points = race == null ? null : race.get(String.valueOf(markers));
        return points != null ? points.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject reply(JsonElement value, String error) {
        JsonObject reply = new JsonObject();
        reply.add("data", value);
        if (error != null) {
            reply.addProperty("err", error);
        }
        return reply;
    }

    private static JsonPrimitive one() {
        return new JsonPrimitive(1);
    }

    private static JsonPrimitive zero() {
        return new JsonPrimitive(0);
    }

    private JsonArray byLang(String key, String lang) {
        JsonElement list = data.getAsJsonObject(key).get(lang);
        return list != null ? list.getAsJsonArray() : new JsonArray();
    }

    private JsonObject sessionUser(String sessionId) {
        Integer id = sessionId == null ? null : sessions.get(sessionId);
        return id == null ? null : findUser("id", String.valueOf(id));
    }

    private JsonObject findUser(String key, String value) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (value != null && user.get(key).getAsString().equalsIgnoreCase(value.trim())) {
                return user;
            }
        }
        return null;
    }

    private static int id(JsonObject user) {
        return user.get("id").getAsInt();
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    private static int intOf(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsInt() : -1;
    }

    private static JsonObject parse(byte[] body) {
        try {
            JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> query = new HashMap<>();
        String raw = uri.getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** Every string value in the data that starts with "images/" is an image path to serve. */
    private void collectImages(JsonElement element) {
        if (element.isJsonObject()) {
            element.getAsJsonObject().entrySet().forEach(entry -> collectImages(entry.getValue()));
        } else if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(this::collectImages);
        } else if (element.isJsonPrimitive() && element.getAsString().startsWith("images/")) {
            images.add(element.getAsString());
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 64x32 PNG of one colour picked from the name. */
    private static byte[] png(String name) throws IOException {
        int width = 64;
        int height = 32;
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int offset = y * (1 + width * 3) + 1 + x * 3;
                raw[offset] = (byte) (rgb >> 16);
                raw[offset + 1] = (byte) (rgb >> 8);
                raw[offset + 2] = (byte) rgb;
            }
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            deflater.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] bytes) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(bytes);
        out.write(ByteBuffer.allocate(4).putInt(bytes.length).array());
        out.write(typeBytes);
        out.write(bytes);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
