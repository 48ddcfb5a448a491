package backend;

import backend.Call.Reply;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.DashboardKeys.amount;
import static backend.Json.map;

/** Offers: the generic offers shown before login (banner images served here), the customer's offers, leads from them. */
final class OfferKeys {
    static final String IMAGES = "/mconnect/offerimage/", PENDING = "PENDING";
    static final String[] OFFER = {"amount", "offer_title", "offer_desc", "address", "valid_from", "created_on", "product_name", "key",
        "contract_id", "rownumber", "assigned_to_name", "valid_till", "assigned_to_id", "city"};

    private OfferKeys() {
    }

    static void register(Backend b) {
        b.key("genericoffers", false, OfferKeys::genericOffers);
        b.path(IMAGES, OfferKeys::image);
        b.key("customerofferlist", true, OfferKeys::customerOffers);
        b.key("getOfferDetails", true, OfferKeys::offerDetails);
        b.key("offer-send-otp", true, OfferKeys::sendOtp);
        b.key("createLead", true, OfferKeys::createLead);
        b.key("getHubbleIdStatus", true, OfferKeys::leadStatus);
        b.key("fetchCustomerOffers", true, OfferKeys::leads);
    }

    static Reply genericOffers(Call c) {
        List<Object> offers = new ArrayList<>();
        List<Map<String, Object>> seed = c.backend.list("generic_offers");
        for (int i = 0; i < seed.size(); i++) {
            offers.add(map("device_image_path", c.base + IMAGES + (i + 1) + ".png", "link", String.valueOf(seed.get(i).get("link"))));
        }
        return Reply.ok(map("offer", offers));
    }

    /** /mconnect/offerimage/N.png: a banner in the colour of generic offer N. */
    static Reply image(Call c) throws Exception {
        List<Map<String, Object>> seed = c.backend.list("generic_offers");
        int i = c.pathId.matches("\\d{1,3}\\.png") ? Integer.parseInt(c.pathId.replace(".png", "")) - 1 : -1;
        if (i < 0 || i >= seed.size()) return Reply.fail(404, "no such image " + c.pathId);
        return Reply.file(Crypto.png(360, 120, Integer.parseInt(String.valueOf(seed.get(i).get("color")), 16)), "image/png");
    }

    /** The customer's offers; offer_fc_id names the Flexi Credit offer among them ("" when none). */
    static Reply customerOffers(Call c) {
        List<Object> offers = new ArrayList<>();
        String fc = "";
        for (Map<String, Object> o : c.customer().list("offers")) {
            Map<String, Object> r = DashboardKeys.strings(o, OFFER);
            if (o.get("flexi_specific_offer") instanceof Map) {
                r.put("flexi_specific_offer", o.get("flexi_specific_offer"));
                if (fc.isEmpty()) fc = String.valueOf(o.get("key"));
            }
            offers.add(r);
        }
        return offers.isEmpty() ? Reply.fail(403, "No offers available") : Reply.ok(map("offer_fc_id", fc, "offer", offers));
    }

    /** The customer's offer with this key on this contract, or null. */
    static Map<String, Object> offer(Customer cu, String key, String contract) {
        for (Map<String, Object> o : cu.list("offers")) if (key.equals(o.get("key")) && contract.equals(o.get("contract_id"))) return o;
        return null;
    }

    /** getOfferDetails {offerId, accountId, lanId}: the lists of the form's choices and the lead form filled from the customer and the offer. */
    static Reply offerDetails(Call c) {
        Customer cu = c.customer();
        Map<String, Object> o = offer(cu, c.str("offerId"), c.str("accountId"));
        if (o == null || !cu.hasLan(c.str("lanId"))) return Reply.fail(404, "No such offer");
        String[] name = cu.name().split(" ", 2), address = (cu.get("mailing_address") + ",,").split(",\\s*", 3);
        Map<String, Object> d = new LinkedHashMap<>(cu.map("lead"));
        d.putAll(map("FirstName", name[0], "LastName", name.length > 1 ? name[1] : "", "Name", cu.name(), "Email", cu.get("email"),
            "MobilePhone", cu.get("mobile"), "l_PAN", cu.get("pan"), "l_DOB", cu.get("dob"), "FieldID_67", address[0], "FieldID_68", address[1],
            "FieldID_69", address[2].replaceAll("[\\s,]*\\d{6}[\\s,]*$", ""), "l_Currentpincode", cu.get("mailing_address").replaceAll(".*?(\\d{6})?$", "$1"),
            "l_City_productwise", o.get("city"), "l_Loan_Amount_Applied", o.get("amount"), "l_Offer_Code", o.get("key"), "ProductKey", o.get("product_name")));
        return Reply.ok(map("masterDetails", c.backend.data.get("lead_masters"), "offerDetails", d));
    }

    /** offer-send-otp {mobileNo}: a code to the number the form holds. */
    static Reply sendOtp(Call c) {
        String mobile = c.str("mobileNo").trim();
        if (!mobile.matches("\\d{10}")) return Reply.fail(400, "Please enter a valid 10 digit mobile number");
        Backend.Otp o = c.backend.newOtp(c.customer().custId, "lead");
        c.backend.send(o, mobile);
        return Reply.ok(map("otpId", String.valueOf(o.id)));
    }

