// Stand-in for the school's server, which is not part of this project: an HTTP server on this
// machine (the JDK's HttpServer) that answers the app's REST calls from the records in school.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class SchoolServer {

    /** One request: its parameters (query and form), and the signed-in user its token names. */
    public static class Request {
        public final Map<String, String> params = new HashMap<>();
        public JsonObject user;
        public byte[] body;
        public String contentType;

        public String param(String name) {
            return params.get(name);
        }

        public long longParam(String name, long fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : Long.parseLong(value);
        }
    }

    /** Answers one path; the result is sent as JSON (wrap it with ok() or error() for an envelope). */
    public interface Route {
        Object answer(Request request) throws Exception;
    }

    /** A reply with its own HTTP status. */
    public static class Reply {
        final int status;
        final Object body;

        public Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    public final School school;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;

    private static SchoolServer running;

    public SchoolServer(int port, Path data) throws IOException {
        try (Reader reader = Files.newBufferedReader(data)) {
            school = new School(JsonParser.parseReader(reader).getAsJsonObject());
        }
        CoreApi.register(this);
        DashboardApi.register(this);
        PayApi.register(this);
        GatePassApi.register(this);
        ProfileApi.register(this);
        AttendanceApi.register(this);
        ExamApi.register(this);
        AccountApi.register(this);
        GpsApi.register(this);
        MiscApi.register(this);
        LibraryApi.register(this);
        FeesApi.register(this);
        // Unlike the school's real server, this one binds to the loopback address only, so it can
        // be reached only from this machine.
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Starts the server once for this process, on the port of the app's base URL. */
    public static synchronized SchoolServer startOnce() throws IOException {
        if (running == null) {
            int port = Integer.parseInt(System.getProperty("ssms.port", "8089"));
            running = new SchoolServer(port, Path.of(System.getProperty("ssms.data", "stubs/backend/school.json")));
            running.server.start();
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        startOnce();
        System.out.println("School server stand-in on port " + System.getProperty("ssms.port", "8089"));
    }

    /** A route open to anybody. */
    public void open(String path, Route route) {
        routes.put(path, route);
    }

    /** A route that needs a valid __token__. */
    public void secured(String path, Route route) {
        routes.put(path, request -> request.user == null ? new Reply(HttpURLConnection.HTTP_UNAUTHORIZED, error("Invalid or expired token")) : route.answer(request));
    }

    public static JsonObject ok(Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", true);
        envelope.add("data", new Gson().toJsonTree(data));
        return envelope;
    }

    public static JsonObject error(String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", false);
        envelope.addProperty("message", message);
        return envelope;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request();
        parseParams(exchange.getRequestURI().getRawQuery(), request.params);
        request.body = exchange.getRequestBody().readAllBytes();
        request.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (request.contentType != null && request.contentType.startsWith("application/x-www-form-urlencoded")) {
            parseParams(new String(request.body, StandardCharsets.UTF_8), request.params);
        }
        request.user = school.userByToken(request.param("__token__"));
        Route route = routes.get(exchange.getRequestURI().getPath().replaceFirst("^/", ""));
        Object answer;
        try {
            answer = route == null ? new Reply(HttpURLConnection.HTTP_NOT_FOUND, error("No such path")) : route.answer(request);
        } catch (Exception e) {
            answer = new Reply(HttpURLConnection.HTTP_BAD_REQUEST, error(String.valueOf(e.getMessage())));
        }
        Reply reply = answer instanceof Reply ? (Reply) answer : new Reply(HttpURLConnection.HTTP_OK, answer);
        byte[] bytes = (reply.body instanceof String ? (String) reply.body : new Gson().toJson(reply.body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.body instanceof String ? "text/html; charset=utf-8" : "application/json");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseParams(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static JsonElement json(Object value) {
        return new Gson().toJsonTree(value);
    }
}
