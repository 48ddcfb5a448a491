package backend;

import backend.Call.Reply;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.DashboardKeys.amount;
import static backend.DashboardKeys.money;
import static backend.Json.map;

/** Loan details, Flexi Credit loan info, LAS securities: answered from the customer's accounts. */
final class LoanKeys {
    private LoanKeys() {
    }

    static void register(Backend b) {
        b.key("getLoanInfo", true, LoanKeys::loanInfo);
        b.key("getSecurityRelation", true, LoanKeys::relation);
        b.key("securityDetails", true, LoanKeys::securityDetails);
    }

    /** The customer's account under the sanction reference, or null. */
    static Map<String, Object> bySanction(Customer cu, String ref) {
        for (Map<String, Object> a : cu.list("accounts")) {
            if (!ref.isEmpty() && ref.equals(Backend.castMap(a.get("flexi_specic")).get("sanction_ref_no"))) return a;
        }
        return null;
    }

    static String str(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    /** getLoanInfo?sanctionId=: the sanction's limits and dates. */
    static Reply loanInfo(Call c) {
        String id = str(c.query.get("sanctionId")).trim();
        Map<String, Object> a = bySanction(c.customer(), id);
        if (a == null) return Reply.fail(404, "No data Found");
        Map<String, Object> f = Backend.castMap(a.get("flexi_specic"));
        double limit = amount(f.get("sanction_limit")), used = amount(f.get("utilized_limit"));
        return Reply.ok(map("sanctionId", id, "LimitStartDate", str(f.get("sanction_create_date")), "LimitEndDate", str(f.get("expiry_date")),
            "TotalSanctionedamount", money(limit), "UtilizedLimit", money(used), "UnutilizedLimit", money(limit - used)));
    }

    /** The borrower, guarantor and co-borrowers of the customer's LAS loans. */
    static Reply relation(Call c) {
        Customer cu = c.customer();
        String borrower = null, guarantor = null;
        Set<String> co = new LinkedHashSet<>();
        for (Map<String, Object> a : cu.list("accounts")) {
            if (!"LAS".equals(a.get("product_used_for"))) continue;
            if (borrower == null) borrower = a.get("borrower") == null ? cu.name() : str(a.get("borrower"));
            if (guarantor == null && a.get("guarantor") != null) guarantor = str(a.get("guarantor"));
            if (a.get("coborrowers") instanceof List) for (Object n : (List<?>) a.get("coborrowers")) co.add(str(n));
        }
        if (borrower == null) return Reply.fail(404, "No data Found");
        List<Object> list = new ArrayList<>();
        for (String n : co) list.add(map("CoborrowerName", n));
        return Reply.ok(map("Borrower", borrower, "Gaurantor", guarantor == null ? "" : guarantor, "CoborrowerList", list));
    }

    /** securityDetails {lan:<sanction ref>}: the LAS loan's holdings, each with its pledges and drawing power. */
    static Reply securityDetails(Call c) {
        Customer cu = c.customer();
        String ref = c.str("lan").trim();
        Map<String, Object> a = bySanction(cu, ref);
        if (a == null || !"LAS".equals(a.get("product_used_for"))) return Reply.fail(404, "No data Found");
        List<Object> holdings = new ArrayList<>();
        if (a.get("securities") instanceof List) for (Object o : (List<?>) a.get("securities")) {
            Map<String, Object> s = Backend.castMap(o);
            String isin = str(s.get("iSINAMFI")), name = str(s.get("scripName"));
            double pledged = 0;
            List<Object> folios = new ArrayList<>();
            if (s.get("pledges") instanceof List) for (Object p : (List<?>) s.get("pledges")) {
                Map<String, Object> f = Backend.castMap(p);
                pledged += amount(f.get("pledgeQty"));
                folios.add(map("inputFieldValue", ref, "securityKey", isin, "scripName", name, "iSINAMFI", isin,
                    "pledgeQty", str(f.get("pledgeQty")), "pledgeFolioNo", str(f.get("pledgeFolioNo")), "dPID", str(f.get("dPID")),
                    "clientID", str(f.get("clientID")), "pledgerName", cu.name()));
            }
            double rate = amount(s.get("marketRate")), dp = pledged * rate * (100 - amount(s.get("haircut"))) / 100;
            holdings.add(map("loanAccount", str(a.get("lan")), "inputFieldType", "lan", "inputFieldValue", ref, "securityKey", isin,
                "scripName", name, "iSINAMFI", isin, "totalQty", str(s.get("totalQty")), "marketRate", money(rate),
                "dPofSecurity", money(dp), "recordStatus", "A", "remarks", "",
                "AllowableQty", String.valueOf((long) (amount(s.get("totalQty")) - pledged)), "pledgeFolioDetails", folios));
        }
        if (holdings.isEmpty()) return Reply.fail(404, "No data Found");
        return Reply.ok(map("nonpPOApledgeHoldingData", holdings));
    }
}
