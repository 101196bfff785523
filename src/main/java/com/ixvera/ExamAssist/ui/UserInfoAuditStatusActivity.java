/*
 * Shows a teacher's certification audit state. The page first renders the status code passed in by
 * the caller, then asks the server for the current code and audit note and redraws with them. Both
 * paths go through showStatus, which maps the code to a label and shows the reapply button only
 * for failed or expired audits. Tapping that button opens ApplyAuthTeacherActivity and closes this
 * page.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 老师认证审核状态：0 未认证 1 审核失败 2 已认证 3 待审核 4 已过期
 */
public class UserInfoAuditStatusActivity extends BaseActivity {
    private static final String TAG = "UserInfoAuditStatus";
    /**
     * Intent extra key that carries the int status code; initData reads it once.
     */
    private static final String EXTRA_KEY_AUDIT_RESULT = "EXTRA_KEY_AUDIT_RESULT";

    private TextView tvAuditStatus;
    private TextView tvAuditContent;
    private TextView tvBtnReapply;

    /**
     * Callers pass one of the status codes 0 to 4; any other value shows an empty status label
     * until the server reply arrives.
     */
    public static void startWithAuditResult(Context context, int auditResult) {
        Intent intent = new Intent(context, UserInfoAuditStatusActivity.class);
        intent.putExtra(EXTRA_KEY_AUDIT_RESULT, auditResult);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info_audit_status;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("认证状态");
        tvAuditStatus = findViewById(R.id.tv_audit_status);
        tvAuditContent = findViewById(R.id.tv_audit_content);
        tvBtnReapply = findViewById(R.id.tv_btn_reapply);
        findViewById(R.id.rlyt_back).setOnClickListener(v -> onBackPressed());
        tvBtnReapply.setOnClickListener(v -> {
            ApplyAuthTeacherActivity.start(mContext);
            // Finishing here means pressing back from the application page does not return to a
            // stale status page.
            finish();
        });
        // The views must be bound before this call because showStatus writes to them; when the
        // extra is missing, the default 3 shows the pending text.
        showStatus(getIntent().getIntExtra(EXTRA_KEY_AUDIT_RESULT, 3), null);
        getAuditStatus();
    }

    private void showStatus(int status, String content) {
        String[] texts = {"未认证", "审核失败", "认证成功", "资料审核中，请耐心等待", "认证已过期"};
        // The code indexes the array directly, so 2 shows 认证成功; codes outside 0..4 give an empty
        // label rather than an exception.
        tvAuditStatus.setText(status >= 0 && status < texts.length ? texts[status] : "");
        // A null or empty note clears the content line, so an earlier note never lingers after a
        // redraw.
        tvAuditContent.setText(StringUtils.isEmpty(content) ? "" : content);
        // 审核失败、已过期可重新认证
        tvBtnReapply.setVisibility(status == 1 || status == 4 ? View.VISIBLE : View.GONE);
    }

    private void getAuditStatus() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_GET_USER_AUDIT_STATUS)
                .json().post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The status arrives as a string field of the response; when it is absent
                        // or empty, the page keeps whatever it showed before.
                        String status = JSONUtils.getNoteJson(data, "teacher_status");
                        if (!StringUtils.isEmpty(status)) {
                            showStatus(Integer.parseInt(status), JSONUtils.getNoteJson(data, "audit_content"));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server-side errors are shown to the user, while transport failures in
                        // onFailure are only logged.
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                });
    }
}
