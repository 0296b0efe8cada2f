// Replacement for the app's server (not available): an HTTP server on a port of its own that
// answers the app's v1/v2, pro, search, stock-data and recommend paths from an in-memory store
// seeded by data/seed.json. Start: java -cp <out>:<gson.jar> server.AppServer [port] [seed.json]
//
// Paths (point each base the app names here):
//   v1      http://HOST:PORT/v1/          v2     http://HOST:PORT/v2/
//   pro     http://HOST:PORT/api/         search http://HOST:PORT/  (diantvSearch/...)
//   stock   http://HOST:PORT              (its paths start with /v1/ or /v2/ and do not clash with the app's)
//   recommend paths (/cooperation/...) at the root of the v1 host; images at /img/NAME.png; media at
//   /media/NAME (an upload of that key, else data/media's placeholder of NAME's kind: .mp4, .mp3, .apk)
//   round-table WebSocket: ws://HOST:(PORT+1)/ (see ChatSocket)
// Envelope: {"resultData": ..., "cursor": {"offset","limit","total"}, "total"}; errors are HTTP 4xx
// with {"errors":[{"field","message"}], "data": {...}}. Sign-in: "Authorization: Bearer <access_token>"
// (also an access_token header or parameter).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class AppServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A handler's answer: a JSON body with a status. */
    static final class Resp {
        final int status;
        final JsonElement body;

        Resp(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** An error answer in the app's shape {"errors":[{"field","message"}]}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String field;
        final JsonObject data;

        ApiError(int status, String field, String message) {
            this(status, field, message, null);
        }

        ApiError(int status, String field, String message, JsonObject data) {
            super(message);
            this.status = status;
            this.field = field;
            this.data = data;
        }

        JsonObject body() {
            JsonObject e = new JsonObject();
            e.addProperty("field", field);
            e.addProperty("message", getMessage());
            JsonArray arr = new JsonArray();
            arr.add(e);
            JsonObject o = new JsonObject();
            o.add("errors", arr);
            if (data != null) o.add("data", data);
            return o;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            StringBuilder re = new StringBuilder("^");
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(template);
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(template.substring(last))).append("$");
            pattern = Pattern.compile(re.toString());
        }
    }

    /** Routes of the app base (relative to /v1/ or /v2/); root routes hold full paths. */
    private final List<Route> appRoutes = new ArrayList<>();
    private final List<Route> rootRoutes = new ArrayList<>();
    final Store store;
    /** The placeholder file in data/media and the content type of each kind of media file. */
    private static final Map<String, String[]> MEDIA = Map.of("mp4", new String[]{"video.mp4", "video/mp4"},
            "mp3", new String[]{"audio.mp3", "audio/mpeg"}, "apk", new String[]{"app.apk", "application/vnd.android.package-archive"},
            "pdf", new String[]{"report.pdf", "application/pdf"});
    private final Path media;
    private final HttpServer http;
    private final ChatSocket socket;
    private final ExecutorService executor;

    private AppServer(int port, Path seed) throws IOException {
        store = new Store(seed);
        media = seed.resolveSibling("media");
        // The app reaches the round table's socket at port + 1: a port of our choosing (0) whose next one is taken
        // gives way to another free pair; a named port stays, and its socket then takes a free one.
        HttpServer h = HttpServer.create(new InetSocketAddress(port), 0);
        ChatSocket ws = null;
        while (ws == null) {
            try {
                ws = new ChatSocket(store, h.getAddress().getPort() + 1, h.getAddress().getPort());
            } catch (IOException e) {
                if (port == 0) {
                    h.stop(0);
                    h = HttpServer.create(new InetSocketAddress(0), 0);
                } else {
                    log("WebSocket port " + (h.getAddress().getPort() + 1) + " not available (" + e.getMessage() + "), using a free one");
                    ws = new ChatSocket(store, 0, h.getAddress().getPort());
                }
            }
        }
        http = h;
        socket = ws;
        store.socket = socket;
        http.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        ContentRoutes.register(this);
        AccountRoutes.register(this);
        ChatRoutes.register(this);
        StockRoutes.register(this);
        Billing.register(this);
        http.start();
    }

    /** Starts a server on the port (0 picks a free one) with the seed file beside the sources. */
    public static AppServer start(int port) {
        return start(port, defaultSeed());
    }

    public static AppServer start(int port, Path seed) {
        try {
            return new AppServer(port, seed);
        } catch (IOException e) {
            throw new IllegalStateException("server did not start: " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Port of the round table's WebSocket (normally port() + 1). */
    public int wsPort() {
        return socket.port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        socket.close();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Path seed = args.length > 1 ? Paths.get(args[1]) : defaultSeed();
        AppServer s = start(port, seed);
        log("app server on http://localhost:" + s.port() + "/ (v1/, v2/, api/), WebSocket on port "
                + s.wsPort() + ", seed " + seed.toAbsolutePath());
    }

    static Path defaultSeed() {
        for (String p : new String[]{"stubs/server/data/seed.json", "data/seed.json", "../data/seed.json"}) {
            Path path = Paths.get(p);
            if (Files.exists(path)) return path;
        }
        return Paths.get("stubs/server/data/seed.json");
    }

    static void log(String s) {
        System.out.println("[app-server] " + s);
        System.out.flush();
    }

    // ---- registration -------------------------------------------------------------------------

    /** Registers a route on the app base (v1 and v2), e.g. on("GET", "video/{guid}/detail", h). */
    void on(String method, String template, Handler h) {
        appRoutes.add(new Route(method, template, h));
    }

    /** Registers a route by its full path from the host root, e.g. "/v1/search/shares". */
    void root(String method, String path, Handler h) {
        rootRoutes.add(new Route(method, path, h));
    }

    // ---- envelopes ------------------------------------------------------------------------------

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("resultData", data);
        return o;
    }

    static JsonObject okMsg(String key, Object value) {
        JsonObject d = new JsonObject();
        d.add(key, GSON.toJsonTree(value));
        return ok(d);
    }

    // ---- serving --------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/img/")) {
                image(ex, path.substring(5));
                return;
            }
            if (path.startsWith("/media/")) {
                media(ex, path.substring(7));
                return;
            }
            Req r = new Req(ex);
            Resp resp = dispatch(r);
            if (resp.body.isJsonPrimitive()) {
                send(ex, resp.status, resp.body.getAsString(), "text/html; charset=utf-8"); // a web page (video/get_video)
            } else {
                send(ex, resp.status, GSON.toJson(resp.body));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, GSON.toJson(new ApiError(500, "server_error", String.valueOf(e)).body()));
        } finally {
            ex.close();
        }
    }

    Resp dispatch(Req r) {
        String path = r.path;
        List<String> tries = new ArrayList<>();
        if (path.startsWith("/v1/") || path.startsWith("/v2/")) {
            r.version = path.substring(1, 3);
            tries.add("app:" + java.net.URLDecoder.decode(path.substring(4), StandardCharsets.UTF_8));
        }
        tries.add("root:" + java.net.URLDecoder.decode(path, StandardCharsets.UTF_8));
        synchronized (store) {
            store.identify(r);
            for (String t : tries) {
                boolean app = t.startsWith("app:");
                String rel = t.substring(t.indexOf(':') + 1);
                for (Route route : app ? appRoutes : rootRoutes) {
                    if (!route.method.equals(r.method)) continue;
                    Matcher m = route.pattern.matcher(rel);
                    if (!m.matches()) continue;
                    for (int i = 0; i < route.names.size(); i++) r.pathVars.put(route.names.get(i), m.group(i + 1));
                    try {
                        Object out = route.handler.handle(r);
                        if (out instanceof Resp) return (Resp) out;
                        return new Resp(200, out == null ? ok(new JsonObject()) : (JsonElement) out);
                    } catch (ApiError e) {
                        log(r.method + " " + r.path + " -> " + e.status + " " + e.field + ": " + e.getMessage());
                        return new Resp(e.status, e.body());
                    }
                }
            }
        }
        log(r.method + " " + r.path + " -> 404 (no such endpoint)");
        return new Resp(404, new ApiError(404, "not_found", "no such endpoint: " + r.method + " " + path).body());
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        send(ex, status, body, "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, String body, String type) throws IOException {
        send(ex, status, body.getBytes(StandardCharsets.UTF_8), type);
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Serves /media/NAME of a kind in MEDIA: the file uploaded under that key, else the kind's placeholder. */
    private void media(HttpExchange ex, String name) throws IOException {
        String[] kind = MEDIA.get(name.substring(name.lastIndexOf('.') + 1));
        if (kind == null) {
            send(ex, 404, GSON.toJson(new ApiError(404, "not_found", "no such file: " + name).body()));
            return;
        }
        byte[] bytes;
        synchronized (store) {
            bytes = store.uploads.get(name);
        }
        if (bytes == null) bytes = Files.readAllBytes(media.resolve(kind[0]));
        send(ex, 200, bytes, kind[1]);
    }

    /** Serves /img/NAME.png: a plain solid picture, or an avatar the user uploaded. */
    private void image(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        synchronized (store) {
            bytes = store.uploads.get(name);
        }
        if (bytes == null) {
            int w = 160, h = 90;
            String q = ex.getRequestURI().getQuery();
            if (q != null) {
                Matcher m = Pattern.compile("(\\d+)[_x](\\d+)").matcher(q);
                if (m.find()) {
                    w = Math.min(1200, Math.max(1, Integer.parseInt(m.group(1))));
                    h = Math.min(1200, Math.max(1, Integer.parseInt(m.group(2))));
                }
            }
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
            for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            bytes = out.toByteArray();
        }
        send(ex, 200, bytes, "image/png");
        ex.close();
    }
}