    /** createLead: with the lead OTP, a PENDING lead for the offer (405 while one is open); the description is the progress text. */
    static Reply createLead(Call c) {
        Customer cu = c.customer();
        String key = c.str("offerId"), lan = c.str("lanId");
        Map<String, Object> o = offer(cu, key, c.str("accountId")), form = Backend.castMap(c.payload.get("hubbleData"));
        if (o == null || !cu.custId.equals(c.str("custId")) || !cu.hasLan(lan)) return Reply.fail(404, "No such offer");
        for (Map<String, Object> l : cu.list("leads")) if (key.equals(l.get("offer_id")) && !"Declined".equals(l.get("statusCodeName"))) {
            return Reply.fail(405, "A lead is already raised for this offer: " + l.get("lead_id"));
        }
        Backend.Otp otp = c.backend.otp(c.num("otpId"));
        int check = otp == null || !"lead".equals(otp.purpose) || !cu.custId.equals(otp.custId) ? Backend.Otp.NOT_SENT : otp.check(c.str("otpValue"));
        if (check != Backend.Otp.OK) return Reply.fail(403, check == Backend.Otp.EXPIRED ? "The OTP has expired" : "Invalid OTP");
        String lead = "LD" + c.backend.nextId(), hubble = "HB" + c.backend.nextId();
        cu.list("leads").add(map("lead_id", lead, "hubbleId", hubble, "offer_id", key, "contract_id", c.str("accountId"), "lan_id", lan, "cust_id", cu.custId,
            "created_date", RequestKeys.today(), "statusCode", PENDING, "statusCodeName", "Pending", "srId", "", "polls", 0,
            "amount", String.valueOf(form.get("l_Loan_Amount_Applied")), "pan", String.valueOf(form.get("l_PAN"))));
        c.backend.log("lead " + lead + " (" + hubble + ") for offer " + key + " of " + cu.custId);
        return Reply.of(200, "Your lead " + lead + " is submitted. Checking its status...", map("hubbleId", hubble));
    }

    /**
     * getHubbleIdStatus: PENDING on the first poll; the next decides: an amount within the offer with a PAN raises a service
     * request for the offer, anything else is declined.
     */
    static Reply leadStatus(Call c) {
        Customer cu = c.customer();
        Map<String, Object> l = RequestKeys.find(cu.list("leads"), "hubbleId", c.str("hubbleId"));
        if (l == null || !c.str("offerId").equals(l.get("offer_id"))) return Reply.fail(404, "No such lead");
        if (PENDING.equals(l.get("statusCode"))) {
            int polls = ((Number) l.get("polls")).intValue() + 1;
            l.put("polls", polls);
            if (polls < 2) return Reply.of(200, PENDING, map("hubbleId", l.get("hubbleId")));
            Map<String, Object> o = offer(cu, String.valueOf(l.get("offer_id")), String.valueOf(l.get("contract_id")));
            double asked = amount(l.get("amount"));
            if (o != null && asked > 0 && asked <= amount(o.get("amount")) && String.valueOf(l.get("pan")).matches("[A-Z]{5}\\d{4}[A-Z]")) {
                String sr = "SR" + c.backend.nextId();
                cu.list("cases").add(map("sr_no", sr, "lan", l.get("lan_id"), "type", "REQUEST", "subject", o.get("offer_title"), "category", "Request",
                    "category_id", "Request", "sub_category", "Offer", "sub_category_id", "Offer", "sub_category1", "", "sub_category_id1", "",
                    "comments", l.get("lead_id"), "status", RequestKeys.IN_PROGRESS, "origin_id", "18", "origin_name", "Mobile App",
                    "date_raised", RequestKeys.today(), "date_closed", "", "external_SLA", "2880", "request_id", "ELIGIBLE_OFFER", "ref", ""));
                l.putAll(map("statusCode", "SR", "statusCodeName", "Service Request Raised", "srId", sr,
                    "decision", "Service Request " + sr + " is raised for your lead " + l.get("lead_id")));
            } else {
                l.putAll(map("statusCode", "DECLINED", "statusCodeName", "Declined",
                    "decision", "Your lead " + l.get("lead_id") + " is declined: the amount applied for is above the offer or the PAN is invalid"));
            }
            c.backend.log("lead " + l.get("lead_id") + ": " + l.get("statusCodeName"));
        }
        return Reply.of(200, String.valueOf(l.get("decision")), map("hubbleId", l.get("hubbleId")));
    }

    /** fetchCustomerOffers {custId}: the customer's leads, newest first. */
    static Reply leads(Call c) {
        Customer cu = c.customer();
        if (!cu.custId.equals(c.str("custId"))) return Reply.fail(403, "No such customer");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> l : cu.list("leads")) {
            list.add(0, DashboardKeys.strings(l, "statusCodeName", "lan_id", "created_date", "cust_id", "lead_id", "offer_id", "srId", "statusCode"));
        }
        return list.isEmpty() ? Reply.fail(404, "No leads found") : Reply.ok(map("offerDetailList", list));
    }
}
