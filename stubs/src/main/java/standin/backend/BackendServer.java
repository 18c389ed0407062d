package standin.backend;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (bike API, OAuth, subscriptions, content, activity center): one
 * small HTTP server on loopback that answers the endpoints of the app's Retrofit interfaces, keeps
 * what it is sent in memory (see {@link Backend}) and computes its answers from it. Sign-in
 * services are plain stand-ins: any social or IDS token is accepted as its own user.
 */
public final class BackendServer {

    /** Answers one request; returns the JSON to send (null for an empty 204 answer). */
    public interface Handler {
        Object handle(Request request) throws HttpError;
    }

    /** A request as a handler sees it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> form = new HashMap<>();
        public final String authorization;
        public final String body;
        public final byte[] raw;
        public final String contentType;
        final String host;

        Request(String method, String path, String authorization, byte[] raw, String contentType, String host) {
            this.method = method;
            this.path = path;
            this.authorization = authorization;
            this.raw = raw;
            this.body = new String(raw, StandardCharsets.UTF_8);
            this.contentType = contentType;
            this.host = host;
        }

        /** This server's base URL as the client reached it, ending with a slash. */
        public String baseUrl() {
            return "http://" + host + "/";
        }

        public int queryInt(String name, int fallback) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        }

        /** The parts of a multipart/form-data body. */
        public List<Part> parts() {
            List<Part> parts = new ArrayList<>();
            int b = contentType == null ? -1 : contentType.indexOf("boundary=");
            if (b < 0) {
                return parts;
            }
            byte[] boundary = ("--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim())
                    .getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(raw, boundary, 0);
            while (start >= 0) {
                int headersStart = start + boundary.length + 2;
                int next = indexOf(raw, boundary, headersStart);
                int headersEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                if (next < 0 || headersEnd < 0 || headersEnd > next) {
                    break;
                }
                Part part = new Part();
                for (String line : new String(raw, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8).split("\r\n")) {
                    Matcher m = Pattern.compile("(?i)(name|filename)=\"([^\"]*)\"").matcher(line);
                    while (m.find()) {
                        if (m.group(1).equalsIgnoreCase("name")) {
                            part.name = m.group(2);
                        } else {
                            part.filename = m.group(2);
                        }
                    }
                    if (line.toLowerCase(java.util.Locale.ROOT).startsWith("content-type:")) {
                        part.contentType = line.substring(13).trim();
                    }
                }
                part.bytes = java.util.Arrays.copyOfRange(raw, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
                parts.add(part);
                start = next;
            }
            return parts;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        public JsonObject json() {
            JsonElement element = body == null || body.isEmpty() ? null : JsonParser.parseString(body);
            return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        public int intParam(String name) {
            return Integer.parseInt(params.get(name));
        }
    }

    /** One part of a multipart body. */
    public static final class Part {
        public String name;
        public String filename;
        public String contentType;
        public byte[] bytes;
    }

    /** A non-JSON answer: the bytes as they are, with their content type. */
    public static final class Raw {
        final byte[] bytes;
        final String type;

        public Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** An error answer with its HTTP status. */
    public static final class HttpError extends Exception {
        public final int status;

        /** Whether the answer carries the API's error fields (status, detail) that the app reads. */
        public final boolean problem;

        public HttpError(int status, String message) {
            this(status, message, false);
        }

        public HttpError(int status, String message, boolean problem) {
            super(message);
            this.status = status;
            this.problem = problem;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;
        final int literal;

        Route(String method, Pattern pattern, List<String> names, Handler handler, int literal) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
            this.literal = literal;
        }
    }

    private final Gson gson = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private final Backend backend = new Backend();
    private HttpServer server;
    private java.util.concurrent.ExecutorService executor;
    /** Requests that arrived and requests answered, for a caller that waits until the app is done asking. */
    private final java.util.concurrent.atomic.AtomicInteger arrived = new java.util.concurrent.atomic.AtomicInteger();
    private final java.util.concurrent.atomic.AtomicInteger answered = new java.util.concurrent.atomic.AtomicInteger();

    public BackendServer() {
        backend.register(this);
    }

    public Backend getBackend() {
        return backend;
    }

    /**
     * Adds a route; {name} in the path matches one path segment. Any leading prefix of the
     * request path (such as subs/ or content/) is ignored. When several routes match, the one with
     * the most literal characters wins (bike/search before bike/{id}).
     */
    public void route(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder regex = new StringBuilder("^(?:/[^/]+)*?/");
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last))).append("/?$");
        int literal = path.replaceAll("\\{\\w+}", "").length();
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler, literal));
    }

    /** Starts on loopback; port 0 picks a free port. Returns the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        return getUrl();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
        }
    }

    /** How many requests were answered; negative while one is being answered. */
    public int answered() {
        int done = answered.get();
        return arrived.get() == done ? done : -1;
    }

    private void serve(HttpExchange exchange) throws IOException {
        arrived.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            answered.incrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String host = exchange.getRequestHeaders().getFirst("Host");
        Request request = new Request(method, path, exchange.getRequestHeaders().getFirst("Authorization"), raw, type,
                host != null ? host : "127.0.0.1:" + server.getAddress().getPort());
        parse(exchange.getRequestURI().getRawQuery(), request.query);
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(request.body, request.form);
        }
        int status = 200;
        String answer;
        String answerType = "application/json";
        byte[] rawAnswer = null;
        try {
            Object result = dispatch(request);
            if (result instanceof Raw) {
                rawAnswer = ((Raw) result).bytes;
                answerType = ((Raw) result).type;
            }
            answer = result == null || rawAnswer != null ? null
                    : result instanceof JsonElement ? result.toString() : gson.toJson(result);
            if (answer == null && rawAnswer == null) {
                status = 204;
            }
        } catch (HttpError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("error", e.getMessage());
            if (e.problem) {
                error.addProperty("status", e.status);
                error.addProperty("detail", e.getMessage());
            }
            answer = error.toString();
        } catch (RuntimeException e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("error", String.valueOf(e));
            answer = error.toString();
        }
        byte[] bytes = rawAnswer != null ? rawAnswer : answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", answerType);
        exchange.sendResponseHeaders(status, status == 204 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(Request request) throws HttpError {
        boolean pathKnown = false;
        Route best = null;
        Matcher bestMatch = null;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(request.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (route.method.equals(request.method) && (best == null || route.literal > best.literal)) {
                best = route;
                bestMatch = m;
            }
        }
        if (best == null) {
            throw new HttpError(pathKnown ? 405 : 404, request.method + " " + request.path);
        }
        for (int i = 0; i < best.names.size(); i++) {
            request.params.put(best.names.get(i), decode(bestMatch.group(i + 1)));
        }
        synchronized (backend) {
            return best.handler.handle(request);
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Runs the stand-in on the given port (default 8080) until the process ends. */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer();
        System.out.println("Backend stand-in at " + server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }
}
