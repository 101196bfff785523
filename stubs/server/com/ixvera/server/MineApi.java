package com.ixvera.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvera.ExamAssist.api.NetUrlUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Endpoints of the backend replacement for the Mine tab: profile, VIP, points, wallet, payment, withdrawal, addresses, teacher certification, purchases.
 * Per user, lists are kept on the user object: bills, integrals, addresses, orders, purchased, history.
 */
final class MineApi {
    private static final String[] PROFILE_FIELDS = {"realname", "sex", "title", "birthday", "cardid", "provice", "city",
            "workunits", "workingnum", "workaddress", "school", "major", "email", "autograph", "nickname"};
    private static int nextId = 5000;

    private MineApi() {
    }

    static void routes(ExamServer server) {
        server.on(NetUrlUtils.USER_GET_USER_INFO_BASE, r -> baseInfo(server, me(server, r)));
        server.on(NetUrlUtils.USER_GET_USER_INFO, r -> detail(server, me(server, r)));
        server.on(NetUrlUtils.USER_EDIT_USER_INFO, r -> editInfo(server, me(server, r), r));
        server.on(NetUrlUtils.USER_VIP_LIST, r -> server.seed.getAsJsonArray("vips"));
        server.on(NetUrlUtils.USER_GET_VIP_INFO, r -> server.seed.getAsJsonObject("vipinfo"));
        server.on(NetUrlUtils.USER_GET_USER_STATUS, r -> auditStatus(me(server, r)));
        server.on(NetUrlUtils.USER_GET_USER_AUDIT_STATUS, r -> auditStatus(me(server, r)));
        server.on(NetUrlUtils.USER_APPLY_TEACHER, r -> applyTeacher(server, me(server, r), r));
        server.on(NetUrlUtils.GET_TECHER_PRICE, r -> server.seed.getAsJsonObject("teacherprice"));
        server.on(NetUrlUtils.GET_QR_CODE, r -> {
            // 邀请链接带上邀请人的 id
            String uid = me(server, r).get("id").getAsString();
            JsonObject list = server.seed.getAsJsonObject("qrcode").deepCopy();
            list.addProperty("qr_url", list.get("qr_url").getAsString() + uid);
            JsonObject reply = new JsonObject();
            reply.addProperty("image", "{host}/img/qrcode_" + uid + ".png");
            reply.add("list", list);
            return reply;
        });
        server.on(NetUrlUtils.GET_UPLOAD_AUTH_SUBMIT, r -> {
            JsonObject auth = new JsonObject();
            auth.addProperty("title", r.require("title"));
            auth.addProperty("img", r.require("img"));
            list(me(server, r), "certificates").add(auth);
            r.msg = "提交成功，等待审核";
            return "";
        });
        server.on(NetUrlUtils.USER_SUGGESTIONS, r -> {
            JsonObject user = me(server, r);
            String content = r.require("content");
            JsonObject row = new JsonObject();
            row.addProperty("content", content);
            row.addProperty("create_time", now());
            list(user, "suggestions").add(row);
            r.msg = "感谢您的反馈";
            return "";
        });
        server.on(NetUrlUtils.MONEY_GET_MONEY_DETAIL, r -> ExamServer.page(rows(list(me(server, r), "bills"), true), r, 10));
        server.on(NetUrlUtils.MONEY_GET_SCORE_DETAIL, r -> ExamServer.page(rows(list(me(server, r), "integrals"), true), r, 10));
        server.on(NetUrlUtils.MONEY_RECHARGE_RULE, r -> server.seed.getAsJsonArray("recharge_rules"));
        server.on(NetUrlUtils.MONEY_SHOW_WITHDRAW, r -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("user_money", money(me(server, r)));
            return reply;
        });
        server.on(NetUrlUtils.MONEY_WITHDRAW, r -> withdraw(me(server, r), r));
        server.on(NetUrlUtils.USER_SET_PAY_PASSWORD, r -> {
            JsonObject user = me(server, r);
            String mobile = r.require("mobile");
            if (!mobile.equals(str(user, "mobile", ""))) {
                throw new ExamServer.Fail(0, "手机号与当前账号不符");
            }
            server.checkCode(r, mobile);
            if (!Pattern.matches("\\d{6}", r.require("password"))) {
                throw new ExamServer.Fail(0, "支付密码为6位数字");
            }
            user.addProperty("pay_password", r.param("password"));
            r.msg = "支付密码设置成功";
            return "";
        });
        server.on(NetUrlUtils.PAY_ADD_ORDER, r -> addOrder(server, me(server, r), r));
        server.on(NetUrlUtils.PAY_BALANCE_PAY, r -> balancePay(server, me(server, r), r));
        server.on(NetUrlUtils.PAY_GET_ALIPAY, r -> {
            JsonObject order = order(me(server, r), r.require("sn"));
            JsonObject reply = new JsonObject();
            // The order string holds only the trade number and the amount. A real Alipay app
            // payment takes a signed query string that also carries the app id, method,
            // biz_content and sign.
            reply.addProperty("_string", "out_trade_no=" + order.get("sn").getAsString() + "&total_amount=" + order.get("pay_price").getAsString());
            return reply;
        });
        server.on(NetUrlUtils.PAY_GET_WXPAY, r -> {
            JsonObject order = order(me(server, r), r.require("sn"));
            JsonObject reply = new JsonObject();
            // The app id and partner id here are fixed strings. A real WeChat Pay prepay reply
            // carries the merchant's registered ids, and the prepay id comes from WeChat's unified
            // order call, not from the order number.
            reply.addProperty("appid", "wx-app");
            reply.addProperty("partnerid", "partner");
            reply.addProperty("prepayid", "prepay_" + order.get("sn").getAsString());
            reply.addProperty("package", "Sign=WXPay");
            reply.addProperty("noncestr", order.get("sn").getAsString());
            reply.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is the fixed text "unsigned". A real WeChat Pay app payment sends a
            // signature computed over these fields with the merchant key, and WeChat checks it
            // before paying.
            reply.addProperty("sign", "unsigned");
            return reply;
        });
        server.on(NetUrlUtils.GET_DOCUMENT_PURCHASED_CURRICULUM, r -> listPage(list(me(server, r), "purchased"), r));
        server.on(NetUrlUtils.GET_DOCUMENT_BROWSE_HISTORY, r -> listPage(list(me(server, r), "history"), r));
        // 删除观看记录：aid 为课程的 did
        server.on(NetUrlUtils.DELETE_WATCH_RECORD, r -> {
            JsonArray history = list(me(server, r), "history");
            JsonObject row = find(history, "did", r.require("aid"));
            if (row == null) {
                throw new ExamServer.Fail(0, "记录不存在");
            }
            history.remove(row);
            r.msg = "删除成功";
            return row;
        });
        server.on(NetUrlUtils.USER_ADDRESS_ADDRESS_LIST, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement a : list(me(server, r), "addresses")) {
                JsonObject row = a.getAsJsonObject().deepCopy();
                row.addProperty("user_address", row.get("province_name").getAsString() + row.get("city_name").getAsString()
                        + row.get("country_name").getAsString() + row.get("detailInfo").getAsString());
                out.add(row);
            }
            return out;
        });
        server.on(NetUrlUtils.USER_ADDRESS_GET_ONE_ADDRESS, r -> address(me(server, r), r));
        server.on(NetUrlUtils.USER_ADDRESS_ADD_ADDRESS, r -> {
            JsonObject user = me(server, r);
            JsonObject a = new JsonObject();
            a.addProperty("id", nextId++);
            list(user, "addresses").add(a);
            saveAddress(user, a, r);
            r.msg = "添加成功";
            return "";
        });
        server.on(NetUrlUtils.USER_ADDRESS_EDIT_ADDRESS, r -> {
            JsonObject user = me(server, r);
            saveAddress(user, address(user, r), r);
            r.msg = "修改成功";
            return "";
        });
        server.on(NetUrlUtils.USER_ADDRESS_CHANGE_DEFAULT_ADDRESS, r -> {
            JsonObject user = me(server, r);
            setDefault(user, address(user, r), r.intParam("is_default", 0));
            return "";
        });
        server.on(NetUrlUtils.USER_ADDRESS_DEL_ADDRESS, r -> {
            JsonObject user = me(server, r);
            list(user, "addresses").remove(address(user, r.require("address_ids")));
            r.msg = "删除成功";
            return "";
        });
    }

    // ---- user ----

    /** The logged-in user of the request's token. */
    static JsonObject me(ExamServer server, ExamServer.Req r) throws ExamServer.Fail {
        for (JsonObject user : server.users) {
            if (r.token != null && user.has("access_token") && r.token.equals(user.get("access_token").getAsString())) {
                return user;
            }
        }
        throw new ExamServer.Fail(0, "请先登录");
    }

    static JsonArray list(JsonObject user, String key) {
        if (!user.has(key)) {
            user.add(key, new JsonArray());
        }
        return user.getAsJsonArray(key);
    }

    private static String str(JsonObject o, String key, String def) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? def : v.getAsString();
    }

    private static BigDecimal money(JsonObject user) {
        return new BigDecimal(str(user, "user_money", "0")).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static int level(JsonObject user) {
        // 会员到期后等级失效
        long over = user.has("vipover_time") ? user.get("vipover_time").getAsLong() : 0;
        return over * 1000L > System.currentTimeMillis() ? user.get("user_level").getAsInt() : 0;
    }

    private static JsonObject baseInfo(ExamServer server, JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("user_id", user.get("id").getAsInt());
        for (String key : new String[]{"nickname", "avatar", "mobile"}) {
            info.addProperty(key, str(user, key, ""));
        }
        info.addProperty("user_type", user.get("user_type").getAsInt());
        info.addProperty("user_level", level(user));
        info.addProperty("user_integral", user.has("user_integral") ? user.get("user_integral").getAsInt() : 0);
        info.addProperty("teacher_status", user.has("teacher_status") ? user.get("teacher_status").getAsInt() : 0);
        info.addProperty("vipover_time", user.has("vipover_time") ? user.get("vipover_time").getAsLong() : 0);
        for (JsonElement vip : server.seed.getAsJsonArray("vips")) {
            if (vip.getAsJsonObject().get("id").getAsInt() == level(user)) {
                info.add("user_vip", vip);
            }
        }
        return info;
    }

    private static JsonObject detail(ExamServer server, JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("avatar", str(user, "avatar", ""));
        for (String key : PROFILE_FIELDS) {
            info.addProperty(key, str(user, key, key.equals("sex") || key.equals("workingnum") ? "0" : ""));
        }
        info.addProperty("user_money", money(user).toPlainString());
        return info;
    }

    private static Object editInfo(ExamServer server, JsonObject user, ExamServer.Req r) throws ExamServer.Fail {
        boolean changed = false;
        if (r.param("avatar") != null) {
            // avatar 为上传图片的 id
            String path = server.uploadPath(r.param("avatar"));
            if (path == null) {
                throw new ExamServer.Fail(0, "头像不存在");
            }
            user.addProperty("avatar", path);
            changed = true;
        }
        for (String key : PROFILE_FIELDS) {
            if (r.param(key) != null) {
                user.addProperty(key, r.param(key));
                changed = true;
            }
        }
        if (!changed) {
            throw new ExamServer.Fail(0, "没有要修改的资料");
        }
        r.msg = "修改成功";
        return "";
    }

    // ---- teacher ----

    private static JsonObject auditStatus(JsonObject user) {
        JsonObject status = new JsonObject();
        status.addProperty("uid", user.get("id").getAsInt());
        status.addProperty("teacher_status", user.has("teacher_status") ? user.get("teacher_status").getAsInt() : 0);
        status.addProperty("audit_content", str(user, "audit_content", ""));
        status.addProperty("is_pay", user.has("teacher_paid") ? 1 : 0);
        JsonObject apply = user.has("teacher_apply") ? user.getAsJsonObject("teacher_apply") : new JsonObject();
        status.addProperty("card_img", str(apply, "card_img", ""));
        status.addProperty("evidence", str(apply, "evidence", ""));
        return status;
    }

    private static Object applyTeacher(ExamServer server, JsonObject user, ExamServer.Req r) throws ExamServer.Fail {
        JsonObject apply = new JsonObject();
        for (String key : new String[]{"username", "mobile", "content"}) {
            apply.addProperty(key, r.require(key));
        }
        // 三张图为上传图片的 id，存其地址
        for (String key : new String[]{"card_img", "evidence", "user_image"}) {
            String path = server.uploadPath(r.require(key));
            if (path == null) {
                throw new ExamServer.Fail(0, "图片不存在");
            }
            apply.addProperty(key, path);
        }
        apply.addProperty("honor", r.params.getOrDefault("honor", ""));
        apply.addProperty("workunits", r.params.getOrDefault("workunits", ""));
        user.add("teacher_apply", apply);
        user.addProperty("teacher_status", 3);
        user.addProperty("audit_content", "");
        r.msg = "提交成功，等待审核";
        return auditStatus(user);
    }

    // ---- money ----

    private static void bill(JsonObject user, String remark, BigDecimal change) {
        JsonObject bill = new JsonObject();
        bill.addProperty("remark", remark);
        bill.addProperty("create_time", now());
        bill.addProperty("change_money", (change.signum() > 0 ? "+" : "") + change.toPlainString());
        list(user, "bills").add(bill);
        user.addProperty("user_money", money(user).add(change).toPlainString());
    }

    private static List<JsonObject> rows(JsonArray array, boolean newestFirst) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : array) {
            rows.add(newestFirst ? 0 : rows.size(), e.getAsJsonObject());
        }
        return rows;
    }

    private static JsonObject listPage(JsonArray array, ExamServer.Req r) {
        JsonObject page = ExamServer.page(rows(array, true), r, 10);
        page.add("list", page.remove("data"));
        return page;
    }

    private static Object withdraw(JsonObject user, ExamServer.Req r) throws ExamServer.Fail {
        String account = r.require("account");
        int type = r.intParam("type", 0);
        if (type != 1 && type != 2) {
            throw new ExamServer.Fail(0, "提现方式错误");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.require("money")).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            throw new ExamServer.Fail(0, "提现金额错误");
        }
        if (amount.signum() <= 0) {
            throw new ExamServer.Fail(0, "提现金额不能为0");
        }
        if (amount.compareTo(money(user)) > 0) {
            throw new ExamServer.Fail(0, "提现金额超限");
        }
        JsonObject row = new JsonObject();
        row.addProperty("account", account);
        row.addProperty("type", type);
        row.addProperty("money", amount.toPlainString());
        row.addProperty("status", 0);
        list(user, "withdrawals").add(row);
        bill(user, "提现到" + (type == 1 ? "微信" : "支付宝"), amount.negate());
        r.msg = "提现申请已提交";
        return "";
    }

    // ---- orders ----

    private static JsonObject find(JsonArray table, String field, String value) {
        for (JsonElement e : table) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A document or a video of the home tab's 其他 section (their ids differ), or null. */
    private static JsonObject item(ExamServer server, String id) {
        JsonObject doc = find(server.seed.getAsJsonArray("documents"), "id", id);
        return doc != null ? doc : find(server.seed.getAsJsonArray("other_videos"), "id", id);
    }

    /** Whether the user (null for a guest) has bought the document or video. */
    static boolean bought(JsonObject user, String id) {
        return user != null && user.has("purchased") && find(user.getAsJsonArray("purchased"), "did", id) != null;
    }

    private static Object addOrder(ExamServer server, JsonObject user, ExamServer.Req r) throws ExamServer.Fail {
        String type = r.require("order_type");
        JsonObject order = new JsonObject();
        BigDecimal price;
        String title;
        if ("document".equals(type)) {
            JsonObject doc = item(server, r.require("did"));
            if (doc == null) {
                throw new ExamServer.Fail(0, "课程不存在");
            }
            if (bought(user, r.param("did"))) {
                throw new ExamServer.Fail(0, "您已购买过该课程");
            }
            // 非会员按划线价，会员按现价
            String key = level(user) == 0 && doc.has("marking_price") ? "marking_price" : "money";
            price = new BigDecimal(str(doc, key, "0"));
            title = str(doc, "title", "");
            order.addProperty("did", r.param("did"));
            order.addProperty("class_type", r.params.getOrDefault("class_type", "1"));
        } else if ("uservip".equals(type)) {
            JsonObject vip = find(server.seed.getAsJsonArray("vips"), "id", r.require("viptype"));
            if (vip == null) {
                throw new ExamServer.Fail(0, "会员类型不存在");
            }
            price = new BigDecimal("1".equals(str(vip, "is_discount", "0")) ? str(vip, "discount_money", "0") : str(vip, "base_money", "0"));
            title = str(vip, "name", "");
            order.addProperty("viptype", vip.get("id").getAsInt());
        } else if ("recharge".equals(type)) {
            JsonObject rule = find(server.seed.getAsJsonArray("recharge_rules"), "id", r.require("rule_id"));
            if (rule == null) {
                throw new ExamServer.Fail(0, "充值金额不存在");
            }
            price = new BigDecimal(str(rule, "money", "0"));
            title = str(rule, "title", "");
        } else if ("examtwosign".equals(type)) {
            // 考试报名费：有加试时加上加试费
            JsonObject sign = find(server.seed.getAsJsonArray("exam_signups"), "id", r.require("sign_id"));
            JsonObject exam = sign == null ? null : find(server.seed.getAsJsonArray("exam_dynamics"), "id", sign.get("document_id").getAsString());
            if (exam == null || !sign.has("uid") || !sign.get("uid").equals(user.get("id"))) {
                throw new ExamServer.Fail(0, "报名信息不存在");
            }
            price = new BigDecimal(str(exam, "money", "0"));
            if (!"0".equals(str(sign, "add_examination", "0"))) {
                price = price.add(new BigDecimal(str(exam, "add_money", "0")));
            }
            title = str(exam, "title", "") + "报名费";
            order.addProperty("sign_id", r.param("sign_id"));
        } else if ("score".equals(type)) {
            // 作品评分：会员按会员价
            JsonObject work = MusicApi.work(user, r.require("wid"));
            if (work == null) {
                throw new ExamServer.Fail(0, "作品不存在");
            }
            price = new BigDecimal(str(server.seed.getAsJsonObject("scoreprice"), level(user) == 0 ? "web_custom_scoreprice" : "web_custom_scorevipprice", "0"));
            title = "作品审核";
            order.add("wid", work.get("id"));
        } else if ("teachercertification".equals(type)) {
            price = new BigDecimal(str(server.seed.getAsJsonObject("teacherprice"), "price_activity", "0"));
            title = "老师认证";
        } else if ("lives".equals(type)) {
            JsonObject live = LiveApi.live(server, r.require("lives_id"));
            price = new BigDecimal(live.get("money").getAsString());
            title = "直播课：" + str(live, "title", "");
            order.add("lives_id", live.get("id"));
        } else if ("classsign".equals(type)) {
            // 集训报名费：集训为集训资讯栏目的文章
            JsonObject training = find(server.seed.getAsJsonArray("news"), "id", r.require("article_id"));
            if (training == null || !training.has("money")) {
                throw new ExamServer.Fail(0, "集训不存在");
            }
            price = new BigDecimal(str(training, "money", "0"));
            title = str(training, "title", "") + "报名费";
            order.add("article_id", training.get("id"));
        } else {
            throw new ExamServer.Fail(0, "订单类型错误");
        }
        order.addProperty("sn", "SN" + System.currentTimeMillis() + (nextId++));
        order.addProperty("order_type", type);
        order.addProperty("title", title);
        order.addProperty("pay_price", price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        order.addProperty("status", 0);
        list(user, "orders").add(order);
        r.msg = "下单成功";
        JsonObject reply = new JsonObject();
        reply.add("sn", order.get("sn"));
        reply.add("pay_price", order.get("pay_price"));
        return reply;
    }

    private static JsonObject order(JsonObject user, String sn) throws ExamServer.Fail {
        JsonObject order = find(list(user, "orders"), "sn", sn);
        if (order == null) {
            throw new ExamServer.Fail(0, "订单不存在");
        }
        if (order.get("status").getAsInt() == 1) {
            throw new ExamServer.Fail(0, "订单已支付");
        }
        return order;
    }

    /** Balance payment: -2 no pay password set, -1 balance too low. */
    private static Object balancePay(ExamServer server, JsonObject user, ExamServer.Req r) throws ExamServer.Fail {
        JsonObject order = order(user, r.require("sn"));
        if ("recharge".equals(str(order, "order_type", ""))) {
            throw new ExamServer.Fail(0, "充值不能使用余额支付");
        }
        String payPassword = str(user, "pay_password", "");
        if (payPassword.isEmpty()) {
            throw new ExamServer.Fail(-2, "未设置支付密码");
        }
        if (!payPassword.equals(r.param("pay_pass"))) {
            throw new ExamServer.Fail(0, "支付密码错误");
        }
        BigDecimal price = new BigDecimal(order.get("pay_price").getAsString());
        if (money(user).compareTo(price) < 0) {
            throw new ExamServer.Fail(-1, "余额不足");
        }
        bill(user, "购买" + str(order, "title", ""), price.negate());
        paid(server, user, order);
        r.msg = "支付成功";
        return "";
    }

    /** Marks the order paid and gives what it bought. */
    static void paid(ExamServer server, JsonObject user, JsonObject order) {
        order.addProperty("status", 1);
        String type = order.get("order_type").getAsString();
        if ("document".equals(type)) {
            JsonObject doc = item(server, order.get("did").getAsString());
            JsonObject row = new JsonObject();
            // the purchased tab opens most class types by the row's id, the teacher's lessons by its did
            row.addProperty("id", doc.get("id").getAsInt());
            row.addProperty("did", doc.get("id").getAsInt());
            row.addProperty("cid", doc.has("cid") ? doc.get("cid").getAsInt() : 0);
            row.addProperty("class_type", order.get("class_type").getAsInt());
            row.addProperty("title", str(doc, "title", ""));
            row.addProperty("thumb", str(doc, "thumb", str(doc, "video_img", "")));
            row.addProperty("click", 0);
            row.addProperty("addtime", now());
            list(user, "purchased").add(row);
        } else if ("uservip".equals(type)) {
            // 续费从未到期的时间往后延一年
            long base = Math.max(System.currentTimeMillis() / 1000, user.has("vipover_time") ? user.get("vipover_time").getAsLong() : 0);
            user.addProperty("user_level", order.get("viptype").getAsInt());
            user.addProperty("vipover_time", base + 365L * 24 * 3600);
        } else if ("recharge".equals(type)) {
            bill(user, "充值", new BigDecimal(order.get("pay_price").getAsString()));
        } else if ("score".equals(type)) {
            // 已付费，等待评分
            MusicApi.work(user, order.get("wid").getAsString()).addProperty("status", 1);
        } else if ("teachercertification".equals(type)) {
            user.addProperty("teacher_paid", 1);
        } else if ("lives".equals(type)) {
            LiveApi.signUp(server, user, order.get("lives_id").getAsString());
        }
    }

    /** Records a document the user opened: the newest view is listed first, with the times viewed. */
    static JsonObject browsed(JsonObject user, JsonObject doc) {
        if (user == null) {
            return doc;
        }
        JsonArray history = list(user, "history");
        JsonObject row = find(history, "did", doc.get("id").getAsString());
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", nextId++);
            row.addProperty("did", doc.get("id").getAsInt());
            row.addProperty("cid", doc.has("cid") ? doc.get("cid").getAsInt() : 0);
            row.addProperty("class_type", 1);
            row.addProperty("title", str(doc, "title", ""));
            row.addProperty("thumb", str(doc, "thumb", ""));
            row.addProperty("click", 0);
        } else {
            history.remove(row);
        }
        row.addProperty("click", row.get("click").getAsInt() + 1);
        row.addProperty("addtime", now());
        history.add(row);
        return doc;
    }

    // ---- addresses ----

    private static JsonObject address(JsonObject user, ExamServer.Req r) throws ExamServer.Fail {
        return address(user, r.require("address_id"));
    }

    private static JsonObject address(JsonObject user, String id) throws ExamServer.Fail {
        JsonObject a = find(list(user, "addresses"), "id", id);
        if (a == null) {
            throw new ExamServer.Fail(0, "地址不存在");
        }
        return a;
    }

    private static void saveAddress(JsonObject user, JsonObject a, ExamServer.Req r) throws ExamServer.Fail {
        String phone = r.require("user_phone");
        if (!Pattern.matches("1\\d{10}", phone)) {
            throw new ExamServer.Fail(0, "手机号格式错误");
        }
        a.addProperty("user_name", r.require("user_name"));
        a.addProperty("user_phone", phone);
        for (String key : new String[]{"province_name", "city_name", "country_name", "detailInfo"}) {
            a.addProperty(key, r.require(key));
        }
        setDefault(user, a, r.intParam("is_default", 0));
    }

    /** Only one default address. */
    private static void setDefault(JsonObject user, JsonObject a, int isDefault) {
        if (isDefault == 1) {
            for (JsonElement e : list(user, "addresses")) {
                e.getAsJsonObject().addProperty("is_default", 0);
            }
        }
        a.addProperty("is_default", isDefault == 1 ? 1 : 0);
    }
}
