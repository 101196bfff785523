/*
 * Keeps lives as rows of the server's lives table and moves them through live_status 0, 1 and 3.
 * Creating sets 0, or 1 at once for a class live; opening sets 1 and closing sets 3. Sign-ups are
 * uid and lives_id rows in live_signups, found by equality with a freshly built row. Creating a
 * class live, opening and entering return room() addresses built from the live's stream. The
 * LiveSocket handshake runs under the server's lock and admits a known token only while the live
 * with that stream is at status 1. Owner-only actions go through own(), which compares the row's
 * user_id with the caller's id.
 */
package com.ixvera.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvera.ExamAssist.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of the backend replacement for live streaming: live home, creating and detailing lives, live chat.
 * live_status: 0 not started (open for sign-up), 1 living, 3 ended. The chat runs on LiveSocket.
 */
final class LiveApi {
    private LiveApi() {
    }

    static void routes(ExamServer server) {
        // 进房握手：token 是登录用户，房间是正在直播的课
        LiveSocket socket = new LiveSocket(handle -> {
            synchronized (server) {
                JsonElement token = handle.get("token");
                boolean user = false;
                for (JsonObject u : server.users) {
                    user |= token != null && u.has("access_token") && u.get("access_token").equals(token);
                }
                List<JsonObject> lives = server.where("lives", "stream", handle.get("stream").getAsString());
                return user && !lives.isEmpty() && lives.get(0).get("live_status").getAsInt() == 1;
            }
        });
        // type 4 报名中，2 直播中，1 我报名的，3 我创建的
        server.on(NetUrlUtils.LIVE_LIST, r -> {
            JsonObject user = HomeApi.user(server, r);
            String type = r.require("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject live : server.where("lives", "live_type", "1")) {
                int status = live.get("live_status").getAsInt();
                boolean mine = user != null && live.get("user_id").equals(user.get("id"));
                if ("4".equals(type) && status == 0 || "2".equals(type) && status == 1
                        || "1".equals(type) && user != null && signedUp(server, user, live) || "3".equals(type) && mine) {
                    rows.add(0, live);
                }
            }
            return ExamServer.page(rows, r, 20);
        });
        server.on(NetUrlUtils.LIVE_DETAIL_WEB, r -> {
            JsonObject user = HomeApi.user(server, r);
            JsonObject detail = live(server, r.require("lives_id")).deepCopy();
            detail.addProperty("is_pay", user != null && signedUp(server, user, detail) ? "1" : "0");
            return detail;
        });
        server.on(NetUrlUtils.LIVE_RULE, r -> server.seed.get("live_rule"));
        server.on(NetUrlUtils.LIVE_SIGN_UP, r -> {
            JsonObject user = login(server, r);
            JsonObject live = live(server, r.require("lives_id"));
            if (live.get("live_status").getAsInt() == 3) {
                throw new ExamServer.Fail(0, "直播已结束");
            }
            if (signedUp(server, user, live)) {
                throw new ExamServer.Fail(0, "您已报名");
            }
            if (live.get("is_user").getAsInt() == 1 && user.get("user_level").getAsInt() == 0) {
                throw new ExamServer.Fail(0, "会员专享，请先开通会员");
            }
            if (live.get("money").getAsDouble() > 0) {
                throw new ExamServer.Fail(0, "请先支付报名费");
            }
            signUp(server, user, live.get("id").getAsString());
            r.msg = "报名成功";
            return "";
        });
        // 创建直播课（live_type 1，须认证教师）或班级直播（live_type 0，立即开播）
        server.on(NetUrlUtils.LIVE_OPEN_CLASS, r -> {
            JsonObject user = login(server, r);
            boolean classLive = "0".equals(r.param("live_type"));
            if (!classLive && (user.get("user_type").getAsInt() != 1 || !user.has("teacher_status")
                    || user.get("teacher_status").getAsInt() != 2)) {
                throw new ExamServer.Fail(0, "您还未进行教师认证！");
            }
            JsonObject live = new JsonObject();
            int id = 7001;
            for (JsonElement row : server.table("lives")) {
                id = Math.max(id, row.getAsJsonObject().get("id").getAsInt() + 1);
            }
            live.addProperty("id", id);
            live.add("user_id", user.get("id"));
            live.addProperty("live_type", classLive ? 0 : 1);
            live.add("teacher", user.get("nickname"));
            live.add("nickname", user.get("nickname"));
            live.addProperty("title", r.require("title"));
            live.addProperty("stream", "live_" + id);
            if (classLive) {
                live.addProperty("class_id", r.require("class_id"));
                live.addProperty("start_time", "");
                live.addProperty("class_duration", 0);
                live.addProperty("money", 0);
                live.addProperty("is_user", 0);
                live.addProperty("live_status", 1);
            } else {
                String thumb = server.uploadPath(r.require("thumb"));
                if (thumb == null) {
                    throw new ExamServer.Fail(0, "封面不存在");
                }
                live.addProperty("img", thumb);
                live.addProperty("thumb", thumb);
                live.addProperty("start_time", r.require("start_time"));
                live.addProperty("class_duration", r.intParam("class_duration", 0));
                live.addProperty("money", Double.parseDouble(r.params.getOrDefault("money", "").isEmpty() ? "0" : r.param("money")));
                live.addProperty("is_user", r.intParam("is_user", 0));
                live.addProperty("live_status", 0);
            }
            live.addProperty("content", r.params.getOrDefault("content", ""));
            server.table("lives").add(live);
            r.msg = "创建成功";
            return classLive ? room(socket, user, live) : "";
        });
        // 主播开播
        server.on(NetUrlUtils.LIVE_OPEN, r -> {
            JsonObject user = login(server, r);
            JsonObject live = own(server, user, "stream", r.require("stream"));
            if (live.get("live_status").getAsInt() == 3) {
                throw new ExamServer.Fail(0, "直播已结束");
            }
            live.addProperty("live_status", 1);
            r.msg = "开播成功";
            return room(socket, user, live);
        });
        server.on(NetUrlUtils.LIVE_CLOSE, r -> {
            JsonObject live = own(server, login(server, r), "stream", r.require("stream"));
            live.addProperty("live_status", 3);
            r.msg = "直播已结束";
            return "";
        });
        server.on(NetUrlUtils.LIVE_ENTER_ROOM, r -> {
            JsonObject user = login(server, r);
            JsonObject live = live(server, r.require("lives_id"));
            int status = live.get("live_status").getAsInt();
            if (status != 1) {
                throw new ExamServer.Fail(0, status == 0 ? "直播还未开始" : "直播已结束");
            }
            if (!mayEnter(server, user, live)) {
                throw new ExamServer.Fail(0, "请先报名");
            }
            return room(socket, user, live);
        });
        server.on(NetUrlUtils.LIVE_DELETE, r -> {
            JsonObject live = own(server, login(server, r), "id", r.require("lives_id"));
            server.table("lives").remove(live);
            r.msg = "删除成功";
            return "";
        });
    }

