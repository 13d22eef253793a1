package server;

/** The backend stand-in's endpoints of the app's edu area. */
final class EduApi {
    private EduApi() {
    }

    static void register(Backend b) {
    }
}
