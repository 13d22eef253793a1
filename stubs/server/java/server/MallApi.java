package server;

/** The backend stand-in's endpoints of the app's mall area. */
final class MallApi {
    private MallApi() {
    }

    static void register(Backend b) {
    }
}
