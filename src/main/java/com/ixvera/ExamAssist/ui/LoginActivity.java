/*
 * Signs a user in either with a mobile number and password or through WeChat or QQ authorisation,
 * then logs the same user into JMessage IM and sends them on. Both paths post to the server with
 * the JPush registration id as the device uuid and save the returned login info through
 * LoginCheckUtils. Both then end in loginJChat, which chooses between the user-type screen, a
 * notice dialog and the main screen. The user-type and bind-mobile screens report back through
 * onActivityResult, where only an OK result keeps the saved login. A separate request fetches a
 * login verification code and starts the button's countdown.
 */
package com.ixvera.ExamAssist.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.ixvera.ExamAssist.utils.PlatformUtils;
import com.ixvera.ExamAssist.widget.VerifyCodeButton;
import com.ixvera.commoncore.utils.ActivityManagerUtils;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

public class LoginActivity extends BaseActivity {
    /**
     * Log tag used by most log calls here; the network failure in doLogin logs under the class
     * name instead.
     */
    private static final String TAG = "MyApp";
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_login_account)
    EditText edtLoginAccount;
    @BindView(R.id.edt_login_pwd)
    EditText edtLoginPwd;
    @BindView(R.id.edt_input_verify_code)
    EditText edtInputVerifyCode;
    @BindView(R.id.btn_get_verify_code)
    VerifyCodeButton btnGetVerifyCode;

    /**
     * Holds the last parsed verification-code response and is set only when the code request
     * succeeds.
     */
    private VerifyCodeBean mVerifyCodeBean;

    /**
     * Request codes that onActivityResult checks to tell the user-type flow from the bind-mobile
     * flow.
     */
    private static final int CODE_CHOOSE_TYPE = 102;
    private static final int CODE_BIND_MOBILE = 103;
    @BindView(R.id.btn_login_confirm)
    Button btnLoginConfirm;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        tvTitle.setText("登录");
        // The notification check runs on every initialisation of this screen, so the prompt comes
        // back until notifications are enabled.
        chectNotice();
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    /**
     * 检查通知栏开关
     */
    private void chectNotice() {
        // A prompt appears only when the app's notifications are disabled. Its settings button
        // opens the closest settings page the running Android version supports.
        NotificationManagerCompat notification = NotificationManagerCompat.from(LoginActivity.this);
        boolean isOpened = notification.areNotificationsEnabled();
        if (!isOpened) {
            AlertDialog dialog = new AlertDialog.Builder(LoginActivity.this).setTitle("提示")
                    .setMessage("请在“通知”中打开通知权限")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    })
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // Branches by API level: 26 and above use the platform's package
                            // extra, 21 to 25 pass package and uid extras, and 19 opens the app
                            // details page. 15 to 18 also open app details, as a new task. API 20
                            // fails the 19-only test and so takes that last branch as well.
                            Intent localIntent = new Intent();
                            //直接跳转到应用通知设置的代码：
                            if (Build.VERSION.SDK_INT >= 26) {
                                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                localIntent.putExtra("android.provider.extra.APP_PACKAGE", LoginActivity.this.getPackageName());
                            } else if (Build.VERSION.SDK_INT >= 21) {
                                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                localIntent.putExtra("app_package", LoginActivity.this.getPackageName());
                                localIntent.putExtra("app_uid", LoginActivity.this.getApplicationInfo().uid);
                            } else if (Build.VERSION.SDK_INT == 19) {
                                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                localIntent.setData(Uri.parse("package:" + LoginActivity.this.getPackageName()));
                            } else if (Build.VERSION.SDK_INT >= 15) {
                                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                localIntent.setData(Uri.fromParts("package", LoginActivity.this.getPackageName(), null));
                            }
                            startActivity(localIntent);
                        }
                    }).create();
            dialog.show();
            // The buttons are fetched only after show, because an AlertDialog creates them when it
            // is shown. Both labels are then set to opaque black.
            Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);//获取取消按钮
            negativeButton.setTextColor(0xFF000000);//设置取消按钮的字体颜色
            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);//获取确定按钮
            positiveButton.setTextColor(0xFF000000);//设置确定按钮的字体颜色
        }
    }

    @OnClick({R.id.tv_login_forgot_pwd, R.id.tv_login_register, R.id.btn_get_verify_code, R.id.iv_login_wechat, R.id.iv_login_qq, R.id.btn_login_confirm, R.id.rlyt_back})
    public void onViewClicked(View view) {
        // The WeChat and QQ branches return early with a toast if the matching app is not
        // installed, so no waiting dialog is shown in that case.
        switch (view.getId()) {
            case R.id.tv_login_forgot_pwd:
                startActivity(new Intent(mContext, ForgotPwdActivity.class));
                break;
            case R.id.tv_login_register:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            case R.id.btn_get_verify_code:
                getVerifyCode();
                break;
            case R.id.iv_login_wechat:
                boolean isInstalled = PlatformUtils.isWeixinAvilible(mContext);
                if (!isInstalled) {
                    toast("您的手机上没有安装微信!");
                    return;
                }
                loginByThirdPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_login_qq:
                boolean isInstalled2 = PlatformUtils.isQQClientAvailable(mContext);
                if (!isInstalled2) {
                    toast("您的手机上没有安装QQ!");
                    return;
                }
                loginByThirdPlatform(SHARE_MEDIA.QQ);
                break;
            case R.id.btn_login_confirm:
                doLogin();
                break;
            case R.id.rlyt_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * 第三方平台授权登录
     *
     * @param type 平台类型
     */
    private void loginByThirdPlatform(final SHARE_MEDIA type) {
        // The waiting dialog stays up until the authorisation listener reports completion, an
        // error or a cancel.
        WaitDialog.show(mContext, "");
        UMAuthListener authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                WaitDialog.dismiss();
                // Any platform other than QQ and WeChat leaves the type at 0, but the click
                // handler only passes those two.
                int thirdType = 0;
                if (platform == SHARE_MEDIA.QQ) {
                    thirdType = PlatformUtils.TYPE_QQ;
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    thirdType = PlatformUtils.TYPE_WEI_XIN;
                }
                // Gender is sent as 1 only for the exact string 男; any other value, including a
                // missing one, is sent as 2.
                checkThirdLogin(
                        thirdType,
                        data.get("uid"),
                        data.get("name"),
                        data.get("iconurl"),
                        "男".equals(data.get("gender")) ? 1 : 2);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                LogUtils.e(TAG, t.getLocalizedMessage());
                toast("授权失败");
                WaitDialog.dismiss();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                toast("授权已取消");
                WaitDialog.dismiss();
            }
        };
        // Asks the chosen platform for the user's profile; the result comes back through
        // authListener.
        UMShareAPI.get(mContext).getPlatformInfo(mContext, type, authListener);
    }

    /**
     * 检查是否第三方授权登录
     */
    private void checkThirdLogin(int type, String unionId, String nickname, String headimgurl, int gender) {
        // The JPush registration id is sent as the device uuid; if it is empty, the login stops
        // here and the server is never contacted.
        String deviceCode = JPushInterface.getRegistrationID(mContext);
        if (TextUtils.isEmpty(deviceCode)) {
            toast("获取设备编号失败！");
            WaitDialog.dismiss();
            return;
        }
        BaseOkHttpClient.newBuilder()
                .addParam("uuid", deviceCode)
                .addParam("unionid", unionId)
                .addParam("type", type)
                .addParam("nickname", nickname)
                .addParam("avatar", headimgurl)
                .addParam("sex", gender)
                .url(NetUrlUtils.USER_THIRD_LOGIN)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        UserLoginSucBean loginSucBean = JSONUtils.jsonString2Bean(response, UserLoginSucBean.class);
                        if (loginSucBean != null) {
                            // Unlike password login, this path saves the mobile number taken from
                            // the server response as the account.
                            LoginCheckUtils.saveLoginInfo(loginSucBean, loginSucBean.getMobile());
                            loginJChat(loginSucBean);
                        } else {
                            toast("用户不存在！");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        // Only -2 is handled, by passing the platform profile to the bind screen
                        // under CODE_BIND_MOBILE; onActivityResult later handles that screen's
                        // result. Any other error code is only logged and the user is not told.
                        switch (code) {
                            // the account still needs a bound mobile number
                            case -2:
                                BindMobileActivity.startWithData(mContext, CODE_BIND_MOBILE, type, unionId, nickname, headimgurl, gender);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure is only logged, so the user sees nothing once the
                        // waiting dialog has closed.
                        LogUtils.e(TAG, e.getMessage());
                    }
                });
    }

    /**
     * 登录
     */
    private void doLogin() {
        // The checks run in order, and the first one that fails shows its toast and stops the
        // login: empty account, bad phone format, empty password, wrong length, then a missing
        // device id. Input is trimmed first, so a password made only of spaces counts as empty.
        final String accountStr = edtLoginAccount.getText().toString().trim();
        final String pwdStr = edtLoginPwd.getText().toString().trim();
        String verifyStr = edtInputVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(accountStr)) {
            toast("手机号不能为空");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(accountStr)) {
            toast("请输入正确的手机号！");
            return;
        }
        if (TextUtils.isEmpty(pwdStr)) {
            toast("密码不能为空");
            return;
        }
        // Length is measured after trimming, so "12345" is rejected and "123456" is accepted.
        if (pwdStr.length() < 6 || pwdStr.length() > 12) {
            toast("请输入6~12位密码");
            return;
        }
        String deviceCode = JPushInterface.getRegistrationID(mContext);
        if (TextUtils.isEmpty(deviceCode)) {
            toast("获取设备编号失败！");
            return;
        }

        // Sends the typed phone number as username, together with the password and the device
        // uuid, as JSON.
        BaseOkHttpClient.newBuilder()
                .addParam("username", accountStr)
                .addParam("password", pwdStr)
                .addParam("uuid", deviceCode)
                .url(NetUrlUtils.USER_USER_NAME_LOGIN)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        UserLoginSucBean loginSucBean = JSONUtils.jsonString2Bean(response, UserLoginSucBean.class);
                        if (loginSucBean != null) {
                            // Saves the account as the user typed it, because this path already
                            // has the phone number.
                            LoginCheckUtils.saveLoginInfo(loginSucBean, accountStr);
                            loginJChat(loginSucBean);
                        } else {
                            toast("用户不存在！");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(LoginActivity.class.getSimpleName(), e.getMessage());
                        toast("网络异常，请稍后再试...");
                    }
                });
    }

    /**
     * 登录极光IM
     *
     * @param data 登录成功返回结果
     */
    private void loginJChat(final UserLoginSucBean data) {
        // The IM user name is the server user id with a fixed prefix, so id 42 becomes yydt-42.
        // The IM password is the value from getEasemob.
        String chatId = "yydt-" + data.getId();
        JMessageClient.login(chatId, data.getEasemob(), new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                LogUtils.e(TAG, "loginJChat: [responseCode] " + status + " [responseMessage] " + desc);
                // The next screen is chosen whatever the IM status is, since that status is only
                // logged. User type 0 opens the type chooser, a non-empty user_log is shown in a
                // dialog before the main screen, and otherwise the main screen opens straight
                // away.
                if (data.getUser_type() == 0) {
                    UserTypeActivity.start(mContext, CODE_CHOOSE_TYPE);
                } else if (data.getUser_log() != null && !"".equals(data.getUser_log())) {
                    MessageDialog.show(mContext, "温馨提示", data.getUser_log() + "", "确定").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // Other activities held by the manager are cleared before MainActivity
                            // starts, and then this screen finishes.
                            ActivityManagerUtils.removeAll();
                            Intent intent = new Intent(mContext, MainActivity.class);
                            startActivity(intent);
                            finish();
                            return false;
                        }
                    });
                } else {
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
        // Every result is passed to UMShareAPI first, because the third-party authorisation flow
        // gets its callback from there.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the type chooser or the bind-mobile screen finishes this screen
        // and keeps the login. Any other result clears the stored user and logs out of IM, and
        // that includes other request codes that reach this method.
        if ((requestCode == CODE_CHOOSE_TYPE && resultCode == RESULT_OK) || (requestCode == CODE_BIND_MOBILE && resultCode == RESULT_OK)) {
            finish();
        } else {
            logout();
        }
    }

    /**
     * 退出登录
     */
    private void logout() {
        // Clears the locally stored login data, then signs out of IM.
        LoginCheckUtils.clearUserInfo();
        JMessageClient.logout();
    }

    /**
     * 登录获取验证码
     */
    private void getVerifyCode() {
        // Uses the same phone checks as doLogin and then asks for a code for the login scene.
        String mobile = edtLoginAccount.getText().toString().trim();
        if (StringUtils.isEmpty(mobile)) {
            toast("手机号不能为空！");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(mobile)) {
            toast("请输入正确的手机号！");
            return;
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_VERIFY_CODE_GET_CODE)
                .addParam("mobile", mobile)
                .addParam("scene", "login")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        // An empty body ends here with no message, and the countdown starts only
                        // if the response parses into a VerifyCodeBean.
                        if (StringUtils.isEmpty(response)) {
                            return;
                        }
                        mVerifyCodeBean = JSONUtils.jsonString2Bean(response, VerifyCodeBean.class);
                        if (mVerifyCodeBean != null) {
                            btnGetVerifyCode.startTimer();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure is only logged, and the countdown does not start.
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }
}
