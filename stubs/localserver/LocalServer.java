/*
 * Stand-in for the app's backend, which can't be had: one small HTTP server on this machine that
 * answers every route of repository/network/RWService (the API, see Api), keeps its state in memory
 * seeded from data.json next to this file (see State), serves the media files that data names from
 * files/, and stands in for the Aliyun OSS upload side that utils/OssUtils uses through the OSS SDK:
 * GET /sts hands out temporary credentials, and any PUT stores its body at its path (the bucket's
 * objects at /fairy-test/<key>), served back by a GET of the same path.
 *
 * Start it by itself: java -cp <classes>:<gson-2.7.jar> localserver.LocalServer [port] (8086 by
 * default, the port of api_host in src/main/res/values/settings.xml). Tests start it in-process with
 * LocalServer.start(port) and put it back to the seed with reset().
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class LocalServer {

    /**
     * Where the running server is kept for the whole JVM. Robolectric loads this class again in each
     * sandbox, so a static field alone would not see a server a previous load started.
     */
    private static final String RUNNING = "localserver.running";

    private static final Object LOCK = new Object();
    private static HttpServer server;
    private static State state;
    private static Api api;
    private static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();

    private LocalServer() {
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port), once; returns its base URL. */
    public static String start(int port) {
        synchronized (LOCK) {
            if (server != null && System.getProperties().get(RUNNING) == server
                    && (port == 0 || server.getAddress().getPort() == port)) {
                return baseUrl();
            }
            Object old = System.getProperties().get(RUNNING);
            if (old instanceof HttpServer) ((HttpServer) old).stop(0);
            if (server != null && server != old) server.stop(0);
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (IOException e) {
                throw new IllegalStateException("LocalServer cannot listen on port " + port + ": " + e, e);
            }
            try {
                reset();
            } catch (RuntimeException e) {
                server.stop(0);
                server = null;
                throw e;
            }
            server.createContext("/", new Handler());
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "localserver");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            System.getProperties().put(RUNNING, server);
            return baseUrl();
        }
    }

    public static void stop() {
        synchronized (LOCK) {
            if (server != null) {
                server.stop(0);
                System.getProperties().remove(RUNNING, server);
                server = null;
            }
        }
    }

    /** Back to the seed of data.json: drops codes, tokens, changes and uploads. */
    public static void reset() {
        synchronized (LOCK) {
            state = State.load(new File(root(), "data.json"));
            api = new Api(state, baseUrl());
            uploads.clear();
        }
    }

    /** e.g. http://127.0.0.1:8086/ */
    public static String baseUrl() {
        return "http://127.0.0.1:" + (server == null ? 8086 : server.getAddress().getPort()) + "/";
    }

    /** The last verification code sent to this phone and not yet used, or null. */
    public static String lastCode(String phone) {
        synchronized (LOCK) {
            if (state == null) reset();
            return state.codes.get(phone);
        }
    }

    /** A token for this phone's student, as a login would give (tests that start signed in). */
    public static String token(String phone) {
        synchronized (LOCK) {
            if (state == null) reset();
            State.Student s = state.studentByPhone(phone);
            return s == null ? null : api.newToken(s);
        }
    }

    /**
     * A copy of the student's state, or null: the data file's fields (id, phone, name, header_img,
     * sex, birthday, classes, class_id, read_courses, campus_seen) plus "tokens" (count).
     */
    public static com.google.gson.JsonObject student(String phone) {
        synchronized (LOCK) {
            if (state == null) reset();
            State.Student s = state.studentByPhone(phone);
            if (s == null) return null;
            com.google.gson.JsonObject o = new Gson().toJsonTree(s).getAsJsonObject();
            int n = 0;
            for (Integer id : state.tokens.values()) if (id == s.id) n++;
            o.addProperty("tokens", n);
            return o;
        }
    }

    /** The JSON of one homework as this phone's student has it (status, is_read, collect, content, score, review), or null. */
    public static JsonElement work(String phone, int homeworkId) {
        synchronized (LOCK) {
            if (state == null) reset();
            State.Student s = state.studentByPhone(phone);
            if (s == null || state.homework(homeworkId) == null) return null;
            return new Gson().toJsonTree(state.work(homeworkId, s.id));
        }
    }

    /** The body stored by a PUT at this path (e.g. "/fairy-test/7_1700000000000.jpg"), or null. */
    public static byte[] uploaded(String path) {
        return uploads.get(path);
    }

    /** Whether this phone's student has read the notice. */
    public static boolean noticeRead(String phone, int messageId) {
        synchronized (LOCK) {
            if (state == null) reset();
            return state.message(messageId).read_by.contains(state.studentByPhone(phone).id);
        }
    }

    /** The feedback texts this phone's student sent on the notice, oldest first. */
    public static java.util.List<String> feedback(String phone, int messageId) {
        synchronized (LOCK) {
            if (state == null) reset();
            java.util.List<String> out = new java.util.ArrayList<>();
            for (State.Feedback f : state.feedback) {
                if (f.message_id == messageId && f.student_id == state.studentByPhone(phone).id) out.add(f.content);
            }
            return out;
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8086;
        String base = start(port);
        System.out.println("LocalServer (backend stand-in) on " + base + "  data: " + new File(root(), "data.json"));
        System.out.println("Seed phones: 13800000001 Lily (classes K2-A, Maple P1), 13800000005 Zoe (no class);"
                + " invite codes A1B2C3, B2C3D4, M5P1Q2. Verification codes are printed here.");
    }

    /**
     * The folder holding data.json and files/: -Dlocalserver.root, else stubs/localserver in the
     * working directory or a folder above it or above these classes.
     */
    static File root() {
        String p = System.getProperty("localserver.root");
        if (p != null) return new File(p);
        File classes = null;
        try {
            classes = new File(LocalServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (Exception ignored) {
            // only the working directory is searched then
        }
        for (File start : new File[]{new File(System.getProperty("user.dir")), classes}) {
            for (File d = start == null ? null : start.getAbsoluteFile(); d != null; d = d.getParentFile()) {
                File f = new File(d, "stubs/localserver/data.json");
                if (f.isFile()) return f.getParentFile();
            }
        }
        return new File("stubs/localserver");
    }

    // ---- HTTP ----

    private static final class Handler implements HttpHandler {
        @Override
        public void handle(HttpExchange ex) throws IOException {
            try {
                serve(ex);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, 500, "application/json; charset=utf-8",
                        ("{\"status\":500,\"msg\":\"server error: " + e.getClass().getSimpleName() + "\"}").getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        byte[] body = read(ex.getRequestBody());

        if (method.equals("PUT")) {
            uploads.put(path, body);
            ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(RANDOM.nextLong()));
            send(ex, 200, null, new byte[0]);
            return;
        }
        String p = path.replaceAll("^/+|/+$", "");
        if (p.startsWith("student/") || p.startsWith("auth/") || p.startsWith("teacher/")) {
            Api.Req r = new Api.Req();
            r.method = method;
            r.path = p;
            r.query = query;
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                r.form = form(new String(body, StandardCharsets.UTF_8));
            }
            r.authorization = ex.getRequestHeaders().getFirst("Authorization");
            Object[] out;
            synchronized (LOCK) {
                out = api.handle(r);
            }
            send(ex, (Integer) out[0], "application/json; charset=utf-8", ((String) out[1]).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (!method.equals("GET") && !method.equals("HEAD")) {
            send(ex, 405, "text/plain; charset=utf-8", "method not allowed".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (p.equals("sts")) {
            sts(ex);
            return;
        }
        if (p.startsWith("share/")) {
            String html;
            synchronized (LOCK) {
                html = api.sharePage(p, query);
            }
            if (html != null) {
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        // Any ?x-oss-process=... style is ignored, except a video snapshot, which is an image.
        String raw = ex.getRequestURI().getRawQuery();
        boolean snapshot = raw != null && raw.contains("video/snapshot") && type(path).startsWith("video/");
        byte[] stored = uploads.get(path);
        File file = p.startsWith("files/") && !p.contains("..") ? new File(root(), p) : null;
        if (snapshot && (stored != null || (file != null && file.isFile()))) {
            send(ex, 200, "image/png", Files.readAllBytes(new File(root(), "files/snapshot.png").toPath()));
        } else if (stored != null) {
            send(ex, 200, type(path), stored);
        } else if (file != null && file.isFile()) {
            send(ex, 200, type(path), Files.readAllBytes(file.toPath()));
        } else {
            send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Temporary credentials in the JSON OSSAuthCredentialsProvider reads, valid for an hour. */
    private static void sts(HttpExchange ex) throws IOException {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("StatusCode", 200);
        m.put("AccessKeyId", "STS.local" + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE));
        m.put("AccessKeySecret", Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE) + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE));
        m.put("SecurityToken", "local-" + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE));
        m.put("Expiration", f.format(new Date(State.now() + 3600_000L)));
        send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(m).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, body.length == 0 || head ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> form(String s) {
        if (s == null || s.isEmpty()) return Collections.emptyMap();
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            try {
                m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                m.put(pair, "");
            }
        }
        return m;
    }

    private static String type(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".wav")) return "audio/wav";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        if (p.endsWith(".aac") || p.endsWith(".m4a")) return "audio/aac";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    private static String md5(byte[] b) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) s.append(String.format("%02X", x));
            return s.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
