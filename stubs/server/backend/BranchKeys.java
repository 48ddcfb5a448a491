package backend;

/** The branch locator and branches near by. */
final class BranchKeys {
    private BranchKeys() {
    }

    static void register(Backend b) {
    }
}
