package backend;

/** Service requests, complaints, documents, statements and forms. */
final class RequestKeys {
    private RequestKeys() {
    }

    static void register(Backend b) {
    }
}
