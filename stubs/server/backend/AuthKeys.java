package backend;

import backend.Backend.Otp;
import backend.Call.Reply;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Json.map;

/** First start, registration, device binding, credentials, login, forgot MPIN, logout and social links (api.md §6). */
final class AuthKeys {
    static final String LOGIN_ID = "(?=.*[a-zA-Z])[a-zA-Z0-9]{8,30}", PIN = "\\d{6}";

    private AuthKeys() {
    }

    static void register(Backend b) {
        b.key("validateloginid", false, AuthKeys::validateLoginId);
        b.key("reg1", false, AuthKeys::reg1);
        b.key("reg2", false, AuthKeys::sendOtp);
        b.key("regenerate", false, AuthKeys::sendOtp);
        b.key("devicevalidateotp", false, AuthKeys::deviceValidateOtp);
        b.key("sociallead", false, AuthKeys::socialLead);
        b.key("registerdevice", false, AuthKeys::registerDevice);
        b.key("devicesetcredential", false, AuthKeys::setCredential);
        b.key("devicelogin", false, AuthKeys::deviceLogin);
        b.key("deviceforgotmpin", false, AuthKeys::forgotMpin);
        b.key("deviceforgotmpinotp", false, AuthKeys::forgotMpinOtp);
        b.key("devicechangempin", true, AuthKeys::changeMpin);
        b.key("logout", false, AuthKeys::logout);
        b.key("socialsync", true, AuthKeys::socialSync);
    }

    private static boolean loginIdTaken(Backend b, String loginId, Customer except) {
        for (Customer c : b.customers()) if (c != except && loginId.equalsIgnoreCase(c.loginId)) return true;
        return false;
    }

    static Reply validateLoginId(Call c) {
        String id = c.str("login_id");
        if (!id.matches(LOGIN_ID)) return Reply.fail(402, "Invalid login id");
        if (loginIdTaken(c.backend, id, null)) return Reply.fail(404, "Login id already taken");
        return Reply.ok(null);
    }

    /** An OTP record with the customer's destinations (mobile numbers, each with the email), answered as otp_destination + reg_id. */
    private static Map<String, Object> destinations(Backend b, Customer cu, String purpose, Map<String, Object> extra) {
        Otp o = b.newOtp(cu.custId, purpose);
        o.extra.putAll(extra);
        List<Object> shown = new ArrayList<>();
        long id = 1;
        for (String mobile : new String[]{cu.get("mobile"), cu.get("alt_mobile")}) {
            if (mobile.isEmpty()) continue;
            o.extra.put("to" + id, mobile + ", " + cu.get("email"));
            shown.add(map("id", id++, "mobile_number", mask(mobile, 0, 4), "email", mask(cu.get("email"), 2, cu.get("email").length() - cu.get("email").indexOf('@'))));
        }
        return map("otp_destination", shown, "reg_id", o.id);
    }

    static Reply reg1(Call c) {
        Customer cu = c.backend.customer(c.str("cust_id"));
        if (cu == null) return Reply.fail(402, "Invalid customer id");
        if (cu.registered) return Reply.fail(403, "Already registered");
        Map<String, Object> extra = new LinkedHashMap<>();
        for (Map<String, Object> lead : c.backend.list("social_leads")) {
            if (String.valueOf(lead.get("contact_mech_id")).equals(c.str("contact_mech_id"))) extra.put("social", lead.get("social_platform") + ":" + lead.get("social_id"));
        }
        return Reply.ok(destinations(c.backend, cu, "registration", extra));
    }

    /** reg2 and regenerate: send (again) a code for reg_id to the destination combi_id. */
    static Reply sendOtp(Call c) {
        Otp o = c.backend.otp(c.num("reg_id"));
        String to = o == null ? null : (String) o.extra.get("to" + c.num("combi_id"));
        if (to == null) return Reply.fail(402, "Invalid registration");
        if (c.key.equals("regenerate")) {
            if (o.regenerates <= 0) return Reply.fail(403, "No more OTPs can be sent");
            o.regenerates--;
        }
        c.backend.send(o, to);
        return Reply.ok(map("otp_details", otpDetails(o)));
    }

