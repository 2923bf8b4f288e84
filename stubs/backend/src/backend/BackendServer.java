// Stand-in for the app's REST server (an ASP.NET Boilerplate-style API), with the SMS gateway and the civil registry
// it relies on (see Store). Every route is served under /api/ and /api/services/app/, case-insensitively, in the ABP envelope.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    static final String SEED = "stubs/backend/seed.json";

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Store store;

    private BackendServer(int port, String seedPath) throws IOException {
        store = new Store(seedPath);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    public static BackendServer start(int port) { return start(port, SEED); }

    public static BackendServer start(int port, String seedPath) {
        try {
            return new BackendServer(port, seedPath);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the backend on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public void reset() { synchronized (store) { store.load(); } }

    /**
     * Any caller in the same process can read the last verification code made for a national ID,
     * which a real SMS gateway would deliver only to the user's phone; once register or
     * resetPassword has used that code, this gives null.
     */
    public String lastCode(String nationalId) { synchronized (store) { return store.lastCode(nationalId); } }

    public static void main(String[] args) {
        BackendServer server = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : SEED);
        System.out.println("Backend listening on http://127.0.0.1:" + server.port() + "/api/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object result = null;
        String error = null;
        try {
            String path = exchange.getRequestURI().getPath().toLowerCase(Locale.ROOT).replaceAll("/+$", "");
            String route = path.startsWith("/api/services/app/") ? path.substring(18) : path.startsWith("/api/") ? path.substring(5) : "";
            Store.Req req = new Store.Req(query(exchange.getRequestURI().getRawQuery()), body(exchange.getRequestBody()));
            synchronized (store) {
                result = store.call(route, req, exchange.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (Store.ApiError e) {
            status = e.status;
            error = e.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            error = "An internal error occurred during your request!";
        }
        JsonObject envelope = Store.obj("result", result, "targetUrl", null, "success", error == null,
                "error", error == null ? null : Store.obj("code", 0, "message", error, "details", null, "validationErrors", null),
                "unAuthorizedRequest", status == 401, "__abp", true);
        byte[] bytes = Store.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, List<String>> query(String raw) throws UnsupportedEncodingException {
        Map<String, List<String>> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8").toLowerCase(Locale.ROOT);
            if (!out.containsKey(key)) out.put(key, new ArrayList<String>());
            out.get(key).add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return out;
    }

    private static JsonObject body(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        String text = new String(buffer.toByteArray(), StandardCharsets.UTF_8).trim();
        JsonObject out = new JsonObject();
        if (text.isEmpty()) return out;
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new Store.ApiError(400, "Invalid JSON body");
        }
        if (parsed.isJsonObject()) for (Map.Entry<String, JsonElement> e : parsed.getAsJsonObject().entrySet())
            out.add(e.getKey().toLowerCase(Locale.ROOT), e.getValue());
        return out;
    }
}
