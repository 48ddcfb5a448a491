package backend;

/** The chat bot: its JWT and a small bot on a websocket. */
final class BotKeys {
    private BotKeys() {
    }

    static void register(Backend b) {
    }
}
