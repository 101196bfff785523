/*
 * Registers lesson handlers that read papers from the seed's courses table by aid or eid. Each
 * user's practice record is a practised array of eids kept on the user object itself. Listing
 * marks a paper read when its eid is in that array, and submitting practice needs a logged-in
 * token and adds the eid only once.
 */
package com.ixvera.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixvera.ExamAssist.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of the backend replacement for lessons: music theory, sight-singing, ear training, common sense, test papers, documents.
 * A document's papers are the seed's "courses" (aid = document id); practice records are kept per user.
 */
final class LessonApi {
    private LessonApi() {
    }

    static void routes(ExamServer server) {
        server.on(NetUrlUtils.GET_DOCUMENT_GET_COURSE_LIST, r -> {
            JsonObject user = user(server, r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject course : server.where("courses", "aid", r.require("aid"))) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"eid", "aid", "exam_title", "model", "is_piano"}) {
                    row.add(key, course.get(key));
                }
                row.addProperty("isyidu", practised(user, course.get("eid").getAsString()) ? 1 : 0);
                rows.add(row);
            }
            return ExamServer.page(rows, r, 20);
        });
        server.on(NetUrlUtils.GET_DOCUMENT_GET_COURSE_INFO, r -> course(server, r.require("eid")));
        server.on(NetUrlUtils.GET_DOCUMENT_SET_EXAM_PRACTICE, r -> {
            JsonObject user = user(server, r);
            if (user == null) {
                throw new ExamServer.Fail(-1, "请先登录");
            }
            String eid = course(server, r.require("eid")).get("eid").getAsString();
            if (!user.has("practised")) {
                user.add("practised", new JsonArray());
            }
            if (!practised(user, eid)) {
                user.getAsJsonArray("practised").add(eid);
            }
            r.msg = "提交成功";
            return "";
        });
        server.on(NetUrlUtils.GET_DOCUMENT_GET_SPECIAL_MUSIC, r -> ExamServer.page(server.where("courses", "aid", r.require("aid")), r, 20));
    }

    static JsonObject course(ExamServer server, String eid) throws ExamServer.Fail {
        List<JsonObject> rows = server.where("courses", "eid", eid);
        if (rows.isEmpty()) {
            throw new ExamServer.Fail(0, "试卷不存在");
        }
        return rows.get(0);
    }

    /** The logged-in user of the request's token, or null for a guest. */
    static JsonObject user(ExamServer server, ExamServer.Req r) {
        for (JsonObject user : server.users) {
            if (r.token != null && user.has("access_token") && r.token.equals(user.get("access_token").getAsString())) {
                return user;
            }
        }
        return null;
    }

    static boolean practised(JsonObject user, String eid) {
        return user != null && user.has("practised") && user.getAsJsonArray("practised").contains(new JsonPrimitive(eid));
    }
}
