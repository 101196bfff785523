package com.ixvera.server;

/**
 * Endpoints of the backend replacement for the Mine tab: profile, VIP, points, wallet, payment, withdrawal, addresses, teacher certification, purchases.
 */
final class MineApi {
    private MineApi() {
    }

    static void routes(ExamServer server) {
    }
}
