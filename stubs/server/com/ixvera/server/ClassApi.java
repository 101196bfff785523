package com.ixvera.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvera.ExamAssist.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of the backend replacement for classes: my classes, members, mock exams, scoring.
 * A class row: id, title, image, admin (user id), jiguangid (its chat group), members [{user_id,
 * class_name}], tops (user ids who pinned it).
 */
final class ClassApi {
    private ClassApi() {
    }

    static void routes(ExamServer server) {
        // 我的班级：置顶的在前，每页 limit 条，放在 list 下
        on(server, NetUrlUtils.CLASS_LIST, (me, r) -> {
            List<JsonObject> pinned = new ArrayList<>();
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject c : server.where("classes", "id", null)) {
                if (member(c, id(me)) != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("group_id", c.get("id").getAsInt());
                    item.addProperty("group_name", c.get("title").getAsString());
                    item.addProperty("group_image", c.get("image").getAsString());
                    item.addProperty("jiguangid", c.get("jiguangid").getAsLong());
                    boolean top = c.getAsJsonArray("tops").contains(me.get("id"));
                    item.addProperty("is_top", top ? 1 : 0);
                    (top ? pinned : others).add(item);
                }
            }
            pinned.addAll(others);
            JsonObject reply = new JsonObject();
            reply.add("list", ExamServer.page(pinned, r, 20).get("data"));
            return reply;
        });
        on(server, NetUrlUtils.CLASS_CREATE_GROUP, (me, r) -> {
            String title = r.require("title");
            String image = image(server, r.param("image_id"));
            if (image == null) {
                throw new ExamServer.Fail(0, "请选择班级头像");
            }
            JsonArray classes = server.table("classes");
            JsonObject c = new JsonObject();
            int id = nextId(classes);
            c.addProperty("id", id);
            c.addProperty("title", title);
            c.addProperty("image", image);
            c.addProperty("admin", id(me));
            c.addProperty("jiguangid", 900000L + id);
            c.add("members", new JsonArray());
            c.add("tops", new JsonArray());
            addMember(c, me);
            classes.add(c);
            r.msg = "创建成功";
            JsonObject reply = new JsonObject();
            reply.addProperty("group_id", id);
            return reply;
        });
        on(server, NetUrlUtils.CLASS_EDITOR_DATA, (me, r) -> {
            JsonObject c = admin(server, me, r.param("id"));
            String image = image(server, r.param("image_id"));
            c.addProperty("title", r.require("title"));
            if (image != null) {
                c.addProperty("image", image);
            }
            r.msg = "修改成功";
            return c.get("id").getAsInt();
        });
        on(server, NetUrlUtils.CLASS_DETAIL, (me, r) -> {
            JsonObject c = mine(server, me, r.param("id"));
            JsonObject detail = new JsonObject();
            detail.addProperty("group_name", c.get("title").getAsString());
            detail.addProperty("group_image", c.get("image").getAsString());
            detail.addProperty("group_admin", c.get("admin").getAsInt());
            detail.addProperty("num", c.getAsJsonArray("members").size());
            return detail;
        });
        server.on(NetUrlUtils.CLASS_NOTICE, r -> server.seed.get("class_notice"));
        on(server, NetUrlUtils.CLASS_SETTING_TOP, (me, r) -> {
            JsonArray tops = mine(server, me, r.param("group_id")).getAsJsonArray("tops");
            tops.remove(me.get("id"));
            if (r.intParam("type", 0) == 1) {
                tops.add(me.get("id"));
            }
            r.msg = r.intParam("type", 0) == 1 ? "已置顶" : "已取消置顶";
            return tops.size();
        });
        on(server, NetUrlUtils.CLASS_UPDATE_NICKNAME, (me, r) -> {
            JsonObject m = member(mine(server, me, r.param("group_id")), id(me));
            m.addProperty("class_name", r.require("class_name"));
            r.msg = "修改成功";
            return m;
        });
        // 群主解散班级，其他成员退出
        on(server, NetUrlUtils.CLASS_DELETE_GROUP, (me, r) -> {
            JsonObject c = mine(server, me, r.param("id"));
            if (c.get("admin").getAsInt() == id(me)) {
                server.table("classes").remove(c);
                r.msg = "班级已解散";
            } else {
                c.getAsJsonArray("members").remove(member(c, id(me)));
                r.msg = "已退出班级";
            }
            return c.get("id").getAsInt();
        });
        // 通讯录：班级成员分页，放在 data 下
        on(server, NetUrlUtils.CLASS_MAIL_LIST, (me, r) -> {
            JsonObject c = mine(server, me, r.param("id"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement m : c.getAsJsonArray("members")) {
                JsonObject user = user(server, m.getAsJsonObject().get("user_id").getAsInt());
                // u_type 1：选考试人员，只列学生
                if ("1".equals(r.param("u_type")) && id(user) == c.get("admin").getAsInt()) {
                    continue;
                }
                JsonObject item = person(server, user);
                item.addProperty("cid", id(user));
                // 带 document_id 时标出是否已报名该场考级
                if (r.param("document_id") != null) {
                    boolean signed = false;
                    for (JsonObject sign : server.where("exam_signups", "document_id", r.param("document_id"))) {
                        signed |= sign.get("mobile").getAsString().equals(user.get("mobile").getAsString());
                    }
                    item.addProperty("is_sign", signed ? 1 : 0);
                }
                String name = m.getAsJsonObject().get("class_name").getAsString();
                item.addProperty("nickname", name.isEmpty() ? user.get("nickname").getAsString() : name);
                rows.add(item);
            }
            return ExamServer.page(rows, r, 20);
        });
        on(server, NetUrlUtils.CLASS_SEARCH_STUDY, (me, r) -> {
            String mobile = r.require("mobile");
            for (JsonObject user : server.users) {
                if (user.get("mobile").getAsString().equals(mobile)) {
                    JsonObject found = person(server, user);
                    found.addProperty("address", user.has("city") ? user.get("city").getAsString() : "");
                    return found;
                }
            }
            throw new ExamServer.Fail(0, "该用户不存在");
        });
        on(server, NetUrlUtils.CLASS_INVITATION_MEMBER, (me, r) -> {
            JsonObject c = admin(server, me, r.param("id"));
            JsonObject user = user(server, r.intParam("user_id", 0));
            if (member(c, id(user)) != null) {
                throw new ExamServer.Fail(0, "该成员已在班级中");
            }
            addMember(c, user);
            r.msg = "邀请成功";
            return c.getAsJsonArray("members").size();
        });
        on(server, NetUrlUtils.CLASS_DELETE_MEMBER, (me, r) -> {
            JsonObject c = admin(server, me, r.param("group_id"));
            int student = r.intParam("student_id", 0);
            if (student == c.get("admin").getAsInt()) {
                throw new ExamServer.Fail(0, "群主不可删除");
            }
            JsonObject m = member(c, student);
            if (m == null) {
                throw new ExamServer.Fail(0, "该成员不在班级中");
            }
            c.getAsJsonArray("members").remove(m);
            r.msg = "删除成功";
            return c.getAsJsonArray("members").size();
        });
        on(server, NetUrlUtils.CLASS_STUDY_DETAIL, (me, r) -> {
            JsonObject user = user(server, r.intParam("user_id", 0));
            JsonObject detail = person(server, user);
            detail.addProperty("vipover_time", user.has("vipover_time") ? user.get("vipover_time").getAsLong() : 0);
            return detail;
        });
        // 同步练习足迹：记在用户名下；列表按日期分组，新的在前
        on(server, NetUrlUtils.CLASS_ADD_HISTORY, (me, r) -> {
            JsonObject foot = new JsonObject();
            foot.addProperty("did", r.intParam("did", 0));
            foot.addProperty("type", r.intParam("type", 0));
            foot.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
            MineApi.list(me, "footprints").add(foot);
            return foot;
        });
        on(server, NetUrlUtils.CLASS_HISTORY_LIST, (me, r) -> {
            JsonArray feet = MineApi.list(user(server, r.intParam("user_id", 0)), "footprints");
            List<JsonObject> days = new ArrayList<>();
            for (int i = feet.size() - 1; i >= 0; i--) {
                JsonObject foot = feet.get(i).getAsJsonObject().deepCopy();
                for (JsonObject doc : server.where("documents", "id", foot.get("did").getAsString())) {
                    foot.add("document", doc);
                }
                String date = foot.get("create_time").getAsString();
                if (days.isEmpty() || !days.get(days.size() - 1).get("title").getAsString().equals(date)) {
                    JsonObject day = new JsonObject();
                    day.addProperty("title", date);
                    day.add("lishi", new JsonArray());
                    days.add(day);
                }
                days.get(days.size() - 1).getAsJsonArray("lishi").add(foot);
            }
            return ExamServer.page(days, r, 20);
        });
        // 学生的成绩：参加过的班级模拟考试（type 2）
        on(server, NetUrlUtils.CLASS_SIGN_UP, (me, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject exam : server.where("class_exams", "id", null)) {
                if (exam.getAsJsonArray("users").contains(new com.google.gson.JsonPrimitive(r.intParam("user_id", 0)))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", exam.get("id").getAsInt());
                    item.addProperty("title", exam.get("title").getAsString());
                    item.addProperty("type", 2);
                    rows.add(item);
                }
            }
            return ExamServer.page(rows, r, 20);
        });
        // 模拟考试：班级的考试分页，放在 data 下
        on(server, NetUrlUtils.CLASS_MOCK_EXAM_LIST, (me, r) -> {
            mine(server, me, r.param("id"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject exam : server.where("class_exams", "group_id", r.param("id"))) {
                JsonObject item = exam.deepCopy();
                // 官方考试（type 0）以所关联考级的 id 与成绩公布状态列出
                if (exam.has("document_id")) {
                    JsonObject dynamic = ExamApi.dynamic(server, exam.get("document_id").getAsString());
                    item.addProperty("id", dynamic.get("id").getAsInt());
                    item.addProperty("is_open", dynamic.get("is_open").getAsInt());
                }
                item.remove("users");
                item.remove("scores");
                rows.add(0, item);
            }
            return ExamServer.page(rows, r, 20);
        });
        // 自建考试：标题、方式（1 基础 2 专业）、封面、参加的成员
        on(server, NetUrlUtils.CLASS_CREATE_EXAM, (me, r) -> {
            JsonObject c = admin(server, me, r.param("group_id"));
            String image = image(server, r.param("image"));
            if (image == null) {
                throw new ExamServer.Fail(0, "请上传封面");
            }
            JsonArray users = new JsonArray();
            for (String id : r.require("ids").split(",")) {
                if (member(c, Integer.parseInt(id.trim())) == null) {
                    throw new ExamServer.Fail(0, "参加考试的人员不在班级中");
                }
                users.add(Integer.parseInt(id.trim()));
            }
            JsonArray exams = server.table("class_exams");
            JsonObject exam = new JsonObject();
            exam.addProperty("id", nextId(exams));
            exam.addProperty("group_id", c.get("id").getAsInt());
            exam.addProperty("admin_id", id(me));
            exam.addProperty("title", r.require("title"));
            exam.addProperty("image", image);
            exam.addProperty("type", 1);
            exam.addProperty("exam_type", r.intParam("type", 1));
            exam.addProperty("is_open", 0);
            exam.add("users", users);
            exam.add("scores", new JsonArray());
            exams.add(exam);
            r.msg = "创建成功";
            return exam.get("id").getAsInt();
        });
        on(server, NetUrlUtils.CLASS_DELETE_EXAM, (me, r) -> {
            JsonObject exam = exam(server, r.param("id"));
            if (exam.get("admin_id").getAsInt() != id(me)) {
                throw new ExamServer.Fail(0, "只能删除自己创建的考试");
            }
            server.table("class_exams").remove(exam);
            r.msg = "删除成功";
            return exam.get("id").getAsInt();
        });
        // 评分：score_type 2 为已打分的，其余为未打分的；每人一项
        on(server, NetUrlUtils.CLASS_SCORING, (me, r) -> {
            JsonObject exam = exam(server, r.param("document_id"));
            boolean scored = r.intParam("score_type", 1) == 2;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement u : exam.getAsJsonArray("users")) {
                JsonObject score = score(exam, u.getAsInt(), r.intParam("type", 0));
                if ((score != null) == scored) {
                    JsonObject item = new JsonObject();
                    item.addProperty("user_id", u.getAsInt());
                    item.addProperty("user_name", user(server, u.getAsInt()).get("nickname").getAsString());
                    item.addProperty("bai_score", score == null ? "" : score.get("bai_score").getAsString());
                    item.addProperty("score", score == null ? "" : score.get("score").getAsString());
                    item.addProperty("remark", score == null ? "" : score.get("remark").getAsString());
                    rows.add(item);
                }
            }
            return ExamServer.page(rows, r, 100);
        });
        on(server, NetUrlUtils.CLASS_GO_SCORING, (me, r) -> {
            JsonObject exam = exam(server, r.param("document_id"));
            if (exam.get("admin_id").getAsInt() != id(me)) {
                throw new ExamServer.Fail(0, "您不是本场考试的老师");
            }
            int user = r.intParam("user_id", 0);
            int type = r.intParam("type", 0);
            if (!exam.getAsJsonArray("users").contains(new com.google.gson.JsonPrimitive(user))) {
                throw new ExamServer.Fail(0, "该学生未参加考试");
            }
            JsonObject score = score(exam, user, type);
            if (score == null) {
                score = new JsonObject();
                score.addProperty("user_id", user);
                score.addProperty("type", type);
                exam.getAsJsonArray("scores").add(score);
            }
            score.addProperty("bai_score", r.require("bai_score"));
            score.addProperty("score", r.require("score"));
            score.addProperty("remark", r.params.getOrDefault("remark", ""));
            r.msg = "评分成功";
            return score;
        });
        // 成绩排行：各人各项得分与总分，按总分排名
        on(server, NetUrlUtils.CLASS_GRADE_LIST, (me, r) -> {
            JsonObject exam = exam(server, r.param("document_id"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement u : exam.getAsJsonArray("users")) {
                rows.add(grade(server, exam, u.getAsInt()));
            }
            rows.sort((a, b) -> Double.compare(b.get("score").getAsDouble(), a.get("score").getAsDouble()));
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).addProperty("ranking", String.valueOf(i + 1));
            }
            JsonObject reply = new JsonObject();
            JsonArray data = new JsonArray();
            rows.forEach(data::add);
            reply.add("data", data);
            return reply;
        });
        on(server, NetUrlUtils.CLASS_SCORE_LIST, (me, r) -> {
            JsonObject exam = exam(server, r.param("document_id"));
            int uid = r.intParam("uid", 0);
            JsonObject mine = null;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement u : exam.getAsJsonArray("users")) {
                rows.add(grade(server, exam, u.getAsInt()));
            }
            for (JsonObject row : rows) {
                int rank = 1;
                for (JsonObject other : rows) {
                    rank += other.get("score").getAsDouble() > row.get("score").getAsDouble() ? 1 : 0;
                }
                if (row.get("user_id").getAsInt() == uid) {
                    mine = row;
                    mine.addProperty("ranking", String.valueOf(rank));
                }
            }
            if (mine == null) {
                throw new ExamServer.Fail(0, "该学生未参加考试");
            }
            mine.addProperty("title", exam.get("title").getAsString());
            mine.addProperty("major", exam.get("exam_type").getAsInt());
            mine.addProperty("count", (int) Math.round(mine.get("score").getAsDouble()));
            mine.addProperty("basecount", String.valueOf(Double.parseDouble(mine.get("yueli").getAsString())
                    + Double.parseDouble(mine.get("lianer").getAsString()) + Double.parseDouble(mine.get("shichang").getAsString())));
            return mine;
        });
        // 班级直播：本班开的直播，新的在前
        on(server, NetUrlUtils.CLASS_LIVE_LIST, (me, r) -> {
            mine(server, me, r.param("class_id"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject live : server.where("lives", "class_id", r.param("class_id"))) {
                JsonObject item = live.deepCopy();
                // 班级直播即开即播，没有开始时间
                item.remove("start_time");
                rows.add(0, item);
            }
            return ExamServer.page(rows, r, 20);
        });
        // 作业：type 1 音频 2 视频 3 图片；job 为文件地址（多个以逗号分隔）
        on(server, NetUrlUtils.CLASS_UPLOAD_WORD, (me, r) -> {
            JsonObject c = mine(server, me, r.param("group_id"));
            JsonArray works = server.table("class_works");
            JsonObject work = new JsonObject();
            work.addProperty("id", nextId(works));
            work.addProperty("group_id", c.get("id").getAsInt());
            work.addProperty("user_id", id(me));
            work.addProperty("type", r.intParam("type", 3));
            work.addProperty("job", r.require("job"));
            work.addProperty("job_title", r.require("job_title"));
            work.addProperty("job_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            works.add(work);
            r.msg = "上传成功";
            return work.get("id").getAsInt();
        });
        // 作业中心：按日期分组，新的在前
        on(server, NetUrlUtils.CLASS_WORK_CENTER_LIST, (me, r) -> {
            mine(server, me, r.param("group_id"));
            List<JsonObject> days = new ArrayList<>();
            List<JsonObject> works = server.where("class_works", "group_id", r.param("group_id"));
            for (int i = works.size() - 1; i >= 0; i--) {
                JsonObject work = works.get(i).deepCopy();
                JsonObject user = user(server, work.get("user_id").getAsInt());
                work.addProperty("nickname", user.get("nickname").getAsString());
                work.addProperty("head_img", user.get("avatar").getAsString());
                String date = work.get("job_time").getAsString().substring(0, 10);
                if (days.isEmpty() || !days.get(days.size() - 1).get("title").getAsString().equals(date)) {
                    JsonObject day = new JsonObject();
                    day.addProperty("title", date);
                    day.add("zuoye", new JsonArray());
                    days.add(day);
                }
                days.get(days.size() - 1).getAsJsonArray("zuoye").add(work);
            }
            JsonObject reply = new JsonObject();
            JsonArray data = new JsonArray();
            days.forEach(data::add);
            reply.add("data", data);
            return reply;
        });
    }

    /** 评分类型对应的成绩项：1 视唱 2 声乐 3 器乐 4、5 加试 6 乐理 7 练耳 */
    private static final String[] PARTS = {"", "shichang", "zhushi", "zhushi", "jiashi", "jiashi", "yueli", "lianer"};

    private static JsonObject grade(ExamServer server, JsonObject exam, int user) throws ExamServer.Fail {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", user);
        JsonObject u = user(server, user);
        row.addProperty("user_name", u.get("nickname").getAsString());
        row.addProperty("sex", u.has("sex") ? u.get("sex").getAsInt() : 0);
        for (String part : new String[]{"yueli", "lianer", "shichang", "zhushi", "jiashi"}) {
            row.addProperty(part, "0");
        }
        double total = 0;
        for (JsonElement e : exam.getAsJsonArray("scores")) {
            JsonObject s = e.getAsJsonObject();
            int type = s.get("type").getAsInt();
            if (s.get("user_id").getAsInt() == user && type > 0 && type < PARTS.length) {
                double value = Double.parseDouble(s.get("score").getAsString());
                row.addProperty(PARTS[type], String.valueOf(Double.parseDouble(row.get(PARTS[type]).getAsString()) + value));
                total += value;
            }
        }
        row.addProperty("score", String.valueOf(total));
        return row;
    }

    private static JsonObject score(JsonObject exam, int user, int type) {
        for (JsonElement e : exam.getAsJsonArray("scores")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("user_id").getAsInt() == user && s.get("type").getAsInt() == type) {
                return s;
            }
        }
        return null;
    }

    private static JsonObject exam(ExamServer server, String id) throws ExamServer.Fail {
        for (JsonObject exam : server.where("class_exams", "id", id == null ? "" : id)) {
            return exam;
        }
        throw new ExamServer.Fail(0, "考试不存在");
    }

    interface UserHandler {
        Object handle(JsonObject me, ExamServer.Req r) throws ExamServer.Fail;
    }

    private static void on(ExamServer server, String url, UserHandler handler) {
        server.on(url, r -> handler.handle(ExamApi.login(server, r), r));
    }

    static int id(JsonObject user) {
        return user.get("id").getAsInt();
    }

    static int nextId(JsonArray table) {
        int max = 0;
        for (JsonElement row : table) {
            max = Math.max(max, row.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    /** The uploaded image's address by its id, or null when none was given or found. */
    private static String image(ExamServer server, String imageId) {
        return imageId == null || imageId.isEmpty() ? null : server.uploadPath(imageId);
    }

    private static JsonObject user(ExamServer server, int id) throws ExamServer.Fail {
        for (JsonObject user : server.users) {
            if (id(user) == id) {
                return user;
            }
        }
        throw new ExamServer.Fail(0, "该用户不存在");
    }

    /** 用户资料：id、头像、昵称、手机、专业、会员等级及标志 */
    private static JsonObject person(ExamServer server, JsonObject user) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id(user));
        item.addProperty("avatar", user.get("avatar").getAsString());
        item.addProperty("nickname", user.get("nickname").getAsString());
        item.addProperty("mobile", user.get("mobile").getAsString());
        item.addProperty("major", user.has("major") ? user.get("major").getAsString() : "");
        item.addProperty("user_level", user.get("user_level").getAsInt());
        item.addProperty("small_logo", "");
        for (JsonObject vip : server.where("vips", "id", user.get("user_level").getAsString())) {
            item.addProperty("small_logo", vip.get("small_logo").getAsString());
        }
        return item;
    }

    private static void addMember(JsonObject c, JsonObject user) {
        JsonObject m = new JsonObject();
        m.addProperty("user_id", id(user));
        m.addProperty("class_name", "");
        c.getAsJsonArray("members").add(m);
    }

    static JsonObject member(JsonObject c, int userId) {
        for (JsonElement m : c.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("user_id").getAsInt() == userId) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /** A class that the user belongs to. */
    static JsonObject mine(ExamServer server, JsonObject me, String id) throws ExamServer.Fail {
        for (JsonObject c : server.where("classes", "id", id == null ? "" : id)) {
            if (member(c, id(me)) != null) {
                return c;
            }
            throw new ExamServer.Fail(0, "您不在该班级中");
        }
        throw new ExamServer.Fail(0, "班级不存在");
    }

    /** A class that the user administers. */
    static JsonObject admin(ExamServer server, JsonObject me, String id) throws ExamServer.Fail {
        JsonObject c = mine(server, me, id);
        if (c.get("admin").getAsInt() != id(me)) {
            throw new ExamServer.Fail(0, "您不是群主");
        }
        return c;
    }
}
