package backend;

/** Contact updates, social sync and surveys. */
final class ProfileKeys {
    private ProfileKeys() {
    }

    static void register(Backend b) {
    }
}
