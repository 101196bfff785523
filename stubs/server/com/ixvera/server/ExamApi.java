package com.ixvera.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvera.ExamAssist.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of the backend replacement for the exam tab: sign-up, online exam, results, admit cards, dynamics, scoring, rankings.
 * Exam sessions ("exam_dynamics") and the exam board's sign-up records ("exam_signups", keyed by
 * mobile) come from data.json; judge applications are kept in memory.
 */
final class ExamApi {
    private ExamApi() {
    }

    static void routes(ExamServer server) {
        final List<JsonObject> judges = new ArrayList<>();

        server.on(NetUrlUtils.EXAM_DYNAMIC_LIST, r -> {
            JsonObject me = me(server, r);
            boolean teacher = me != null && me.get("user_type").getAsInt() == 1;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : server.where("exam_dynamics", null, null)) {
                JsonObject sign = me == null ? null : signUp(server, d, me.get("mobile").getAsString());
                if ("1".equals(r.param("is_sign")) && !teacher && sign == null) {
                    continue;
                }
                JsonObject row = d.deepCopy();
                row.addProperty("count_num", server.where("exam_signups", "document_id", d.get("id").getAsString()).size());
                if (sign != null) {
                    row.addProperty("is_sign", sign.get("id").getAsString());
                }
                rows.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("image", server.seed.getAsJsonObject("config").getAsJsonArray("61").get(0));
            reply.add("data", ExamServer.page(rows, r, 10));
            return reply;
        });
        server.on(NetUrlUtils.EXAM_DYNAMIC_DETAILS, r -> dynamic(server, r.require("id")));
        // 准考证：考生看自己的，评委老师按 sign_id 看某个考生的
        server.on(NetUrlUtils.EXAM_DYNAMIC_CODE, r -> {
            JsonObject me = login(server, r);
            JsonObject d = dynamic(server, r.require("id"));
            JsonObject sign = null;
            if (r.param("sign_id") != null && me.get("user_type").getAsInt() == 1) {
                for (JsonObject s : server.where("exam_signups", "id", r.param("sign_id"))) {
                    sign = s;
                }
            } else {
                sign = signUp(server, d, me.get("mobile").getAsString());
            }
            if (sign == null) {
                throw new ExamServer.Fail(0, "暂无准考证信息");
            }
            JsonObject card = sign.deepCopy();
            card.add("title", d.get("title"));
            for (String key : new String[]{"site", "room_address", "room_user_name", "room_mobile", "address_image", "written"}) {
                card.add(key, d.get(key));
            }
            return card;
        });
        server.on(NetUrlUtils.EXAM_SIGN_UP_LIST, r -> {
            if (login(server, r).get("user_type").getAsInt() != 1) {
                throw new ExamServer.Fail(0, "仅评委老师可查看");
            }
            return server.where("exam_signups", "document_id", r.require("document_id"));
        });
        // 成绩：按 uid（本人或排行中的考生）或手机号查询；查他人手机号需要会员
        server.on(NetUrlUtils.EXAM_DYNAMIC_SCORE, r -> {
            JsonObject me = login(server, r);
            JsonObject d = dynamic(server, r.require("document_id"));
            String mobile = r.param("mobile") != null ? r.param("mobile") : me.get("mobile").getAsString();
            if (!mobile.equals(me.get("mobile").getAsString()) && me.get("user_level").getAsInt() == 0) {
                throw new ExamServer.Fail(-1, "开通会员后可查询他人成绩");
            }
            if (d.get("is_open").getAsInt() != 1) {
                throw new ExamServer.Fail(0, "成绩未公布");
            }
            JsonObject sign = signUp(server, d, mobile);
            if (sign == null || !sign.has("score")) {
                throw new ExamServer.Fail(0, "未查询到该考生成绩");
            }
            JsonObject result = sign.getAsJsonObject("score").deepCopy();
            for (String key : new String[]{"user_name", "sex", "card_number", "major"}) {
                result.add(key, sign.get(key));
            }
            result.add("title", d.get("title"));
            return result;
        });
        // 评委考场：本人已认证的场次
        server.on(NetUrlUtils.EXAM_DYNAMIC_SESSION, r -> {
            JsonObject me = login(server, r);
            JsonArray data = new JsonArray();
            for (JsonObject judge : judges) {
                if (judge.get("uid").equals(me.get("id"))) {
                    data.add(dynamic(server, judge.get("document_id").getAsString()));
                }
            }
            if (data.size() == 0) {
                throw new ExamServer.Fail(0, "暂无考场");
            }
            JsonObject reply = new JsonObject();
            reply.add("data", data);
            return reply;
        });
        // 评委认证申请
        server.on(NetUrlUtils.EXAM_DYNAMIC_APPLY, r -> {
            JsonObject me = login(server, r);
            String documentId = dynamic(server, r.require("document_id")).get("id").getAsString();
            for (JsonObject judge : judges) {
                if (judge.get("uid").equals(me.get("id")) && judge.get("document_id").getAsString().equals(documentId)) {
                    throw new ExamServer.Fail(0, "您已提交过该场次的认证");
                }
            }
            JsonObject judge = new JsonObject();
            judge.add("uid", me.get("id"));
            judge.addProperty("document_id", documentId);
            judge.addProperty("type", r.intParam("type", 0));
            judge.addProperty("user_name", r.require("user_name"));
            judge.addProperty("mobile", r.require("mobile"));
            judges.add(judge);
            r.msg = "认证提交成功";
            return judge;
        });
        // 考试中心：当前可参加的在线考试（开始考试区）
        server.on(NetUrlUtils.EXAMINATION_EXAM_APPLY, r -> ExamServer.found(server.seed.get("exam_apply"), "暂无考试"));
        server.on(NetUrlUtils.GET_EXAM_LIST, r -> server.where("exams", "status", "2"));
        // 在线考试交卷：答题卡图片 id、作品、录音、视频，按考试号存下；每人只能交一次
        server.on(NetUrlUtils.EXAMINATION_SET_USER_EXAM, r -> {
            JsonObject me = login(server, r);
            JsonObject exam = server.seed.getAsJsonObject("exam_apply");
            if (!exam.get("identifier").getAsString().equals(r.require("identifier"))) {
                throw new ExamServer.Fail(0, "考试不存在");
            }
            if (!server.seed.has("exam_submits")) {
                server.seed.add("exam_submits", new JsonArray());
            }
            for (JsonObject s : server.where("exam_submits", "uid", me.get("id").getAsString())) {
                if (s.get("identifier").getAsString().equals(r.param("identifier"))) {
                    throw new ExamServer.Fail(0, "您已提交过本次考试");
                }
            }
            String audio = r.params.getOrDefault("audio_url", "");
            if (!audio.isEmpty() && server.object(audio) == null) {
                throw new ExamServer.Fail(0, "录音未上传");
            }
            for (String video : r.params.getOrDefault("video", "").split(",")) {
                if (!video.isEmpty() && server.object(video) == null) {
                    throw new ExamServer.Fail(0, "视频未上传");
                }
            }
            JsonObject submit = new JsonObject();
            submit.add("uid", me.get("id"));
            for (String key : new String[]{"identifier", "answer_card", "vocal_music", "instrumental", "audio_type", "audio_url", "video"}) {
                submit.addProperty(key, r.params.getOrDefault(key, ""));
            }
            server.seed.getAsJsonArray("exam_submits").add(submit);
            r.msg = "提交成功";
            return submit;
        });

        // 报名列表：0 未报名，2 已报名
        server.on(NetUrlUtils.SIGN_UP_LIST, r -> {
            JsonObject me = login(server, r);
            JsonArray list = new JsonArray();
            for (JsonObject d : server.where("exam_dynamics", null, null)) {
                JsonObject row = new JsonObject();
                row.add("id", d.get("id"));
                row.add("title", d.get("title"));
                row.add("logo", d.get("image"));
                row.addProperty("status", signUp(server, d, me.get("mobile").getAsString()) == null ? 0 : 2);
                list.add(row);
            }
            return list;
        });
        // 报名：考点、考点的面试时间段、按编号查歌曲
        server.on(NetUrlUtils.EXAM_DYNAMIC_SITE, r -> {
            JsonObject reply = new JsonObject();
            reply.add("data", server.seed.get("exam_sites"));
            return reply;
        });
        server.on(NetUrlUtils.EXAM_DYNAMIC_TIMEPARAGRAPH, r -> {
            dynamic(server, r.require("id"));
            return server.where("exam_times", "site", r.require("site"));
        });
        server.on(NetUrlUtils.EXAM_DYNAMIC_MUSICINFO, r -> {
            for (JsonObject song : server.where("exam_songs", "id", r.require("id"))) {
                return song;
            }
            throw new ExamServer.Fail(0, "歌曲编号不存在");
        });
        server.on(NetUrlUtils.EXAM_DYNAMIC_SIGNUP, r -> {
            JsonObject me = login(server, r);
            JsonObject d = dynamic(server, r.require("document_id"));
            String mobile = r.require("mobile");
            if (signUp(server, d, mobile) != null) {
                throw new ExamServer.Fail(0, "该考生已报名此考试");
            }
            boolean slot = false;
            for (JsonObject t : server.where("exam_times", "site", r.require("site"))) {
                slot |= t.get("id").getAsString().equals(r.require("time"));
            }
            if (!slot) {
                throw new ExamServer.Fail(0, "请选择面试时间");
            }
            JsonObject sign = new JsonObject();
            JsonArray all = server.seed.getAsJsonArray("exam_signups");
            sign.addProperty("id", 501 + all.size());
            sign.add("document_id", d.get("id"));
            sign.add("uid", me.get("id"));
            for (String key : r.params.keySet()) {
                if (!key.equals("document_id") && r.param(key) != null && !sign.has(key)) {
                    sign.addProperty(key, r.param(key));
                }
            }
            sign.addProperty("pay_status", 0);
            all.add(sign);
            r.msg = "报名信息已提交";
            return sign.get("id");
        });
        // 评委打分：某场次某类别（1 视唱 … 7 练耳）的考生，status 0 未打分、1 已打分；分数按类别存在报名记录的 scores 里
        server.on(NetUrlUtils.EXAM_SCORING_LIST, r -> {
            judge(server, r);
            String type = r.require("type");
            boolean scored = r.intParam("status", 0) == 1;
            JsonArray data = new JsonArray();
            for (JsonObject s : server.where("exam_signups", "document_id", r.require("document_id"))) {
                JsonObject score = s.has("scores") ? s.getAsJsonObject("scores").getAsJsonObject(type) : null;
                if ((score != null) != scored) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("id", s.get("id"));
                row.add("user_id", s.has("uid") ? s.get("uid") : s.get("id"));
                row.add("user_name", s.get("user_name"));
                row.add(scored ? "card_num" : "card_number", s.get("card_number"));
                row.add("major", s.get("major"));
                row.addProperty("path", s.has("works") && s.getAsJsonObject("works").has(type) ? s.getAsJsonObject("works").get(type).getAsString() : "");
                row.addProperty("bai_score", score == null ? "" : score.get("bai_score").getAsString());
                row.addProperty("score", score == null ? "" : score.get("score").getAsString());
                row.addProperty("remark", score == null ? "" : score.get("remark").getAsString());
                data.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("data", data);
            return reply;
        });
        server.on(NetUrlUtils.EXAM_SCORING_SCORE, r -> {
            JsonObject me = judge(server, r);
            String type = r.require("type");
            for (JsonObject s : server.where("exam_signups", "document_id", r.require("document_id"))) {
                if (s.get("card_number").getAsString().equals(r.require("card_num"))) {
                    if (!s.has("scores")) {
                        s.add("scores", new JsonObject());
                    }
                    JsonObject score = new JsonObject();
                    score.addProperty("bai_score", r.require("bai_score"));
                    score.addProperty("score", r.require("score"));
                    score.addProperty("remark", r.params.getOrDefault("remark", ""));
                    score.add("teacher", me.get("id"));
                    s.getAsJsonObject("scores").add(type, score);
                    r.msg = "打分成功";
                    return score;
                }
            }
            throw new ExamServer.Fail(0, "考生不存在");
        });
        // 成绩排行：某场次某专业（1 声乐 2 器乐）已公布成绩的考生，按总分排名
        server.on(NetUrlUtils.EXAM_SIGN_RANKING_LIST, r -> {
            JsonObject d = dynamic(server, r.require("document_id"));
            if (d.get("is_open").getAsInt() != 1) {
                throw new ExamServer.Fail(0, "成绩未公布");
            }
            int major = r.intParam("major", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : server.where("exam_signups", "document_id", d.get("id").getAsString())) {
                if (s.has("score") && s.get("major").getAsInt() == major) {
                    JsonObject row = s.getAsJsonObject("score").deepCopy();
                    row.add("user_id", s.has("uid") ? s.get("uid") : s.get("id"));
                    row.add("user_name", s.get("user_name"));
                    row.addProperty("score", row.get("count").getAsString());
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Double.compare(b.get("count").getAsDouble(), a.get("count").getAsDouble()));
            JsonArray list = new JsonArray();
            for (JsonObject row : rows) {
                row.addProperty("ranking", String.valueOf(list.size() + 1));
                list.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
        server.on(NetUrlUtils.SIGN_UP_DETAIL, r -> {
            for (JsonObject s : server.where("exam_signups", "document_id", r.require("id"))) {
                if (s.get("mobile").getAsString().equals(login(server, r).get("mobile").getAsString())) {
                    JsonObject detail = s.deepCopy();
                    detail.add("site", dynamic(server, r.require("id")).get("site"));
                    return detail;
                }
            }
            throw new ExamServer.Fail(0, "暂无报名信息");
        });
    }

    /** The user of the request's token, or null. */
    static JsonObject me(ExamServer server, ExamServer.Req r) {
        for (JsonObject user : server.users) {
            JsonElement token = user.get("access_token");
            if (token != null && r.token != null && token.getAsString().equals(r.token)) {
                return user;
            }
        }
        return null;
    }

    static JsonObject login(ExamServer server, ExamServer.Req r) throws ExamServer.Fail {
        JsonObject me = me(server, r);
        if (me == null) {
            throw new ExamServer.Fail(0, "请先登录");
        }
        return me;
    }

    static JsonObject judge(ExamServer server, ExamServer.Req r) throws ExamServer.Fail {
        JsonObject me = login(server, r);
        if (me.get("user_type").getAsInt() != 1) {
            throw new ExamServer.Fail(0, "仅评委老师可打分");
        }
        return me;
    }

    static JsonObject dynamic(ExamServer server, String id) throws ExamServer.Fail {
        for (JsonObject d : server.where("exam_dynamics", "id", id)) {
            return d;
        }
        throw new ExamServer.Fail(0, "考试不存在");
    }

    static JsonObject signUp(ExamServer server, JsonObject dynamic, String mobile) {
        for (JsonObject s : server.where("exam_signups", "document_id", dynamic.get("id").getAsString())) {
            if (s.get("mobile").getAsString().equals(mobile)) {
                return s;
            }
        }
        return null;
    }
}
