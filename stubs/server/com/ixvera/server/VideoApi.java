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
    static final String OSS_DOMAIN = "http://oss.examassist.invalid";

    private VideoApi() {
    }

    static void routes(ExamServer server) {
        // v_type 1: videos of the users I follow, 2: all (recommended). With dynamic_id: the whole list
        // of that type starting at the opened video, for the swipe pager.
        server.on(NetUrlUtils.VIDEO_HOME_LIST, r -> {
            JsonObject user = HomeApi.user(server, r);
            int type = r.intParam("v_type", 2);
            // 3: works of, 4: videos liked by user_id (u_type 2) or me
            String owner = type < 3 ? null : "2".equals(r.param("u_type")) ? r.require("user_id") : login(server, r).get("id").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject video : server.where("short_videos", "status", "1")) {
                if (type == 1 && (user == null || !follows(server, user, video.get("user_id").getAsString()))
                        || type == 3 && !video.get("user_id").getAsString().equals(owner)
                        || type == 4 && !server.seed.getAsJsonArray("video_praises").contains(pair("uid", owner, "dynamic_id", video.get("id").getAsString()))) {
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
        // 主页信息：u_type 1 我的，2 他人（user_id）
        server.on(NetUrlUtils.VIDEO_OTHER_INFO, r -> {
            JsonObject me = HomeApi.user(server, r);
            String uid = "2".equals(r.param("u_type")) ? r.require("user_id") : login(server, r).get("id").getAsString();
            JsonObject info = profile(server, uid);
            info.addProperty("like", count(server, "video_praises", "uid", uid));
            info.addProperty("follow", count(server, "video_follows", "uid", uid));
            info.addProperty("fans", count(server, "video_follows", "fuid", uid));
            info.addProperty("video", server.where("short_videos", "user_id", uid).size());
            info.addProperty("is_follow", me != null && follows(server, me, uid) ? 1 : 0);
            return info;
        });
        // u_type 1: 我的粉丝（对方为 uid），2: 我的关注（对方为 fuid）
        server.on(NetUrlUtils.VIDEO_FANS_LIST, r -> {
            String uid = login(server, r).get("id").getAsString();
            boolean fans = !"2".equals(r.param("u_type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : server.where("video_follows", fans ? "fuid" : "uid", uid)) {
                JsonObject item = profile(server, row.get(fans ? "uid" : "fuid").getAsString());
                item.remove("autograph");
                item.add("uid", row.get("uid"));
                item.add("fuid", row.get("fuid"));
                rows.add(item);
            }
            return ExamServer.page(rows, r, 20);
        });
        // STS 临时凭证。对象存储的域名由本服务接收（经 HTTP 代理到达，PUT 对象名路径）
        server.on(NetUrlUtils.ALI_YUN_GET_STS_VOUCHER, r -> {
            login(server, r);
            JsonObject sts = new JsonObject();
            sts.addProperty("StatusCode", 200);
            // AccessKeyId, AccessKeySecret and SecurityToken are random UUID text made here rather
            // than issued by Alibaba Cloud STS, so only this server's own PUT handler accepts the
            // token; the secret is never checked.
            sts.addProperty("AccessKeyId", "STS." + java.util.UUID.randomUUID().toString().substring(0, 8));
            sts.addProperty("AccessKeySecret", java.util.UUID.randomUUID().toString());
            sts.addProperty("SecurityToken", java.util.UUID.randomUUID().toString());
            sts.addProperty("Expiration", "2099-12-31T00:00:00Z");
            sts.addProperty("domain", OSS_DOMAIN);
            sts.addProperty("bucket", "oss");
            server.stsTokens.add(sts.get("SecurityToken").getAsString());
            return sts;
        });
        // 发布短视频：images 为已传到对象存储的对象名，cover_img 为封面图片 id
        server.on(NetUrlUtils.VIDEO_PUBLIC, r -> {
            JsonObject user = login(server, r);
            String cover = server.uploadPath(r.require("cover_img"));
            if (cover == null) {
                throw new ExamServer.Fail(0, "封面不存在");
            }
            JsonArray videos = server.seed.getAsJsonArray("short_videos");
            JsonObject video = new JsonObject();
            video.addProperty("id", 1101 + videos.size());
            video.add("user_id", user.get("id"));
            video.add("nickname", user.get("nickname"));
            video.add("avatar", user.get("avatar"));
            video.addProperty("content", r.require("content"));
            // images 为已传到对象存储的对象名，逗号分隔，全部保存
            video.addProperty("images", "{host}/" + r.require("images").replace(",", ",{host}/"));
            video.addProperty("cover_img", cover);
            video.addProperty("praise", 0);
            video.addProperty("browse", 0);
            video.addProperty("status", 1);
            video.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
            videos.add(video);
            r.msg = "发布成功";
            return null;
        });
        server.on(NetUrlUtils.GET_UPLOAD_AUTH_TYPE, r -> {
            JsonObject reply = new JsonObject();
            reply.add("list", server.seed.getAsJsonArray("upload_types"));
            return reply;
        });
        // 其他视频上传：video 为已传到对象存储的对象名，进入其他视频列表
        server.on(NetUrlUtils.GET_UPLOAD_OTHER_VIDEO, r -> {
            JsonObject user = login(server, r);
            JsonArray others = server.seed.getAsJsonArray("other_videos");
            JsonObject video = new JsonObject();
            // id 接着最大的，不与文档的 id 相撞
            video.addProperty("id", ClassApi.nextId(others));
            video.addProperty("title", r.require("title"));
            video.addProperty("content", r.require("content"));
            video.addProperty("video", "{host}/" + r.require("video"));
            video.addProperty("video_img", "");
            video.add("username", user.get("nickname"));
            video.add("uid", user.get("id"));
            video.addProperty("clicks_num", 0);
            // 查看权限（0 免费、1 会员免费、2 会员收费）、类别与会员价、非会员价
            int chargeType = r.intParam("charge_type", 0);
            video.addProperty("money", chargeType == 2 ? r.require("money") : "0.00");
            video.addProperty("marking_price", chargeType == 2 ? r.require("marking_price") : "0.00");
            video.addProperty("charge_type", chargeType);
            video.addProperty("type", r.param("type"));
            video.addProperty("isbuy", 0);
            others.add(video);
            r.msg = "上传成功";
            return null;
        });
        server.on(NetUrlUtils.VIDEO_EDITOR_EXPLAIN, r -> {
            login(server, r).addProperty("autograph", r.require("edit_autograph"));
            r.msg = "修改成功";
            return null;
        });
    }

    /** Name, avatar and intro of an app user, or of a video author known only by their videos. */
    private static JsonObject profile(ExamServer server, String uid) throws ExamServer.Fail {
        JsonObject info = new JsonObject();
        for (JsonObject user : server.users) {
            if (user.get("id").getAsString().equals(uid)) {
                info.add("nickname", user.get("nickname"));
                info.add("avatar", user.get("avatar"));
                info.addProperty("autograph", user.has("autograph") ? user.get("autograph").getAsString() : "");
                return info;
            }
        }
        for (JsonObject video : server.where("short_videos", "user_id", uid)) {
            info.add("nickname", video.get("nickname"));
            info.add("avatar", video.get("avatar"));
            info.addProperty("autograph", "");
            return info;
        }
        throw new ExamServer.Fail(0, "用户不存在");
    }

    private static int count(ExamServer server, String table, String field, String value) {
        return server.where(table, field, value).size();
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
