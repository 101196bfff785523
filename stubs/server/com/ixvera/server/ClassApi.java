package com.ixvera.server;

/**
 * Endpoints of the backend replacement for classes: my classes, members, mock exams, scoring.
 */
final class ClassApi {
    private ClassApi() {
    }

    static void routes(ExamServer server) {
    }
}
