/*
 * Lets an account created by quick login set a password, then signs in with it. start passes the
 * quick-login token and a hint message, and initData shows the hint and wires the submit button.
 * submit checks the password and calls the user-name login endpoint, sending the token as the user
 * name together with the new password and the JPush registration ID. On success it saves the
 * login, clears the open activities and starts MainActivity.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MainActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.UserLoginSucBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.utils.LoginCheckUtils;
import com.ixvera.commoncore.utils.ActivityManagerUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 一键登录的账号尚未设置密码：设置密码后用一键登录的 token 登录
 */
public class QuickLoginSetPwdActivity extends BaseActivity {
    private static final String TAG = "QuickLoginSetPwdActivity";
    private static final String EXTRA_KEY_TOKEN = "EXTRA_KEY_TOKEN";
    private static final String EXTRA_KEY_MSG = "EXTRA_KEY_MSG";

    private EditText edtInputPwd;
    /**
     * Read once in initData and sent as "username" in submit.
     */
    private String mToken;

    public static void start(Context context, String token, String msg) {
        Intent intent = new Intent(context, QuickLoginSetPwdActivity.class);
        intent.putExtra(EXTRA_KEY_TOKEN, token);
        intent.putExtra(EXTRA_KEY_MSG, msg);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_login_set_pwd;
    }

    @Override
    protected View getTitleBarView() {
        return findViewById(R.id.rlyt_title_bar);
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected void initData() {
        mToken = getIntent().getStringExtra(EXTRA_KEY_TOKEN);
        ((TextView) findViewById(R.id.tv_title)).setText("设置密码");
        ((TextView) findViewById(R.id.tv_pwd_hint)).setText(getIntent().getStringExtra(EXTRA_KEY_MSG));
        edtInputPwd = findViewById(R.id.edt_input_pwd);
        findViewById(R.id.rlyt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String pwd = edtInputPwd.getText().toString().trim();
        if (StringUtils.isEmpty(pwd)) {
            toast("密码不能为空");
            return;
        }
        // Length is counted after trimming: "abc12" (5) and a 13-character password are rejected,
        // while "abc123" (6) passes.
        if (pwd.length() < 6 || pwd.length() > 12) {
            toast("请输入6~12位密码");
            return;
        }
        BaseOkHttpClient.newBuilder()
                .addParam("username", mToken)
                .addParam("password", pwd)
                .addParam("uuid", JPushInterface.getRegistrationID(mContext))
                .url(NetUrlUtils.USER_USER_NAME_LOGIN)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        UserLoginSucBean bean = JSONUtils.jsonString2Bean(result, UserLoginSucBean.class);
                        // A body that does not parse into UserLoginSucBean is reported as a
                        // missing user, and nothing is saved.
                        if (bean == null) {
                            toast("用户不存在！");
                            return;
                        }
                        // The login is saved before any navigation, so it is stored by the time
                        // MainActivity starts.
                        LoginCheckUtils.saveLoginInfo(bean, bean.getMobile());
                        // The existing activities are cleared first, then MainActivity is started,
                        // then this screen finishes.
                        ActivityManagerUtils.removeAll();
                        startActivity(new Intent(mContext, MainActivity.class));
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure is only logged; the user sees no message.
                        LogUtils.e(TAG, e.getMessage());
                    }
                });
    }
}
