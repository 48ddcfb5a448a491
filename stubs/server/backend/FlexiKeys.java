package backend;

/** Flexi Credit drawdowns, eligible limit and application. */
final class FlexiKeys {
    private FlexiKeys() {
    }

    static void register(Backend b) {
    }
}
