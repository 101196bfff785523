package com.ixvera.server;

/**
 * Endpoints of the backend replacement for lessons: music theory, sight-singing, ear training, common sense, test papers, documents.
 */
final class LessonApi {
    private LessonApi() {
    }

    static void routes(ExamServer server) {
    }
}
