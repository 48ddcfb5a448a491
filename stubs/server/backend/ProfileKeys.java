package backend;

import backend.Backend.Otp;
import backend.Call.Reply;
import java.util.List;
import java.util.Map;

import static backend.Json.map;

/** Contact updates, social sync and surveys. */
final class ProfileKeys {
    static final String CONTACT = "contact", CONTACT_UPDATE = "CONTACT_UPDATE";

    private ProfileKeys() {
    }

    static void register(Backend b) {
        b.key("updatecontact", true, ProfileKeys::updateContact);
        b.key("updatecontactotp", true, ProfileKeys::updateContactOtp);
        b.key("submitsurvey", true, ProfileKeys::submitSurvey);
    }

    /** A new mobile (10 digits) or email, different from the current one: an OTP goes to the new contact. */
    static Reply updateContact(Call c) {
        Customer cu = c.customer();
        String type = c.str("contact_type"), value = c.str("contact_value").trim();
        boolean mobile = type.equals("mobile");
        if (!mobile && !type.equals("email") || !value.matches(mobile ? "\\d{10}" : RequestKeys.EMAIL)) return Reply.fail(400, "Invalid " + type);
        if (value.equalsIgnoreCase(cu.get(type))) return Reply.fail(403, "The " + type + " is the current one");
        Otp o = c.backend.newOtp(cu.custId, CONTACT);
        o.extra.put("type", type);
        o.extra.put("value", value);
        c.backend.send(o, value);
        return Reply.ok(map("otp_id", String.valueOf(o.id)));
    }

    /** The OTP of an updatecontact turns the change into a case; 404 wrong OTP, 408 expired, 406 used up, 407 a change of that contact in progress. */
    static Reply updateContactOtp(Call c) {
        Customer cu = c.customer();
        Otp o = c.backend.otp(c.num("otp_id"));
        if (o == null || !CONTACT.equals(o.purpose) || !o.custId.equals(cu.custId)) return Reply.fail(406, "No such OTP request");
        int r = o.check(c.str("otp_value"));
        if (r != Otp.OK) return r == Otp.WRONG ? Reply.fail(404, "Invalid OTP") : r == Otp.EXPIRED ? Reply.fail(408, "OTP expired") : Reply.fail(406, "OTP no longer valid");
        String type = (String) o.extra.get("type"), value = (String) o.extra.get("value");
        List<Map<String, Object>> cases = cu.list("cases");
        for (Map<String, Object> k : cases) {
            if (RequestKeys.IN_PROGRESS.equals(k.get("status")) && CONTACT_UPDATE.equals(k.get("request_id")) && type.equals(k.get("contact_type"))) {
                return Reply.fail(407, "Request already in progress as " + k.get("sr_no"));
            }
        }
        String srNo = "SR" + c.backend.nextId(), subject = type.equals("mobile") ? "Change Mobile Number" : "Change Email Id";
        cases.add(map("sr_no", srNo, "lan", "", "type", "REQUEST", "subject", subject, "category", subject,
            "category_id", type.equals("mobile") ? "427" : "349", "sub_category", "Contact", "sub_category_id", "", "sub_category1", "",
            "sub_category_id1", "", "comments", "New " + type + ": " + value, "status", RequestKeys.IN_PROGRESS, "origin_id", "18",
            "origin_name", "Mobile App", "date_raised", RequestKeys.today(), "date_closed", "", "external_SLA", "2880",
            "request_id", CONTACT_UPDATE, "ref", "", "contact_type", type, "contact_value", value));
        c.backend.log("case " + srNo + " " + subject + " for " + cu.custId + " to " + value);
        return Reply.ok(map("sr_id", srNo));
    }

    /** Keeps the answers, numbered 1 to 5, with the customer of the session. */
    static Reply submitSurvey(Call c) {
        Object survey = c.payload.get("survey");
        if (!(survey instanceof List) || ((List<?>) survey).isEmpty()) return Reply.fail(400, "No answers");
        for (Object a : (List<?>) survey) if (!Backend.castMap(a).containsKey("question_number")) return Reply.fail(400, "Unnumbered answer");
        c.backend.list("surveys").add(map("cust_id", c.customer().custId, "custid", c.str("custid"), "date", RequestKeys.today(), "survey", survey));
        c.backend.log("survey from " + c.customer().custId);
        return Reply.ok(null);
    }
}
