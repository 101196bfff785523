/*
 * Resets the login password for a phone number in two steps: request a verification code, then
 * submit the code with a new password. getVerifyCode parses the server's reply into
 * mVerifyCodeBean and starts the button countdown. submitPassword refuses to run until that bean
 * exists and sends its code_id with the typed code. Both steps validate the phone through
 * checkedMobile, and the generated binding injects the views and routes three clicks to
 * onViewClicked.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.VerifyCodeBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.widget.VerifyCodeButton;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 忘记密码：未登录时输入手机号找回登录密码
 */
public class ForgotPwdActivity extends BaseActivity {

    private static final String TAG = "ForgotPwdActivity";

    @BindView(R.id.edt_input_phone)
    EditText edtInputPhone;
    @BindView(R.id.edt_input_verify_code)
    EditText edtInputVerifyCode;
    @BindView(R.id.btn_get_verify_code)
    VerifyCodeButton btnGetVerifyCode;
    @BindView(R.id.edt_input_pwd)
    EditText edtInputPwd;

    /**
     * Set only by a successful code request whose data parses; its code_id links the reset to that
     * request. It stays null if the data is empty or doesn't parse.
     */
    private VerifyCodeBean mVerifyCodeBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_pwd;
    }

    @Override
    protected void initData() {

    }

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
     * 手机号为空或不正确时返回 null
     */
    private String checkedMobile() {
        // The empty check comes first, so an empty field gets its own message rather than the
        // "incorrect" one.
        String mobile = edtInputPhone.getText().toString().trim();
        if (StringUtils.isEmpty(mobile)) {
            toast("手机号不能为空");
            return null;
        }
        if (!InputCheckUtil.checkPhoneNum(mobile)) {
            toast("手机号不正确");
            return null;
        }
        return mobile;
    }

    private void getVerifyCode() {
        String mobile = checkedMobile();
        if (mobile == null) {
            return;
        }
        // The scene "forget" is sent again on submit, so the code request and the reset use the
        // same scene.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_VERIFY_CODE_GET_CODE)
                .addParam("mobile", mobile)
                .addParam("scene", "forget")
                .get().build().enqueue(mContext, new BaseCallBack<String>() {

            @Override
            public void onSuccess(String data, String message) {
                // A success with empty data is dropped silently: no bean is stored and no
                // countdown starts.
                if (StringUtils.isEmpty(data)) {
                    return;
                }
                mVerifyCodeBean = JSONUtils.jsonString2Bean(data, VerifyCodeBean.class);
                if (mVerifyCodeBean != null) {
                    // The countdown starts only after a successful parse, so the button stays
                    // usable when the reply can't be read.
                    btnGetVerifyCode.startTimer();
                }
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

    private void submitPassword() {
        // Checked before the phone, so without an earlier successful code request the user sees
        // only this message, whatever else was typed.
        if (mVerifyCodeBean == null) {
            toast("验证码获取失败");
            return;
        }
        // The phone is read and checked again and may differ from the number the code went to;
        // only code_id ties the two requests together.
        String mobile = checkedMobile();
        if (mobile == null) {
            return;
        }
        String verifyCode = edtInputVerifyCode.getText().toString().trim();
        if (StringUtils.isEmpty(verifyCode)) {
            toast("请输入验证码");
            return;
        }
        String newPwd = edtInputPwd.getText().toString().trim();
        if (StringUtils.isEmpty(newPwd)) {
            toast("密码不能为空");
            return;
        }
        // Length is counted after trimming: "12345" fails, 6 to 12 characters pass, and 13 fail.
        if (newPwd.length() < 6 || newPwd.length() > 12) {
            toast("请输入6~12位密码");
            return;
        }
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.USER_FORGET_PASSWORD)
                .addParam("scene", "forget")
                .addParam("mobile", mobile)
                .addParam("password", newPwd)
                .addParam("code", verifyCode)
                .addParam("code_id", mVerifyCodeBean.getCode_id())
                .post().json().build().enqueue(mContext, new BaseCallBack<String>() {

            @Override
            public void onSuccess(String data, String message) {
                // A success with empty data does nothing: no message is shown and the screen stays
                // open.
                if (StringUtils.isEmpty(data)) {
                    return;
                }
                Toast.makeText(ForgotPwdActivity.this, message, Toast.LENGTH_SHORT).show();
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
