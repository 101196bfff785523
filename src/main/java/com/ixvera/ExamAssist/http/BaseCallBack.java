/*
 * Result contract for BaseOkHttpClient: each request ends in exactly one of these three calls,
 * posted to the main thread.
 */
package com.ixvera.ExamAssist.http;

import java.io.IOException;

import okhttp3.Call;

/**
 * 请求回调，均在主线程执行。
 * onSuccess: code 为 1 时的 data（JSON 文本或纯文本，无 data 时为 ""）和 msg；
 * onError: 其余 code 或 HTTP 状态码；onFailure: 网络异常或返回无法解析。
 */
public abstract class BaseCallBack<T> {

    public abstract void onSuccess(T data, String msg);

    public abstract void onError(int code, String msg);

    public abstract void onFailure(Call call, IOException e);
}
