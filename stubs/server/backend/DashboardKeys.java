package backend;

import backend.Call.Reply;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Json.map;

/** The dashboard: the customer's loans (AccountInfoObj records), profile and the service request catalogue. */
final class DashboardKeys {
    static final String[] ACCOUNT = {"loan_amount", "last_disbursal_loan_date", "bounce_charges", "first_disbursal_loan_date",
        "product_desc", "pending_installments", "principal_outstanding", "cheque_return_count", "next_emi_duedate",
        "emi_overdue_count", "lan", "total_outstanding", "rc_details", "loan_status", "unbilled_interest", "penal_interest",
        "contract_id", "original_tenure", "product_actual_code", "emi_amount", "product", "emi_end_date", "app_ref",
        "last_emi_paid", "installments_paid_tilldate", "email", "product_code", "emi_start_date", "loan_start_date",
        "loan_end_date", "overdue_amount", "mobile", "first_emi_date", "all_overdue_emi", "product_used_for"};
    static final String[] HISTORY = {"amount", "date", "particulars", "status"};
    static final String[] FLEXI_SPECIC = {"PenalPlusBounce", "leadid", "available_limit", "utilized_limit", "sanction_create_date",
        "sanction_ref_no", "interest_due", "sanction_limit", "interest_overdue", "penal_charge_due", "other_charges_due", "roi",
        "app_id", "expiry_date", "mifin_business_date"};
    static final String[] FLEXI_EXTENDED = {"product_flexi_credit", "product_flexi_lap", "customer_disburse_bankaccno",
        "customer_disburse_bankbranchname", "customer_repayment_bankaccno", "customer_repay_bankbranchname", "status_active_id",
        "PrincipalTotal_Las", "sanctionTotal_Las", "overdueTotal_Las"};
    static final String[] USER_INFO = {"customer_name", "cust_id", "user_name", "branch", "email", "dob", "pan", "office_phone",
        "residence_phone", "mobile", "mailing_address", "alternate_address"};
    static final String[] SERVICE = {"type", "sub_type", "request_id", "subject", "page_map", "category", "sub_category", "sub_category_1"};

    private DashboardKeys() {
    }

    static void register(Backend b) {
        b.key("lanaccountinfo", true, DashboardKeys::lanAccountInfo);
        b.key("lanuserinfo", true, DashboardKeys::lanUserInfo);
        b.key("servicerequestlist", true, DashboardKeys::serviceRequestList);
    }

    /** The named fields of a record, each a string ("" when absent). */
    static Map<String, Object> strings(Map<String, Object> src, String... fields) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : fields) m.put(f, src.get(f) == null ? "" : String.valueOf(src.get(f)));
        return m;
    }

    /** An amount string ("1,50,000.00", "") as a number. */
    static double amount(Object v) {
        String s = v == null ? "" : v.toString().replace(",", "").trim();
        return s.matches("-?\\d+(\\.\\d+)?") ? Double.parseDouble(s) : 0;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static Reply lanAccountInfo(Call c) {
        Customer cu = c.customer();
        List<Object> accounts = new ArrayList<>();
        double principalLas = 0, sanctionLas = 0, overdueLas = 0;
        for (Map<String, Object> a : cu.list("accounts")) {
            Map<String, Object> r = strings(a, ACCOUNT);
            if (r.get("email").equals("")) r.put("email", cu.get("email"));
            if (r.get("mobile").equals("")) r.put("mobile", cu.get("mobile"));
            List<Object> history = new ArrayList<>();
            if (a.get("history") instanceof List) for (Object h : (List<?>) a.get("history")) history.add(strings(Backend.castMap(h), HISTORY));
            r.put("history", history);
            if (a.get("flexi_specic") instanceof Map) {
                Map<String, Object> f = strings(Backend.castMap(a.get("flexi_specic")), FLEXI_SPECIC);
                f.put("available_limit", money(amount(f.get("sanction_limit")) - amount(f.get("utilized_limit"))));
                r.put("flexi_specic", f);
                if (r.get("product_used_for").equals("LAS")) {
                    principalLas += amount(r.get("principal_outstanding"));
                    sanctionLas += amount(f.get("sanction_limit"));
                    overdueLas += amount(r.get("overdue_amount"));
                }
            }
            accounts.add(r);
        }
        Map<String, Object> ext = strings(cu.map("flexi_extended"), FLEXI_EXTENDED);
        ext.put("PrincipalTotal_Las", money(principalLas));
        ext.put("sanctionTotal_Las", money(sanctionLas));
        ext.put("overdueTotal_Las", money(overdueLas));
        return Reply.ok(map("roiValue", cu.get("roiValue"), "accountInfoObj", accounts, "flexi_extended", ext));
    }

    static Reply lanUserInfo(Call c) {
        Customer cu = c.customer();
        Map<String, Object> r = strings(cu.data, USER_INFO);
        r.put("cust_id", cu.custId);
        r.put("user_name", cu.loginId);
        return Reply.ok(r);
    }

    static Reply serviceRequestList(Call c) {
        List<Object> service = new ArrayList<>();
        for (Map<String, Object> s : c.backend.list("service_requests")) service.add(strings(s, SERVICE));
        return Reply.ok(map("service", service));
    }
}
