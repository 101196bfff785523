/*
 * Decides whether a user is logged in and runs the one-tap login flow on the JVerification SDK. A
 * confirm dialog calls loginAuth, which checks network support, shows a static blocking loading
 * dialog, styles the authorization page for both orientations and requests a token; on code 6000
 * doLogin sends that token with the JPush registration ID to the server. A parsed reply is saved
 * to MusicPalaceApplication.mPreferenceProvider, then loginJChat logs into JMessage and routes to
 * the user-type picker or MainActivity; other results open LoginActivity. Login state is only a
 * non-empty stored uid and token.
 */
package com.ixvera.ExamAssist.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.ixvera.ExamAssist.MainActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.UserInfoBean;
import com.ixvera.ExamAssist.bean.resp.UserLoginSucBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.record.utils.ToastUtil;
import com.ixvera.ExamAssist.ui.LoginActivity;
import com.ixvera.ExamAssist.ui.QuickLoginSetPwdActivity;
import com.ixvera.ExamAssist.ui.UserTypeActivity;
import com.ixvera.commoncore.utils.ActivityManagerUtils;
import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.io.IOException;

import okhttp3.Call;

public class LoginCheckUtils {
    private static final String TAG = "LoginCheckUtils";

    public interface CheckCallBack {
        void onCheckResult(boolean isSucceed);
    }

    /**
     * 登录验证
     */
    public static boolean checkUserIsLogin() {
        // Reads both values from the shared preference provider and returns true only when uid and
        // token are both non-empty, so saveLoginInfo makes it true and clearUserInfo, which blanks
        // both, makes it false.
        String uid = MusicPalaceApplication.mPreferenceProvider.getUId();
        String token = MusicPalaceApplication.mPreferenceProvider.getToken();
        if (!StringUtils.isEmpty(uid) && !StringUtils.isEmpty(token)) {
            return true;
        }
        return false;
    }