    private static Map<String, Object> otpDetails(Otp o) {
        return map("attempt", (long) o.attempts, "regenerate_attempt", (long) o.regenerates);
    }

    /** Answers a failed OTP check with the status the screens switch on; null when the code was right. */
    private static Reply otpFailure(Otp o, int check, int wrongCode) {
        switch (check) {
            case Otp.OK: return null;
            case Otp.EXPIRED: return Reply.fail(410, "OTP expired");
            case Otp.NOT_SENT: return Reply.fail(402, "No OTP was sent");
            case Otp.LOCKED: return wrongCode == 202 ? Reply.of(202, "Too many wrong OTPs", map("otp_details", map("attempt", -1L, "regenerate_attempt", (long) o.regenerates))) : Reply.fail(402, "Too many wrong OTPs");
            default: return Reply.of(wrongCode, "Invalid OTP", wrongCode == 202 ? map("otp_details", otpDetails(o)) : null);
        }
    }

    private static void bind(Call c, Customer cu) {
        cu.devices.add(c.device());
        c.backend.devices.computeIfAbsent(c.device(), k -> new LinkedHashMap<>()).put("cust_id", cu.custId);
        c.session.custId = cu.custId;
    }

    static Reply deviceValidateOtp(Call c) {
        Otp o = c.backend.otp(c.num("reg_id"));
        Customer cu = o != null && o.purpose.equals("registration") ? c.backend.customer(o.custId) : null;
        if (cu == null || cu.registered) return Reply.fail(402, "Invalid registration");
        String loginId = c.str("login_id");
        if (!loginId.matches(LOGIN_ID) || loginIdTaken(c.backend, loginId, cu)) return Reply.fail(404, "Login id already taken");
        String pin = c.backend.crypto.decrypt(c.str("m_pin"));
        if (pin == null || !pin.matches(PIN)) return Reply.fail(402, "Invalid MPIN");
        Reply fail = otpFailure(o, o.check(c.str("otp_code")), 202);
        if (fail != null) return fail;
        cu.loginId = loginId;
        cu.setMpin(pin);
        cu.registered = true;
        if (o.extra.get("social") != null) cu.social.add((String) o.extra.get("social"));
        bind(c, cu);
        c.backend.log("registered " + cu.custId + " as " + loginId);
        return Reply.ok(map("otp_details", otpDetails(o), "cust_id", cu.custId, "cust_name", cu.name(), "m_date", cu.mDate, "pin_pattern", cu.pinPattern));
    }

    static Reply socialLead(Call c) {
        if (c.backend.bySocial(c.str("social_platform"), c.str("social_id")) != null) return Reply.fail(404, "User already exists");
        long id = c.backend.nextId();
        c.backend.list("social_leads").add(map("contact_mech_id", id, "social_id", c.str("social_id"),
            "social_platform", c.str("social_platform"), "social_dump", c.str("social_dump")));
        return Reply.ok(map("contact_mech_id", id));
    }

    private static boolean social(String mode) {
        return mode.equals("FACEBOOK") || mode.equals("GMAIL");
    }

    private static Map<String, Object> credentials(Customer cu) {
        return map("cust_id", cu.custId, "cust_name", cu.name(), "pin_pattern", cu.pinPattern, "m_date", cu.mDate,
            "password_status", cu.passwordSet() ? "1" : "0", "mPin_status", cu.mpinSet() ? "1" : "0");
    }

    static Reply registerDevice(Call c) {
        String mode = c.str("mode");
        Customer cu = social(mode) ? c.backend.bySocial(mode, c.str("id")) : c.backend.find(c.str("id"));
        if (cu == null || !cu.registered) return Reply.fail(402, "Customer not registered");
        if (!social(mode) && !cu.checkSecret(c.backend.crypto.decrypt(c.str("auth_value")))) return Reply.fail(403, "Invalid credentials");
        bind(c, cu);
        c.session.auth = false;
        c.backend.log("device " + c.device() + " registered for " + cu.custId);
        return Reply.ok(credentials(cu));
    }

