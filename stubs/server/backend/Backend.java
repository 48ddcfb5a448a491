package backend;

import backend.Call.Reply;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The replacement for the lender's back end: HTTPS on 127.0.0.1:443 (and HTTP on :80), the envelope of api.md §3,
 * JSESSIONID sessions, raw api/ calls answered as GenericResponse, files, and a key -> handler registry filled by
 * one class per area. State comes from seed.json in stubs/server (system property backend.dir).
 */
public final class Backend {
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** A JSESSIONID session: its customer once a flow identified one, authenticated after devicelogin. */
    public static final class Session {
        public final String id = Crypto.digits(24);
        public String custId, deviceId = "";
        public boolean auth;
        long seen = System.currentTimeMillis();
    }

    /** An OTP record (reg_id, otp_id, ...): whom it is for, the code sent, attempts left, regenerations left. */
    public static final class Otp {
        public static final int OK = 0, WRONG = 1, LOCKED = 2, EXPIRED = 3, NOT_SENT = 4;
        public final long id;
        public final String custId, purpose;
        public String code = "", to = "";
        public int attempts = 3, regenerates = 3;
        public long expires;
        /** What the flow keeps with it (destinations, chosen combi_id, amounts, ...). */
        public final Map<String, Object> extra = new HashMap<>();

        Otp(long id, String custId, String purpose) {
            this.id = id;
            this.custId = custId;
            this.purpose = purpose;
        }

        /** Checks a typed code: a match uses the code up; a miss costs an attempt. */
        public int check(String value) {
            if (code.isEmpty()) return attempts <= 0 ? LOCKED : NOT_SENT;
            if (System.currentTimeMillis() > expires) return EXPIRED;
            if (code.equals(value)) {
                code = "";
                return OK;
            }
            if (--attempts <= 0) {
                code = "";
                return LOCKED;
            }
            return WRONG;
        }
    }

    static final Set<String> API_KEYS = Set.of("getOfferDetails", "offer-send-otp", "createLead", "getHubbleIdStatus", "fetchCustomerOffers");
    static final long SESSION_IDLE_MS = 30 * 60_000L, OTP_VALID_MS = 5 * 60_000L;
    private static Backend instance;

    public final Path dir;
    public final Crypto crypto;
    /** The seed's top-level lists other than customers (generic_offers, service_requests, branches, ...). */
    public final Map<String, Object> data;
    private final Map<String, Customer> customers = new LinkedHashMap<>();
    private final Map<String, Handler> keys = new HashMap<>(), paths = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, String> routes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<Long, Otp> otps = new HashMap<>();
    /** device_id -> what it last sent in origin, plus cust_id once bound. */
    public final Map<String, Map<String, Object>> devices = new HashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private long nextId = 70001;
    private volatile String lastOtp = "";
    private final Runnable stopper = this::stop;
    private boolean stopped;
    private HttpsServer https;
    private HttpServer http;

    private Backend(Path dir) throws Exception {
        this.dir = dir;
        crypto = new Crypto(dir.resolve("rsa-private.txt"));
        data = Json.object(new String(Files.readAllBytes(dir.resolve("seed.json")), StandardCharsets.UTF_8));
        for (Object c : (List<?>) data.remove("customers")) {
            Customer cu = new Customer(castMap(c));
            customers.put(cu.custId, cu);
        }
        Path services = dir.resolve("../../src/main/assets/ServiceDetail.json").normalize();
        for (Map.Entry<String, Object> e : Json.object(new String(Files.readAllBytes(services), StandardCharsets.UTF_8)).entrySet()) {
            String url = String.valueOf(castMap(e.getValue()).get("url")).replaceAll("\\?.*", "");
            routes.put("/" + (API_KEYS.contains(e.getKey()) ? "api/" : "") + url, e.getKey());
        }
        AuthKeys.register(this);
        DashboardKeys.register(this);
        OfferKeys.register(this);
        LoanKeys.register(this);
        PaymentKeys.register(this);
        RequestKeys.register(this);
        FlexiKeys.register(this);
        BranchKeys.register(this);
        ProfileKeys.register(this);
        BotKeys.register(this);
        MiscKeys.register(this);
    }

    /** Starts the server once (HTTPS 443, HTTP 80) and returns it; after stop() a new start reloads the seed. */
    public static synchronized Backend start() {
        if (instance == null) {
            try {
                Backend b = new Backend(Paths.get(System.getProperty("backend.dir", "stubs/server")).toAbsolutePath());
                // one server per JVM: a copy of this class in another class loader (a test sandbox) gives way
                Object other = System.getProperties().get("backend.stop");
                if (other instanceof Runnable) ((Runnable) other).run();
                b.listen();
                instance = b;
                System.getProperties().put("backend.stop", b.stopper);
            } catch (Exception e) {
                throw new IllegalStateException("backend did not start: " + e, e);
            }
        }
        return instance;
    }

