/*
 * Sends a fire-and-forget request that records a history entry. The request posts type and did as
 * JSON to CLASS_ADD_HISTORY. It is enqueued with the activity, and all three callbacks are empty,
 * so success, error codes and network failures are silently ignored.
 */
package com.ixvera.ExamAssist.utils;

import android.app.Activity;

import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;

import java.io.IOException;

import okhttp3.Call;

public class AddFootUtils {
  public static void addFoot(Activity activity, String type, String did) {
    BaseOkHttpClient.newBuilder()
            .url(NetUrlUtils.CLASS_ADD_HISTORY)
            .addParam("type", "" + type)
            .addParam("did", "" + did)
            .json()
            .build()
            .enqueue(activity, new BaseCallBack<String>() {
              @Override
              public void onError(int code, String msg) {
              }

              @Override
              public void onFailure(Call call, IOException e) {
              }

              @Override
              public void onSuccess(String data, String msg) {
              }
            });
  }
}