    /**
     * The activity is cast to AppCompatActivity, so callers must pass one. Only the OK button gets
     * a listener, and it starts the one-tap flow.
     */
    public static void showYanZhengDialog(final Activity activity) {
        MessageDialog.show((AppCompatActivity) activity, "温馨提示", "您还没有登录，是否去登录?", "确定", "取消")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        loginAuth(activity);

                        return false;
                    }
                });
    }

    //一键登录
    private static void loginAuth(Activity activity) {
        //判断当前网络环境是否支持认证
        if (!JVerificationInterface.checkVerifyEnable(activity)) {
            // Without verification support the flow goes straight to LoginActivity; no loading
            // dialog has been shown yet, so none needs dismissing.
            Toast.makeText(activity, "[2016],msg = 当前网络环境不支持认证", Toast.LENGTH_SHORT).show();
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        // The loading dialog is shown before the SDK call and is dismissed first thing in
        // onResult, whatever the code.
        showLoadingDialog(activity);
        // The custom portrait and landscape pages are registered before loginAuth requests the
        // authorization page.
        setUIConfig(activity);
        JVerificationInterface.loginAuth(activity, true, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator) {
                // Dismissal is posted with runOnUiThread because the dialog must be touched on the
                // UI thread; runOnUiThread runs it at once when already there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog(activity);
                    }
                });

                Log.d(TAG, "[" + code + "]operator=" + operator);
                Log.d(TAG, "[" + code + "]operator=" + operator);
                // On 6000 the content is handed to doLogin as the token; the call is posted to the
                // UI thread since doLogin can show toasts and start activities.
                if (code == 6000) {
                    //获取到loginToken后请求服务器进行登录
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doLogin(content, activity);
                        }
                    });
                    Log.d(TAG, "code=" + code + " ,operator=" + operator);
                } else {
                    Log.d(TAG, "code=" + code + ", message=" + content);
                    // Every other code except 6002 falls back to LoginActivity; for 6002 no screen
                    // is opened and the user stays on the current page.
                    if (code != 6002) {
                        LoginActivity.start(activity);
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                }
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                // Authorization page events are only logged and do not affect the flow.
                Log.d(TAG, "[onEvent]. [" + cmd + "]message=" + msg);
            }
        });
    }

    //用一键登录的token换取登录信息
    private static void doLogin(String token, Activity activity) {
        // The JPush registration ID is sent as uuid; if it is empty the request is never made and
        // only a toast is shown, leaving the user on the current screen.
        String code = JPushInterface.getRegistrationID(activity);
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("获取设备编号失败！");
            return;
        }
        // Posts username set to the one-tap token and uuid set to the registration ID to
        // USER_USER_NAME_LOGIN, built with json(); results go to the three handlers below.
        BaseOkHttpClient.newBuilder()
                .addParam("username", token)
                .addParam("uuid", code)
                .url(NetUrlUtils.USER_USER_NAME_LOGIN)
                .json()
                .build()
                .enqueue(activity, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e(TAG, "result received");
                        // A reply that parses to null is reported as an unknown user; otherwise
                        // the login is stored before loginJChat runs, so the stored uid and token
                        // are in place whatever the chat login returns.
                        UserLoginSucBean data = JSONUtils.jsonString2Bean(result, UserLoginSucBean.class);
                        if (data != null) {
                            saveLoginInfo(data, data.getMobile());
                            loginJChat(data, activity);
                        } else {
                            ToastUtil.showToast("用户不存在！");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, "code = " + code + " msg = " + msg);
                        // Both code 0 and any other unlisted code open LoginActivity; only -999
                        // differs, opening QuickLoginSetPwdActivity with the one-tap token and the
                        // server message so a password can be set.
                        if (code == 0) {
                            LoginActivity.start(activity);
                        } else if (code == -999) {
                            //未设置密码
                            QuickLoginSetPwdActivity.start(activity, token, msg);
                        } else {
                            LoginActivity.start(activity);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure is only logged under LoginActivity's simple name; the
                        // loading dialog is already gone and no screen is opened.
                        LogUtils.e(LoginActivity.class.getSimpleName(), e.getMessage());
                    }
                });
    }

    private static void loginJChat(final UserLoginSucBean data, final Activity activity) {
        // Chat credentials come from the reply: the user name is the id prefixed with yydt-, so id
        // 42 gives yydt-42, and the password is getEasemob().
        JMessageClient.login("yydt-" + data.getId(), data.getEasemob(), new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                LogUtils.e(TAG, "loginJChat: [responseCode] " + responseCode + " [responseMessage] " + responseMessage);
                // Navigation runs for any responseCode, so the flow continues even when the chat
                // login reports an error. User type 0 opens UserTypeActivity with request code 102
                // (CODE_CHOOSE_TYPE); other types go toward MainActivity.
                if (data.getUser_type() == 0) {
                    UserTypeActivity.start(activity, CODE_CHOOSE_TYPE);
                } else {
                    // A non-empty user_log is shown in a dialog first, and the switch to
                    // MainActivity waits until its OK button is tapped; both branches then call
                    // ActivityManagerUtils.removeAll, start MainActivity and finish the current
                    // activity.
                    if (data.getUser_log() != null && !"".equals(data.getUser_log())) {
                        MessageDialog.show((AppCompatActivity) activity, "温馨提示", data.getUser_log() + "", "确定")
                                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        ActivityManagerUtils.removeAll();
                                        Intent intent1 = new Intent(activity, MainActivity.class);
                                        activity.startActivity(intent1);
                                        activity.finish();
                                        return false;
                                    }
                                });
                    } else {
                        ActivityManagerUtils.removeAll();
                        Intent intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
            }
        });
    }

    //一键登录加载动画  =============================================================================

    private static AlertDialog alertDialog;

    public static void showLoadingDialog(final Activity activity) {
        // Dismisses any earlier dialog first so that replacing the single static field never
        // leaves an older one showing.
        dismissLoadingDialog(activity);
        alertDialog = new AlertDialog.Builder(activity).create();
        // A no-argument ColorDrawable has color 0, which is fully transparent, so only the loading
        // layout is visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        //设置键盘监听
        alertDialog.setCancelable(false);
        // setCancelable(false) stops back from closing the dialog; this listener also consumes
        // back and search key events by returning true, so the user cannot leave while the SDK
        // works.
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        //显示动画布局
        alertDialog.show();
        // The layout is set after show() because AlertDialog installs its own content when first
        // shown and would replace a view set earlier.
        alertDialog.setContentView(R.layout.loading_alert);
        alertDialog.setCanceledOnTouchOutside(false);
    }

    public static void dismissLoadingDialog(Activity activity) {
        // Does nothing when no dialog has been created yet or it is already hidden.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    //UI配置  =============================================================================

    private static void setUIConfig(Activity activity) {
        //设置授权界面样式
        JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig(activity), getFullScreenLandscapeConfig(activity));
    }

    /**
     * 竖屏
     */
    public static JVerifyUIConfig getFullScreenPortraitConfig(final Activity activity) {
        // Portrait offsets are in dp from the top: logo 103, number 190 and a 45 dp login button
        // at 255, so the button ends at 300 and the 更多登录方式 text, placed 340 dp down and centered,
        // sits 40 dp below it.
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        builder.setSloganTextColor(0xFFD0D0D9);//设置slogan的字体颜色
        builder.setLogoOffsetY(103);//设置logo相对于屏幕顶部偏移距离，单位dp
        builder.setNumFieldOffsetY(190);//设置号码栏相对于屏顶的偏移距离
        //设置隐私条款相关属性
        builder.setPrivacyState(true);//设置隐私条款的checkbox默认是否选中
        builder.setNavColor(0xFFD90627);//设置导航栏背景色
        builder.setPrivacyNavColor(0xFFD90627);//设置协议webview页的导航栏背景色
        builder.setLogoImgPath("login_logo");//设置logo的图片
        builder.setNavReturnBtnHidden(true);
        builder.setCheckedImgPath(null);
        builder.setNumberColor(0xFFD90627);//设置号码字段的字体颜色
        builder.setLogBtnImgPath("shape_common_btn_bg01");//设置登录按钮的图片
        builder.setLogBtnTextColor(Color.WHITE);
        builder.setLogBtnText("一键登录");//设置登录按钮的文字
        builder.setLogBtnOffsetY(255);//设置登录按钮相对于屏幕顶部的偏移距离，单位dp
        builder.setLogBtnWidth(300);
        builder.setLogBtnHeight(45);
        // Both orientations share the privacy style, colors and button size; only the offsets and
        // the placement of the extra text differ.
        setPrivaceStyle(builder);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DensityUtil.dip2px(activity, 340), 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView textView = new TextView(activity);
        textView.setText("更多登录方式");
        textView.setLayoutParams(layoutParams);
        // Tapping the custom text opens LoginActivity as an alternative to one-tap login.
        builder.addCustomView(textView, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                activity.startActivity(new Intent(activity, LoginActivity.class));

            }
        });
        return builder.build();
    }

    /**
     * 横屏
     */
    public static JVerifyUIConfig getFullScreenLandscapeConfig(final Activity activity) {
        // Landscape uses smaller offsets: logo 20, number 110, slogan 145 and a 45 dp button from
        // 175 to 220 dp; unlike portrait, it also sets a slogan offset.
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        builder.setSloganTextColor(0xFFD0D0D9);//设置slogan的字体颜色
        builder.setSloganOffsetY(145);//设置slogan相对于对齐方式的偏移距离
        builder.setLogoOffsetY(20);//设置logo相对于屏幕顶部偏移距离，单位dp
        builder.setNumFieldOffsetY(110);//设置号码栏相对于屏顶的偏移距离
        //设置隐私条款相关属性
        builder.setPrivacyState(true);//设置隐私条款的checkbox默认是否选中
        builder.setNavColor(0xFFD90627);//设置导航栏背景色
        builder.setPrivacyNavColor(0xFFD90627);//设置协议webview页的导航栏背景色
        builder.setLogoImgPath("login_logo");//设置logo的图片
        builder.setNavReturnBtnHidden(true);
        builder.setCheckedImgPath(null);
        builder.setNumberColor(0xFFD90627);//设置号码字段的字体颜色
        builder.setLogBtnImgPath("shape_common_btn_bg01");//设置登录按钮的图片
        builder.setLogBtnTextColor(Color.WHITE);
        builder.setLogBtnText("一键登录");//设置登录按钮的文字
        builder.setLogBtnOffsetY(175);//设置登录按钮相对于屏幕顶部的偏移距离，单位dp
        builder.setLogBtnWidth(300);
        builder.setLogBtnHeight(45);
        setPrivaceStyle(builder);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Here the extra text goes into the navigation bar through addNavControlView, pinned
        // top-right with 15 dp top and right margins converted to pixels.
        layoutParams.setMargins(0, DensityUtil.dip2px(activity, 15), DensityUtil.dip2px(activity, 15), 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        TextView textView = new TextView(activity);
        textView.setText("更多登录方式");
        textView.setLayoutParams(layoutParams);
        builder.addNavControlView(textView, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        });
        return builder.build();
    }

    /**
     * Configures one app privacy link with its label and nav title. The checkbox is hidden while
     * both configs preselect it with setPrivacyState(true), and the text is size 12, centered,
     * with book-title marks.
     */
    private static void setPrivaceStyle(JVerifyUIConfig.Builder builder) {
        builder.setAppPrivacyOne("《用户隐私协议》", "http://www.app.example/html/pages/index/xieyi.html");
        builder.setAppPrivacyColor(0xFF666666, 0xFF80250E);
        builder.setPrivacyText("登录即同意 ", " 和 ", "、", "");
        builder.setAppPrivacyNavTitle1("用户隐私协议");
        //设置协议选择框隐藏与否
        builder.setPrivacyCheckboxHidden(true);
        //设置隐私条款名称是否加书名号
        builder.setPrivacyWithBookTitleMark(true);
        //设置隐私条款字体是否居中
        builder.setPrivacyTextCenterGravity(true);
        builder.setPrivacyTextSize(12);
    }


    //============================

    private static final int CODE_CHOOSE_TYPE = 102;

    public static void updateUserLevel(final int level) {
        MusicPalaceApplication.mPreferenceProvider.setUserLevel(level);
    }

    public static void updateUserVip(final int vipType) {
        MusicPalaceApplication.mPreferenceProvider.setUserVip(vipType);
    }

    /**
     * Refreshes avatar, type, level and mobile only; token, uid and name are untouched, so the
     * login state does not change.
     */
    public static void updateUserInfo(UserInfoBean data) {
        MusicPalaceApplication.mPreferenceProvider.setPhoto(data.getAvatar());
        MusicPalaceApplication.mPreferenceProvider.setUserType(data.getUser_type());
        MusicPalaceApplication.mPreferenceProvider.setUserLevel(data.getUser_level());
        MusicPalaceApplication.mPreferenceProvider.setMobile(data.getMobile());
    }

    /**
     * The uid is stored as the decimal string of the numeric id, and mobile comes from the
     * parameter rather than from data; doLogin passes data.getMobile().
     */
    public static void saveLoginInfo(UserLoginSucBean data, String mobile) {
        MusicPalaceApplication.mPreferenceProvider.setToken(data.getAccess_token());
        MusicPalaceApplication.mPreferenceProvider.setUId(String.valueOf(data.getId()));
        MusicPalaceApplication.mPreferenceProvider.setUserName(data.getNickname());
        MusicPalaceApplication.mPreferenceProvider.setUserType(data.getUser_type());
        MusicPalaceApplication.mPreferenceProvider.setMobile(mobile);
        MusicPalaceApplication.mPreferenceProvider.setPhoto(data.getAvatar());
        MusicPalaceApplication.mPreferenceProvider.setUserLevel(data.getUser_level());
    }

    /**
     * Blanks the strings and zeroes the numbers; the empty uid and token make checkUserIsLogin
     * return false afterward.
     */
    public static void clearUserInfo() {
        MusicPalaceApplication.mPreferenceProvider.setToken("");
        MusicPalaceApplication.mPreferenceProvider.setUId("");
        MusicPalaceApplication.mPreferenceProvider.setUserName("");
        MusicPalaceApplication.mPreferenceProvider.setUserType(0);
        MusicPalaceApplication.mPreferenceProvider.setMobile("");
        MusicPalaceApplication.mPreferenceProvider.setPhoto("");
        MusicPalaceApplication.mPreferenceProvider.setUserLevel(0);
    }
}