    static Reply setCredential(Call c) {
        Customer cu = c.backend.find(c.str("cust_id"));
        if (cu == null || !cu.custId.equals(c.session.custId)) return Reply.fail(401, "Session expired");
        String value = c.backend.crypto.decrypt(c.str("password"));
        if (value == null) return Reply.fail(402, "Invalid value");
        if (c.str("type").equals("MPIN") && value.matches(PIN)) {
            cu.setMpin(value);
        } else if (c.str("type").equals("PASSWORD") && value.length() >= 8 && value.matches(".*[0-9].*") && value.matches(".*[a-zA-Z].*")) {
            cu.setPassword(value);
        } else {
            return Reply.fail(402, "Invalid " + c.str("type"));
        }
        return Reply.ok(map("m_date", cu.mDate, "pin_pattern", cu.pinPattern));
    }

    static Reply deviceLogin(Call c) {
        String mode = c.str("mode");
        Customer cu = social(mode) ? c.backend.bySocial(mode, c.str("id")) : c.backend.find(c.backend.crypto.decrypt(c.str("id")));
        if (cu == null || !cu.registered) return Reply.fail(402, "Customer not registered");
        if (!cu.devices.contains(c.device())) return Reply.fail(402, "Device not registered");
        if (!social(mode) && !cu.checkSecret(c.backend.crypto.decrypt(c.str("password")))) return Reply.fail(403, "Invalid credentials");
        c.session.custId = cu.custId;
        c.session.auth = true;
        Map<String, Object> r = credentials(cu);
        r.remove("cust_name");
        r.put("account_id", cu.custId);
        r.put("isNote", cu.get("note").isEmpty() ? "0" : "1");
        r.put("noteText", cu.get("note"));
        return Reply.ok(r);
    }

    static Reply forgotMpin(Call c) {
        Customer cu = c.backend.find(c.str("id"));
        if (cu == null || !cu.registered) return Reply.fail(403, "Invalid Credentials");
        return Reply.ok(destinations(c.backend, cu, "forgot MPIN", new LinkedHashMap<>()));
    }

    static Reply forgotMpinOtp(Call c) {
        Otp o = c.backend.otp(c.num("reg_id"));
        Customer cu = o != null && o.purpose.equals("forgot MPIN") ? c.backend.customer(o.custId) : null;
        if (cu == null) return Reply.fail(402, "Invalid request");
        String pin = c.backend.crypto.decrypt(c.str("m_pin"));
        if (pin == null || !pin.matches(PIN)) return Reply.fail(402, "Invalid MPIN");
        Reply fail = otpFailure(o, o.check(c.str("otp_code")), 403);
        if (fail != null) return fail;
        cu.setMpin(pin);
        bind(c, cu);
        Map<String, Object> r = credentials(cu);
        r.put("otp_details", otpDetails(o));
        return Reply.ok(r);
    }

    static Reply changeMpin(Call c) {
        Customer cu = c.customer();
        String current = c.backend.crypto.decrypt(c.str("current_mPin")), next = c.backend.crypto.decrypt(c.str("new_mPin"));
        if (current == null || next == null || !next.matches(PIN)) return Reply.fail(402, "Invalid request");
        if (!cu.checkMpin(current)) return Reply.fail(403, "Current MPIN does not match");
        cu.setMpin(next);
        return Reply.ok(map("m_date", cu.mDate, "pin_pattern", cu.pinPattern));
    }

    static Reply logout(Call c) {
        if (c.session.custId != null) c.backend.log("logout " + c.session.custId);
        c.backend.endSession(c);
        return Reply.ok(null);
    }

    static Reply socialSync(Call c) {
        String platform = c.str("social_platform"), id = c.str("social_id");
        Customer owner = c.backend.bySocial(platform, id);
        if (!social(platform) || id.isEmpty() || owner != null && owner != c.customer()) return Reply.fail(403, "Sync failed");
        c.customer().social.add(platform + ":" + id);
        return Reply.ok(null);
    }

    /** "9876543210" with keep 0, tail 4 gives "******3210". */
    static String mask(String s, int keep, int tail) {
        if (s.length() <= keep + tail) return s;
        return s.substring(0, keep) + "*".repeat(s.length() - keep - tail) + s.substring(s.length() - tail);
    }
}
