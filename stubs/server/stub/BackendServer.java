/*
 * Answers the app's API under /api/v1/, a presence endpoint, and a path-style object store for
 * every other path. Of these, only the object store imitates a public service, Amazon S3, and the
 * points where it differs from S3 are noted in objectStore.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend server, which can't be had. It answers the endpoints of
 * app.network.AccountApi and ClientExchangeApi under /api/v1/, checks the Authorization signature
 * the way SignatureInterceptor builds it, answers errors as {"errors":{"status","message","code"}},
 * and serves a path-style object store (/bucket/key, query ignored) for the URLs it hands out and
 * for an S3 client pointed at it, and the pub/sub service's presence (/pubsub/presence: which of
 * the account's devices are online, from their status reports). All state is held in memory and
 * lost when it stops.
 * <p>
 * Run: {@code main(port)} listens on 127.0.0.1; tests use {@link #start(int)} with port 0.
 */
public final class BackendServer {

    static final String API = "/api/v1/";
    /** Requests SignatureInterceptor sends unsigned: method and last path segment. */
    private static final Set<String> UNSIGNED = new HashSet<>(Arrays.asList("POST login",
            "POST pair_device", "POST resetpw", "POST account", "GET sku_defs", "GET system",
            "GET glossary"));
    private static final Gson GSON = new Gson();
    /** How recent a device's status report must be for it to count as online. */
    static final long ONLINE = 15 * State.MINUTE;

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    final State state = new State();
    private final AccountEndpoints accountApi = new AccountEndpoints(state);
    private final ExchangeEndpoints exchangeApi = new ExchangeEndpoints(state);

    private BackendServer(HttpServer http) {
        this.http = http;
    }

