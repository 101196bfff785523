package com.ixvera.server;

/**
 * Endpoints of the backend replacement for the home tab: news, links, videos, master class, test centre.
 */
final class HomeApi {
    private HomeApi() {
    }

    static void routes(ExamServer server) {
    }
}
