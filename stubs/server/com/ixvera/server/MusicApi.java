package com.ixvera.server;

/**
 * Endpoints of the backend replacement for vocal and instrument zones, lyrics, recording and scoring of works.
 */
final class MusicApi {
    private MusicApi() {
    }

    static void routes(ExamServer server) {
    }
}
