package server;

/** The backend stand-in's endpoints of the app's quiz area. */
final class QuizApi {
    private QuizApi() {
    }

    static void register(Backend b) {
    }
}
