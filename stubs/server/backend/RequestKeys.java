package backend;

import backend.Call.Reply;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Json.map;

/** Service requests, complaints, documents, statements and forms. */
final class RequestKeys {
    static final String[] CASE = {"category", "category_id", "current_date", "external_SLA", "origin_id", "origin_name", "date_raised",
        "status", "sub_category1", "sr_no", "lan", "date_closed", "type", "sub_category", "sub_category_id", "sub_category_id1", "subject", "comments"};
    static final String FORMS = "/mconnect/forms/", IN_PROGRESS = "In Progress", READY = "STATEMENTGENERATED";
    static final String EMAIL = "[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+";
    /** A statement is generated this long after it was asked for, or at its second status check. */
    static final long STATEMENT_MS = 60_000;

    private RequestKeys() {
    }

    static void register(Backend b) {
        b.key("servicerequestsubmit", true, RequestKeys::submit);
        b.key("servicerequesthistory", true, RequestKeys::history);
        b.key("documentrequest", true, RequestKeys::documentRequest);
        b.key("documentfile", true, RequestKeys::documentFile);
        b.key("soadocument", true, RequestKeys::soaDocument);
        b.key("soadocumentstatus", true, RequestKeys::soaStatus);
        b.key("soadocumentdownload", true, RequestKeys::soaDownload);
        b.key("genericdocslist", false, RequestKeys::genericDocs);
        b.key("emailgenericdocs", false, RequestKeys::emailGenericDocs);
        b.path(FORMS, RequestKeys::form);
    }

    static String today() {
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(new Date());
    }

    /** The catalogue entry a request id names, ignoring case and "_" against " " ("Complaint", "INTEREST CERTIFICATE"). */
    static Map<String, Object> catalogue(Backend b, String id) {
        for (Map<String, Object> s : b.list("service_requests")) {
            if (id.trim().replace(' ', '_').equalsIgnoreCase(String.valueOf(s.get("request_id")))) return s;
        }
        return null;
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String field, String value) {
        for (Map<String, Object> m : list) if (value.equals(m.get(field))) return m;
        return null;
    }

    static boolean closure(Map<String, Object> sr) {
        return sr.get("request_id").equals("NDL") || sr.get("request_id").equals("TWO_WHEELER_NOC");
    }

    static void mail(Backend b, String to, String what) {
        b.list("mails").add(map("to", to, "what", what));
        b.log("mail to " + to + ": " + what);
    }

    /** A new case; comment names the case a complaint is about. A second one in progress for the same LAN, request and case is refused (405). */
    static Reply submit(Call c) {
        Customer cu = c.customer();
        Map<String, Object> sr = catalogue(c.backend, c.str("request_id"));
        String lan = c.str("lan_id"), ref = c.str("comment");
        Map<String, Object> account = find(cu.list("accounts"), "lan", lan);
        if (sr == null || !lan.isEmpty() && account == null) return Reply.fail(403, "Invalid request");
        if (!ref.isEmpty() && find(cu.list("cases"), "sr_no", ref) == null) return Reply.fail(403, "No such service request " + ref);
        if (closure(sr) && (account == null || DashboardKeys.amount(account.get("total_outstanding")) > 0)) return Reply.fail(403, "The loan is not closed");
        for (Map<String, Object> k : cu.list("cases")) {
            if (IN_PROGRESS.equals(k.get("status")) && lan.equals(k.get("lan")) && sr.get("request_id").equals(k.get("request_id")) && ref.equals(k.get("ref"))) {
                return Reply.fail(405, "Request already raised as " + k.get("sr_no"));
            }
        }
        String srNo = "SR" + c.backend.nextId();
        cu.list("cases").add(map("sr_no", srNo, "lan", lan, "type", sr.get("type"), "subject", sr.get("subject"),
            "category", sr.get("category"), "category_id", sr.get("category"), "sub_category", sr.get("sub_category"),
            "sub_category_id", sr.get("sub_category"), "sub_category1", sr.get("sub_category_1"), "sub_category_id1", sr.get("sub_category_1"),
            "comments", c.str("comment1"), "status", IN_PROGRESS, "origin_id", "18", "origin_name", "Mobile App", "date_raised", today(),
            "date_closed", "", "external_SLA", sr.get("type").equals("COMPLAINT") ? "10080" : "2880", "request_id", sr.get("request_id"), "ref", ref));
        c.backend.log("case " + srNo + " " + sr.get("request_id") + " for " + cu.custId + (lan.isEmpty() ? "" : " on " + lan) + (ref.isEmpty() ? "" : " about " + ref));
        return Reply.ok(map("sr_id", srNo));
    }

    static Reply history(Call c) {
        List<Object> cases = new ArrayList<>();
        for (Map<String, Object> k : c.customer().list("cases")) {
            Map<String, Object> r = DashboardKeys.strings(k, CASE);
            r.put("current_date", today());
            cases.add(r);
        }
        return cases.isEmpty() ? Reply.fail(404, "No service requests found") : Reply.ok(map("case", cases));
    }

    /** What a document or statement shows of the loan. */
    static List<String> lines(Customer cu, Map<String, Object> a) {
        List<String> l = new ArrayList<>();
        l.add("Issued on " + today() + " to " + cu.name() + " (customer " + cu.custId + ")");
        l.add("Loan account " + a.get("lan") + ", " + a.get("product_desc"));
        l.add("Loan amount " + a.get("loan_amount") + ", tenure " + a.get("original_tenure") + " months, EMI " + a.get("emi_amount"));
        l.add("From " + a.get("loan_start_date") + " to " + a.get("loan_end_date"));
        l.add("Principal outstanding " + a.get("principal_outstanding") + ", total outstanding " + a.get("total_outstanding"));
        return l;
    }

