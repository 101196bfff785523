/*
 * Runs the sign-up screen: registration with phone number, SMS code and password, plus WeChat or
 * QQ sign-in that ends in the same post-login flow. onViewClicked dispatches each button.
 * getVerifyCode must succeed before doRegister will send anything, because it stores in
 * mVerifyCodeBean the code_id that the register request carries. Third-party sign-in runs
 * loginByThirdPlatform → checkThirdLogin → loginJChat, and a wait dialog covers the authorisation
 * step. After a successful registration or login, the returned session is saved through
 * LoginCheckUtils and either the user-type chooser or MainActivity opens. An unbound third-party
 * account is sent to BindMobileActivity, and its OK result closes this screen in onActivityResult.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.ixvera.ExamAssist.utils.AppManager;
import com.ixvera.ExamAssist.utils.LoginCheckUtils;
import com.ixvera.ExamAssist.utils.PlatformUtils;
import com.ixvera.ExamAssist.widget.VerifyCodeButton;
import com.ixvera.commoncore.utils.ActivityManagerUtils;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.OnClickEventUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

/**
 * @Description: 注册
 */
public class RegisterActivity extends BaseActivity {

    private static final String TAG = "RegisterActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.edt_input_phone)
    EditText edtInputPhone;
    @BindView(R.id.edt_input_verify_code)
    EditText edtInputVerifyCode;
    @BindView(R.id.btn_get_verify_code)
    VerifyCodeButton btnGetVerifyCode;
    @BindView(R.id.edt_input_pwd)
    EditText edtInputPwd;

    /**
     * Request code handed to BindMobileActivity; onActivityResult finishes this screen when a
     * result with this code comes back as RESULT_OK.
     */
    private static final int CODE_BIND_MOBILE = 103;
    /**
     * Request code passed to UserTypeActivity.start, both after registration and after a
     * third-party login whose user type is 0.
     */
    private static final int CODE_CHOOSE_TYPE = 103;
    /**
     * Parsed reply of the last successful verification-code request. It stays null until then, and
     * doRegister refuses to register while it is null; it also supplies the code_id sent with
     * registration.
     */
    private VerifyCodeBean mVerifyCodeBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected void initData() {
        tvTitle.setText("注册");
    }

    /**
     * One handler for all six clickable views. The WeChat and QQ cases return early with a toast
     * when that client app is not installed, so neither the wait dialog nor authorisation starts.
     */
    @OnClick({R.id.rlyt_back, R.id.btn_register, R.id.tv_btn_register_rule, R.id.iv_login_wechat, R.id.iv_login_qq, R.id.btn_get_verify_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.btn_register://注册
                doRegister();
                break;
            case R.id.tv_btn_register_rule://注册规则
                getRegisterAgree();
                break;
            case R.id.iv_login_wechat://微信登录
                if (!PlatformUtils.isWeixinAvilible(mContext)) {
                    toast("您的手机上没有安装微信!");
                    return;
                }
                loginByThirdPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_login_qq://QQ登录
                if (!PlatformUtils.isQQClientAvailable(mContext)) {
                    toast("您的手机上没有安装QQ!");
                    return;
                }
                loginByThirdPlatform(SHARE_MEDIA.QQ);
                break;
            case R.id.btn_get_verify_code://获取验证码
                // Skips the request when OnClickEventUtils.isFastClick returns true; this check
                // runs on top of the binding's own debouncing listener.
                if (!OnClickEventUtils.isFastClick()) {
                    getVerifyCode();
                }
                break;
        }
    }

