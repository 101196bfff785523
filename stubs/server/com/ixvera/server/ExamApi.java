package com.ixvera.server;

/**
 * Endpoints of the backend replacement for the exam tab: sign-up, online exam, results, admit cards, dynamics, scoring, rankings.
 */
final class ExamApi {
    private ExamApi() {
    }

    static void routes(ExamServer server) {
    }
}
