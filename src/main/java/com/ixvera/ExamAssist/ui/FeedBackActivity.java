/*
 * Shows a feedback form, checks the typed text and posts it to the server, closing the screen on
 * success. initData wires the title, back row and submit button by hand. submit runs the empty and
 * length checks before the single network call.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {
    private static final String TAG = "FeedBackActivity";
    /**
     * Upper bound on the trimmed feedback length: 200 characters pass and 201 are rejected.
     */
    private static final int MAX_LENGTH = 200;

    private EditText edtContent;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        edtContent = findViewById(R.id.edt_feedback_content);
        findViewById(R.id.rlyt_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Trimmed so that whitespace-only input counts as empty and outer spaces don't count
        // toward the limit.
        String content = edtContent.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            toast("请输入反馈内容");
            return;
        }
        // String.length counts UTF-16 units, so a character outside the Basic Multilingual Plane
        // counts as two.
        if (content.length() > MAX_LENGTH) {
            toast("反馈内容不能超过" + MAX_LENGTH + "字");
            return;
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_SUGGESTIONS)
                .addParam("content", content)
                .json().post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        // Only success closes the screen; after a server error the typed text
                        // stays for another try.
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure is only logged, and the user sees no message.
                        LogUtils.e(TAG, e.getMessage());
                    }
                });
    }
}
