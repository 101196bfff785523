package com.ixvera.server;

import com.google.gson.JsonObject;

/**
 * The back office's side for class tests: approving a teacher's certification.
 */
public final class ClassBoard {
    private ClassBoard() {
    }

    public static void certify(ExamServer server, String mobile) {
        for (JsonObject user : server.users) {
            if (user.get("mobile").getAsString().equals(mobile)) {
                user.addProperty("teacher_status", 2);
            }
        }
    }
}
