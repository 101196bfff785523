package com.ixvera.server;

import com.google.gson.JsonObject;

/**
 * The exam board's side of the backend replacement, for tests: what its back office would change.
 */
public final class ExamBoard {
    private ExamBoard() {
    }

    public static void setUserType(ExamServer server, String mobile, int type) {
        for (JsonObject user : server.users) {
            if (user.get("mobile").getAsString().equals(mobile)) {
                user.addProperty("user_type", type);
            }
        }
    }
}
