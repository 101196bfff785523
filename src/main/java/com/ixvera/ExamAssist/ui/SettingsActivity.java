/*
 * Runs the settings screen: it shows the version name and opens the password-reset, about and
 * privacy-policy screens. It also checks the server for a newer build, clears the app cache and
 * logs the user out. Logout is the longest path: it clears the stored user and messaging session,
 * then chains loginAuth, doLogin and loginJChat through callbacks. mStrToken carries the auth
 * token from the first step to the error branch of the second. Network calls use BaseOkHttpClient
 * with a BaseCallBack whose onSuccess, onError and onFailure separate server results, server
 * errors and transport failures.
 */
package com.ixvera.ExamAssist.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MainActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GetVersionBean;
import com.ixvera.ExamAssist.bean.resp.UserLoginSucBean;
import com.ixvera.ExamAssist.config.SystemDir;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.utils.LoginCheckUtils;
import com.ixvera.commoncore.utils.ActivityManagerUtils;
import com.ixvera.commoncore.utils.AppUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ThreadPoolUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.zjn.updateapputils.util.CheckVersionRunnable;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;

public class SettingsActivity extends BaseActivity {
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.tv_curr_version)
    TextView tvCurrVersion;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private static final String TAG = "MyApp";
    private AlertDialog alertDialog;
    /**
     * Token from the one-tap auth result, set on the UI thread before doLogin and reused if the
     * login server asks for a password to be set.
     */
    private String mStrToken;
    /**
     * Request code passed to UserTypeActivity when a logged-in user has user_type 0.
     */
    private static final int CODE_CHOOSE_TYPE = 102;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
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
    protected void initData() {
        tvTitle.setText("设置");
        // Shows the version name, not the version code that updateVersion compares.
        tvCurrVersion.setText(AppUtils.getVerName(mContext));
    }

    @OnClick({R.id.rlyt_back, R.id.tv_reset_login_pwd, R.id.tv_reset_pay_pwd, R.id.tv_btn_logout, R.id.tv_about_us,
            R.id.rlyt_check_version, R.id.tv_cache, R.id.tv_private_agree})
    public void onViewClicked(View view) {
        // One handler serves every clickable row; the case is chosen by the clicked view's ID.
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.tv_reset_login_pwd://重置登录密码
                // Both reset-password entries return early with a prompt when no user is logged
                // in, so ResetPasswordActivity opens only with a session.
                if (!LoginCheckUtils.checkUserIsLogin()) {
                    toast("请先登录");
                    return;
                }
                ResetPasswordActivity.startWithType(mContext, ResetPasswordActivity.TYPE_LOGIN_PWD);
                break;
            case R.id.tv_reset_pay_pwd://重置支付密码
                if (!LoginCheckUtils.checkUserIsLogin()) {
                    toast("请先登录");
                    return;
                }
                ResetPasswordActivity.startWithType(mContext, ResetPasswordActivity.TYPE_PAY_PWD);
                break;
            case R.id.tv_btn_logout://退出登录
                logout();
                break;
            case R.id.tv_about_us:
                AboutUsActivity.start(mContext);
                break;
            case R.id.rlyt_check_version:
                updateVersion();
                break;
            case R.id.tv_cache:
                // The confirmation toast appears before the deletion runs, even if nothing gets
                // deleted.
                toast("已清除");
                clearWebViewCache();
                break;
            case R.id.tv_private_agree:
                getRegisterAgree();
                break;

        }
    }

    private void getRegisterAgree() {
        // Posts id 44 to the config endpoint and shows the returned content in a web view titled
        // as the privacy policy.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_GET_CONFIG_INFO)
                .addParam("id", 44)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String content, String msg) {
                        // An empty body opens nothing and shows no message.
                        if (StringUtils.isEmpty(content)) return;
                        NormalWebViewActivity.startWithData(mContext, getHtmlData(content), "隐私政策", true, true, false);

                    }

                    @Override
                    public void onError(int code, String message) {
                        LogUtils.e(TAG, message);
                        toast(message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Transport failures are only logged, with no toast.
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Wraps a body fragment in a full page. The viewport meta fixes the width to the device and
     * disables zoom, and the img rule caps images at screen width while keeping their aspect
     * ratio.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * Removes everything under the application cache directory, and the directory itself, by
     * passing its root to deleteFile.
     */
    public void clearWebViewCache() {
        File file = getApplicationContext().getCacheDir().getAbsoluteFile();
        deleteFile(file);
    }

    /**
     * Deletes depth-first, removing a directory's children recursively before the directory, since
     * File.delete fails on a non-empty directory; a missing path is only logged.
     */
    public void deleteFile(File file) {
        Log.i("TAG", "delete file path=" + file.getAbsolutePath());
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            // Runs in both branches: for a directory it removes it once emptied, and for a plain
            // file the earlier delete has already removed it.
            file.delete();
        } else {
            Log.e("TAG", "delete file no exists " + file.getAbsolutePath());
        }
    }

    /**
     * Local session data is cleared before any new login starts, so the user stays logged out even
     * when verification is unavailable and only the toast appears.
     */
    private void logout() {
        LoginCheckUtils.clearUserInfo();
        JMessageClient.logout();
        boolean initSuccess = JVerificationInterface.isInitSuccess();
        if (initSuccess) {
            loginAuth();
        } else {
            toast("初始化失败");
        }
    }

    /**
     * Posts type 1 to the version endpoint and starts a download when the server number is above
     * the installed version code.
     */
    private void updateVersion() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_GET_VERSION)
                .addParam("type", 1)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // A missing bean or empty version number yields 0; with the >= comparison
                        // below, any installed code of 0 or more is then reported as current.
                        int myVersion = 0;
                        GetVersionBean bean = JSONUtils.jsonString2Bean(result, GetVersionBean.class);
                        if (bean == null || StringUtils.isEmpty(bean.getWeb_version_andrnum())) {
                            myVersion = 0;
                        } else {
                            // A non-numeric version such as "1.2" makes parseInt throw; the user
                            // is told and no update starts.
                            try {
                                myVersion = Integer.parseInt(bean.getWeb_version_andrnum());
                            } catch (Exception e) {
                                toast("服务器版本有误！");
                                LogUtils.e(TAG, e.getLocalizedMessage());
                                return;
                            }
                        }
                        // Example: installed code 12 with server 15 takes the update branch, while
                        // server 12 reports the latest version.
                        if (AppUtils.getVersionCode(mContext) >= myVersion) {
                            toast("当前为最新版本！");
                        } else {
                            // Without a download address the update is skipped silently.
                            if (StringUtils.isEmpty(bean.getWeb_version_andraddress())) return;
                            // The runnable gets the installed code + 1 and + 2 as its local and
                            // server versions rather than the real server number, e.g. installed
                            // 12 yields "13" and "14", so the two always differ; the real number
                            // appears only in the "V" label.
                            CheckVersionRunnable runnable = CheckVersionRunnable.from(mContext)
                                    .setApkPath(SystemDir.DIR_UPDATE_APK)    //存放目录
                                    .setDownLoadUrl(bean.getWeb_version_andraddress())  //下载地址
                                    .setServerUpLoadLocalVersion(String.valueOf(AppUtils.getVersionCode(mContext) + 1)) //本地存立几个不一样号即可
                                    .setServerVersion(String.valueOf(AppUtils.getVersionCode(mContext) + 2))   //服务器的版本号
                                    .setUpdateMsg(bean.getWeb_version_andrcontent()) //更新信息
                                    .isUseCostomDialog(true) //是否为自定义UI
                                    .setNotifyTitle(getResources().getString(R.string.app_name))//通知标题
                                    .setVersionShow("V" + bean.getWeb_version_andrnum()); //显示的版本号
                            ThreadPoolUtils.newInstance().execute(runnable);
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

    /**
     * Falls back to LoginActivity when the network cannot support verification; otherwise it shows
     * the loading dialog, applies the custom auth page config and starts one-tap login.
     */
    private void loginAuth() {
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            toast("[2016]," + "msg = " + "当前网络环境不支持认证");
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        showLoadingDialog();
        setUIConfig();
        // Every UI action in the result callback goes through runOnUiThread, so the callback does
        // not assume the main thread; the dialog is dismissed first on every outcome.
        JVerificationInterface.loginAuth(this, true, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                    }
                });
                Log.d(TAG, "[" + code + "]" + "operator=" + operator);
                // Code 6000 carries the token in content, which is saved to mStrToken and sent to
                // doLogin.
                if (code == 6000) {
                    Log.d(TAG, "code=" + code + " ,operator=" + operator);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mStrToken = content;
                            doLogin(mStrToken);
                        }
                    });
                } else {
                    Log.d(TAG, "code=" + code + ", message=" + content);
                    // Code 6002 posts an empty runnable, so nothing further happens; every other
                    // code opens LoginActivity.
                    if (code == 6002) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    } else {
                        LoginActivity.start(mContext);
                    }
                }
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                Log.d(TAG, "[onEvent]. [" + cmd + "]message=" + msg);

                // Page event 1 closes all activities tracked by ActivityManagerUtils.
                if (cmd == 1) {
                    ActivityManagerUtils.removeAll();
                }
            }
        });
    }

    /**
     * Exchanges the auth token for a user session and sends the push registration ID as uuid;
     * without that ID the request is not sent.
     */
    private void doLogin(String token) {
        String registrationID = JPushInterface.getRegistrationID(mContext);
        if (TextUtils.isEmpty(registrationID)) {
            toast("获取设备编号失败！");
            return;
        }
        BaseOkHttpClient.newBuilder()
                .addParam("username", token)
                .addParam("uuid", registrationID)
                .url(NetUrlUtils.USER_USER_NAME_LOGIN)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e(TAG, "result " + result);
                        // A body that does not parse to a bean is reported as a missing user;
                        // otherwise the login is stored under the bean's mobile number and the
                        // messaging login follows.
                        UserLoginSucBean bean = JSONUtils.jsonString2Bean(result, UserLoginSucBean.class);
                        if (bean != null) {
                            LoginCheckUtils.saveLoginInfo(bean, bean.getMobile());
                            loginJChat(bean);
                        } else {
                            toast("用户不存在！");
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        LogUtils.e(TAG, "code = " + code + " msg = " + message);
                        // Only -999 leads elsewhere: QuickLoginSetPwdActivity receives the saved
                        // token and the server message, while 0 and every other code open
                        // LoginActivity.
                        if (code == 0)
                            LoginActivity.start(mContext);
                        else if (code == -999) {
                            QuickLoginSetPwdActivity.start(mContext, mStrToken, message);
                        } else {
                            LoginActivity.start(mContext);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(LoginActivity.class.getSimpleName(), e.getMessage());
                    }
                });
    }

    private void loginJChat(final UserLoginSucBean data) {
        // The messaging account name is the user ID with a fixed prefix, e.g. ID 7 gives "yydt-7",
        // and getEasemob supplies the second credential.
        JMessageClient.login("yydt-" + data.getId(), data.getEasemob(), new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                // The response code is only logged; the routing below runs whether or not the
                // messaging login succeeded.
                LogUtils.e(TAG, "loginJChat: [responseCode] " + responseCode + " [responseMessage] " + responseMessage);
                // Routing: user_type 0 goes to type selection. A null or empty user_log goes
                // straight to MainActivity after the activity stack is cleared. Otherwise user_log
                // is shown in a dialog and the same move happens on OK.
                if (data.getUser_type() == 0) {
                    UserTypeActivity.start(mContext, CODE_CHOOSE_TYPE);
                } else if (data.getUser_log() == null || "".equals(data.getUser_log())) {
                    ActivityManagerUtils.removeAll();
                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    MessageDialog.show(mContext, "温馨提示", "" + data.getUser_log(), "确定").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            ActivityManagerUtils.removeAll();
                            Intent intent = new Intent(mContext, MainActivity.class);
                            startActivity(intent);
                            finish();
                            return false;
                        }
                    });
                }

            }
        });
    }

    /**
     * Dismisses any earlier dialog first so only one overlay is visible, then builds a fresh one
     * each time.
     */
    public void showLoadingDialog() {
        dismissLoadingDialog();
        alertDialog = new AlertDialog.Builder(this).create();
        // A plain ColorDrawable replaces the default window background, so only the layout content
        // shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        alertDialog.setCancelable(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back and search keys are consumed, so together with setCancelable(false) and no
                // outside-touch cancel, the dialog closes only through dismissLoadingDialog.
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        alertDialog.show();
        // Content is set after show(), once the dialog's window exists, replacing the default
        // alert content with the loading layout.
        alertDialog.setContentView(R.layout.loading_alert);
        alertDialog.setCanceledOnTouchOutside(false);
    }

    public void dismissLoadingDialog() {
        // Does nothing when no dialog was created or it is already hidden.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Maps known verification codes to fixed messages before the toast; e.g. 2005 becomes the
     * request-timeout text, while an unlisted code such as 6002 keeps the caller's message.
     */
    private void toFailedActivigy(int code, String message) {
        if (code == 2003) {
            message = "网络连接不通";
        } else if (code == 2005) {
            message = "请求超时";
        } else if (code == 2016) {
            message = "当前网络环境不支持认证";
        } else if (code == 2010) {
            message = "未开启读取手机状态权限";
        } else if (code == 6001) {
            message = "获取loginToken失败";
        } else if (code == 6006) {
            message = "预取号结果超时，需要重新预取号";
        }
        toast(message);
    }

    /**
     * Installs the portrait and landscape page configs from LoginCheckUtils; it is called just
     * before loginAuth so the auth page uses them.
     */
    private void setUIConfig() {
        JVerificationInterface.setCustomUIWithConfig(LoginCheckUtils.getFullScreenPortraitConfig(mContext),
                LoginCheckUtils.getFullScreenLandscapeConfig(mContext));
    }
}
