package backend;

/** Payments: gateways, payment tokens, UPI, loan closure quotes, the payment pages. */
final class PaymentKeys {
    private PaymentKeys() {
    }

    static void register(Backend b) {
    }
}
