package com.ixvera.server;

/**
 * Endpoints of the backend replacement for the circle tab: contacts, groups, system messages.
 */
final class CircleApi {
    private CircleApi() {
    }

    static void routes(ExamServer server) {
    }
}
