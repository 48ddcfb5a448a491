package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A customer: the seed record (profile, accounts, offers, ...), credentials kept as hashes, bound devices and social ids. */
public final class Customer {
    public final String custId;
    /** The seed record; areas read and write their lists here (accounts, offers, cases, ...). */
    public final Map<String, Object> data;
    public String loginId;
    public boolean registered;
    /** "hash|pattern" of the current MPIN, for the app's offline check. */
    public String pinPattern = "";
    /** Stamp of the last credential change. */
    public String mDate = "";
    public final Set<String> devices = new LinkedHashSet<>();
    /** social_platform:social_id of linked accounts. */
    public final Set<String> social = new LinkedHashSet<>();
    private final String salt = Crypto.salt();
    private String mpinHash = "", passwordHash = "";

    Customer(Map<String, Object> seed) {
        data = seed;
        custId = get("cust_id");
        loginId = get("login_id");
        registered = Boolean.TRUE.equals(seed.get("registered"));
        if (!get("mpin").isEmpty()) setMpin(get("mpin"));
        if (!get("password").isEmpty()) setPassword(get("password"));
        seed.remove("mpin");
        seed.remove("password");
        Object s = seed.get("social");
        if (s instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) s).entrySet()) social.add(e.getKey() + ":" + e.getValue());
    }

    /** A string field of the record, "" when absent. */
    public String get(String field) {
        Object v = data.get(field);
        return v == null ? "" : String.valueOf(v);
    }

    public String name() {
        return get("customer_name");
    }

    /** A list of records in the seed record (created empty when absent), for areas to read and add to. */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> map(String name) {
        return (Map<String, Object>) data.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    public boolean mpinSet() {
        return !mpinHash.isEmpty();
    }

    public boolean passwordSet() {
        return !passwordHash.isEmpty();
    }

    public void setMpin(String pin) {
        mpinHash = Crypto.sha256(salt + pin);
        pinPattern = Crypto.pinPattern(pin);
        touch();
    }

    public void setPassword(String password) {
        passwordHash = Crypto.sha256(salt + password);
        touch();
    }

    public boolean checkMpin(String pin) {
        return pin != null && mpinSet() && mpinHash.equals(Crypto.sha256(salt + pin));
    }

    /** True when the secret is this customer's MPIN or password. */
    public boolean checkSecret(String secret) {
        return checkMpin(secret) || secret != null && passwordSet() && passwordHash.equals(Crypto.sha256(salt + secret));
    }

    private void touch() {
        mDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
    }

    /** The customer's accounts' LANs (for identifying a customer by LAN). */
    public boolean hasLan(String lan) {
        for (Map<String, Object> a : list("accounts")) if (lan.equals(a.get("lan"))) return true;
        return false;
    }
}
