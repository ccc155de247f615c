// Stand-in for the GPS providers' servers and the reverse-lookup (geocoding) service, which no registry here serves: each provider's feed in its own shape for the vehicles it holds (gps_feeds.json), and addresses from a table of places.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class TrackerFeeds {
    /** The record keys a provider's "fields" name, in order: lat, lng, status, speed, time, address, bearing. */
    private static final String[] KEYS = {"lat", "lng", "status", "speed", "time", "address", "bearing"};
    /** How far from a place a position still takes its name, in km. */
    private static final double NEAR_KM = 1.0;

    private static TrackerFeeds running;

    public final JsonObject data;
    private final HttpServer server;

    private TrackerFeeds(int port, Path data) throws IOException {
        try (Reader reader = Files.newBufferedReader(data)) {
            this.data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(2));
        server.start();
    }

    /** Starts the server once for this process, on ssms.gps_port (a free port when unset). */
    public static synchronized TrackerFeeds startOnce() throws IOException {
        if (running == null) {
            running = new TrackerFeeds(Integer.getInteger("ssms.gps_port", 0),
                    Path.of(System.getProperty("ssms.gps_data", "stubs/backend/gps_feeds.json")));
        }
        return running;
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** The vehicle record a provider holds for the device, or null. */
    public JsonObject vehicle(String provider, String device) {
        for (JsonElement v : data.getAsJsonObject("providers").getAsJsonObject(provider).getAsJsonArray("vehicles")) {
            if (v.getAsJsonObject().get("device").getAsString().equals(device)) return v.getAsJsonObject();
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        String path = exchange.getRequestURI().getPath().substring(1);
        int status = HttpURLConnection.HTTP_OK;
        JsonObject reply;
        if (path.equals("geocode")) {
            reply = geocode(params.getOrDefault("latlng", ""));
        } else if (!data.getAsJsonObject("providers").has(path)) {
            status = HttpURLConnection.HTTP_NOT_FOUND;
            reply = message("No such feed");
        } else {
            JsonObject provider = data.getAsJsonObject("providers").getAsJsonObject(path);
            JsonObject vehicle = vehicle(path, read(exchange, params, provider.get("device").getAsString(), ""));
            String token = read(exchange, params, provider.get("token").getAsString(), "");
            if (vehicle == null) {
                status = HttpURLConnection.HTTP_NOT_FOUND;
                reply = message("Unknown device");
            } else if (!vehicle.get("token").getAsString().equals(token)) {
                status = HttpURLConnection.HTTP_UNAUTHORIZED;
                reply = message("Invalid token");
            } else {
                reply = feed(provider, vehicle);
            }
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A value where the provider reads it: "?name" a query parameter, "Name" or "Name:Scheme" a header. */
    private static String read(HttpExchange exchange, Map<String, String> params, String at, String fallback) {
        if (at.startsWith("?")) return params.getOrDefault(at.substring(1), fallback);
        String[] header = at.split(":");
        String value = exchange.getRequestHeaders().getFirst(header[0]);
        if (value == null) return fallback;
        return header.length > 1 ? value.replaceFirst("^" + header[1] + " ", "") : value;
    }

    /** The vehicle's record in the provider's shape: each record key at its field's path below the vehicle's path. */
    private static JsonObject feed(JsonObject provider, JsonObject vehicle) {
        JsonObject reply = provider.has("constants") ? provider.getAsJsonObject("constants").deepCopy() : new JsonObject();
        JsonArray fields = provider.getAsJsonArray("fields");
        for (int i = 0; i < KEYS.length; i++) {
            if (!fields.get(i).isJsonNull() && vehicle.has(KEYS[i])) {
                String path = provider.get("vehicle").getAsString() + "." + fields.get(i).getAsString();
                put(reply, path.split("\\."), 0, vehicle.get(KEYS[i]));
            }
        }
        return reply;
    }

    private static void put(JsonElement node, String[] keys, int i, JsonElement value) {
        boolean last = i == keys.length - 1;
        JsonElement child = last ? value : get(node, keys[i]);
        if (child == null) child = keys[i + 1].matches("\\d+") ? new JsonArray() : new JsonObject();
        if (node.isJsonArray()) {
            JsonArray array = node.getAsJsonArray();
            int index = Integer.parseInt(keys[i]);
            while (array.size() <= index) array.add(JsonNull.INSTANCE);
            array.set(index, child);
        } else {
            node.getAsJsonObject().add(keys[i], child);
        }
        if (!last) put(child, keys, i + 1, value);
    }

    private static JsonElement get(JsonElement node, String key) {
        if (!node.isJsonArray()) return node.getAsJsonObject().get(key);
        int index = Integer.parseInt(key);
        JsonElement child = index < node.getAsJsonArray().size() ? node.getAsJsonArray().get(index) : null;
        return child == null || child.isJsonNull() ? null : child;
    }

    /** The nearest place within NEAR_KM of "lat,lng", in the reply shape of a geocoding service. */
    private JsonObject geocode(String latlng) {
        // Unlike a real reverse-geocoding service, which gives addresses for any position, this
        // gives a result only within NEAR_KM of a place in the table, and that result is just the
        // place's name.
        JsonArray results = new JsonArray();
        String[] position = latlng.split(",");
        if (position.length == 2) {
            double lat = Double.parseDouble(position[0]), lng = Double.parseDouble(position[1]);
            JsonObject nearest = null;
            double best = NEAR_KM;
            for (JsonElement p : data.getAsJsonArray("places")) {
                JsonObject place = p.getAsJsonObject();
                double dLat = place.get("lat").getAsDouble() - lat;
                double dLng = (place.get("lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
                double km = 111.32 * Math.sqrt(dLat * dLat + dLng * dLng);
                if (km <= best) {
                    best = km;
                    nearest = place;
                }
            }
            if (nearest != null) {
                JsonObject result = new JsonObject();
                result.add("formatted_address", nearest.get("name"));
                results.add(result);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
        reply.add("results", results);
        return reply;
    }

    private static JsonObject message(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", text);
        return reply;
    }
}