    /**
     * 获取协议
     */
    private void getRegisterAgree() {
        // Posts a JSON body with id 44. A non-empty reply is wrapped by getHtmlData and shown in
        // NormalWebViewActivity under the service-agreement title. An empty reply is ignored
        // without a message, and network failures are only logged.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_GET_CONFIG_INFO)
                .addParam("id", 44)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (StringUtils.isEmpty(data)) {
                            return;
                        }
                        NormalWebViewActivity.startWithData(mContext, getHtmlData(data), "平台服务协议", true, true, false);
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
     * 获取验证码
     */
    private void getVerifyCode() {
        // The phone number is trimmed and validated the same way doRegister does it; nothing is
        // sent if it is empty or fails InputCheckUtil.checkPhoneNum.
        String strPhone = edtInputPhone.getText().toString().trim();
        if (StringUtils.isEmpty(strPhone)) {
            ToastUtils.show(mContext, "手机号不能为空!");
            return;
        } else if (!InputCheckUtil.checkPhoneNum(strPhone)) {
            Toast.makeText(mContext, "手机号不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        // GET with scene "register"; doRegister sends the same scene value together with the code.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_VERIFY_CODE_GET_CODE)
                .addParam("mobile", strPhone)
                .addParam("scene", "register")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (StringUtils.isEmpty(data)) {
                            return;
                        }
                        // The button countdown starts only when the reply parses into a
                        // VerifyCodeBean. A failed parse leaves mVerifyCodeBean null, so
                        // registration stays blocked.
                        mVerifyCodeBean = JSONUtils.jsonString2Bean(data, VerifyCodeBean.class);
                        if (mVerifyCodeBean != null) {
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

    /**
     * 注册
     */
    private void doRegister() {
        // Registration needs a prior successful code request, because the code_id sent below comes
        // from mVerifyCodeBean.
        if (mVerifyCodeBean == null) {
            toast("请先获取验证码！");
            return;
        }
        String strPhone = edtInputPhone.getText().toString().trim();
        String strVerifyCode = edtInputVerifyCode.getText().toString().trim();
        String strPwd = edtInputPwd.getText().toString().trim();
        if (StringUtils.isEmpty(strPhone)) {
            toast("手机号不能为空！");
            return;
        } else if (!InputCheckUtil.checkPhoneNum(strPhone)) {
            Toast.makeText(mContext, "手机号不正确", Toast.LENGTH_SHORT).show();
            return;
        } else if (StringUtils.isEmpty(strVerifyCode)) {
            toast("验证码不能为空！");
            return;
        } else if (StringUtils.isEmpty(strPwd)) {
            toast("密码不能为空！");
            return;
        } else if (strPwd.length() < 6 || strPwd.length() > 12) {
            toast("请输入6~12位密码！");
            return;
        }
        // Unlike the agreement and third-party requests, this POST is built without json(). It
        // carries the typed code together with the code_id the server issued.
        BaseOkHttpClient.newBuilder()
                .addParam("mobile", strPhone)
                .addParam("code", strVerifyCode)
                .addParam("code_id", mVerifyCodeBean.getCode_id())
                .addParam("scene", "register")
                .addParam("password", strPwd)
                .url(NetUrlUtils.USER_REGISTER_USER)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The session is saved under the typed phone number only when the reply
                        // parses; the move to UserTypeActivity and finish happen either way.
                        UserLoginSucBean sucBean = JSONUtils.jsonString2Bean(data, UserLoginSucBean.class);
                        if (sucBean != null) {
                            LoginCheckUtils.saveLoginInfo(sucBean, strPhone);
                        }
                        // Registers this activity with AppManager before the user-type screen
                        // opens and this one finishes.
                        AppManager.getInstance().addActivity(mContext);
                        UserTypeActivity.start(mContext, CODE_CHOOSE_TYPE);
                        RegisterActivity.this.finish();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the share SDK so the authorisation started in
        // loginByThirdPlatform can complete, and only then checks for the bind-mobile result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_BIND_MOBILE && resultCode == RESULT_OK) {
            finish();
        }
    }

    //拼接成完整的HTML数据
    private String getHtmlData(String bodyHTML) {
        // Wraps a body fragment in a full page. The viewport meta fits the page to the device
        // width and disables zoom, and the style caps images at 100% width. For example,
        // "<p>x</p>" becomes <html><head>…</head><body><p>x</p></body></html>.
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head><body>"
                + bodyHTML
                + "</body></html>";
    }

    /**
     * 三方登录
     */
    private void loginByThirdPlatform(SHARE_MEDIA share_media) {
        // The wait dialog stays up until onComplete, onError or onCancel dismisses it; onStart
        // leaves it showing.
        WaitDialog.show(mContext, "");
        //初始化登录回调
        UMAuthListener authListener = new UMAuthListener() {
            @Override //授权开始的回调
            public void onStart(SHARE_MEDIA media) {

            }

            @Override //获取到用户的信息
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                WaitDialog.dismiss();
                // Type stays 0 for any platform other than QQ or WeChat, though onViewClicked only
                // passes those two. The profile's uid is sent as the union id. Gender "男" maps to
                // sex 1, and any other value, including a missing one, maps to 2.
                int type = 0;
                if (platform == SHARE_MEDIA.QQ) {
                    type = PlatformUtils.TYPE_QQ;
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    type = PlatformUtils.TYPE_WEI_XIN;
                }
                //根据 unionid 登录，未绑定手机号时跳转绑定手机号
                checkThirdLogin(type, data.get("uid"), data.get("name"), data.get("iconurl"), "男".equals(data.get("gender")) ? 1 : 2);
            }

            @Override //授权失败的回调
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                LogUtils.e(TAG, t.getLocalizedMessage());
                toast("授权失败");
                WaitDialog.dismiss();
            }

            @Override //授权取消的回调
            public void onCancel(SHARE_MEDIA platform, int action) {
                toast("授权已取消");
                WaitDialog.dismiss();
            }
        };
        //授权
        UMShareAPI.get(mContext).getPlatformInfo(mContext, share_media, authListener);
    }

    /**
     * 检查三方登录并获取用户信息
     */
    private void checkThirdLogin(final int type, final String unionId, final String nickname, final String picUrl, final int sex) {
        // The JPush registration id is sent as uuid; if it is empty, login stops here with a
        // toast.
        String uuid = JPushInterface.getRegistrationID(mContext);
        if (TextUtils.isEmpty(uuid)) {
            toast("获取设备编号失败！");
            WaitDialog.dismiss();
            return;
        }
        BaseOkHttpClient.newBuilder()
                .addParam("uuid", uuid)
                .addParam("unionid", unionId)
                .addParam("type", type)
                .addParam("nickname", nickname)
                .addParam("avatar", picUrl)
                .addParam("sex", sex)
                .url(NetUrlUtils.USER_THIRD_LOGIN)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // A parsed reply saves the session under the mobile number the server
                        // returns, then signs in to the chat service. An unparseable reply shows
                        // the user-does-not-exist toast.
                        UserLoginSucBean sucBean = JSONUtils.jsonString2Bean(data, UserLoginSucBean.class);
                        if (sucBean != null) {
                            LoginCheckUtils.saveLoginInfo(sucBean, sucBean.getMobile());
                            loginJChat(sucBean);
                        } else {
                            toast("用户不存在！");
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        LogUtils.e(TAG, message);
                        // Error code -2 opens BindMobileActivity with CODE_BIND_MOBILE and every
                        // profile field. Any other error code is only logged, with no toast.
                        if (code == -2) {
                            BindMobileActivity.startWithData(mContext, CODE_BIND_MOBILE, type, unionId, nickname, picUrl, sex);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                });
    }

    //登录极光，IM
    private void loginJChat(final UserLoginSucBean data) {
        // The chat login name is "yydt-" plus the user id, so id 57 gives "yydt-57"; the password
        // is the bean's easemob value.
        JMessageClient.login("yydt-" + data.getId(), data.getEasemob(), new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                LogUtils.e(TAG, "loginJChat: [responseCode] " + status + " [responseMessage] " + desc);
                // Navigation runs whatever status the chat login returns; status and description
                // are only logged. User type 0 opens the type chooser without finishing this
                // screen. Any other type clears the activity stack through ActivityManagerUtils,
                // opens MainActivity and finishes.
                if (data.getUser_type() == 0) {
                    UserTypeActivity.start(mContext, CODE_CHOOSE_TYPE);
                } else {
                    ActivityManagerUtils.removeAll();
                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                    RegisterActivity.this.finish();
                }
            }
        });
    }
}
