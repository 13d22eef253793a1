package server;

/** The backend stand-in's endpoints of the app's user area. */
final class UserApi {
    private UserApi() {
    }

    static void register(Backend b) {
    }
}
