/*
 * Builds and sends HTTP requests through one shared OkHttp client and delivers each outcome to a
 * BaseCallBack on the main thread. A Builder collects the url, method, body style, params and
 * files, and build wraps it. enqueue or enqueues then turns it into a Request at send time, adds
 * the stored token header and parses the reply envelope into code, msg and data. Build errors,
 * transport errors and unreadable replies go to onFailure, non-2xx statuses go to onError, and
 * parsed replies go to onSuccess or onError depending on code.
 */
package com.ixvera.ExamAssist.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.api.NetUrlUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 接口请求。服务器返回 {"code":1,"msg":"...","data":...}，code 为 1 表示成功。
 * 登录后的 token 放在请求头 user-token 中。
 * 系统属性 examassist.baseurl 设置时，以 NetUrlUtils.BASEURL 开头的地址改用该服务器地址。
 */
public class BaseOkHttpClient {

    public static final String BASE_URL_PROPERTY = "examassist.baseurl";
    public static final String TOKEN_HEADER = "user-token";
    private static final int CODE_SUCCESS = 1;

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");
    /**
     * One client is shared by every instance, so all requests use the same connection pool and
     * dispatcher.
     */
    private static final OkHttpClient sClient = new OkHttpClient();
    /**
     * Every callback is posted through this main-looper handler, because OkHttp calls back on its
     * own threads.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * The Builder is held rather than copied and is read only when a request is sent, so changing
     * it after build still affects later sends.
     */
    private final Builder mBuilder;

    private BaseOkHttpClient(Builder builder) {
        mBuilder = builder;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * code 为 1 时回调 onSuccess，其余回调 onError。
     */
    public void enqueue(Context context, BaseCallBack<String> callBack) {
        request(callBack, false);
    }

    /**
     * 服务器的每个回复都交给 onSuccess（失败时 data 为 ""），由调用方看 data 判断；
     * onError 只用于 HTTP 错误。
     */
    public void enqueues(Context context, BaseCallBack<String> callBack) {
        // Example: a reply with code 0 and msg "x" reaches onSuccess("", "x") here, while through
        // enqueue it reaches onError(0, "x").
        request(callBack, true);
    }

    private void request(final BaseCallBack<String> callBack, final boolean allToSuccess) {
        Request request;
        // A null or malformed url makes the OkHttp builders throw; that is turned into an
        // onFailure with a null call instead of reaching the caller as an exception.
        try {
            request = buildRequest();
        } catch (RuntimeException e) {
            postFailure(callBack, null, new IOException("bad request: " + mBuilder.url, e));
            return;
        }
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailure(callBack, call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                final String body;
                try {
                    // The whole body is read as text before the status check, and reading it also
                    // closes the body; a read error is reported as a failure.
                    body = response.body().string();
                } catch (IOException e) {
                    postFailure(callBack, call, e);
                    return;
                }
                // Non-2xx statuses go to onError with the HTTP status and reason phrase, so the
                // code parameter can hold either an HTTP status or a server code.
                if (!response.isSuccessful()) {
                    final int status = response.code();
                    final String message = response.message();
                    sHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onError(status, message);
                        }
                    });
                    return;
                }
                final int code;
                final String msg;
                final String data;
                try {
                    // A body that is not a JSON object, that lacks code, or whose code is not
                    // numeric throws here and becomes onFailure with the raw body in the message.
                    JsonObject object = JsonParser.parseString(body).getAsJsonObject();
                    code = object.get("code").getAsInt();
                    msg = text(object.get("msg"));
                    data = text(object.get("data"));
                } catch (RuntimeException e) {
                    postFailure(callBack, call, new IOException("bad reply: " + body, e));
                    return;
                }
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == CODE_SUCCESS || allToSuccess) {
                            callBack.onSuccess(code == CODE_SUCCESS ? data : "", msg);
                        } else {
                            callBack.onError(code, msg);
                        }
                    }
                });
            }
        });
    }

    /**
     * A missing element or JSON null gives "". A primitive gives its bare value, so the string
     * "abc" comes back without quotes and the number 5 as "5". Objects and arrays come back as
     * JSON text.
     */
    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /**
     * call is null when the request could not be built, so onFailure implementations must not rely
     * on it.
     */
    private static void postFailure(final BaseCallBack<String> callBack, final Call call, final IOException e) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(call, e);
            }
        });
    }

    /**
     * The property is read on every call, so it can change at runtime. An unset or empty property,
     * a null url or a url without the BASEURL prefix is returned unchanged; otherwise only that
     * prefix is swapped and the rest of the path and query is kept.
     */
    private static String resolveUrl(String url) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (url != null && !TextUtils.isEmpty(base) && url.startsWith(NetUrlUtils.BASEURL)) {
            return base + url.substring(NetUrlUtils.BASEURL.length());
        }
        return url;
    }

    private Request buildRequest() {
        String url = resolveUrl(mBuilder.url);
        Request.Builder builder = new Request.Builder();
        // The token is read for each request, so a login or logout affects the next send; an empty
        // token sends no header.
        String token = MusicPalaceApplication.mPreferenceProvider.getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.header(TOKEN_HEADER, token);
        }
        // GET puts every param on the query string and ignores both files and the json flag; a
        // null value is sent as the text "null".
        if (mBuilder.isGet) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> param : mBuilder.params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        RequestBody body;
        // Files take priority: once any file is added the body is multipart even after json(), and
        // the params become plain text parts.
        if (!mBuilder.files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> param : mBuilder.params.entrySet()) {
                multipart.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
            }
            for (FilePart part : mBuilder.files) {
                // The file is opened when the body is written, not here, so it must still exist
                // when the request is actually sent.
                multipart.addFormDataPart(part.key, part.name, RequestBody.create(STREAM, part.file));
            }
            body = multipart.build();
        } else if (mBuilder.isJson) {
            // Gson keeps each value's JSON type, so a number stays a number, unlike the form
            // branch where every value becomes text.
            body = RequestBody.create(JSON, new Gson().toJson(mBuilder.params));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : mBuilder.params.entrySet()) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
            body = form.build();
        }
        return builder.url(url).post(body).build();
    }

    private static class FilePart {
        final String key;
        final String name;
        final File file;

        FilePart(String key, String name, File file) {
            this.key = key;
            this.name = name;
            this.file = file;
        }
    }

    /**
     * 默认 POST 表单；json() 改为 JSON 请求体；get() 参数放在地址上；有文件时为 multipart。
     */
    public static class Builder {
        private String url;
        private boolean isGet;
        private boolean isJson;
        /**
         * Insertion order is kept for query, form and multipart fields; adding a key twice keeps
         * only the last value, while files may repeat.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        private final List<FilePart> files = new ArrayList<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder addFile(String key, String fileName, File file) {
            files.add(new FilePart(key, fileName, file));
            return this;
        }

        /**
         * get/post and json/form set two independent flags, and within each pair the last call
         * wins.
         */
        public Builder get() {
            isGet = true;
            return this;
        }

        public Builder post() {
            isGet = false;
            return this;
        }

        public Builder json() {
            isJson = true;
            return this;
        }

        public Builder form() {
            isJson = false;
            return this;
        }

        public BaseOkHttpClient build() {
            return new BaseOkHttpClient(this);
        }
    }
}
