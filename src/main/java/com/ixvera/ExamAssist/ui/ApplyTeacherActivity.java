/*
 * Shows a form in which the user picks one of three subjects, chooses an exam session on a list
 * screen, and enters a name and phone number. It then posts the application as JSON to the server.
 * Clicks bound to onClick update two pieces of state, type and documentId, which submit checks
 * before it calls postApply. The caller hands a listener to start; the listener sits in a static
 * field and is told about a successful post with the arguments 0 and "". Validation failures and
 * server errors show a toast and keep the form open.
 */
package com.ixvera.ExamAssist.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.record.utils.ToastUtil;
import com.ixvera.ExamAssist.ui.interfaces.OnCheckSessionsListener;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 教师报名表单
 *
 */
public class ApplyTeacherActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.tv_vocal)
    TextView tvVocal;
    @BindView(R.id.tv_instruments)
    TextView tvInstruments;
    @BindView(R.id.tv_solfeggio)
    TextView tvSolfeggio;
    @BindView(R.id.tv_signup_site)
    TextView tvSignupSite;
    @BindView(R.id.ed_signup_name)
    EditText edSignupName;
    @BindView(R.id.ed_signup_phone)
    EditText edSignupPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * 0 is the unpicked state that submit rejects; the other values follow the codes in the
     * comment and are sent unchanged as the type parameter.
     */
    private int type = 0;// 专业 1 视唱练耳 2 声乐 3 器乐
    /**
     * Stays -1 until a session is chosen on the list screen; submit rejects -1.
     */
    private int documentId = -1; // 场次id
    /**
     * Static, so it is shared by all instances and replaced by each call to start; it is read only
     * after a successful submit.
     */
    public static OnCheckSessionsListener mlistener;

    /**
     * The listener is stored statically rather than passed in the Intent, so it has to be set here
     * before the activity is launched.
     */
    public static void start(Activity activity, OnCheckSessionsListener listener) {
        mlistener = listener;
        activity.startActivity(new Intent(activity, ApplyTeacherActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_teacher;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        tvTitle.setText("评委认证");
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @OnClick({R.id.rlyt_back, R.id.tv_vocal, R.id.tv_instruments, R.id.tv_solfeggio, R.id.tv_signup_site, R.id.tv_submit})
    @Override
    public void onClick(View view) {
        // Runs before every branch, including back and submit.
        clearFocus();
        switch (view.getId()) {
            case R.id.rlyt_back:
                finish();
                break;
            // The three subject buttons act as a radio group: each branch sets type and marks only
            // its own button selected. For example, tapping tv_instruments gives type 3 and
            // deselects vocal and solfeggio.
            case R.id.tv_vocal:
                type = 2;
                tvVocal.setSelected(true);
                tvInstruments.setSelected(false);
                tvSolfeggio.setSelected(false);
                break;
            case R.id.tv_instruments:
                type = 3;
                tvVocal.setSelected(false);
                tvInstruments.setSelected(true);
                tvSolfeggio.setSelected(false);
                break;
            case R.id.tv_solfeggio:
                type = 1;
                tvVocal.setSelected(false);
                tvInstruments.setSelected(false);
                tvSolfeggio.setSelected(true);
                break;
            case R.id.tv_signup_site:
                // Opens the session list; the callback writes the chosen id into the outer field
                // and shows the session title, so a later submit checks the id picked here.
                ExamDynamicListActivity.start(mContext, false, new OnCheckSessionsListener() {
                    @Override
                    public void seleterSessions(int documentId, String documenttitle) {
                        ApplyTeacherActivity.this.documentId = documentId;
                        tvSignupSite.setText(documenttitle);
                    }
                });
                break;
            case R.id.tv_submit:
                // Checks run in a fixed order and stop at the first failure, so only one toast
                // appears. With a subject picked but no session chosen, the user sees the session
                // prompt even if name and phone are empty.
                if (type == 0) {
                    toast("请选择您要评分的专业");
                    return;
                }

                if (documentId == -1) {
                    toast("请选择考试场次");
                    return;
                }
                if (StringUtils.isEmpty(edSignupName.getText().toString().trim())) {
                    toast("请输入姓名");
                    return;
                }

                // The phone is trimmed once, and that same value is checked and sent; the name is
                // trimmed again when it is passed to postApply.
                String phone = edSignupPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    toast("请输入电话号码");
                    return;
                }
                if (!InputCheckUtil.checkPhoneNum(phone)) {
                    toast("请输入正确的电话号码");
                    return;
                }
                postApply(documentId, type, phone, edSignupName.getText().toString().trim());
                break;
        }
    }


    /**
     * Builds a JSON request from the four fields and enqueues it with the activity context; the
     * outcome arrives through one of the three callbacks below.
     */
    private void postApply(int documentId, int type, String mobile, String user_name) {
        BaseOkHttpClient.newBuilder()
                .addParam("user_name", user_name)
                .addParam("mobile", mobile)
                .addParam("type", type)
                .addParam("document_id", documentId)
                .url(NetUrlUtils.EXAM_DYNAMIC_APPLY)
                .json()
                .build()
                .enqueues(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("onSuccess", "result----->" + result);
                        // An empty result counts as a rejection: the server message is shown and
                        // the form stays open for correction.
                        if (StringUtils.isEmpty(result)) {
                            ToastUtils.show(mContext, msg);
                            return;
                        }
                        try {
                            ToastUtil.show(msg);
                            // After finishing, the static listener receives 0 and an empty title
                            // rather than the submitted session.
                            finish();
                            if (mlistener != null) mlistener.seleterSessions(0, "");
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(int status, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure is only logged, so the user sees no toast and the form
                        // stays as it was.
                        Log.e("onSuccess", "result----->");
                    }
                });
    }

}
