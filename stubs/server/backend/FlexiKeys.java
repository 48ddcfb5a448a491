package backend;

import backend.Call.Reply;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.DashboardKeys.amount;
import static backend.DashboardKeys.money;
import static backend.Json.map;
import static backend.LoanKeys.str;

/** Flexi Credit drawdowns against the sanction's unutilized limit (with an OTP), eligible limit and application. */
final class FlexiKeys {
    static final double MIN = 2000, MAX = 1000000;

    private FlexiKeys() {
    }

    static void register(Backend b) {
        b.key("getDrawdownInfo", true, FlexiKeys::info);
        b.key("drawdwn-send-otp", true, FlexiKeys::sendOtp);
        b.key("drawdwn", true, FlexiKeys::drawdown);
        b.key("eligible-limit", true, FlexiKeys::eligible);
        b.key("flexi-apply", true, FlexiKeys::apply);
    }

    /** The flexi_specic of the customer's sanction when it carries drawdown terms (tenures, charges, EMI cycle day), or null. */
    static Map<String, Object> terms(Customer cu, String ref) {
        Map<String, Object> a = LoanKeys.bySanction(cu, ref.trim());
        Map<String, Object> f = a == null ? null : Backend.castMap(a.get("flexi_specic"));
        return f != null && f.get("tenures") instanceof List ? f : null;
    }

    /** getDrawdownInfo?sanctionId=: the limits, the tenures, rate, charges (per rupee), business date and EMI day, the disbursal account. */
    static Reply info(Call c) {
        Customer cu = c.customer();
        Map<String, Object> f = terms(cu, str(c.query.get("sanctionId"))), bank = cu.map("flexi_extended");
        if (f == null) return Reply.fail(404, "No data Found");
        List<Object> tenures = new ArrayList<>();
        for (Object t : (List<?>) f.get("tenures")) tenures.add(map("id", String.valueOf(tenures.size() + 1), "tenure", str(t)));
        double limit = amount(f.get("sanction_limit"));
        return Reply.ok(map("charges", str(f.get("charges")), "mifinBusinessDate", str(f.get("mifin_business_date")), "flexiTenure", tenures,
            "accountNo", str(bank.get("customer_disburse_bankaccno")), "bankName", str(bank.get("customer_disburse_bankbranchname")),
            "roiValue", str(f.get("roi")), "unutilzedLimit", money(limit - amount(f.get("utilized_limit"))), "totalLimit", money(limit),
            "emi_cycle_date", str(f.get("emi_cycle_date"))));
    }

    /** drawdwn-send-otp: a drawdown code to the customer's mobile. */
    static Reply sendOtp(Call c) {
        Customer cu = c.customer();
        if (cu.get("mobile").isEmpty()) return Reply.fail(403, "OTP generation failed");
        Backend.Otp o = c.backend.newOtp(cu.custId, "drawdown");
        c.backend.send(o, cu.get("mobile"));
        return Reply.ok(map("otp_id", String.valueOf(o.id)));
    }

    /**
     * drawdwn/SANCTION.json: checks the OTP (404), the tenure and the net disbursal against the charges (600) and the EMI (408);
     * an amount outside 2,000 .. 10,00,000 or above the unutilized limit is declined, else it is drawn: a PROSPECTID.
     */
    static Reply drawdown(Call c) {
        Customer cu = c.customer();
        Map<String, Object> f = terms(cu, c.pathId), otpInfo = Backend.castMap(c.payload.get("otp_info"));
        if (f == null) return Reply.fail(600, "Invalid request");
        Backend.Otp o = c.backend.otp((long) amount(otpInfo.get("otp_id")));
        if (o == null || !"drawdown".equals(o.purpose) || !cu.custId.equals(o.custId) || o.check(str(otpInfo.get("otp_value"))) != Backend.Otp.OK) {
            return Reply.fail(404, "Invalid OTP");
        }
        double asked = amount(c.str("drawndown_amount")), r = amount(f.get("roi")) / 1200, pow = Math.pow(1 + r, amount(c.str("tenure")));
        if (!((List<?>) f.get("tenures")).contains(c.str("tenure")) || asked - Math.round(amount(c.str("charges"))) != amount(c.str("net_disb"))) {
            return Reply.fail(600, "Invalid request");
        }
        if (Math.abs(Math.round(asked * r * pow / (pow - 1)) - amount(c.str("emi_value"))) > 1) return Reply.fail(408, "Invalid EMI");
        double limit = amount(f.get("sanction_limit")), used = amount(f.get("utilized_limit"));
        if (asked < MIN || asked > MAX || asked > limit - used) {
            return Reply.ok(map("STATUS", "F", "PROSPECTID", "", "MESSAGE", "Outside the limits; unutilized " + money(limit - used)));
        }
        f.put("utilized_limit", money(used + asked));
        String id = "PR" + c.backend.nextId();
        history(LoanKeys.bySanction(cu, c.pathId)).add(map("amount", money(asked), "date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").format(new Date()),
            "particulars", "Drawdown " + id + ", " + c.str("tenure") + " EMIs of " + c.str("emi_value"), "status", "Requested"));
        c.backend.log("drawdown " + id + " of " + money(asked) + " on " + c.pathId + " for " + cu.custId);
        return Reply.ok(map("STATUS", "S", "PROSPECTID", id, "MESSAGE", "Drawdown " + id + " of " + money(asked) + " accepted"));
    }

    @SuppressWarnings("unchecked")
    static List<Object> history(Map<String, Object> account) {
        return (List<Object>) account.computeIfAbsent("history", k -> new ArrayList<>());
    }

    /** The customer's Flexi Credit offer on this contract (its flexi_specific_offer), or null. */
    static Map<String, Object> flexiOffer(Customer cu, String contract) {
        for (Map<String, Object> o : cu.list("offers")) {
            if (contract.equals(o.get("contract_id")) && o.get("flexi_specific_offer") instanceof Map) return Backend.castMap(o.get("flexi_specific_offer"));
        }
        return null;
    }

    /** eligible-limit: the amount asked, capped at the offer's sanction limit; 406 without a Flexi Credit offer. */
    static Reply eligible(Call c) {
        Map<String, Object> f = flexiOffer(c.customer(), c.str("contract_id"));
        double amt = f == null ? 0 : Math.min(amount(f.get("o_sanction_limit")), amount(c.str("amount")));
        return amt < MIN ? Reply.fail(406, "Not eligible") : Reply.ok(map("amt", String.valueOf(Math.round(amt))));
    }

    /** flexi-apply {reqAmt, contract_id}: an application within the eligible limit; its item_key. */
    static Reply apply(Call c) {
        Customer cu = c.customer();
        Map<String, Object> f = flexiOffer(cu, c.str("contract_id"));
        double asked = amount(c.str("reqAmt"));
        if (f == null || asked < MIN || asked > amount(f.get("o_sanction_limit"))) return Reply.fail(406, "Not eligible");
        String key = "FA" + c.backend.nextId();
        cu.list("applications").add(map("item_key", key, "contract_id", c.str("contract_id"), "amount", money(asked)));
        return Reply.ok(map("item_key", key));
    }
}
