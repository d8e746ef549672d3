/*
 * Stand-in for the app's backend (the per-country host the app's Retrofit clients talk to), which
 * can't be had here. A small working replacement: it keeps warehouse, user, products, stock,
 * shipments and pick lists in memory, loaded from a data file (stubs/backend/data.json unless a
 * path is given), and computes every answer from that state; writes change what later reads
 * return. It listens on loopback only. The app reaches it through the system property
 * vikreta.awui.host (e.g. http://127.0.0.1:PORT).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    /** The system property the app's host selector reads. */
    public static final String HOST_PROPERTY = "vikreta.awui.host";
    /** Default data file, relative to the project directory. */
    public static final String DEFAULT_DATA = "stubs/backend/data.json";

    static final Gson GSON = new Gson();

    /** A request: path parameters, query parameters (repeated keys kept) and the JSON body. */
    static final class Call {
        final String[] path;
        final Map<String, List<String>> query;
        final JsonElement body;
        final HttpExchange exchange;

        Call(String[] path, Map<String, List<String>> query, JsonElement body, HttpExchange exchange) {
            this.path = path;
            this.query = query;
            this.body = body;
            this.exchange = exchange;
        }

        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> qs(String name) {
            return query.getOrDefault(name, List.of());
        }

        JsonObject json() {
            if (body == null || !body.isJsonObject()) throw new Fail(400, "A JSON object body is required");
            return body.getAsJsonObject();
        }
    }

    /** Ends a request with a status and a body: text, or JSON when the body is not a String. */
    static final class Fail extends RuntimeException {
        final int status;
        final Object body;

        Fail(int status, Object body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    interface Handler {
        Object handle(Call call);
    }

    private record Route(String method, Pattern pattern, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;

    private Backend(HttpServer server, JsonObject data) {
        this.server = server;
        Inventory inventory = new Inventory(data);
        Orders orders = new Orders(data, inventory);
        route("GET", "/api/warehouse/details", c -> data.get("warehouse"));
        route("GET", "/api/warehouse/setup/status", c -> data.get("setupFlags"));
        route("GET", "/api/user/details", c -> data.get("user"));
        route("GET", "/api/access/feature-flags", c -> data.get("featureFlags"));
        route("GET", "/api/string-translations", c -> translations(data, c));
        inventory.routes(this);
        orders.routes(this);
        server.createContext("/", this::serve);
    }

    /** Adds a route; {name} segments of the path are handed to the handler in order. */
    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), handler));
    }

    /**
     * Starts a server on loopback. Port 0 takes a free port. dataFile null means the data file
     * named by the system property backend.data, else {@link #DEFAULT_DATA}.
     */
    public static Backend start(int port, Path dataFile) throws IOException {
        Path file = dataFile != null ? dataFile : Paths.get(System.getProperty("backend.data", DEFAULT_DATA));
        JsonObject data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Backend backend = new Backend(server, data);
        server.start();
        return backend;
    }

    /** Starts a server on a free port and points the app at it through {@link #HOST_PROPERTY}. */
    public static Backend startForApp(Path dataFile) throws IOException {
        Backend backend = start(0, dataFile);
        System.setProperty(HOST_PROPERTY, backend.url());
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** Arguments: [port] [data file]; or the system properties backend.port and backend.data. */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8080"));
        Backend backend = start(port, args.length > 1 ? Paths.get(args[1]) : null);
        System.out.println("Backend stand-in listening on " + backend.url());
    }

    private static Object translations(JsonObject data, Call call) {
        JsonObject all = data.getAsJsonObject("translations");
        // The app sends the user's chosen locale, when one is stored, as Accept-Language.
        String locale = call.exchange.getRequestHeaders().getFirst("Accept-Language");
        if (locale == null) locale = data.getAsJsonObject("user").get("userLocale").getAsString();
        locale = locale.replace('-', '_');
        if (!all.has(locale)) throw new Fail(404, "No translations for " + locale);
        return all.get(locale);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object result;
        try {
            result = dispatch(exchange);
        } catch (Fail fail) {
            status = fail.status;
            result = fail.body;
        } catch (RuntimeException e) {
            status = 500;
            result = String.valueOf(e);
        }
        // Error texts go out as plain text (the app shows them); everything else as JSON.
        boolean plain = result instanceof String && status != 200;
        byte[] bytes = (plain ? (String) result : GSON.toJson(result)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (plain ? "text/plain" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches() || !route.method.equals(exchange.getRequestMethod())) continue;
            String[] params = new String[m.groupCount()];
            for (int i = 0; i < params.length; i++) params[i] = m.group(i + 1);
            JsonElement body = null;
            try (InputStream in = exchange.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (!text.isBlank()) body = JsonParser.parseString(text);
            }
            Object result = route.handler.handle(new Call(params, query(exchange.getRequestURI().getRawQuery()), body, exchange));
            return result == null ? new JsonObject() : result;
        }
        throw new Fail(404, "No endpoint " + exchange.getRequestMethod() + " " + path);
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return query;
    }
}