    /** Starts listening on 127.0.0.1 at the port (0: a free one). */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        BackendServer server = new BackendServer(http);
        http.createContext("/", server::handle);
        http.setExecutor(server.executor);
        http.start();
        return server;
    }

    /** http://127.0.0.1:PORT, where the object store answers. */
    public String getOrigin() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/api/v1/, the app's base URL. */
    public String getBaseUrl() {
        return getOrigin() + API;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening at " + server.getBaseUrl());
        Thread.currentThread().join();
    }

    /** One request as the endpoint classes see it. */
    static final class Request {
        final HttpExchange exchange;
        final String method, rawPath, endpoint;
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] body;
        State.Account account;

        Request(HttpExchange exchange, byte[] body) throws UnsupportedEncodingException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.rawPath = exchange.getRequestURI().getRawPath();
            this.endpoint = rawPath.substring(API.length());
            this.body = body;
            String raw = exchange.getRequestURI().getRawQuery();
            for (String part : raw == null ? new String[0] : raw.split("&")) {
                int eq = part.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8");
                String value = eq < 0 ? null : URLDecoder.decode(part.substring(eq + 1), "UTF-8");
                if (!query.containsKey(name)) {
                    query.put(name, value);
                }
            }
        }

        String query(String name) {
            return query.get(name);
        }

        /** A query parameter that must be there; INVALID_PARAMETERS otherwise. */
        String need(String name) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) {
                throw ApiError.invalid("missing " + name);
            }
            return v;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonElement json() {
            try {
                JsonElement e = body.length == 0 ? null
                        : new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                return e == null ? JsonNull.INSTANCE : e;
            } catch (JsonParseException e) {
                throw ApiError.invalid("malformed JSON: " + e.getMessage());
            }
        }

        /** The body as an object (the first element of an array body); empty if none. */
        JsonObject object() {
            JsonElement e = json();
            if (e.isJsonArray() && e.getAsJsonArray().size() > 0) {
                e = e.getAsJsonArray().get(0);
            }
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            if (ex.getRequestURI().getRawPath().equals("/pubsub/presence")) {
                presence(ex);
                return;
            }
            if (!ex.getRequestURI().getRawPath().startsWith(API)) {
                objectStore(ex, body);
                return;
            }
            Request req = new Request(ex, body);
            String answer;
            synchronized (state) {
                if (!UNSIGNED.contains(req.method + " " + req.endpoint)) {
                    req.account = authenticate(req);
                    req.account.lastActivity = State.now();
                }
                JsonElement out = req.endpoint.equals("client_exchange") && req.method.equals("POST")
                        ? exchangeApi.handle(req) : accountApi.handle(req);
                answer = GSON.toJson(out);
            }
            send(ex, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
        } catch (ApiError e) {
            sendError(ex, e);
        } catch (RuntimeException e) {
            sendError(ex, new ApiError(500, "500", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    /**
     * Checks "accountId:sig" or "accountId:1.sig.secretId" against the account's secret and its
     * devices' secrets. A revoked device secret answers AUTHENTICATION_REVOKED (440).
     */
    private State.Account authenticate(Request req) {
        String auth = req.header("Authorization");
        String date = req.header("utcDate");
        int colon = auth == null ? -1 : auth.indexOf(':');
        State.Account account = colon < 0 ? null : state.accounts.get(auth.substring(0, colon));
        if (account == null || date == null) {
            throw new ApiError(401, "401", "unknown account or unsigned request");
        }
        String sig = auth.substring(colon + 1);
        if (sig.startsWith("1.") && sig.indexOf('.', 2) > 0) {
            sig = sig.substring(2, sig.indexOf('.', 2));
        }
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
            day.setTimeZone(TimeZone.getTimeZone("UTC"));
            if (Math.abs(day.parse(date).getTime() - State.now()) > 2 * State.DAY) {
                throw new ApiError(401, "401", "request date " + date + " is off");
            }
        } catch (ParseException e) {
            throw new ApiError(401, "401", "bad utcDate " + date);
        }
        String toSign = "PW1-HMAC-SHA256\n" + date + "\n" + hex(sha256(canonical(req)));
        if (hmac(account.secret, toSign).equals(sig)) {
            return account;
        }
        for (JsonObject s : state.secrets.values()) {
            if (account.id.equals(State.str(s, "account_id"))
                    && hmac(State.str(s, "secret"), toSign).equals(sig)) {
                if (s.get("revoked").getAsBoolean()) {
                    throw new ApiError(440, "440", "device secret revoked");
                }
                return account;
            }
        }
        throw new ApiError(401, "401", "signature does not match");
    }

    /** METHOD \n /path \n sorted query (first value, "null" if none) \n hex(sha256(body)). */
    private static byte[] canonical(Request req) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(req.query).entrySet()) {
            query.append(query.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
        }
        String s = req.method + "\n" + req.rawPath + "\n" + query + "\n" + hex(sha256(req.body));
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hmac(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * The pub/sub service's presence, for a token from get_*_pubsub_token: {"online": ids of the
     * account's live devices that have reported their status (PUT device_status) and were last
     * active under ONLINE ago, "account_updates": the account updates since the last answer, each a
     * used pair code or null}.
     */
    private void presence(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        JsonArray online = new JsonArray();
        JsonArray updates;
        synchronized (state) {
            JsonObject token = auth == null ? null : state.pubsubTokens.get(auth.replace("Bearer ", ""));
            if (token == null || State.num(token, "expiry", 0) < State.now()) {
                throw new ApiError(401, "401", "unknown or expired pub/sub token");
            }
            for (JsonObject d : state.devices.values()) {
                JsonObject status = State.obj(d, "device_status");
                if (State.str(token, "account_id").equals(State.str(d, "account_id")) && !d.has("retired")
                        && status != null && State.num(d, "last_activity", 0) > State.now() - ONLINE) {
                    online.add(State.str(d, "device_id"));
                }
            }
            updates = state.accountUpdates.remove(State.str(token, "account_id"));
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(State.json("online", online,
                "account_updates", updates == null ? new JsonArray() : updates)).getBytes(StandardCharsets.UTF_8));
    }

    /** PUT, GET, HEAD and DELETE of stored bytes at /bucket/key. */
    private void objectStore(HttpExchange ex, byte[] body) throws IOException {
        // Only the path is read, so S3 requests that are told apart by their query, such as a
        // multipart upload (?uploads, or partNumber with uploadId) or a listing, are handled here
        // as plain reads and writes of one object. S3 also checks each request's Authorization
        // signature or presigned-URL query, and this store never looks at either.
        String path = ex.getRequestURI().getRawPath();
        String method = ex.getRequestMethod();
        State.Blob blob;
        synchronized (state) {
            if (method.equals("PUT")) {
                // Only Content-Type is kept with the bytes. S3 also stores the x-amz-meta-*
                // headers and returns them on GET and HEAD, but here they are dropped.
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                boolean chunked = "STREAMING-AWS4-HMAC-SHA256-PAYLOAD".equals(
                        ex.getRequestHeaders().getFirst("x-amz-content-sha256"));
                // unchunk skips the chunk-signature of each aws-chunked piece without checking it.
                // S3 verifies every chunk signature against the seed signature and rejects a body
                // whose signatures do not match.
                blob = new State.Blob(chunked ? unchunk(body) : body,
                        type == null ? "application/octet-stream" : type);
                state.objects.put(path, blob);
            } else {
                blob = method.equals("DELETE") ? state.objects.remove(path) : state.objects.get(path);
            }
        }
        if (method.equals("DELETE")) {
            send(ex, 204, null, null);
        } else if (blob == null) {
            send(ex, 404, "application/xml", ("<Error><Code>NoSuchKey</Code><Key>" + path
                    + "</Key></Error>").getBytes(StandardCharsets.UTF_8));
        } else {
            try {
                ex.getResponseHeaders().set("ETag",
                        '"' + hex(MessageDigest.getInstance("MD5").digest(blob.bytes)) + '"');
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            if (method.equals("HEAD")) {
                ex.getResponseHeaders().set("Content-Length", String.valueOf(blob.bytes.length));
            }
            // A Range header is ignored, so the whole object always comes back with status 200. S3
            // answers 206 with only the requested bytes.
            send(ex, 200, blob.contentType, blob.bytes);
        }
    }

    /** Body of an aws-chunked upload: "hexsize;chunk-signature=..\r\n" data "\r\n", until size 0. */
    private static byte[] unchunk(byte[] in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < in.length) {
            int eol = i;
            while (eol + 1 < in.length && !(in[eol] == '\r' && in[eol + 1] == '\n')) {
                eol++;
            }
            String head = new String(in, i, eol - i, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(head.split(";")[0].trim(), 16);
            if (size == 0) {
                break;
            }
            out.write(in, eol + 2, size);
            i = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static void sendError(HttpExchange ex, ApiError e) throws IOException {
        if (e.status == 401) {
            ex.getResponseHeaders().set("X-SERVERTS", String.valueOf(State.now()));
        }
        JsonObject errors = State.json("status", String.valueOf(e.status), "message", e.getMessage(),
                "code", e.code);
        send(ex, e.status, "application/json; charset=utf-8",
                GSON.toJson(State.json("errors", errors)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        boolean empty = body == null || body.length == 0 || ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
