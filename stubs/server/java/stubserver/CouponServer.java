// Stand-in for the app's REST server, for tests and runs: an HTTP server on 127.0.0.1 that answers
// every endpoint of the app's service interfaces from data.json and in-memory state (see Store).
package stubserver;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CouponServer {

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Store store;
    private final String baseUrl;

    private CouponServer(Path data, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
        store = new Store(new ObjectMapper().readTree(data.toFile()), baseUrl);
        http.createContext("/api/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts on a free port with the data file named by -Dstubserver.data, else stubs/server/data.json. */
    public static CouponServer start() throws IOException {
        return start(Paths.get(System.getProperty("stubserver.data", "stubs/server/data.json")), 0);
    }

    public static CouponServer start(Path data, int port) throws IOException {
        return new CouponServer(data, port);
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** The last one-time code sent to this mobile number and not yet used, or null. */
    public String lastCode(String mobile) {
        synchronized (store) {
            return store.codes.get(mobile);
        }
    }

    /** The push token last sent (notif/add-token or auth/verify) for this mobile number, or null. */
    public String pushToken(String mobile) {
        synchronized (store) {
            return Store.text(store.userByMobile(mobile), "fcm_token");
        }
    }

    /** Publishes a newer app version; has-update then offers it to older version codes. */
    public void publishVersion(int code, String name, String link) {
        synchronized (store) {
            store.version.put("code", code).put("name", name).put("link", link);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Request request = new Request(exchange);
            if (request.segments[0].equals("uploads") && request.segments.length == 2) {
                synchronized (store) {
                    out = store.uploads.get(request.segments[1]);
                }
                if (out == null) throw new Store.Fail(404, "Not found.");
                type = request.segments[1].endsWith(".png") ? "image/png" : "image/jpeg";
            } else {
                ObjectNode reply;
                synchronized (store) {
                    reply = store.route(request);
                }
                out = store.mapper.writeValueAsBytes(reply);
            }
        } catch (Store.Fail fail) {
            status = fail.http;
            out = store.mapper.writeValueAsBytes(store.mapper.createObjectNode()
                    .put("status", "error").put("message", fail.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = store.mapper.writeValueAsBytes(store.mapper.createObjectNode()
                    .put("status", "error").put("message", "Server error: " + e));
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    /** One request: decoded path segments after /api/, query, body and bearer token. */
    static class Request {
        final String method;
        final String[] segments;
        final Map<String, String> query;
        final byte[] body;
        final String contentType;
        final String token;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            segments = exchange.getRequestURI().getRawPath().substring("/api/".length()).split("/");
            for (int i = 0; i < segments.length; i++) segments[i] = decode(segments[i]);
            query = form(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            contentType = type == null ? "" : type;
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            token = authorization != null && authorization.startsWith("Bearer ")
                    ? authorization.substring("Bearer ".length()).trim() : null;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        static Map<String, String> form(String raw) {
            Map<String, String> values = new HashMap<>();
            if (raw == null || raw.isEmpty()) return values;
            for (String pair : raw.split("&")) {
                int at = pair.indexOf('=');
                if (at < 0) values.put(decode(pair), "");
                else values.put(decode(pair.substring(0, at)), decode(pair.substring(at + 1)));
            }
            return values;
        }

        static String decode(String value) {
            return URLDecoder.decode(value, StandardCharsets.UTF_8);
        }
    }

    /** Runs the server as its own command: [port] [data.json]. Prints the base URL and each code sent. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = Paths.get(args.length > 1 ? args[1] : System.getProperty("stubserver.data", "stubs/server/data.json"));
        CouponServer server = start(data, port);
        server.store.printCodes = true;
        System.out.println(server.baseUrl());
    }
}
