package com.ixvera.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvera.ExamAssist.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;

/**
 * Endpoints of the backend replacement for the circle tab: contacts, groups, system messages.
 */
final class CircleApi {
    private CircleApi() {
    }

    static void routes(ExamServer server) {
        // 聊天替身按极光群的成员投递群消息（极光账号为 "yydt-" + 用户 id）
        JMessageClient.setGroupMembers(gid -> {
            synchronized (server) {
                List<String> names = new ArrayList<>();
                List<Integer> ids = members(server, String.valueOf(gid));
                if (ids != null) {
                    ids.forEach(id -> names.add("yydt-" + id));
                }
                return names;
            }
        });
        // 通讯录：本人名下已注册的学生，和与本人同在一个班级的人
        on(server, NetUrlUtils.MUSIC_CIRCLE_FRIEND_LIST, (me, r) -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : server.where("circle_students", "teacher", me.get("mobile").getAsString())) {
                for (JsonObject user : server.users) {
                    if (user.get("mobile").getAsString().equals(row.get("student").getAsString())) {
                        found.add(user);
                    }
                }
            }
            for (JsonObject c : server.where("classes", "id", null)) {
                for (JsonObject user : server.users) {
                    if (ClassApi.member(c, ClassApi.id(me)) != null && ClassApi.member(c, ClassApi.id(user)) != null
                            && user != me && !found.contains(user)) {
                        found.add(user);
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject user : found) {
                list.add(contact(server, user));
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
        // 创建群：群图片为已上传文件的 id，创建人即群成员
        on(server, NetUrlUtils.FOUND_GROUP, (me, r) -> {
            String image = server.uploadPath(r.require("group_image"));
            if (image == null) {
                throw new ExamServer.Fail(0, "请先上传群图片");
            }
            JsonArray groups = server.seed.getAsJsonArray("circle_groups");
            JsonObject group = new JsonObject();
            group.addProperty("group_id", 3001 + groups.size());
            group.addProperty("jiguangid", 30001 + groups.size());
            group.addProperty("group_name", r.require("group_name"));
            group.addProperty("group_image", image);
            group.addProperty("types", r.intParam("types", 0));
            group.addProperty("desc", r.param("desc"));
            group.addProperty("status", 0);
            group.add("uid", me.get("id"));
            JsonArray members = new JsonArray();
            members.add(me.get("id"));
            group.add("members", members);
            groups.add(group);
            r.msg = "创建成功";
            return group;
        });
        // 我加入的群；热门群为全部群，已加入的 status 为 1
        on(server, NetUrlUtils.MUSIC_CIRCLE_MY_GROUP_LIST, (me, r) -> groups(server, me, true));
        on(server, NetUrlUtils.MUSIC_CIRCLE_HOT_GROUP, (me, r) -> groups(server, me, false));
        on(server, NetUrlUtils.MUSIC_CIRCLE_JOIN_GROUP, (me, r) -> {
            JsonObject group = group(server, "group_id", r.require("group_id"));
            if (group.getAsJsonArray("members").contains(me.get("id"))) {
                throw new ExamServer.Fail(0, "已在群中");
            }
            group.getAsJsonArray("members").add(me.get("id"));
            r.msg = "加入成功";
            return null;
        });
        // 群成员，gid 为极光群 id（圈子群或班级群）
        on(server, NetUrlUtils.MUSIC_CIRCLE_GROUP_USER, (me, r) -> {
            List<Integer> ids = members(server, r.require("gid"));
            if (ids == null) {
                throw new ExamServer.Fail(0, "群不存在");
            }
            JsonArray list = new JsonArray();
            for (int id : ids) {
                for (JsonObject user : server.users) {
                    if (ClassApi.id(user) == id) {
                        list.add(contact(server, user));
                    }
                }
            }
            return listReply(list);
        });
        // 发布动态：文字与已上传图片的 id
        on(server, NetUrlUtils.GET_PUBLIC_CIRCLE, (me, r) -> {
            JsonArray images = new JsonArray();
            for (String id : r.require("images").split(",")) {
                String path = server.uploadPath(id);
                if (path == null) {
                    throw new ExamServer.Fail(0, "图片不存在");
                }
                images.add(path);
            }
            JsonArray posts = server.seed.getAsJsonArray("circle_dynamics");
            JsonObject post = new JsonObject();
            post.addProperty("id", posts.size() + 1);
            post.add("uid", me.get("id"));
            post.addProperty("content", r.require("content"));
            post.add("images", images);
            posts.add(post);
            r.msg = "发布成功";
            return post;
        });
    }

    private static JsonObject groups(ExamServer server, JsonObject me, boolean mine) {
        JsonArray list = new JsonArray();
        for (JsonObject group : server.where("circle_groups", "group_id", null)) {
            boolean member = group.getAsJsonArray("members").contains(me.get("id"));
            if (member || !mine) {
                JsonObject item = group.deepCopy();
                item.addProperty("status", member ? 1 : group.get("status").getAsInt());
                list.add(item);
            }
        }
        return listReply(list);
    }

    /** The user ids of a chat (JMessage) group: a circle group or a class; null when there is none. */
    private static List<Integer> members(ExamServer server, String gid) {
        for (JsonObject group : server.where("circle_groups", "jiguangid", gid)) {
            List<Integer> ids = new ArrayList<>();
            group.getAsJsonArray("members").forEach(id -> ids.add(id.getAsInt()));
            return ids;
        }
        for (JsonObject c : server.where("classes", "jiguangid", gid)) {
            List<Integer> ids = new ArrayList<>();
            c.getAsJsonArray("members").forEach(m -> ids.add(m.getAsJsonObject().get("user_id").getAsInt()));
            return ids;
        }
        return null;
    }

    private static JsonObject group(ExamServer server, String field, String value) throws ExamServer.Fail {
        for (JsonObject group : server.where("circle_groups", field, value)) {
            return group;
        }
        throw new ExamServer.Fail(0, "群不存在");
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