    public static void main(String[] args) {
        start();
    }

    public synchronized void stop() {
        if (stopped) return;
        stopped = true;
        https.stop(0);
        http.stop(0);
        System.getProperties().remove("backend.stop", stopper);
        Object bot = System.getProperties().remove("bot.stop");
        if (bot instanceof Runnable) ((Runnable) bot).run();
        synchronized (Backend.class) {
            if (instance == this) instance = null;
        }
        log("stopped");
    }

    private void listen() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(dir.resolve("server.p12").toFile())) {
            ks.load(in, "backend".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "backend".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        for (HttpServer s : new HttpServer[]{https, http}) {
            s.createContext("/", this::serve);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            s.start();
        }
        log("listening on https://127.0.0.1:443 and http://127.0.0.1:80 (" + customers.size() + " customers)");
    }

    // ---- registry, used by the area classes

    /** Registers a service key of ServiceDetail.json; with auth, an unauthenticated session gets 401. */
    public void key(String key, boolean auth, Handler h) {
        keys.put(key, h);
        if (!auth) open.add(key);
    }

    /** Registers a handler for every path starting with prefix that is not a service key (images, pages). */
    public void path(String prefix, Handler h) {
        paths.put(prefix, h);
    }

    // ---- state, for handlers and tests

    public synchronized Customer customer(String custId) {
        return custId == null ? null : customers.get(custId);
    }

    /** The customer a typed identifier names: customer id, login id (any case) or one of its LANs. */
    public synchronized Customer find(String id) {
        if (id == null || id.trim().isEmpty()) return null;
        String v = id.trim();
        for (Customer c : customers.values()) {
            if (c.custId.equals(v) || v.equalsIgnoreCase(c.loginId) || c.hasLan(v)) return c;
        }
        return null;
    }

    public synchronized Customer bySocial(String platform, String socialId) {
        for (Customer c : customers.values()) if (c.social.contains(platform + ":" + socialId)) return c;
        return null;
    }

    public synchronized List<Customer> customers() {
        return new ArrayList<>(customers.values());
    }

    /** A top-level seed list (generic_offers, service_requests, branches, ...), created empty when absent. */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized long nextId() {
        return nextId++;
    }

    public synchronized Otp newOtp(String custId, String purpose) {
        Otp o = new Otp(nextId(), custId, purpose);
        otps.put(o.id, o);
        return o;
    }

    public synchronized Otp otp(long id) {
        return otps.get(id);
    }

    /** "Sends" a new 6-digit code for the OTP to a destination: logged, kept as lastOtp, valid 5 minutes, 3 attempts. */
    public synchronized String send(Otp o, String to) {
        o.code = Crypto.digits(6);
        o.to = to;
        o.attempts = 3;
        o.expires = System.currentTimeMillis() + OTP_VALID_MS;
        lastOtp = o.code;
        log("OTP " + o.code + " to " + to + " (" + o.purpose + ", id " + o.id + ")");
        return o.code;
    }

    public String lastOtp() {
        return lastOtp;
    }

    public void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    public List<String> log() {
        return new ArrayList<>(log);
    }

    /** Ends the call's session (logout) and gives the call a fresh, anonymous one. */
    public synchronized void endSession(Call c) {
        sessions.remove(c.session.id);
        Session s = new Session();
        s.deviceId = c.session.deviceId;
        sessions.put(s.id, s);
        c.session = s;
    }

    /** Ends the customer's sessions, as they end when they expire; its next calls that need a login get 401. */
    public synchronized void expireSessions(String custId) {
        sessions.values().removeIf(s -> custId.equals(s.custId));
    }

    // ---- the HTTP side

    private synchronized Session session(HttpExchange x) {
        long now = System.currentTimeMillis();
        sessions.values().removeIf(s -> now - s.seen > SESSION_IDLE_MS);
        for (String h : x.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String part : h.split(";")) {
                String[] kv = part.trim().split("=", 2);
                Session s = kv.length == 2 && kv[0].equals("JSESSIONID") ? sessions.get(kv[1]) : null;
                if (s != null) {
                    s.seen = now;
                    return s;
                }
            }
        }
        Session s = new Session();
        sessions.put(s.id, s);
        return s;
    }

    private void serve(HttpExchange x) {
        try {
            String path = x.getRequestURI().getPath(), pathId = "";
            String key = routes.get(path);
            if (key == null && path.matches(".*/[^/]+\\.json")) {
                key = routes.get(path.replaceAll("/([^/]+)\\.json$", ".json"));
                pathId = path.replaceAll(".*/([^/]+)\\.json$", "$1");
            }
            Handler h = key != null ? keys.get(key) : null;
            if (key == null) {
                for (Map.Entry<String, Handler> e : paths.entrySet()) {
                    if (path.startsWith(e.getKey())) {
                        h = e.getValue();
                        pathId = path.substring(e.getKey().length());
                    }
                }
                if (h == null) {
                    reply(x, 404, "text/plain", ("no such page " + path).getBytes(StandardCharsets.UTF_8), null);
                    return;
                }
            }
            String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean api = key != null && API_KEYS.contains(key);
            Map<String, String> query = query(x.getRequestURI().getRawQuery());
            Map<String, Object> payload = new HashMap<>(), origin = new HashMap<>();
            Reply r = null;
            try {
                if (key == null) {
                    if (!body.startsWith("{")) query.putAll(query(body));
                    else payload = Json.object(body);
                } else if (api) {
                    payload = Json.object(body);
                } else {
                    Map<String, Object> env = Json.object(body);
                    origin = castMap(env.get("origin"));
                    Object d = castMap(env.get("request")).get("data");
                    Object p = d == null || d.toString().isEmpty() ? null : Json.object(URLDecoder.decode(d.toString(), "UTF-8")).get("payload");
                    payload = Json.object(p == null ? "" : p.toString());
                }
            } catch (RuntimeException e) {
                r = Reply.fail(400, "Bad request: " + e);
            }
            Session s = session(x);
            String host = String.valueOf(x.getRequestHeaders().getFirst("Host")).replaceAll(":(443|80)$", "");
            Call c = new Call(this, key, payload, origin, query, (x instanceof HttpsExchange ? "https://" : "http://") + host, pathId, s);
            synchronized (this) {
                if (!origin.isEmpty()) {
                    s.deviceId = c.device();
                    devices.computeIfAbsent(s.deviceId, k -> new HashMap<>()).putAll(origin);
                }
                if (r == null) {
                    if (h == null) r = Reply.fail(404, "Unknown service " + key);
                    else if (key != null && !open.contains(key) && !s.auth) r = Reply.fail(401, "Session expired");
                    else r = h.handle(c);
                }
            }
            log(x.getRequestMethod() + " " + path + " -> " + r.code + (r.code == 200 ? "" : " " + r.msg));
            String setCookie = sentCookie(x, c.session.id) ? null : "JSESSIONID=" + c.session.id + "; Path=/";
            if (r.bytes != null || key == null) {
                byte[] b = r.bytes != null ? r.bytes : String.valueOf(r.msg).getBytes(StandardCharsets.UTF_8);
                reply(x, r.bytes != null ? 200 : 404, r.bytes != null ? r.type : "text/plain", b, setCookie);
                return;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            if (api) {
                out.put("statusCode", r.code);
                out.put("description", r.msg);
                out.put("data", r.payload);
            } else {
                Map<String, Object> status = new LinkedHashMap<>(), d = new LinkedHashMap<>();
                status.put("code", r.code);
                status.put("msg", r.msg);
                out.put("status", status);
                d.put("token", "");
                d.put("payload", Json.write(r.payload));
                out.put("data", r.payload == null ? "" : URLEncoder.encode(Json.write(d), "UTF-8"));
            }
            reply(x, 200, "application/json; charset=utf-8", Json.write(out).getBytes(StandardCharsets.UTF_8), setCookie);
        } catch (Exception e) {
            log("error " + e);
            e.printStackTrace(System.out);
            try {
                reply(x, 500, "text/plain", ("server error " + e).getBytes(StandardCharsets.UTF_8), null);
            } catch (Exception ignored) {
                x.close();
            }
        }
    }

    /** True when the request carried this session id in its cookie (else the answer sets it). */
    private static boolean sentCookie(HttpExchange x, String id) {
        for (String h : x.getRequestHeaders().getOrDefault("Cookie", List.of())) if (h.matches("(.*;)?\\s*JSESSIONID=" + id + "\\s*(;.*)?")) return true;
        return false;
    }

    private static void reply(HttpExchange x, int status, String type, byte[] body, String setCookie) throws Exception {
        x.getResponseHeaders().set("Content-Type", type);
        if (setCookie != null) x.getResponseHeaders().set("Set-Cookie", setCookie);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(body);
        }
    }

    private static Map<String, String> query(String raw) throws Exception {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            String[] kv = p.split("=", 2);
            q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return q;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new HashMap<>();
    }
}
