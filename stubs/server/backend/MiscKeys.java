package backend;

import backend.Call.Reply;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Json.map;

/** Analytics the jobs post, and plain pages for the app's own web links. */
final class MiscKeys {
    static final Set<String> KINDS = Set.of("ANALYTICS_SMS", "ANALYTICS_CONTACT", "ANALYTICS_DOWNLOAD", "ANALYTICS_LOCATION", "ANALYTICS_OTHERS");

    private MiscKeys() {
    }

    static void register(Backend b) {
        b.key("saveanalytics", false, MiscKeys::saveAnalytics);
        for (Map<String, Object> p : b.list("pages")) b.path(String.valueOf(p.get("path")), c -> page(c, p));
    }

    /** saveanalytics: keeps what a background job posts, with the device it came from. */
    static Reply saveAnalytics(Call c) {
        if (!KINDS.contains(c.str("analytics_type"))) return Reply.fail(400, "Unknown analytics type");
        c.backend.list("analytics").add(map("cust_id", c.str("cust_id"), "cust_source", c.str("cust_source"), "device_id", c.device(),
            "analytics_type", c.str("analytics_type"), "analytic", c.str("analytic"), "at", System.currentTimeMillis()));
        c.backend.log("analytics " + c.str("analytics_type") + " of " + c.str("cust_id") + ": " + c.str("analytic"));
        return Reply.ok(null);
    }

    /** A seed page: its title, its lines and its links, on whichever of the app's hosts asked. */
    static Reply page(Call c, Map<String, Object> p) {
        if (!c.pathId.isEmpty()) return Reply.fail(404, "no such page");
        StringBuilder h = new StringBuilder("<html><head><title>").append(p.get("title")).append("</title></head><body><h1>")
            .append(p.get("title")).append("</h1>");
        for (Object line : (List<?>) p.get("lines")) h.append("<p>").append(line).append("</p>");
        for (Object l : (List<?>) p.get("links")) h.append("<p><a href=\"").append(((List<?>) l).get(1)).append("\">").append(((List<?>) l).get(0)).append("</a></p>");
        h.append("<p>").append(c.base.replaceAll(".*//", "")).append("</p></body></html>");
        return Reply.file(h.toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }
}
