package com.ixvera.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvera.ExamAssist.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of the backend replacement for short videos: video home, profiles, fans, uploads.
 */
final class VideoApi {
    private VideoApi() {
    }

    static void routes(ExamServer server) {
        // v_type 1: videos of the users I follow, 2: all (recommended). With dynamic_id: the whole list
        // of that type starting at the opened video, for the swipe pager.
        server.on(NetUrlUtils.VIDEO_HOME_LIST, r -> {
            JsonObject user = HomeApi.user(server, r);
            int type = r.intParam("v_type", 2);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject video : server.where("short_videos", "status", "1")) {
                if (type == 1 && (user == null || !follows(server, user, video.get("user_id").getAsString()))) {
                    continue;
                }
                rows.add(shown(server, user, video, type));
            }
            String opened = r.param("dynamic_id");
            if (opened == null) {
                return ExamServer.page(rows, r, 10);
            }
            int at = 0;
            while (at < rows.size() && !rows.get(at).get("id").getAsString().equals(opened)) {
                at++;
            }
            if (at == rows.size()) {
                throw new ExamServer.Fail(0, "视频不存在");
            }
            JsonObject reply = new JsonObject();
            JsonArray data = new JsonArray();
            for (int i = 0; i < rows.size(); i++) {
                data.add(rows.get((at + i) % rows.size()));
            }
            reply.add("data", data);
            return reply;
        });
        server.on(NetUrlUtils.VIDEO_BROWSE, r -> {
            JsonObject video = video(server, r.require("dynamic_id"));
            video.addProperty("browse", video.get("browse").getAsInt() + 1);
            return null;
        });
        // 点赞/取消点赞，按我当前的状态切换
        server.on(NetUrlUtils.VIDEO_PRAISE, r -> {
            JsonObject user = login(server, r);
            JsonObject video = video(server, r.require("dynamic_id"));
            JsonArray praises = server.seed.getAsJsonArray("video_praises");
            JsonObject mine = pair("uid", user.get("id").getAsString(), "dynamic_id", video.get("id").getAsString());
            boolean had = praises.remove(mine);
            if (!had) {
                praises.add(mine);
            }
            video.addProperty("praise", video.get("praise").getAsInt() + (had ? -1 : 1));
            r.msg = had ? "已取消点赞" : "点赞成功";
            return null;
        });
        // 关注/取消关注
        server.on(NetUrlUtils.VIDEO_CONCERN, r -> {
            JsonObject user = login(server, r);
            String fuid = r.require("fuid");
            if (fuid.equals(user.get("id").getAsString())) {
                throw new ExamServer.Fail(0, "不能关注自己");
            }
            if (server.where("short_videos", "user_id", fuid).isEmpty()) {
                throw new ExamServer.Fail(0, "用户不存在");
            }
            JsonArray follows = server.seed.getAsJsonArray("video_follows");
            JsonObject mine = pair("uid", user.get("id").getAsString(), "fuid", fuid);
            boolean had = follows.remove(mine);
            if (!had) {
                follows.add(mine);
            }
            r.msg = had ? "已取消关注" : "关注成功";
            return null;
        });
    }

    /** A copy of the video as the user sees it: the list type it came from, own praise and follow. */
    private static JsonObject shown(ExamServer server, JsonObject user, JsonObject video, int type) {
        JsonObject item = video.deepCopy();
        item.addProperty("jumpType", type);
        String uid = user == null ? "" : user.get("id").getAsString();
        item.addProperty("is_praise", server.seed.getAsJsonArray("video_praises")
                .contains(pair("uid", uid, "dynamic_id", video.get("id").getAsString())) ? 1 : 0);
        item.addProperty("is_follow", user != null && follows(server, user, video.get("user_id").getAsString()) ? 1 : 0);
        return item;
    }

    private static boolean follows(ExamServer server, JsonObject user, String fuid) {
        return server.seed.getAsJsonArray("video_follows").contains(pair("uid", user.get("id").getAsString(), "fuid", fuid));
    }

    private static JsonObject pair(String k1, String v1, String k2, String v2) {
        JsonObject pair = new JsonObject();
        pair.addProperty(k1, v1);
        pair.addProperty(k2, v2);
        return pair;
    }

    private static JsonObject video(ExamServer server, String id) throws ExamServer.Fail {
        List<JsonObject> rows = server.where("short_videos", "id", id);
        if (rows.isEmpty()) {
            throw new ExamServer.Fail(0, "视频不存在");
        }
        return rows.get(0);
    }

    private static JsonObject login(ExamServer server, ExamServer.Req r) throws ExamServer.Fail {
        JsonObject user = HomeApi.user(server, r);
        if (user == null) {
            throw new ExamServer.Fail(-1, "请先登录");
        }
        return user;
    }
}
