/*
 * Registers home-tab handlers on an ExamServer that answer from its in-memory seed data. Ads and
 * school links come straight from the seed, video and document lists are paged through
 * ExamServer.page after an optional title filter, and details are looked up by id, failing when
 * none match. Callers are identified by matching the request token against server.users, and
 * sharing a document appends a post to the seed's circle_shares array.
 */
package com.ixvera.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvera.ExamAssist.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of the backend replacement for the home tab: news, links, videos, master class, test centre.
 */
final class HomeApi {
    private HomeApi() {
    }

    static void routes(ExamServer server) {
        server.on(NetUrlUtils.MUSIC_SOCIETY_ADVERTISING, r -> ExamServer.found(server.seed.get("home_ad"), "暂无广告"));
        server.on(NetUrlUtils.SCHOOL_GET_SCHOOL_LIST, r -> {
            JsonObject reply = new JsonObject();
            reply.add("list", server.seed.getAsJsonArray("school_links"));
            return reply;
        });
        server.on(NetUrlUtils.MUSIC_SOCIETY_GET_MUSIC_LIST, r -> ExamServer.page(server.where("relate_links", "id", null), r, 20));
        server.on(NetUrlUtils.MUSIC_CIRCLE_VIDEO_LIST, r -> {
            JsonObject user = user(server, r);
            JsonObject reply = new JsonObject();
            reply.addProperty("is_teacher", user != null && user.has("is_teacher") ? user.get("is_teacher").getAsInt() : 0);
            reply.add("list", ExamServer.page(server.where("teacher_videos", "id", null), r, 20).get("data"));
            return reply;
        });
        server.on(NetUrlUtils.MUSIC_CIRCLE_TEACH_DETAIL, r -> {
            JsonObject video = one(server, "teacher_videos", r.require("id"), "视频不存在");
            JsonObject reply = new JsonObject();
            reply.add("title", video.get("title"));
            reply.add("image", video.get("video_img"));
            reply.add("video", video.get("video"));
            return reply;
        });
        server.on(NetUrlUtils.GET_HOME_OTHER_VIDEO_LIST, r -> {
            JsonObject page = ExamServer.page(titled(server.where("other_videos", "id", null), r.param("title")), r, 8);
            if (page.getAsJsonArray("data").size() == 0) {
                throw new ExamServer.Fail(0, "已经到底了");
            }
            // 列表里不带播放地址，地址由视频详情给出
            JsonArray list = new JsonArray();
            for (JsonElement row : page.getAsJsonArray("data")) {
                JsonObject item = row.getAsJsonObject().deepCopy();
                item.remove("video");
                list.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
        server.on(NetUrlUtils.GET_MORE_VIDEO_DETAIL, r -> {
            JsonObject reply = new JsonObject();
            reply.add("list", one(server, "other_videos", r.require("id"), "视频不存在"));
            return reply;
        });
        server.on(NetUrlUtils.GET_DOCUMENT_GET_LIST, r -> ExamServer.page(titled(server.where("documents", "cid", r.param("cid")), r.param("title")), r, 20));
        server.on(NetUrlUtils.GET_DOCUMENT_GET_INFO, r -> MineApi.browsed(user(server, r), one(server, "documents", r.require("id"), "文档不存在")));
        server.on(NetUrlUtils.GET_DOCUMENT_SHARE_CIRCLE, r -> {
            JsonObject user = user(server, r);
            if (user == null) {
                throw new ExamServer.Fail(-1, "请先登录");
            }
            // 分享到音乐圈的帖子：{id, uid, title, file_url}
            JsonArray shares = server.seed.getAsJsonArray("circle_shares");
            JsonObject share = new JsonObject();
            share.addProperty("id", shares.size() + 1);
            share.add("uid", user.get("id"));
            share.addProperty("title", r.require("title"));
            share.addProperty("file_url", r.require("file_url"));
            shares.add(share);
            r.msg = "分享成功";
            return share;
        });
    }

    /** The user whose token the request carries, or null. */
    static JsonObject user(ExamServer server, ExamServer.Req r) {
        for (JsonObject user : server.users) {
            JsonElement token = user.get("access_token");
            if (r.token != null && token != null && r.token.equals(token.getAsString())) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject one(ExamServer server, String table, String id, String missing) throws ExamServer.Fail {
        List<JsonObject> rows = server.where(table, "id", id);
        if (rows.isEmpty()) {
            throw new ExamServer.Fail(0, missing);
        }
        return rows.get(0);
    }

    /** Rows whose title contains the keyword (all rows for an empty keyword). */
    private static List<JsonObject> titled(List<JsonObject> rows, String keyword) {
        if (keyword == null || keyword.isEmpty()) {
            return rows;
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows) {
            if (row.get("title").getAsString().contains(keyword)) {
                found.add(row);
            }
        }
        return found;
    }
}
