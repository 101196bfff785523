package com.ixvera.server;

/**
 * Endpoints of the backend replacement for short videos: video home, profiles, fans, uploads.
 */
final class VideoApi {
    private VideoApi() {
    }

    static void routes(ExamServer server) {
    }
}
