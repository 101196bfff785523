// Stands in for the real ExamAssist backend (the server at NetUrlUtils.BASEURL), which cannot be had.
// A small in-memory server on the JDK's HttpServer: seeded from data.json (categories, documents,
// exams, news, ads, config, version), users are created by registration. Replies use the envelope
// that BaseOkHttpClient reads: {"code":1,"msg":"...","data":...}, code 1 = success.
package com.ixvera.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ExamServer {

    /** Returns the reply's data; throws Fail for a reply with another code. */
    public interface Handler {
        Object handle(Req req) throws Fail;
    }

    public static class Fail extends Exception {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static class Part {
        public final String fileName;
        public final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** One request: params from query, form, JSON or multipart body; files from multipart. */
    public static class Req {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, List<Part>> files = new LinkedHashMap<>();
        public String token;
        public String msg = "请求成功";

        public String param(String key) {
            return params.get(key);
        }

        public String require(String key) throws Fail {
            String value = params.get(key);
            if (value == null || value.isEmpty()) {
                throw new Fail(0, "缺少参数 " + key);
            }
            return value;
        }

        public int intParam(String key, int def) {
            try {
                return (int) Double.parseDouble(params.get(key));
            } catch (RuntimeException e) {
                return def;
            }
        }
    }

    private static final String HOST = "{host}";
    private static final String TOKEN_HEADER = "user-token";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    final JsonObject seed;
    final List<JsonObject> users = new ArrayList<>();
    private final List<String[]> codes = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** STS security tokens handed out; an OSS upload must carry one. */
    final List<String> stsTokens = new ArrayList<>();
    private final Random random = new Random();
    private final String apiPath = URI.create(NetUrlUtils.BASEURL).getPath();
    private int nextId = 1000;
    private HttpServer server;
    private String root;

    public ExamServer() {
        InputStream in = ExamServer.class.getResourceAsStream("data.json");
        if (in == null) {
            throw new IllegalStateException("data.json not on the class path");
        }
        seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        routes();
    }

    private void routes() {
        on(NetUrlUtils.USER_GET_VERSION, r -> found(seed.getAsJsonObject("version").get(r.params.getOrDefault("type", "1")), "暂无版本信息"));
        on(NetUrlUtils.USER_GET_CONFIG_INFO, r -> found(seed.getAsJsonObject("config").get(r.require("id")), "配置不存在"));
        on(NetUrlUtils.ADS_GET_ADS, r -> where("ads", "typeid", r.param("typeid")));
        on(NetUrlUtils.ARTICLE_GET_ARTICLE_COLUMN_LIST, r -> where("categories", "pid", r.require("pid")));
        on(NetUrlUtils.ARTICLE_ARTICLE_LIST, r -> page(where("news", "cid", r.param("cid")), r, 10));
        on(NetUrlUtils.GET_DOCUMENT_GET_CATEGORY, r -> categoryTree(r.require("pid"), r));
        on(NetUrlUtils.EXAMINATION_INDEX, r -> page(where("exams", "status", r.param("status")), r, 10));
        on(NetUrlUtils.UPLOAD_UPLOAD_IMG, this::uploadImages);
        on(NetUrlUtils.UPLOAD_MP3_FILE, r -> {
            JsonObject file = store(r).get(0);
            JsonObject reply = new JsonObject();
            reply.addProperty("img_url", file.get("path").getAsString());
            return reply;
        });
        on(NetUrlUtils.GET_VERIFY_CODE_GET_CODE, this::sendCode);
        on(NetUrlUtils.USER_REGISTER_USER, this::register);
        on(NetUrlUtils.USER_USER_NAME_LOGIN, this::login);
        AccountApi.routes(this);
        HomeApi.routes(this);
        LessonApi.routes(this);
        MusicApi.routes(this);
        ExamApi.routes(this);
        CircleApi.routes(this);
        MineApi.routes(this);
        VideoApi.routes(this);
        LiveApi.routes(this);
        ClassApi.routes(this);
    }

    /** Routes an endpoint constant of NetUrlUtils (its last path segment) to a handler. */
    public void on(String endpoint, Handler handler) {
        routes.put(endpoint.substring(endpoint.lastIndexOf('/') + 1), handler);
    }

    /** Starts on a free loopback port; returns the base URL for the examassist.baseurl property. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        root = "http://127.0.0.1:" + server.getAddress().getPort();
        return root + apiPath;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The last verification code sent to this mobile (it would go out by SMS). */
    public synchronized String sentCode(String mobile) {
        String code = null;
        for (String[] entry : codes) {
            if (entry[1].equals(mobile)) {
                code = entry[2];
            }
        }
        return code;
    }

    /** A seed table as stored now. */
    public JsonArray table(String name) {
        return seed.getAsJsonArray(name);
    }

    public synchronized JsonObject user(String mobile) {
        for (JsonObject user : users) {
            if (user.get("mobile").getAsString().equals(mobile)) {
                return user.deepCopy();
            }
        }
        return null;
    }

    /** A test's own call: gives the user a balance (nothing in the app can). */
    public synchronized void giveBalance(String mobile, String money) {
        for (JsonObject user : users) {
            if (user.get("mobile").getAsString().equals(mobile)) {
                user.addProperty("user_money", money);
            }
        }
    }

    /** An object put into the object storage (OSS) by its name, or null. */
    synchronized byte[] object(String key) {
        return uploads.get(key);
    }

    /** Path of an uploaded file by its id, or null. */
    synchronized String uploadPath(String id) {
        for (String name : uploads.keySet()) {
            if (name.startsWith(id + "_")) {
                return root + "/upload/" + name;
            }
        }
        return null;
    }

    // ---- endpoints ----

    private Object uploadImages(Req r) throws Fail {
        r.msg = "上传成功";
        return store(r);
    }

    private Object sendCode(Req r) throws Fail {
        String mobile = r.require("mobile");
        String scene = r.require("scene");
        boolean known = user(mobile) != null;
        if ("register".equals(scene) && known) {
            throw new Fail(0, "该手机号已注册");
        }
        if (("login".equals(scene) || "forget".equals(scene)) && !known) {
            throw new Fail(0, "该手机号未注册");
        }
        int id = nextId++;
        codes.add(new String[]{String.valueOf(id), mobile, String.format("%06d", random.nextInt(1000000)), scene});
        JsonObject reply = new JsonObject();
        reply.addProperty("code_id", id);
        r.msg = "验证码已发送";
        return reply;
    }

    void checkCode(Req r, String mobile) throws Fail {
        for (String[] entry : codes) {
            if (entry[0].equals(r.param("code_id")) && entry[1].equals(mobile)
                    && entry[2].equals(r.param("code")) && entry[3].equals(r.param("scene"))) {
                codes.remove(entry);
                return;
            }
        }
        throw new Fail(0, "验证码错误");
    }

    private Object register(Req r) throws Fail {
        String mobile = r.require("mobile");
        String password = r.require("password");
        checkCode(r, mobile);
        if (user(mobile) != null) {
            throw new Fail(0, "该手机号已注册");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId++);
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        user.addProperty("nickname", mobile);
        user.addProperty("avatar", "");
        user.addProperty("user_type", 0);
        user.addProperty("user_level", 0);
        user.addProperty("easemob", UUID.randomUUID().toString().substring(0, 8));
        user.addProperty("user_log", "");
        users.add(user);
        r.msg = "注册成功";
        return loginReply(user);
    }

    private Object login(Req r) throws Fail {
        String mobile = r.require("username");
        for (JsonObject user : users) {
            if (user.get("mobile").getAsString().equals(mobile)) {
                if (!user.get("password").getAsString().equals(r.param("password"))) {
                    throw new Fail(0, "密码错误");
                }
                r.msg = "登录成功";
                return loginReply(user);
            }
        }
        throw new Fail(0, "用户不存在");
    }

    /** A new token for each login; the reply is the user without the password. */
    JsonObject loginReply(JsonObject user) {
        user.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject reply = user.deepCopy();
        reply.remove("password");
        return reply;
    }

    // ---- helpers ----

    static JsonElement found(JsonElement value, String missing) throws Fail {
        if (value == null || value.isJsonNull()) {
            throw new Fail(0, missing);
        }
        return value;
    }

    /** Rows of a seed table whose field equals value (all rows when value is null). */
    List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : seed.getAsJsonArray(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (value == null || (v != null && !v.isJsonNull() && v.getAsString().equals(value))) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    /** One page by page and list_rows (or limit): {total, per_page, current_page, last_page, data}. */
    static JsonObject page(List<JsonObject> rows, Req r, int defRows) {
        int page = Math.max(1, r.intParam("page", 1));
        int size = Math.max(1, r.intParam("list_rows", r.intParam("limit", defRows)));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            data.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", rows.size());
        result.addProperty("per_page", size);
        result.addProperty("current_page", page);
        result.addProperty("last_page", Math.max(1, (rows.size() + size - 1) / size));
        result.add("data", data);
        return result;
    }

    /** Child categories of pid; each has "data": its own children, or a page of its documents. */
    JsonArray categoryTree(String pid, Req r) {
        JsonArray result = new JsonArray();
        for (JsonObject category : where("categories", "pid", pid)) {
            JsonObject item = category.deepCopy();
            String id = category.get("id").getAsString();
            JsonArray children = categoryTree(id, r);
            item.add("data", children.size() > 0 ? children : page(where("documents", "cid", id), r, 4));
            result.add(item);
        }
        return result;
    }

    /** Keeps every uploaded file; returns [{id, path}] with path served from /upload/. */
    List<JsonObject> store(Req r) throws Fail {
        List<JsonObject> stored = new ArrayList<>();
        for (List<Part> parts : r.files.values()) {
            for (Part part : parts) {
                int id = nextId++;
                String name = id + "_" + part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                uploads.put(name, part.bytes);
                JsonObject file = new JsonObject();
                file.addProperty("id", id);
                file.addProperty("path", root + "/upload/" + name);
                stored.add(file);
            }
        }
        if (stored.isEmpty()) {
            throw new Fail(0, "请选择上传文件");
        }
        return stored;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("PUT".equals(ex.getRequestMethod())) {
                // 对象存储（OSS）：对象名即路径，须带发出过的 STS 令牌
                byte[] body = readAll(ex.getRequestBody());
                synchronized (this) {
                    // Only the x-oss-security-token header is checked, against the tokens this
                    // server's STS voucher route has handed out; no request signature is verified
                    // and the object key is just the path without its leading slash, unlike
                    // Alibaba Cloud OSS, which also checks the Authorization signature made with
                    // the access key secret.
                    if (!stsTokens.contains(ex.getRequestHeaders().getFirst("x-oss-security-token"))) {
                        send(ex, 403, "application/xml", "<Error><Code>InvalidAccessKeyId</Code></Error>".getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    uploads.put(path.substring(1), body);
                }
                // The ETag here is the hex of Arrays.hashCode of the body, unlike OSS, whose ETag
                // for a simple PutObject upload is the MD5 of the object's content.
                ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(Arrays.hashCode(body)) + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
                send(ex, 200, "application/xml", new byte[0]);
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.startsWith("/video/") || path.startsWith("/images/")) {
                // 上传到对象存储的视频；种子短视频只有几字节占位内容（这里不编码视频）
                byte[] file;
                synchronized (this) {
                    file = uploads.get(path.substring(1));
                }
                send(ex, 200, "video/mp4", file != null ? file : ("ftypmp42" + path).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/upload/")) {
                byte[] file;
                synchronized (this) {
                    file = uploads.get(path.substring("/upload/".length()));
                }
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, file == null ? 404 : 200, type == null ? "application/octet-stream" : type, file == null ? new byte[0] : file);
            } else if (path.startsWith(apiPath) && routes.containsKey(path.substring(apiPath.length()))) {
                api(ex, routes.get(path.substring(apiPath.length())));
            } else {
                System.err.println("ExamServer: no endpoint " + path);
                send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, Handler handler) throws IOException {
        Req req = parse(ex);
        JsonObject reply = new JsonObject();
        synchronized (this) {
            try {
                Object data = handler.handle(req);
                reply.addProperty("code", 1);
                reply.addProperty("msg", req.msg);
                reply.add("data", bought(gson.toJsonTree(data), HomeApi.user(this, req)));
            } catch (Fail f) {
                reply.addProperty("code", f.code);
                reply.addProperty("msg", f.getMessage());
                reply.addProperty("data", "");
            }
        }
        String text = gson.toJson(reply).replace(HOST, root);
        send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** Every item in the reply that carries isbuy gets it for the requesting user: 1 for what the user has bought. */
    private static JsonElement bought(JsonElement e, JsonObject user) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(item -> bought(item, user));
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("isbuy") && o.has("id")) {
                o.addProperty("isbuy", MineApi.bought(user, o.get("id").getAsString()) ? 1 : 0);
            }
            o.entrySet().forEach(field -> bought(field.getValue(), user));
        }
        return e;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.token = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    req.params.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static void parseForm(String text, Map<String, String> params) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, blank, start);
            if (next < 0 || headerEnd < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName == null) {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                req.files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Part(fileName, content));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A 24x24 PNG of one colour taken from the name, so different images look different. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(24, 24, BufferedImage.TYPE_INT_RGB);
        int colour = name.hashCode() & 0xFFFFFF;
        for (int x = 0; x < 24; x++) {
            for (int y = 0; y < 24; y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
