package backend;

import backend.Backend.Otp;
import backend.Call.Reply;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static backend.Json.map;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * The chat bot: genrateJWT on the chatbot host, and a small bot on an RFC 6455 websocket (wss://chatbot.lender.example:8443/,
 * which com.sun.net.httpserver can't serve) that takes that JWT as bearer and answers from the customer's data.
 */
final class BotKeys {
    static final int PORT = 8443;
    /** The prompts whose wording the app's BotChatActivity restricts its input on. */
    static final String MOBILE = "Please enter your 10 digit Registered Mobile Number without any space (Eg., 9999999999), to receive an OTP which would be valid for 30 minutes.",
        OTP = "Great! Now, please enter the OTP sent to your mobile number.", PIN = "Please enter your 6 digit PIN";
    static final String ACCOUNTS = "My Accounts", EMI = "Next EMI", BRANCHES = "Branches";
    private static final byte[] SECRET = Crypto.salt().getBytes(UTF_8);

    private BotKeys() {
    }

    static void register(Backend b) throws Exception {
        b.path("/chatbot/JWTRestFullSevice/RestService.svc/genrateJWT", c -> c.str("identity").isEmpty() ? Reply.fail(400, "No identity")
            : Reply.file(Json.write(map("jwt", jwt(c.str("identity")))).getBytes(UTF_8), "application/json"));
        Object old = System.getProperties().get("bot.stop");
        if (old instanceof Runnable) ((Runnable) old).run();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(b.dir.resolve("server.p12").toFile())) {
            ks.load(in, "backend".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "backend".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        ServerSocket server = null;
        for (int tries = 0; server == null; tries++) {
            ServerSocket s = ssl.getServerSocketFactory().createServerSocket();
            s.setReuseAddress(true);
            try {
                s.bind(new InetSocketAddress("127.0.0.1", PORT));
                server = s;
            } catch (java.net.BindException busy) {
                s.close();
                if (tries == 50) throw busy;
                Thread.sleep(100);
            }
        }
        final ServerSocket listening = server;
        System.getProperties().put("bot.stop", (Runnable) () -> {
            try {
                listening.close();
            } catch (IOException ignored) {
            }
        });
        Thread t = new Thread(() -> {
            while (!listening.isClosed()) {
                try {
                    Socket s = listening.accept();
                    Thread chat = new Thread(() -> serve(b, s), "bot");
                    chat.setDaemon(true);
                    chat.start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "bot-listener");
        t.setDaemon(true);
        t.start();
        b.log("bot listening on wss://127.0.0.1:" + PORT);
    }

    /** An HS256 JWT whose subject is the identity the app sent. */
    static String jwt(String identity) {
        Base64.Encoder e = Base64.getUrlEncoder().withoutPadding();
        String head = e.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(UTF_8))
            + "." + e.encodeToString(Json.write(map("sub", identity, "iat", System.currentTimeMillis() / 1000)).getBytes(UTF_8));
        return head + "." + e.encodeToString(sign(head));
    }

    static boolean validJwt(String jwt) {
        int dot = jwt.lastIndexOf('.');
        return dot > 0 && MessageDigest.isEqual(Base64.getUrlEncoder().withoutPadding().encodeToString(sign(jwt.substring(0, dot))).getBytes(UTF_8),
            jwt.substring(dot + 1).getBytes(UTF_8));
    }

    private static byte[] sign(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
            return mac.doFinal(s.getBytes(UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One websocket: the upgrade (401 without a valid bearer JWT), then text frames in, the bot's answers out. */
    private static void serve(Backend b, Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            OutputStream out = s.getOutputStream();
            Map<String, String> head = new HashMap<>();
            for (String line = line(in); !(line = line(in)).isEmpty(); ) {
                int colon = line.indexOf(':');
                if (colon > 0) head.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
            String key = head.get("sec-websocket-key"), jwt = head.getOrDefault("authorization", "").replaceFirst("(?i)^bearer\\s+", "");
            if (key == null || !validJwt(jwt)) {
                b.log("bot: refused a connection without a valid JWT");
                out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: " + accept + "\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            Chat chat = new Chat(b);
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            while (true) {
                int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte(), op = b0 & 15;
                long len = b1 & 127;
                if (len == 126) len = in.readUnsignedShort();
                else if (len == 127) len = in.readLong();
                byte[] mask = new byte[4], data = new byte[(int) len];
                if ((b1 & 128) != 0) in.readFully(mask);
                in.readFully(data);
                for (int i = 0; i < data.length; i++) data[i] ^= mask[i & 3];
                if (op == 8) {
                    frame(out, 8, data);
                    return;
                }
                if (op == 9) frame(out, 10, data);
                if (op >= 8) continue;
                message.write(data);
                if ((b0 & 128) == 0) continue;
                String text = message.toString("UTF-8");
                message.reset();
                b.log("bot <- " + text);
                String answer = chat.answer(Json.object(text));
                if (answer != null) {
                    b.log("bot -> " + answer);
                    frame(out, 1, answer.getBytes(UTF_8));
                }
            }
        } catch (Exception closed) {
            // the app went away
        }
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) throw new IOException("closed");
            if (c != '\r') sb.append((char) c);
        }
        return sb.toString();
    }

    private static void frame(OutputStream out, int op, byte[] data) throws IOException {
        out.write(0x80 | op);
        if (data.length < 126) {
            out.write(data.length);
        } else {
            out.write(126);
            out.write(data.length >> 8);
            out.write(data.length);
        }
        out.write(data);
        out.flush();
    }

    /** One conversation: the customer, whether they proved who they are, what the bot asked for and the topic waiting on it. */
    static final class Chat {
        final Backend b;
        Customer cu;
        boolean verified;
        String asked = "", topic = "";
        Otp otp;

        Chat(Backend b) {
            this.b = b;
        }

        /** The bot's message for a message of the app (its first is "Authentication"); null for one without a body. */
        String answer(Map<String, Object> in) {
            Map<String, Object> message = Backend.castMap(in.get("message")), info = Backend.castMap(in.get("botInfo"));
            Map<String, Object> data = Backend.castMap(info.get("customData"));
            if (message.get("body") == null) return null;
            String body = String.valueOf(message.get("body")).trim();
            if (body.equals("Authentication")) {
                cu = b.customer(String.valueOf(data.get("custId")));
                verified = cu != null && "true".equals(String.valueOf(data.get("isLogin")));
                return topics((cu == null ? "Hello" : "Hello " + cu.name()) + ", I am " + info.get("chatBot") + ". What would you like to know?");
            }
            if (!asked.isEmpty() && body.matches("\\d+")) return proof(body);
            asked = "";
            String low = body.toLowerCase(Locale.ROOT);
            String t = low.contains("emi") ? EMI : low.contains("account") || low.contains("loan") ? ACCOUNTS : low.contains("branch") ? BRANCHES : null;
            if (t == null) return topics("I did not understand \"" + body + "\". I can tell you about these:");
            if (verified || t.equals(BRANCHES)) return about(t, body);
            topic = t;
            if (cu != null) return challenge();
            asked = "mobile";
            return text(MOBILE);
        }

        /** A customer with an MPIN is asked for it; one without gets an OTP on the mobile. */
        private String challenge() {
            if (cu.mpinSet()) {
                asked = "pin";
                return text(PIN);
            }
            otp = b.newOtp(cu.custId, "chat");
            b.send(otp, cu.get("mobile"));
            asked = "otp";
            return text(OTP);
        }

        /** The mobile number, OTP or PIN the bot asked for. */
        private String proof(String value) {
            if (asked.equals("mobile")) {
                for (Customer c : b.customers()) {
                    if (c.get("mobile").equals(value)) {
                        cu = c;
                        return challenge();
                    }
                }
                return text("No customer has the mobile number " + value + ". " + MOBILE);
            }
            int r = asked.equals("otp") ? otp.check(value) : cu.checkMpin(value) ? Otp.OK : Otp.WRONG;
            if (r == Otp.OK) {
                verified = true;
                asked = "";
                return about(topic, topic);
            }
            if (asked.equals("pin")) return text("That PIN did not match. " + PIN);
            if (r == Otp.WRONG) return text("That OTP did not match, " + otp.attempts + " tries left. Please enter it again.");
            asked = "mobile";
            return text("That OTP can no longer be used. " + MOBILE);
        }

        /** The answer on a topic from the customer's accounts or the branches. */
        private String about(String t, String body) {
            List<Object> lines = new ArrayList<>();
            if (t.equals(BRANCHES)) {
                List<Map<String, Object>> all = b.list("branches"), named = new ArrayList<>();
                for (Map<String, Object> br : all) if (body.toLowerCase(Locale.ROOT).contains(String.valueOf(br.get("city")).toLowerCase(Locale.ROOT))) named.add(br);
                for (Map<String, Object> br : named.isEmpty() ? all : named) lines.add(br.get("city") + ": " + br.get("address") + ", " + br.get("pin"));
                return topics("Our branches - " + String.join("; ", lines.toArray(new String[0])) + ".");
            }
            List<Map<String, Object>> accounts = new ArrayList<>();
            for (Map<String, Object> a : cu.list("accounts")) if (body.contains(String.valueOf(a.get("lan")))) accounts.add(a);
            if (accounts.isEmpty()) accounts = cu.list("accounts");
            if (t.equals(ACCOUNTS)) {
                for (Map<String, Object> a : accounts) {
                    lines.add(map("title", a.get("product_desc"), "subtitle", "LAN " + a.get("lan") + ", outstanding Rs " + a.get("total_outstanding"),
                        "buttons", List.of(map("type", "postback", "title", EMI, "payload", EMI + " " + a.get("lan")))));
                }
                return template(cu.name() + ", you have " + accounts.size() + " loans with us.", map("template_type", "carousel", "elements", lines));
            }
            for (Map<String, Object> a : accounts) {
                if (!"A".equals(a.get("loan_status")) || DashboardKeys.amount(a.get("emi_amount")) <= 0) continue;
                double overdue = DashboardKeys.amount(a.get("overdue_amount"));
                lines.add(a.get("product_desc") + " " + a.get("lan") + ": Rs " + a.get("emi_amount") + " due on " + String.valueOf(a.get("next_emi_duedate")).replaceAll(" .*", "")
                    + (overdue > 0 ? " (overdue Rs " + DashboardKeys.money(overdue) + ")" : ""));
            }
            return topics(cu.name() + (lines.isEmpty() ? ", no EMI is due on your loans." : ", your next EMI - " + String.join("; ", lines.toArray(new String[0])) + "."));
        }
    }

    static String text(String t) {
        return reply(map("type", "text", "payload", t));
    }

    static String template(String t, Map<String, Object> inner) {
        return reply(map("type", "template", "payload", map("type", "template", "text", t, "payload", inner)));
    }

    /** A text with the topics as quick replies. */
    static String topics(String t) {
        List<Object> replies = new ArrayList<>();
        for (String s : new String[]{ACCOUNTS, EMI, BRANCHES}) replies.add(map("content_type", "text", "title", s, "payload", s));
        return template(t, map("template_type", "quick_replies", "text", t, "quick_replies", replies));
    }

    private static String reply(Map<String, Object> component) {
        return Json.write(map("type", "bot_response", "from", "bot", "message", List.of(map("type", "text", "component", component))));
    }
}
