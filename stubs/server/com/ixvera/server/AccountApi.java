package com.ixvera.server;

/**
 * Endpoints of the backend replacement for account: login, register, passwords, user type and profile completion, settings.
 */
final class AccountApi {
    private AccountApi() {
    }

    static void routes(ExamServer server) {
    }
}
