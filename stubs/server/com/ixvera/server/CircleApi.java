package com.ixvera.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvera.ExamAssist.api.NetUrlUtils;

/**
 * Endpoints of the backend replacement for the circle tab: contacts, groups, system messages.
 */
final class CircleApi {
    private CircleApi() {
    }

    static void routes(ExamServer server) {
        // 通讯录：本人名下已注册的学生
        on(server, NetUrlUtils.MUSIC_CIRCLE_FRIEND_LIST, (me, r) -> {
            JsonArray list = new JsonArray();
            for (JsonObject row : server.where("circle_students", "teacher", me.get("mobile").getAsString())) {
                for (JsonObject user : server.users) {
                    if (user.get("mobile").getAsString().equals(row.get("student").getAsString())) {
                        list.add(contact(server, user));
                    }
                }
            }
            return listReply(list);
        });
        // 系统消息：按 page 分页，每条带本人是否已读
        on(server, NetUrlUtils.MESSAGE_MY_MSG_LIST, (me, r) -> {
            JsonArray list = new JsonArray();
            JsonArray read = readIds(me);
            for (JsonElement row : ExamServer.page(server.where("system_messages", "id", null), r, 10).getAsJsonArray("data")) {
                JsonObject item = row.getAsJsonObject().deepCopy();
                item.addProperty("is_read", read.contains(item.get("id")) ? 1 : 0);
                list.add(item);
            }
            return listReply(list);
        });
        // 系统消息全部标为已读
        on(server, NetUrlUtils.GET_READ_SYSTEM_MESSAGE, (me, r) -> {
            JsonArray read = readIds(me);
            for (JsonObject row : server.where("system_messages", "id", null)) {
                if (!read.contains(row.get("id"))) {
                    read.add(row.get("id"));
                }
            }
            return read.size();
        });
    }

    interface UserHandler {
        Object handle(JsonObject me, ExamServer.Req r) throws ExamServer.Fail;
    }

    private static void on(ExamServer server, String url, UserHandler handler) {
        server.on(url, r -> handler.handle(ExamApi.login(server, r), r));
    }

    private static JsonArray readIds(JsonObject me) {
        if (!me.has("sys_read")) {
            me.add("sys_read", new JsonArray());
        }
        return me.getAsJsonArray("sys_read");
    }

    private static JsonObject listReply(JsonArray list) {
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    /** 联系人一项；无会员时 user_vip 为空对象 */
    private static JsonObject contact(ExamServer server, JsonObject user) {
        JsonObject item = new JsonObject();
        item.addProperty("user_id", user.get("id").getAsInt());
        item.addProperty("nickname", user.get("nickname").getAsString());
        item.addProperty("avatar", user.get("avatar").getAsString());
        item.addProperty("mobile", user.get("mobile").getAsString());
        JsonObject vip = new JsonObject();
        for (JsonElement row : server.seed.getAsJsonArray("vips")) {
            if (row.getAsJsonObject().get("id").getAsInt() == user.get("user_level").getAsInt()) {
                vip = row.getAsJsonObject();
            }
        }
        item.add("user_vip", vip);
        return item;
    }
}
