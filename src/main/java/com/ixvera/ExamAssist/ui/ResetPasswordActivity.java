/*
 * Lets the signed-in user set a new login password or pay password with an SMS code sent to the
 * mobile number stored in preferences. startWithType puts the mode in the intent, and initData
 * reads it back to set the labels, hints and keyboard type. The code button requests a code and
 * keeps the returned VerifyCodeBean. Submit checks the inputs and posts them, with that bean's
 * code_id, to one of two endpoints, then closes the screen on success. A code request must succeed
 * before submit will send anything.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.VerifyCodeBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.widget.VerifyCodeButton;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 找回密码
 */
public class ResetPasswordActivity extends BaseActivity {

    /**
     * Intent extra key that carries the mode; it is read only in initData.
     */
    private static final String EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE";
    private static final String TAG = "ResetPasswordActivity";
    /**
     * Mode values. Any value other than TYPE_PAY_PWD is handled as login-password mode in both
     * initData and submitPassword.
     */
    public static final int TYPE_LOGIN_PWD = 1;
    public static final int TYPE_PAY_PWD = 2;

    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.tv_verify_code_hint)
    TextView tvVerifyCodeHint;
    @BindView(R.id.edt_input_verify_code)
    EditText edtInputVerifyCode;
    @BindView(R.id.btn_get_verify_code)
    VerifyCodeButton btnGetVerifyCode;
    @BindView(R.id.tv_label_pwd)
    TextView tvLabelPwd;
    @BindView(R.id.edt_input_pwd)
    EditText edtInputPwd;
    @BindView(R.id.tv_pwd_hint)
    TextView tvPwdHint;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Set once in initData; both the UI setup and the choice of submit endpoint depend on it.
     */
    private int mType;
    /**
     * Sent as the "mobile" parameter in both requests and also shown in the verify-code hint.
     */
    private String mMobile;
    /**
     * Null until a code request returns data that parses. While it is null, submitPassword stops
     * at its first check; otherwise its code_id is sent with the password.
     */
    private VerifyCodeBean mVerifyCodeBean;

    /**
     * Callers are expected to pass TYPE_LOGIN_PWD or TYPE_PAY_PWD, since any other value behaves
     * like login mode.
     */
    public static void startWithType(Context context, int type) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra(EXTRA_KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initData() {
        // A missing extra falls back to login mode. Pay mode gets a numeric keyboard; login mode
        // gets a masked text password field.
        mType = getIntent().getIntExtra(EXTRA_KEY_TYPE, TYPE_LOGIN_PWD);
        if (mType == TYPE_PAY_PWD) {
            tvTitle.setText("设置支付密码");
            tvLabelPwd.setText("请设置支付密码");
            tvPwdHint.setText("请输入6位数字");
            edtInputPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            tvTitle.setText("修改登录密码");
            tvLabelPwd.setText("请设置新的登录密码");
            tvPwdHint.setText("请输入6~12位包含数字加字母两种的密码");
            edtInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        mMobile = MusicPalaceApplication.mPreferenceProvider.getMobile();
        tvVerifyCodeHint.setText("验证码已发送至" + mMobile);
    }

    /**
     * One handler serves the three bound views by switching on their ids; any other id is ignored.
     */
    @OnClick({R.id.btn_get_verify_code, R.id.btn_submit, R.id.rlyt_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verify_code:
                getVerifyCode();
                break;
            case R.id.btn_submit:
                submitPassword();
                break;
            case R.id.rlyt_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Requests a code with scene "forget". The button's countdown starts only when the reply has
     * non-empty data that parses into a bean.
     */
    private void getVerifyCode() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_VERIFY_CODE_GET_CODE)
                .addParam("mobile", mMobile)
                .addParam("scene", "forget")
                .get().build().enqueue(mContext, new BaseCallBack<String>() {

            @Override
            public void onSuccess(String data, String message) {
                // Empty data returns here, so the bean from any earlier request is kept and the
                // button stays usable.
                if (StringUtils.isEmpty(data)) {
                    return;
                }
                // Replaces any earlier bean. If parsing yields null, the earlier code_id is lost
                // and submit stays blocked until a later request succeeds.
                mVerifyCodeBean = JSONUtils.jsonString2Bean(data, VerifyCodeBean.class);
                if (mVerifyCodeBean != null) {
                    btnGetVerifyCode.startTimer();
                }
            }

            @Override
            public void onError(int code, String message) {
                // Server errors are logged and shown to the user, while network failures in
                // onFailure are only logged.
                LogUtils.e(TAG, message);
                toast(message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }

    /**
     * Checks run in a fixed order (code requested, code entered, password entered, password
     * length), and the first failure shows a toast and stops.
     */
    private void submitPassword() {
        if (mVerifyCodeBean == null) {
            toast("验证码获取失败");
            return;
        }
        String verifyCode = edtInputVerifyCode.getText().toString().trim();
        if (StringUtils.isEmpty(verifyCode)) {
            toast("请输入验证码");
            return;
        }
        // Trimmed, so leading and trailing spaces never become part of the password.
        String newPwd = edtInputPwd.getText().toString().trim();
        if (StringUtils.isEmpty(newPwd)) {
            toast("密码不能为空");
            return;
        }
        // Pay mode needs exactly 6 characters; only the length is checked here, and digits are
        // left to the numeric keyboard. Login mode accepts 6 to 12 characters inclusive, so 5 is
        // rejected, 12 accepted and 13 rejected.
        if (mType == TYPE_PAY_PWD) {
            if (newPwd.length() != 6) {
                toast("请输入6位数字密码");
                return;
            }
        } else {
            if (newPwd.length() < 6 || newPwd.length() > 12) {
                toast("请输入6~12位密码");
                return;
            }
        }

        // Only the endpoint depends on the mode; both endpoints receive the same five parameters
        // as a JSON POST.
        String finalUrl;
        if (mType == TYPE_PAY_PWD) {
            finalUrl = NetUrlUtils.USER_SET_PAY_PASSWORD;
        } else {
            finalUrl = NetUrlUtils.USER_FORGET_PASSWORD;
        }
        BaseOkHttpClient.newBuilder().url(finalUrl)
                .addParam("scene", "forget")
                .addParam("mobile", mMobile)
                .addParam("password", newPwd)
                .addParam("code", verifyCode)
                .addParam("code_id", mVerifyCodeBean.getCode_id())
                .post().json().build().enqueue(mContext, new BaseCallBack<String>() {

            @Override
            public void onSuccess(String data, String message) {
                // A success callback with empty data leaves the screen open and shows nothing.
                if (StringUtils.isEmpty(data)) {
                    return;
                }
                // Shows the server's message, then closes this screen and returns to the caller.
                Toast.makeText(ResetPasswordActivity.this, message, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(int code, String message) {
                LogUtils.e(TAG, message);
                toast(message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }
}
