package server;

/** The backend stand-in's endpoints of the app's login area. */
final class LoginApi {
    private LoginApi() {
    }

    static void register(Backend b) {
    }
}
