/*
 * Stand-in for the app's backend, which can't be had here: the user REST API (under /api/), the
 * meeting gateway (/gateway/), the domain server's participant report (/meeting/report/), the
 * storage that pre-signed upload URLs point at (/files/), the chat (/chat/, passed on to
 * ChatServer) and, on a port of its own, the signalling server (Signalling). One process on
 * 127.0.0.1, all state in memory, seeded from the files in stubs/server. The app reaches it
 * through the system property elnelio.server (NetworkConstants).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/**
 * Start: {@code StandInServer PORT} (0 takes a free port), or {@link #start(int)} in-process.
 */
public final class StandInServer {
    static final Logger LOG = Logger.getLogger("stand-in server");
    static final Gson GSON = new Gson();
    static final SecureRandom RANDOM = new SecureRandom();
    // the data files, read from the working directory (the project's root)
    static final Path DATA = Paths.get("stubs", "server");

    final JsonObject settings; // settings.json: app version, meeting features, user-setting defaults, common backgrounds
    final UserApi users;
    final MeetingGateway gateway;
    final Polls polls;
    final Signalling signalling;
    final ChatServer chat;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    // path under /files/ -> content; null until the pre-signed URL is PUT to
    private final Map<String, byte[]> files = new HashMap<>();

    /** One endpoint: answers a JSON body or bytes (200), or throws a Refusal. */
    interface Route {
        Object answer(Call call) throws Exception;
    }

    /** An error answer, in the shape of the user server or of the meeting gateway. */
    static final class Refusal extends Exception {
        final int status;
        final String field;
        final boolean many;

        Refusal(int status, String field, String message) {
            this(status, field, message, false);
        }

        /** many: the user server lists its field errors (UserServerMultiErrorModel). */
        Refusal(int status, String field, String message, boolean many) {
            super(message);
            this.status = status;
            this.field = field;
            this.many = many;
        }
    }

    /** One request: its path less the base, query, headers and body. */
    static final class Call {
        final HttpExchange exchange;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        String param; // the last path segment, for routes ending in "/*"

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            path = exchange.getRequestURI().getPath().substring(1);
            String q = exchange.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
            body = exchange.getRequestBody().readAllBytes();
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonObject json() {
            return body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.createContext("/chat/", this::chat);
        // a chat long poll waits in its thread
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stand-in http");
            thread.setDaemon(true);
            return thread;
        }));
        settings = read("settings.json").getAsJsonObject();
        // the common backgrounds' pictures, files in stubs/server, served from /files/common/
        for (JsonElement image : settings.getAsJsonArray("commonVirtualBGImages")) {
            String name = str(image.getAsJsonObject(), "imageUrl");
            files.put("common/" + name, Files.readAllBytes(DATA.resolve(name)));
            image.getAsJsonObject().addProperty("imageUrl", url() + "files/common/" + name);
        }
        users = new UserApi(this);
        gateway = new MeetingGateway(this);
        polls = new Polls(this);
        signalling = new Signalling(this);
        chat = new ChatServer(this);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        try {
            server.signalling.open();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        server.chat.start();
        server.http.start();
        LOG.info("stand-in server on " + server.url() + "; signalling on ws://127.0.0.1:" + server.signalling.getPort()
                + "/groupcall; chat on " + server.url() + "chat/ (passed on to port " + server.chat.port() + ")");
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the system property elnelio.server. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() throws InterruptedException {
        http.stop(0);
        chat.stop();
        signalling.stop();
    }

    void route(String key, Route route) {
        routes.put(key, route);
    }

    /** A pre-signed upload URL for one file: it takes one PUT, then serves the file by GET. */
    public synchronized String uploadUrl(String fileName) {
        String path = token() + "/" + fileName;
        files.put(path, null);
        return url() + "files/" + path;
    }

    /** Keeps a file that came with a request; answers its URL. */
    synchronized String store(String fileName, byte[] content) {
        String path = token() + "/" + fileName;
        files.put(path, content);
        return url() + "files/" + path;
    }

    static String token() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** A random number of the given digits, never starting with 0. */
    static String digits(int count) {
        StringBuilder s = new StringBuilder().append(1 + RANDOM.nextInt(9));
        while (s.length() < count) {
            s.append(RANDOM.nextInt(10));
        }
        return s.toString();
    }

    /** A JSON object from keys and values. */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static JsonElement read(String file) throws IOException {
        return JsonParser.parseString(Files.readString(DATA.resolve(file)));
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            Call call = new Call(exchange);
            String method = exchange.getRequestMethod();
            synchronized (this) {
                if (call.path.startsWith("files/")) {
                    body = file(method, call);
                } else {
                    Route route = routes.get(method + " " + call.path);
                    int slash = call.path.lastIndexOf('/');
                    if (route == null && slash > 0) {
                        route = routes.get(method + " " + call.path.substring(0, slash) + "/*");
                        call.param = call.path.substring(slash + 1);
                    }
                    if (route == null) {
                        throw new Refusal(404, "path", "No such endpoint");
                    }
                    body = route.answer(call);
                }
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            body = error(refusal, exchange.getRequestURI().getPath().substring(1));
        } catch (Exception e) {
            LOG.warning(exchange.getRequestURI() + ": " + e);
            status = 500;
            body = error(new Refusal(500, "server", String.valueOf(e)), exchange.getRequestURI().getPath().substring(1));
        }
        byte[] bytes = body instanceof byte[] ? (byte[]) body : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        String type = body instanceof byte[] ? URLConnection.guessContentTypeFromName(exchange.getRequestURI().getPath()) : "application/json";
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** /chat/ passed on to the chat server's own port, as it came. */
    private void chat(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + chat.port() + uri.getRawPath()
                + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())).openConnection();
        c.setRequestMethod(exchange.getRequestMethod());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null) {
            c.setRequestProperty("Content-Type", type);
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (body.length > 0) {
            c.setDoOutput(true);
            c.getOutputStream().write(body);
        }
        int status = c.getResponseCode();
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        byte[] answer = in == null ? new byte[0] : in.readAllBytes();
        if (c.getContentType() != null) {
            exchange.getResponseHeaders().set("Content-Type", c.getContentType());
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** User server: {result, message, statusCode}; meeting gateway: {statusCode, body, errors}. */
    private static JsonObject error(Refusal r, String path) {
        if (path.startsWith("api/")) {
            if ("Authorization".equals(r.field)) {
                // a refused token: message and status only, which each error model of the app reads
                return obj("message", r.getMessage(), "statusCode", r.status);
            }
            JsonObject field = obj("field", r.field, "message", r.getMessage());
            return obj("result", r.many ? new JsonElement[]{field} : field, "message", r.getMessage(), "statusCode", r.status);
        }
        return obj("statusCode", r.status, "errors", new JsonObject[]{obj("code", r.status, "source", r.field,
                "message", r.getMessage(), "detail", r.getMessage())});
    }

    private Object file(String method, Call call) throws Refusal {
        String path = call.path.substring("files/".length());
        if (!files.containsKey(path)) {
            throw new Refusal(404, "file", "No such file");
        }
        if (method.equals("PUT") && files.get(path) == null) {
            files.put(path, call.body);
            return new byte[0];
        }
        if (method.equals("GET") && files.get(path) != null) {
            return files.get(path);
        }
        throw new Refusal(403, "file", method + " not allowed on this file now");
    }
}
