package server;

/** The backend stand-in's endpoints of the app's index area. */
final class IndexApi {
    private IndexApi() {
    }

    static void register(Backend b) {
    }
}
