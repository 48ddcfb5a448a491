package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One request as a handler sees it: the key, the decoded payload, the query, the origin and the session. */
public final class Call {
    public final Backend backend;
    public final String key;
    /** The request bean (the envelope's payload, or the raw body of an api/ key); empty for GET keys. */
    public final Map<String, Object> payload;
    /** The envelope's origin (device_id, model, os, ...); empty for GET keys. */
    public final Map<String, Object> origin;
    public final Map<String, String> query;
    /** "https://host" or "http://host" of this request, for absolute links to this server. */
    public final String base;
    /** The file name part of a URL whose ".json" the app rewrote (drawdwn/ID.json gives ID); for a path handler the path after its prefix. */
    public final String pathId;
    public Backend.Session session;

    Call(Backend backend, String key, Map<String, Object> payload, Map<String, Object> origin, Map<String, String> query,
         String base, String pathId, Backend.Session session) {
        this.backend = backend;
        this.key = key;
        this.payload = payload;
        this.origin = origin;
        this.query = query;
        this.base = base;
        this.pathId = pathId;
        this.session = session;
    }

    /** A payload field as a string ("" when absent; numbers without a fraction print as integers). */
    public String str(String field) {
        Object v = payload.get(field);
        return v == null ? "" : String.valueOf(v);
    }

    public long num(String field) {
        Object v = payload.get(field);
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return Long.parseLong(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String device() {
        Object d = origin.get("device_id");
        return d != null ? String.valueOf(d) : session.deviceId;
    }

    /** The customer of this session, or null. */
    public Customer customer() {
        return session.custId == null ? null : backend.customer(session.custId);
    }

    /** What a handler answers: a status code with a message and a payload (or null for none), or a file. */
    public static final class Reply {
        public final int code;
        public final String msg;
        public final Object payload;
        public final byte[] bytes;
        public final String type;

        private Reply(int code, String msg, Object payload, byte[] bytes, String type) {
            this.code = code;
            this.msg = msg;
            this.payload = payload;
            this.bytes = bytes;
            this.type = type;
        }

        public static Reply ok(Object payload) {
            return new Reply(200, "Success", payload, null, null);
        }

        public static Reply of(int code, String msg, Object payload) {
            return new Reply(code, msg, payload, null, null);
        }

        public static Reply fail(int code, String msg) {
            return new Reply(code, msg, null, null, null);
        }

        public static Reply file(byte[] bytes, String type) {
            return new Reply(200, "Success", null, bytes, type);
        }

        public static Reply pdf(String title, List<String> lines) {
            return file(Crypto.pdf(title, lines), "application/pdf");
        }

        public static Reply pdf(String title, String... lines) {
            return pdf(title, new ArrayList<>(List.of(lines)));
        }
    }
}