    /** The room's addresses: push and pull (stand-in streams) and the chat socket with its handshake. */
    private static JsonObject room(LiveSocket socket, JsonObject user, JsonObject live) {
        String stream = live.get("stream").getAsString();
        JsonObject room = new JsonObject();
        room.addProperty("stream", stream);
        room.addProperty("push_url", "rtmp://127.0.0.1/live/" + stream);
        JsonObject pull = new JsonObject();
        pull.addProperty("rtmp", "rtmp://127.0.0.1/live/" + stream);
        room.add("pull", pull);
        room.addProperty("socket_url", socket.url());
        JsonObject handle = new JsonObject();
        handle.addProperty("uid", user.get("id").getAsString());
        handle.addProperty("roomnum", live.get("user_id").getAsString());
        handle.addProperty("stream", stream);
        handle.add("token", user.get("access_token"));
        room.add("socket_handle", handle);
        return room;
    }

    static JsonObject live(ExamServer server, String id) throws ExamServer.Fail {
        List<JsonObject> rows = server.where("lives", "id", id);
        if (rows.isEmpty()) {
            throw new ExamServer.Fail(0, "直播不存在");
        }
        return rows.get(0);
    }

    private static JsonObject own(ExamServer server, JsonObject user, String field, String value) throws ExamServer.Fail {
        List<JsonObject> rows = server.where("lives", field, value);
        if (rows.isEmpty()) {
            throw new ExamServer.Fail(0, "直播不存在");
        }
        if (!rows.get(0).get("user_id").equals(user.get("id"))) {
            throw new ExamServer.Fail(0, "不是您的直播");
        }
        return rows.get(0);
    }

    /** Who may enter a live's room: its anchor, a signed-up viewer, and for a class live a member of the class. */
    static boolean mayEnter(ExamServer server, JsonObject user, JsonObject live) {
        List<JsonObject> classes = server.where("classes", "id", live.has("class_id") ? live.get("class_id").getAsString() : "");
        return live.get("user_id").equals(user.get("id")) || signedUp(server, user, live)
                || !classes.isEmpty() && ClassApi.member(classes.get(0), ClassApi.id(user)) != null;
    }

    private static boolean signedUp(ExamServer server, JsonObject user, JsonObject live) {
        return server.table("live_signups").contains(signUpRow(user, live.get("id").getAsString()));
    }

    /** Stores a sign-up (also when a lives order is paid). */
    static void signUp(ExamServer server, JsonObject user, String livesId) {
        server.table("live_signups").add(signUpRow(user, livesId));
    }

    private static JsonObject signUpRow(JsonObject user, String livesId) {
        JsonObject row = new JsonObject();
        row.addProperty("uid", user.get("id").getAsInt());
        row.addProperty("lives_id", Integer.parseInt(livesId));
        return row;
    }

    private static JsonObject login(ExamServer server, ExamServer.Req r) throws ExamServer.Fail {
        JsonObject user = HomeApi.user(server, r);
        if (user == null) {
            throw new ExamServer.Fail(-1, "请先登录");
        }
        return user;
    }
}
