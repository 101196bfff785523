/*
 * Links a phone number and password to an account whose details (type, open id, nickname, avatar,
 * sex) come from the screen that starts it, then signs the user in. startWithData packs those
 * details into the intent and initData reads them back. getVerifyCode asks the server for an SMS
 * code and keeps the response. doBindMobile checks the form and posts the code_id from that
 * response together with the typed code. If the post succeeds, the login is saved and the chat
 * client signs in. The app then opens user-type selection or the main screen. When the type
 * chooser returns, onActivityResult passes its result back to the caller and closes this screen. A
 * code must therefore be requested before binding can proceed.
 */
package com.ixvera.ExamAssist.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MainActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.UserLoginSucBean;
import com.ixvera.ExamAssist.bean.resp.VerifyCodeBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.utils.LoginCheckUtils;
import com.ixvera.ExamAssist.widget.VerifyCodeButton;
import com.ixvera.commoncore.utils.ActivityManagerUtils;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

public class BindMobileActivity extends BaseActivity {
    private final static String TAG = "BindMobileActivity";
    private final static String EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE";
    private final static String EXTRA_KEY_OPEN_ID = "EXTRA_KEY_OPEN_ID";
    private final static String EXTRA_KEY_NICKNAME = "EXTRA_KEY_NICKNAME";
    private final static String EXTRA_KEY_AVATAR = "EXTRA_KEY_AVATAR";
    private final static String EXTRA_KEY_SEX = "EXTRA_KEY_SEX";
    /**
     * Request code for the user-type chooser; onActivityResult compares against it to decide
     * whether to report success or log out.
     */
    private final static int CODE_CHOOSE_TYPE = 0x0066;


