package backend;

/** Analytics the jobs post, and plain pages for the app's own web links. */
final class MiscKeys {
    private MiscKeys() {
    }

    static void register(Backend b) {
    }
}
