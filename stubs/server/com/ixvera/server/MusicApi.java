/*
 * Registers handlers for music circle posts, audio mixing and users' works, keeping works only in
 * the static in-memory list, so they are lost when the JVM exits; every work endpoint first
 * resolves the caller through HomeApi.user and fails with code -1 when nobody is logged in.
 */
package com.ixvera.server;

import com.google.gson.JsonObject;
import com.ixvera.ExamAssist.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of the backend replacement for vocal and instrument zones, lyrics, recording and scoring of works.
 */
final class MusicApi {
    /** Works submitted by users: {id, uid, title, file_url, url_type, type, musical_Instruments_type, status, score}. */
    static final List<JsonObject> works = new ArrayList<>();

    private MusicApi() {
    }

    static void routes(ExamServer server) {
        server.on(NetUrlUtils.MUSIC_CIRCLE_NEW_CIRCLE_LIST, r -> {
            List<JsonObject> rows = server.where("circle_posts", "vocal_music_type", r.require("vocal_music_type"));
            String instrument = r.param("musical_Instruments_type");
            if (instrument != null) {
                rows.removeIf(row -> !row.get("musical_Instruments_type").getAsString().equals(instrument));
            }
            JsonObject reply = new JsonObject();
            reply.add("list", ExamServer.page(rows, r, 10).get("data"));
            return reply;
        });
        server.on(NetUrlUtils.MUSIC_CIRCLE_NEW_CIRCLE_INFO, r -> {
            List<JsonObject> rows = server.where("circle_posts", "id", r.require("id"));
            if (rows.isEmpty()) {
                throw new ExamServer.Fail(0, "动态不存在");
            }
            return rows.get(0);
        });
        // 音频合成：按场景 type 处理已上传的文件，回复处理后文件的地址（此处无音效处理，地址不变）
        server.on(NetUrlUtils.MP3_HECHENG, r -> {
            String url = r.require("url");
            int type = r.intParam("type", -1);
            if (type < 0 || type > 3) {
                throw new ExamServer.Fail(0, "场景类型错误");
            }
            return url;
        });
        server.on(NetUrlUtils.GET_DOCUMENT_ADD_WORKS, r -> {
            JsonObject user = login(server, r);
            JsonObject work = new JsonObject();
            work.addProperty("id", 900 + works.size() + 1);
            work.add("uid", user.get("id"));
            work.addProperty("title", r.require("title"));
            work.addProperty("file_url", r.require("file_url"));
            work.addProperty("url_type", r.param("url_type"));
            work.addProperty("file_type", r.param("url_type"));
            work.addProperty("type", r.require("type"));
            work.addProperty("musical_Instruments_type", r.param("musical_Instruments_type"));
            work.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
            work.addProperty("status", 0);
            work.addProperty("score", 0);
            works.add(work);
            r.msg = "添加成功";
            return work;
        });
        server.on(NetUrlUtils.GET_DOCUMENT_GET_WORKS, r -> {
            JsonObject user = login(server, r);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject work : works) {
                if (work.get("uid").equals(user.get("id")) && work.get("type").getAsString().equals(r.require("type"))) {
                    mine.add(work);
                }
            }
            return ExamServer.page(mine, r, 10);
        });
        // 作品评分明细：作品的媒体地址与类型（1 音频，2 视频），以及评分价格
        server.on(NetUrlUtils.GET_DOCUMENT_GET_WORK_SCO, r -> {
            JsonObject work = work(login(server, r), r.require("id"));
            if (work == null) {
                throw new ExamServer.Fail(0, "作品不存在");
            }
            JsonObject price = server.seed.getAsJsonObject("scoreprice").deepCopy();
            JsonObject reply = new JsonObject();
            reply.add("music_type", work.get("url_type"));
            reply.add("image", work.get("file_url"));
            reply.add("web_custom_scorepriceimg", price.remove("web_custom_scorepriceimg"));
            reply.add("price", price);
            return reply;
        });
        server.on(NetUrlUtils.DELETE_CENTER, r -> {
            JsonObject user = login(server, r);
            String id = r.require("id");
            if (!works.removeIf(w -> w.get("id").getAsString().equals(id) && w.get("uid").equals(user.get("id")))) {
                throw new ExamServer.Fail(0, "作品不存在");
            }
            r.msg = "删除成功";
            return id;
        });
    }

    /** The user's own work by id, or null. */
    static JsonObject work(JsonObject user, String id) {
        for (JsonObject work : works) {
            if (work.get("id").getAsString().equals(id) && work.get("uid").equals(user.get("id"))) {
                return work;
            }
        }
        return null;
    }

    private static JsonObject login(ExamServer server, ExamServer.Req r) throws ExamServer.Fail {
        JsonObject user = HomeApi.user(server, r);
        if (user == null) {
            throw new ExamServer.Fail(-1, "请先登录");
        }
        return user;
    }
}