    @BindView(R.id.edt_input_phone)
    EditText edtInputPhone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.edt_input_verify_code)
    EditText edtInputVerifyCode;
    @BindView(R.id.btn_get_verify_code)
    VerifyCodeButton btnGetVerifyCode;
    @BindView(R.id.edt_input_pwd)
    EditText edtInputPwd;


    /**
     * Null until a code request returns a parsable body; doBindMobile refuses to post while it is
     * null and sends its code_id with the typed code.
     */
    private VerifyCodeBean mVerifyCode;
    /**
     * Read from the intent in initData and sent unchanged in the bind request.
     */
    private int mType;
    private String mOpenId;
    private String mNickName;
    private String mAvatar;
    private int mSex;


    /**
     * The caller gets RESULT_OK under reqCode only when the user-type chooser finishes with
     * RESULT_OK; in every other case the result is left unset.
     */
    public static void startWithData(Activity activity, int reqCode, int type, String openId, String nickName, String avatar, int sex) {
        Intent intent = new Intent(activity, BindMobileActivity.class);
        intent.putExtra(EXTRA_KEY_TYPE, type);
        intent.putExtra(EXTRA_KEY_OPEN_ID, openId);
        intent.putExtra(EXTRA_KEY_NICKNAME, nickName);
        intent.putExtra(EXTRA_KEY_AVATAR, avatar);
        intent.putExtra(EXTRA_KEY_SEX, sex);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        tvTitle.setText("绑定手机号");

        // Missing int extras default to 0, and missing strings come back null and are still added
        // as request params.
        mType = getIntent().getIntExtra(EXTRA_KEY_TYPE, 0);
        mOpenId = getIntent().getStringExtra(EXTRA_KEY_OPEN_ID);
        mNickName = getIntent().getStringExtra(EXTRA_KEY_NICKNAME);
        mAvatar = getIntent().getStringExtra(EXTRA_KEY_AVATAR);
        mSex = getIntent().getIntExtra(EXTRA_KEY_SEX, 0);
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    /**
     * All three clicks arrive here and are told apart by view id.
     */
    @OnClick({R.id.rlyt_back, R.id.btn_get_verify_code, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.btn_get_verify_code:
                getVerifyCode();
                break;
            case R.id.btn_register:
                doBindMobile();
                break;
        }
    }

    private void getVerifyCode() {
        // The phone is trimmed before checks, so input that is only spaces counts as empty.
        final String phone = edtInputPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(mContext, "手机号不能为空!");
            return;
        } else if (!InputCheckUtil.checkPhoneNum(phone)) {
            ToastUtils.show(mContext, "请输入正确的手机号!");
            return;
        }

        BaseOkHttpClient.newBuilder()
            .url(NetUrlUtils.GET_VERIFY_CODE_GET_CODE)
            .addParam("mobile", phone)
            .addParam("scene", "binding")
            .get()
            .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // An empty body leaves mVerifyCode at its previous value and does not start the
                // countdown, so the button stays usable for a retry.
                if (StringUtils.isEmpty(data)) {
                    return;
                }
                // Each successful request overwrites the stored code, so a bind always sends the
                // newest code_id.
                mVerifyCode = JSONUtils.jsonString2Bean(data, VerifyCodeBean.class);
                if (mVerifyCode != null) {
                    btnGetVerifyCode.startTimer();
                }
            }

            @Override
            public void onError(int code, String error) {
                LogUtils.e(TAG, error);
                toast(error);
            }

            // Network failures are only logged; the user sees no message here.
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }

    private void doBindMobile() {
        final String phone = edtInputPhone.getText().toString().trim();
        String verifyCodeStr = edtInputVerifyCode.getText().toString().trim();
        String pwd = edtInputPwd.getText().toString().trim();

        // Checks run in order and stop at the first failure, so only one message is shown. The
        // phone comes first, then the code, then the password, and last whether a code was
        // requested.
        if (TextUtils.isEmpty(phone)) {
            toast("手机号不能为空！");
            return;
        } else if (!InputCheckUtil.checkPhoneNum(phone)) {
            ToastUtils.show(mContext, "请输入正确的手机号!");
            return;
        } else if (TextUtils.isEmpty(verifyCodeStr)) {
            toast("验证码不能为空！");
            return;
        } else if (TextUtils.isEmpty(pwd)) {
            toast("密码不能为空！");
            return;
        } else if (pwd.length() < 6 || pwd.length() > 12) {
            toast("请输入6~12位密码！");
            return;
        } else if (mVerifyCode == null) {
            toast("请先获取验证码！");
            return;
        }

        // The JPush registration id is sent as uuid; if it is empty, nothing is posted.
        final String deviceId = JPushInterface.getRegistrationID(mContext);
        if (TextUtils.isEmpty(deviceId)) {
            toast("获取设备标识失败！");
            return;
        }

        // Params are sent as a JSON POST body to the binding endpoint; the scene matches the one
        // used when requesting the code.
        BaseOkHttpClient.newBuilder()
            .addParam("type", mType)
            .addParam("unionid", mOpenId)
            .addParam("nickname", mNickName)
            .addParam("avatar", mAvatar)
            .addParam("sex", mSex)
            .addParam("uuid", deviceId)
            .addParam("scene", "binding")
            .addParam("mobile", phone)
            .addParam("password", pwd)
            .addParam("code", verifyCodeStr)
            .addParam("code_id", mVerifyCode.getCode_id())
            .url(NetUrlUtils.USER_BINDING_MOBILE)
            .json()
            .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                UserLoginSucBean userInfo = JSONUtils.jsonString2Bean(data, UserLoginSucBean.class);
                if (userInfo != null) {
                    // Login info is stored before the chat login, so a later logout in
                    // onActivityResult has saved data to clear.
                    LoginCheckUtils.saveLoginInfo(userInfo, phone);
                    loginJChat(userInfo);
                } else {
                    // A body that does not parse into a user is reported with a message, and
                    // nothing is saved.
                    toast("用户不存在！");
                }
            }

            @Override
            public void onError(int code, String error) {
                toast(error);
                LogUtils.e(TAG, error);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getMessage());
            }
        });
    }

    private void loginJChat(final UserLoginSucBean data) {
        // The chat username is a fixed prefix plus the user id; for example, id 42 gives
        // "yydt-42". The password is the value of getEasemob.
        JMessageClient.login("yydt-" + data.getId(), data.getEasemob(), new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                LogUtils.e(TAG, "loginJChat: [responseCode] " + responseCode + " [responseMessage] " + responseMessage);

                // The branch depends only on user_type, whatever responseCode the chat login
                // returned.
                if (data.getUser_type() == 0) {
                    // 尚未设置用户类型，先去选择
                    UserTypeActivity.start(mContext, CODE_CHOOSE_TYPE);
                } else {
                    // Every tracked activity is removed before the main screen starts, so back
                    // from there does not return to the login flow.
                    ActivityManagerUtils.removeAll();
                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the chooser returning RESULT_OK counts as success. Any other request code or result
        // clears the saved login and the chat session.
        if (requestCode == CODE_CHOOSE_TYPE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        } else {
            logout();
        }
        // The screen closes in every case, whether the chooser succeeded or not.
        finish();
    }

    /**
     * Clears the stored user info, then signs out of the chat client.
     */
    private void logout() {
        LoginCheckUtils.clearUserInfo();
        JMessageClient.logout();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

}
