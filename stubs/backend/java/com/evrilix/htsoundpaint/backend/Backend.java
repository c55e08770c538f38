/*
 * Stand-in for the app's backend (the server behind model/AppService, paths under /rdapi/), which can't be had
 * here. A small HTTP server on loopback that answers in the envelope the app parses (code, msg, data, list,
 * token, hasChild) with the JSON field names of the app's model/bean classes. It keeps real state: accounts by
 * phone with verification codes it issues (written to its log: no SMS can be sent), tokens carried in the `ua`
 * header, children, favourites, records, plans, check-ins, uploads on disk, unpaid orders, VIP off. Content comes
 * from seed.json beside this folder. One handler class per Subscribe class of the app registers its paths.
 */
package com.evrilix.htsoundpaint.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class Backend {

    /** The system property that URLConstant reads for the app's base URL. */
    public static final String URL_PROPERTY = "htsoundpaint.api";

    /** A path's work: returns the envelope to send. */
    public interface Route {
        Map<String, Object> handle(Request request) throws Exception;
    }

    /** One call: its parameters (query and form), JSON body, account (from the ua token) and raw bytes. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public JsonObject body = new JsonObject();
        public byte[] bytes = new byte[0];
        public Store.Account account;

        Request(String path) {
            this.path = path;
        }

        public String param(String name) {
            String value = params.get(name);
            if (value == null && body.has(name) && !body.get(name).isJsonNull()) {
                value = body.get(name).getAsString();
            }
            return value;
        }

        public int intParam(String name, int fallback) {
            String value = param(name);
            try {
                return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The signed-in account; calls that need one fail with the app's "not signed in" code without it. */
        public Store.Account requireAccount() {
            if (account == null) {
                throw new Failure(9013, "请先登录");
            }
            return account;
        }
    }

    /** Ends a call with an error envelope. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static Backend shared;

    public final Store store;
    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;

    public Backend(int port, File seed, File dataDir) throws IOException {
        store = new Store(seed, dataDir);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
        store.mediaPrefix = baseUrl() + "media/";
        new AccountHandler(this);
        new MainHandler(this);
        new AICourseHandler(this);
        new ActivityHandler(this);
        new AlbumHandler(this);
        new BookHandler(this);
        new ChinesePavilionHandler(this);
        new CourseHandler(this);
        new GrowupHandler(this);
        new GuoxueHandler(this);
        new ListenerHandler(this);
        new MedalHandler(this);
        new OrderHandler(this);
        new SearchHandler(this);
        new WebViewHandler(this);
    }

    /**
     * The one backend of this JVM, started on a free loopback port, with the app pointed at it through the
     * system property (the app reads its base URL once).
     */
    public static synchronized Backend shared() throws IOException {
        if (shared == null) {
            File root = new File(System.getProperty("backend.root", "stubs/backend"));
            File data = Files.createTempDirectory("backend").toFile();
            shared = new Backend(0, new File(root, "seed.json"), data);
            shared.server.start();
            System.setProperty(URL_PROPERTY, shared.baseUrl());
            System.setProperty("qiniu.upload.url", shared.baseUrl() + "upload");
        }
        return shared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", 200);
        result.put("msg", "success");
        result.put("data", data);
        return result;
    }

    /** A list answer: the app reads some lists from data and some from list, so both carry it. */
    public static Map<String, Object> okList(Object list) {
        Map<String, Object> result = ok(list);
        result.put("list", list);
        return result;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            if (path.equals("/upload")) {
                // The Qiniu stand-in's upload: raw file bytes under key, with a token that getQnToken issued.
                Request request = new Request(path);
                parse(exchange, request);
                Map<String, Object> result = new LinkedHashMap<>();
                if (store.checkUploadToken(request.param("token"))) {
                    String key = request.param("key");
                    store.saveUpload(key, request.bytes);
                    result.put("key", key);
                    result.put("hash", String.format("%040x", new java.math.BigInteger(1,
                            java.security.MessageDigest.getInstance("SHA-1").digest(request.bytes))));
                } else {
                    status = 401;
                    result.put("error", "bad token");
                }
                out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/h5/")) {
                // The H5 pages the seed links to (VIP, course purchase, campaigns): a plain page naming itself.
                type = "text/html; charset=utf-8";
                out = ("<html><head><meta charset=\"utf-8\"></head><body><h1>" + path.substring(4)
                        .replace("<", "") + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/media/") || path.startsWith("/files/")) {
                // A video's first-frame request (?vframe/jpg/...) gets a placeholder still: no video is decoded here.
                String query = String.valueOf(exchange.getRequestURI().getRawQuery());
                File file = store.file(query.startsWith("vframe/") ? path + ".frame.jpg" : path);
                out = file == null ? null : Files.readAllBytes(file.toPath());
                type = "application/octet-stream";
                if (out == null) {
                    status = 404;
                    out = new byte[0];
                }
            } else {
                Request request = new Request(path);
                parse(exchange, request);
                Route route = routes.get(path);
                Map<String, Object> result;
                if (route == null) {
                    result = failure(404, "no such path: " + path);
                } else {
                    try {
                        // One call at a time: the handlers read and change the accounts' records.
                        synchronized (store) {
                            result = route.handle(request);
                        }
                    } catch (Failure f) {
                        result = failure(f.code, f.getMessage());
                    }
                }
                // The seed names its H5 pages relatively (h5/...); the app opens them as given, so they go out whole.
                out = gson.toJson(result).replace("\"h5/", "\"" + baseUrl() + "h5/")
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = gson.toJson(failure(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, Object> failure(int code, String msg) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("msg", msg);
        return result;
    }

    private void parse(HttpExchange exchange, Request request) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        readForm(query, request.params);
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            in.transferTo(buffer);
            request.bytes = buffer.toByteArray();
        }
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(request.bytes, StandardCharsets.UTF_8).trim();
        if (contentType.contains("json") || text.startsWith("{")) {
            JsonElement json = text.isEmpty() ? null : JsonParser.parseString(text);
            if (json != null && json.isJsonObject()) {
                request.body = json.getAsJsonObject();
            }
        } else if (contentType.contains("x-www-form-urlencoded")) {
            readForm(text, request.params);
        }
        request.account = store.accountByUa(exchange.getRequestHeaders().getFirst("ua"));
    }

    private static void readForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // A repeated name (a list parameter such as thicateids) gives its values joined by commas.
            into.merge(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8),
                    (a, b) -> a + "," + b);
        }
    }
}