    /** A document of the catalogue for one of the customer's loans, to view (doc_id for documentfile) or to email. */
    static Reply documentRequest(Call c) {
        Customer cu = c.customer();
        Map<String, Object> account = find(cu.list("accounts"), "lan", c.str("lan_id")), sr = catalogue(c.backend, c.str("doc_type"));
        if (account == null || sr == null || !"DOCUMENT REQUEST".equals(sr.get("sub_type"))) return Reply.fail(404, "Document not available");
        if (closure(sr) && DashboardKeys.amount(account.get("total_outstanding")) > 0) return Reply.fail(403, "The loan is not closed");
        if (sr.get("request_id").equals("TWO_WHEELER_NOC") && (!"TW".equals(account.get("product")) || "0".equals(account.get("rc_details")))) {
            return Reply.fail(404, "No NOC for this loan");
        }
        boolean email = c.str("action").equalsIgnoreCase("email");
        if (email && !c.str("email").matches(EMAIL)) return Reply.fail(400, "Invalid email");
        String id = "DOC" + c.backend.nextId();
        cu.list("documents").add(map("doc_id", id, "lan", account.get("lan"), "title", sr.get("subject")));
        if (email) mail(c.backend, c.str("email"), sr.get("subject") + " for " + account.get("lan"));
        return Reply.ok(map("doc_id", id));
    }

    static Reply documentFile(Call c) {
        Customer cu = c.customer();
        Map<String, Object> d = find(cu.list("documents"), "doc_id", String.valueOf(c.query.get("link")));
        if (d == null) return Reply.fail(404, "No such document");
        return Reply.pdf(String.valueOf(d.get("title")), lines(cu, find(cu.list("accounts"), "lan", String.valueOf(d.get("lan")))));
    }

    static Reply soaDocument(Call c) {
        Customer cu = c.customer();
        Map<String, Object> account = find(cu.list("accounts"), "lan", c.str("lan_id"));
        if (account == null) return Reply.fail(403, "Invalid loan account");
        boolean email = c.str("delivery_mode").equalsIgnoreCase("email");
        if (email && !c.str("email").matches(EMAIL)) return Reply.fail(400, "Invalid email");
        String id = "TXN" + c.backend.nextId();
        cu.list("statements").add(map("transaction_id", id, "lan", account.get("lan"), "asked", System.currentTimeMillis(), "checks", 0L));
        if (email) mail(c.backend, c.str("email"), "Statement of account for " + account.get("lan"));
        return Reply.ok(map("transaction_id", id));
    }

    /** True once the statement is generated: STATEMENT_MS after it was asked for, or at its second check. */
    static boolean ready(Map<String, Object> s, boolean check) {
        long checks = (Long) s.get("checks") + (check ? 1 : 0);
        s.put("checks", checks);
        return checks >= 2 || System.currentTimeMillis() - (Long) s.get("asked") >= STATEMENT_MS;
    }

    static Reply soaStatus(Call c) {
        Map<String, Object> s = find(c.customer().list("statements"), "transaction_id", c.str("transaction_id"));
        return Reply.ok(map("status", s == null ? "FAILED" : ready(s, true) ? READY : "PENDING"));
    }

    static Reply soaDownload(Call c) {
        Customer cu = c.customer();
        Map<String, Object> s = find(cu.list("statements"), "transaction_id", String.valueOf(c.query.get("link")));
        if (s == null || !ready(s, false)) return Reply.fail(404, "No such statement");
        Map<String, Object> a = find(cu.list("accounts"), "lan", String.valueOf(s.get("lan")));
        List<String> l = lines(cu, a);
        if (a.get("history") instanceof List) {
            for (Object h : (List<?>) a.get("history")) {
                Map<String, Object> t = Backend.castMap(h);
                l.add(t.get("date") + "  " + t.get("particulars") + "  " + t.get("amount") + "  " + t.get("status"));
            }
        }
        return Reply.pdf("Statement of Account", l);
    }

    static Reply genericDocs(Call c) {
        List<Object> docs = new ArrayList<>();
        for (Map<String, Object> d : c.backend.list("generic_docs")) {
            docs.add(map("doc_id", d.get("doc_id"), "path", c.base + FORMS + d.get("doc_id") + ".pdf", "doc_title", d.get("doc_title")));
        }
        return Reply.ok(map("docs", docs));
    }

    static Reply emailGenericDocs(Call c) {
        Map<String, Object> d = find(c.backend.list("generic_docs"), "doc_id", c.str("doc_id"));
        if (d == null) return Reply.fail(404, "No such form");
        if (!c.str("email_id").matches(EMAIL)) return Reply.fail(400, "Invalid email");
        mail(c.backend, c.str("email_id"), String.valueOf(d.get("doc_title")));
        return Reply.ok(map("doc_id", d.get("doc_id"), "email_id", c.str("email_id")));
    }

    /** /mconnect/forms/ID.pdf: the generic form ID. */
    static Reply form(Call c) {
        Map<String, Object> d = find(c.backend.list("generic_docs"), "doc_id", c.pathId.replaceAll("\\.pdf$", ""));
        if (d == null) return Reply.fail(404, "no such form " + c.pathId);
        List<String> l = new ArrayList<>();
        for (Object line : (List<?>) d.get("lines")) l.add(line + ": ______________________");
        return Reply.pdf(String.valueOf(d.get("doc_title")), l);
    }
}
