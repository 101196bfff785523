package com.ixvera.server;

import com.google.gson.JsonObject;
import com.ixvera.ExamAssist.api.NetUrlUtils;

import java.util.UUID;

/**
 * Endpoints of the backend replacement for account: login, register, passwords, user type and profile completion, settings.
 */
final class AccountApi {
    /** Fields that profile completion may set, as the app names them. */
    private static final String[] PERFECT_FIELDS = {"sex", "provice", "city", "realname", "surname", "childname", "major",
            "title", "nickname", "school", "workunits"};

    private AccountApi() {
    }

    static void routes(ExamServer server) {
        server.on(NetUrlUtils.USER_THIRD_LOGIN, r -> {
            JsonObject user = bound(server, r.require("type"), r.require("unionid"));
            if (user == null) {
                // 第三方账号尚未绑定手机号
                throw new ExamServer.Fail(-2, "请先绑定手机号");
            }
            r.msg = "登录成功";
            return server.loginReply(user);
        });
        server.on(NetUrlUtils.USER_BINDING_MOBILE, r -> bindMobile(server, r));
        server.on(NetUrlUtils.USER_FORGET_PASSWORD, r -> {
            String mobile = r.require("mobile");
            String password = r.require("password");
            server.checkCode(r, mobile);
            JsonObject user = find(server, mobile);
            if (user == null) {
                throw new ExamServer.Fail(0, "该手机号未注册");
            }
            user.addProperty("password", password);
            r.msg = "密码修改成功";
            return mobile;
        });
        server.on(NetUrlUtils.USER_SET_USER_INFO, r -> {
            JsonObject user = MineApi.me(server, r);
            int type = r.intParam("user_type", 0);
            if (type < 1 || type > 3) {
                throw new ExamServer.Fail(0, "请选择身份");
            }
            user.addProperty("user_type", type);
            for (String key : PERFECT_FIELDS) {
                if (r.param(key) != null) {
                    user.addProperty(key, r.param(key));
                }
            }
            r.msg = "资料已保存";
            return server.loginReply(user);
        });
    }

    /** The user bound to this third-party account (type 1 WeChat, 2 QQ), or null. */
    private static JsonObject bound(ExamServer server, String type, String unionId) {
        for (JsonObject user : server.users) {
            if (user.has("unionid_" + type) && user.get("unionid_" + type).getAsString().equals(unionId)) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject find(ExamServer server, String mobile) {
        for (JsonObject user : server.users) {
            if (user.get("mobile").getAsString().equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    /** Binds the third-party account to the mobile's user; a new mobile makes a new user with that profile. */
    private static Object bindMobile(ExamServer server, ExamServer.Req r) throws ExamServer.Fail {
        String type = r.require("type");
        String unionId = r.require("unionid");
        String mobile = r.require("mobile");
        String password = r.require("password");
        server.checkCode(r, mobile);
        if (bound(server, type, unionId) != null) {
            throw new ExamServer.Fail(0, "该账号已绑定手机号");
        }
        JsonObject user = find(server, mobile);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", 100000 + server.users.size());
            user.addProperty("mobile", mobile);
            user.addProperty("password", password);
            user.addProperty("nickname", r.params.getOrDefault("nickname", mobile));
            user.addProperty("avatar", r.params.getOrDefault("avatar", ""));
            user.addProperty("sex", r.params.getOrDefault("sex", "0"));
            user.addProperty("user_type", 0);
            user.addProperty("user_level", 0);
            user.addProperty("easemob", UUID.randomUUID().toString().substring(0, 8));
            user.addProperty("user_log", "");
            server.users.add(user);
        } else if (!user.get("password").getAsString().equals(password)) {
            throw new ExamServer.Fail(0, "密码错误");
        }
        user.addProperty("unionid_" + type, unionId);
        r.msg = "绑定成功";
        return server.loginReply(user);
    }
}
