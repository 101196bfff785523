package com.ixvera.server;

/**
 * Endpoints of the backend replacement for live streaming: live home, creating and detailing lives, live chat.
 */
final class LiveApi {
    private LiveApi() {
    }

    static void routes(ExamServer server) {
    }
}
