/*
 * Static helpers that change the backend replacement's data in place, so tests can act as the exam
 * board between app steps. They reach directly into ExamServer's users list and seed JSON and into
 * MusicApi's works list; nothing is copied, so every change shows up in what the server holds.
 */
package com.ixvera.server;

import com.google.gson.JsonObject;

/**
 * The exam board's side of the backend replacement, for tests: what its back office would change.
 */
public final class ExamBoard {
    private ExamBoard() {
    }

    /**
     * Every user with this mobile gets the new type. An unknown mobile changes nothing.
     */
    public static void setUserType(ExamServer server, String mobile, int type) {
        for (JsonObject user : server.users) {
            if (user.get("mobile").getAsString().equals(mobile)) {
                user.addProperty("user_type", type);
            }
        }
    }

    /** Audits a teacher's application: status 1 refused, 2 certified; content is the reason shown. */
    public static void auditTeacher(ExamServer server, String mobile, int status, String content) {
        for (JsonObject user : server.users) {
            if (user.get("mobile").getAsString().equals(mobile)) {
                user.addProperty("teacher_status", status);
                user.addProperty("audit_content", content);
            }
        }
    }

    /** Publishes an exam to the exam index, or withdraws it (published false). */
    public static void publishExam(ExamServer server, int id, String title, boolean published) {
        com.google.gson.JsonArray exams = server.seed.getAsJsonArray("exams");
        // Withdrawing removes every exam with that id. Walking backwards keeps each removal from
        // shifting the entries not yet checked.
        if (!published) {
            for (int i = exams.size() - 1; i >= 0; i--) {
                if (exams.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                    exams.remove(i);
                }
            }
            return;
        }
        // A published exam always gets a fixed ctime and status 1, whatever the test passes in.
        JsonObject exam = new JsonObject();
        exam.addProperty("id", id);
        exam.addProperty("title", title);
        exam.addProperty("ctime", "2021-03-01");
        exam.addProperty("status", 1);
        exams.add(exam);
    }

    /** Sets the exam tab's banner picture ("" for none); returns the one it replaces. */
    public static String setExamBanner(ExamServer server, String url) {
        com.google.gson.JsonArray banner = server.seed.getAsJsonObject("config").getAsJsonArray("61");
        // Replaces element 0 of config "61" and returns the old value as a string. An empty array
        // throws IndexOutOfBoundsException.
        return banner.set(0, new com.google.gson.JsonPrimitive(url)).getAsString();
    }

    /** The works users submitted; the board scores one by setting its status 2 and its score. */
    public static java.util.List<JsonObject> works() {
        // The list itself is returned, so a test that scores a work edits the server's own entry.
        return MusicApi.works;
    }

    /** An object in the server's object storage (OSS), or null. */
    public static byte[] object(ExamServer server, String key) {
        return server.object(key);
    }

    /** A table of the server's data, as its back office sees it. */
    public static com.google.gson.JsonArray table(ExamServer server, String name) {
        // The live array is returned, so rows a test adds or edits become the server's data.
        return server.seed.getAsJsonArray(name);
    }
}
