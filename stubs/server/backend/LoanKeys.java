package backend;

/** Loan details, Flexi Credit loan info, LAS securities. */
final class LoanKeys {
    private LoanKeys() {
    }

    static void register(Backend b) {
    }
}
