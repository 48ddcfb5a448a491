package backend;

import backend.Call.Reply;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Json.map;

/** The branch locator (product, state, city, branches) and branches near by, from the seed's branches. */
final class BranchKeys {
    /** How far a branch may be to count as near by. */
    static final double NEAR_KM = 25;

    private BranchKeys() {
    }

    static void register(Backend b) {
        b.key("branchlocator", false, BranchKeys::branchLocator);
        b.key("nearbybranch", false, BranchKeys::nearBy);
    }

    /** A branch as the app's Branch/Addresses read it: AddressLat carries the company, AddressLong "lat,long". */
    static Map<String, Object> branch(Map<String, Object> b) {
        return map("Address", b.get("address"), "AddressLat", b.get("company"), "AddressLong", b.get("lat") + "," + b.get("long"),
            "AddressPin", b.get("pin"));
    }

    /** Product -> state -> city -> branches, in seed order. */
    static Reply branchLocator(Call c) {
        Map<String, Map<String, Map<String, List<Object>>>> tree = new LinkedHashMap<>();
        for (Map<String, Object> b : c.backend.list("branches")) {
            tree.computeIfAbsent(String.valueOf(b.get("product")), k -> new LinkedHashMap<>())
                .computeIfAbsent(String.valueOf(b.get("state")), k -> new LinkedHashMap<>())
                .computeIfAbsent(String.valueOf(b.get("city")), k -> new ArrayList<>()).add(branch(b));
        }
        List<Object> products = new ArrayList<>();
        tree.forEach((product, states) -> {
            List<Object> st = new ArrayList<>();
            states.forEach((state, cities) -> {
                List<Object> ci = new ArrayList<>();
                cities.forEach((city, branches) -> ci.add(map("CityName", city, "Branch", branches)));
                st.add(map("StateName", state, "City", ci));
            });
            products.add(map("ProductName", product, "States", st));
        });
        return Reply.ok(map("Product", products));
    }

    /** Branches within NEAR_KM of latitude/longitude, nearest first, by state and city; none gives an empty object. */
    static Reply nearBy(Call c) {
        double lat, lon;
        try {
            lat = Double.parseDouble(c.str("latitude"));
            lon = Double.parseDouble(c.str("longitude"));
        } catch (NumberFormatException e) {
            return Reply.fail(400, "Invalid location");
        }
        List<Map<String, Object>> near = new ArrayList<>();
        for (Map<String, Object> b : c.backend.list("branches")) {
            if (km(lat, lon, b) <= NEAR_KM) near.add(b);
        }
        if (near.isEmpty()) return Reply.ok(map());
        near.sort(Comparator.comparingDouble(b -> km(lat, lon, b)));
        Map<String, Map<String, List<Object>>> states = new LinkedHashMap<>();
        for (Map<String, Object> b : near) {
            states.computeIfAbsent(String.valueOf(b.get("state")), k -> new LinkedHashMap<>())
                .computeIfAbsent(String.valueOf(b.get("city")), k -> new ArrayList<>()).add(branch(b));
        }
        List<Object> out = new ArrayList<>();
        states.forEach((state, cities) -> {
            List<Object> ci = new ArrayList<>();
            cities.forEach((city, branches) -> ci.add(map("CityName", city, "Branch", branches)));
            out.add(map("state", state, "cities", ci));
        });
        return Reply.ok(map("state_location_map", out));
    }

    /** Great-circle distance in km to a branch; infinite when it has no coordinates ("null"). */
    static double km(double lat1, double lon1, Map<String, Object> b) {
        double lat2, lon2;
        try {
            lat2 = Double.parseDouble(String.valueOf(b.get("lat")));
            lon2 = Double.parseDouble(String.valueOf(b.get("long")));
        } catch (NumberFormatException e) {
            return Double.POSITIVE_INFINITY;
        }
        double p = Math.toRadians(lat2 - lat1) / 2, q = Math.toRadians(lon2 - lon1) / 2;
        double a = Math.sin(p) * Math.sin(p) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(q) * Math.sin(q);
        return 12742 * Math.asin(Math.sqrt(a));
    }
}
