package backend;

import backend.Call.Reply;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.DashboardKeys.amount;
import static backend.DashboardKeys.money;
import static backend.Json.map;

/** Payments: gateways, payment tokens, UPI, loan closure quotes, the payment pages. */
public final class PaymentKeys {
    static final List<String> GATEWAYS = List.of("PAYMENT_AND", "PAYMENT_AND_HFC", "PAYTM_MOB_FICCL", "PAYTM_MOB_HFC", "UPI_AND");
    static final String PAGE = "/paytm/transaction";
    /** Set by test code only: the payer completes payments. By default nobody pays. */
    public static volatile boolean paid;

    private PaymentKeys() {
    }

    static void register(Backend b) {
        b.key("paytm", true, PaymentKeys::gateways);
        b.key("devicepaymenttoken", true, PaymentKeys::token);
        b.key("upiPayment", true, PaymentKeys::upi);
        b.key("upiQueryPayment", true, PaymentKeys::upiQuery);
        b.key("loan_closure", true, PaymentKeys::closureQuote);
        b.key("part_prepayment", true, PaymentKeys::closureQuote);
        b.path(PAGE, PaymentKeys::page);
    }

    /** The customer's active loan under the LAN, or null. */
    static Map<String, Object> loan(Customer cu, String lan) {
        for (Map<String, Object> a : cu.list("accounts")) {
            if (lan.equals(a.get("lan")) && "A".equals(a.get("loan_status"))) return a;
        }
        return null;
    }

    static Map<String, Object> payment(Call c, String id) {
        for (Map<String, Object> p : c.backend.list("payments")) {
            if (p.get("payment_id").equals(id) && p.get("cust_id").equals(c.session.custId)) return p;
        }
        return null;
    }

    /** paytm: the Paytm gateways of the platform, each posting to this server's transaction page. */
    static Reply gateways(Call c) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : c.backend.list("payment_gateways")) {
            if (!c.str("platform").equals(g.get("platform"))) continue;
            out.add(map("transactionUrl", c.base + PAGE, "gatewayType", g.get("gatewayType"), "merchantId", g.get("merchantId"),
                "callbackUrl", c.base + PAGE + "/done"));
        }
        return Reply.ok(map("paytmDetails", out));
    }

    /** devicepaymenttoken: records a payment of the customer's loan and hands out its token and checksum. */
    static Reply token(Call c) {
        String lan = c.str("lan_id"), gw = c.str("payment_gateway");
        Map<String, Object> loan = loan(c.customer(), lan);
        Object a = c.payload.get("amount");
        double amt = a instanceof Number ? ((Number) a).doubleValue() : amount(a);
        if (loan == null || amt <= 0 || amt > amount(loan.get("total_outstanding"))) return Reply.fail(500, "Could not start the payment");
        if (!GATEWAYS.contains(gw) || !gw.equals("UPI_AND") && gw.endsWith("_HFC") != lan.startsWith("6")) return Reply.fail(500, "No such gateway for the loan");
        String id = "PAY" + c.backend.nextId(), token = Crypto.sha256(id + Crypto.salt());
        String merchant = "";
        for (Map<String, Object> g : c.backend.list("payment_gateways")) if (gw.equals(g.get("gatewayType"))) merchant = String.valueOf(g.get("merchantId"));
        String sum = Crypto.sha256(id + "|" + merchant + "|" + money(amt) + "|" + token);
        c.backend.list("payments").add(map("payment_id", id, "cust_id", c.session.custId, "lan_id", lan, "pay_type", c.str("pay_type"),
            "gateway", gw, "amount", money(amt), "token", token, "checksumhash", sum, "merchantId", merchant, "status", "initiated"));
        return Reply.ok(map("payment_id", id, "token", token, "checksumhash", sum));
    }

    /** The Paytm transaction page: takes the form the app's WebView posts and answers through window.handler. */
    static Reply page(Call c) {
        Map<String, Object> p = null;
        for (Map<String, Object> q : c.backend.list("payments")) if (q.get("token").equals(c.query.get("ENC_DATA"))) p = q;
        String result;
        if (p == null || !p.get("checksumhash").equals(c.query.get("CHECKSUMHASH")) || !p.get("merchantId").equals(c.query.get("MID"))) {
            result = Json.write(map("status", "error", "transaction_id", p == null ? "" : p.get("payment_id"), "payment", false));
        } else {
            p.put("status", paid ? "completed" : "failed");
            result = Json.write(map("status", paid ? "Transaction successful" : "Transaction failed", "transaction_id", p.get("payment_id"), "payment", paid));
        }
        String html = "<html><body><script>window.handler.handleMessage('" + result + "');</script></body></html>";
        return Reply.file(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** upiPayment: sends a collect request to the VPA for a UPI payment token. */
    static Reply upi(Call c) {
        Map<String, Object> p = payment(c, c.str("payment_id"));
        if (p == null || !"UPI_AND".equals(p.get("gateway")) || !p.get("lan_id").equals(c.str("lan_id"))) return Reply.fail(500, "No such payment");
        String vpa = c.str("vpa");
        Object psps = c.backend.data.get("upi_psps");
        if (!(psps instanceof List) || !((List<?>) psps).contains(vpa.replaceAll(".*@", ""))) return Reply.fail(401, "PSP not registered");
        String txn = "UPI" + c.backend.nextId();
        p.put("txn_id", txn);
        p.put("status", "pending");
        p.put("polls", 0);
        return Reply.ok(map("txn_id", txn, "payment_id", p.get("payment_id"), "message", "Collect request sent to " + vpa, "code", "00"));
    }

    /**
     * upiQueryPayment: the UPI transaction's state in status.msg: pending at the first query; after it, unless the payer
     * acted meanwhile (status completed or rejected), completed when paid, else failed (the collect request expired).
     */
    static Reply upiQuery(Call c) {
        Map<String, Object> p = payment(c, c.str("payment_id"));
        if (p == null || !c.str("txt_id").equals(p.get("txn_id"))) return Reply.fail(500, "Transaction failed: no such transaction");
        int polls = (Integer) p.get("polls") + 1;
        p.put("polls", polls);
        if (polls > 1 && p.get("status").equals("pending")) p.put("status", paid ? "completed" : "failed");
        String state = String.valueOf(p.get("status"));
        return Reply.of(200, "Payment " + state + " for transaction " + p.get("txn_id"), map("payment_id", p.get("payment_id"), "txn_id", p.get("txn_id"), "status", state.toUpperCase()));
    }

    /** loan_closure, part_prepayment: the amount that closes the loan, and the most that can be prepaid in part. */
    static Reply closureQuote(Call c) {
        Map<String, Object> loan = loan(c.customer(), c.str("lan_id"));
        if (loan == null) return Reply.fail(404, "No such loan");
        double fc = amount(loan.get("total_outstanding")), pp = amount(loan.get("principal_outstanding")) - amount(loan.get("emi_amount"));
        return Reply.ok(map("fc_amount", money(fc), "pp_amount", money(Math.max(pp, 0)), "reduce", List.of("EMI", "TENURE")));
    }
}
