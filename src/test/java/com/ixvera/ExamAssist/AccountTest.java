/*
 * Drives the account screens end to end under Robolectric against the in-process ExamServer that
 * AppRunner starts. It covers registering, logging in, resetting passwords, third-party login,
 * choosing the user type, the settings rows and logging out. Each test creates its own mobile
 * numbers, so tests sharing one server do not collide. Accounts needed as setup are created
 * straight through the server's endpoints, while the behaviour under test is driven by typing and
 * tapping on real activities. Server replies arrive on the main looper, so checks that depend on
 * them wait with waitFor or waitForToast, while local validation toasts are asserted at once.
 */
package com.ixvera.ExamAssist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.ui.AboutUsActivity;
import com.ixvera.ExamAssist.ui.BindMobileActivity;
import com.ixvera.ExamAssist.ui.LoginActivity;
import com.ixvera.ExamAssist.ui.NormalWebViewActivity;
import com.ixvera.ExamAssist.ui.RegisterActivity;
import com.ixvera.ExamAssist.ui.ResetPasswordActivity;
import com.ixvera.ExamAssist.ui.SettingsActivity;
import com.ixvera.ExamAssist.ui.UserInfoPerfectActivity;
import com.ixvera.ExamAssist.ui.UserTypeActivity;
import com.ixvera.ExamAssist.utils.LoginCheckUtils;
import com.ixvera.server.ExamServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.ixvera.ExamAssist.AppRunner.next;
import static com.ixvera.ExamAssist.AppRunner.post;
import static com.ixvera.ExamAssist.AppRunner.texts;
import static com.ixvera.ExamAssist.AppRunner.waitFor;
import static com.ixvera.ExamAssist.AppRunner.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The last numeric suffix handed out. It is shared by all tests in the class loader and
     * guarded by newMobile's synchronization.
     */
    private static long sLast;

    private static synchronized String newMobile() {
        // Each call yields a value greater than the last, seeded from the clock. If the clock part
        // is 12345678 and sLast is already 12345678, the result is 12345679 and the mobile is
        // "13712345679": 11 digits starting with 13, as InputCheckUtil's phone pattern requires.
        sLast = Math.max(sLast + 1, System.currentTimeMillis() % 100000000L);
        return "137" + String.format("%08d", sLast);
    }

    /** A user registered through the server's endpoints (password abc123); type 0 leaves the type unchosen. */
    private static String registered(int userType) throws Exception {
        ExamServer server = AppRunner.server();
        String mobile = newMobile();
        // Requests a register-scene code, then registers with the code_id from that reply and the
        // code the server recorded for this mobile, the same requests the register screen sends.
        JsonObject code = post(NetUrlUtils.GET_VERIFY_CODE_GET_CODE, null, "{\"mobile\":\"" + mobile + "\",\"scene\":\"register\"}");
        JsonObject reg = post(NetUrlUtils.USER_REGISTER_USER, null, "{\"mobile\":\"" + mobile + "\",\"password\":\"abc123\",\"scene\":\"register\",\"code_id\":\""
                + code.getAsJsonObject("data").get("code_id").getAsString() + "\",\"code\":\"" + server.sentCode(mobile) + "\"}");
        // Type 0 skips this call, so a later login leads to UserTypeActivity instead of the main
        // screen.
        if (userType > 0) {
            String token = reg.getAsJsonObject("data").get("access_token").getAsString();
            // Fails the test unless the server answers with code 1.
            assertEquals(1, post(NetUrlUtils.USER_SET_USER_INFO, token, "{\"user_type\":" + userType + "}").get("code").getAsInt());
        }
        return mobile;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view, then lets the main looper run (the click debouncer re-arms there). */
    private static void tap(Activity activity, int id) {
        AppRunner.tap(activity.findViewById(id));
    }

    private static MainActivity mineTab() {
        // Launches a fresh main screen through the splash flow and switches to the Mine tab.
        MainActivity main = AppRunner.launch();
        tap(main, R.id.rb_main_mine);
        return main;
    }

    /** The login screen, through the Mine tab's login entry as a guest. */
    private static LoginActivity openLogin() {
        MainActivity main = mineTab();
        // The guest label shows that the tab has settled into the logged-out state. Tapping that
        // label is the way into the login screen.
        waitFor(() -> "登录/注册".equals(text(main, R.id.tv_user_name)));
        tap(main, R.id.tv_user_name);
        return (LoginActivity) next(main, 5000);
    }

    /** Logs in on the login screen; returns the screen it goes to. */
    private static Activity login(LoginActivity login, String mobile, String password) {
        type(login, R.id.edt_login_account, mobile);
        type(login, R.id.edt_login_pwd, password);
        tap(login, R.id.btn_login_confirm);
        // Returns whatever the app starts next: MainActivity for a user with a type,
        // UserTypeActivity for one without, or a timeout error when the login fails and nothing is
        // started.
        return next(login, 5000);
    }

    /** Asks for an SMS code on the screen and returns the code that the server issued. */
    private static String requestCode(Activity activity, String mobile) {
        ExamServer server = AppRunner.server();
        // Remembers the previous code so a code left over from registration is not mistaken for
        // the new one.
        String before = server.sentCode(mobile);
        tap(activity, R.id.btn_get_verify_code);
        // Also waits until the button is disabled, which shows the screen has processed the reply
        // before the code is used.
        waitFor(() -> server.sentCode(mobile) != null && !server.sentCode(mobile).equals(before)
                && !activity.findViewById(R.id.btn_get_verify_code).isEnabled());
        return server.sentCode(mobile);
    }

    /**
     * Registers through the UI. A wrong code must be refused without creating a user. The issued
     * code must then create the user with the typed password, log them in, store the mobile in
     * preferences and open the user-type chooser.
     */
    @Test
    public void registerWithTheIssuedCodeAndAWrongCodeIsRefused() {
        ExamServer server = AppRunner.server();
        LoginActivity login = openLogin();
        tap(login, R.id.tv_login_register);
        Activity register = next(login, 5000);
        assertTrue(register instanceof RegisterActivity);
        String mobile = newMobile();
        type(register, R.id.edt_input_phone, mobile);
        String code = requestCode(register, mobile);
        // Picks a code that always differs from the issued one: "111111" if the server happened to
        // issue "000000", otherwise "000000".
        type(register, R.id.edt_input_verify_code, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.edt_input_pwd, "abc123");
        tap(register, R.id.btn_register);
        // Waits because the refusal comes from the server's reply, not from local validation.
        waitForToast("验证码错误");
        assertNull(server.user(mobile));

        // The same screen is reused with its other fields kept; only the code is corrected.
        type(register, R.id.edt_input_verify_code, code);
        tap(register, R.id.btn_register);
        assertTrue(next(register, 5000) instanceof UserTypeActivity);
        assertEquals("abc123", server.user(mobile).get("password").getAsString());
        assertTrue(LoginCheckUtils.checkUserIsLogin());
        assertEquals(mobile, MusicPalaceApplication.mPreferenceProvider.getMobile());
    }

    /**
     * Covers the empty-mobile check, a wrong password and a correct login. It then checks that the
     * Mine tab shows the mobile as the user name.
     */
    @Test
    public void logInWithMobileAndPassword() throws Exception {
        String mobile = registered(2);
        LoginActivity login = openLogin();
        // Tapped with empty fields. The toast comes from local validation, so it is asserted
        // without waiting.
        tap(login, R.id.btn_login_confirm);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        type(login, R.id.edt_login_account, mobile);
        type(login, R.id.edt_login_pwd, "abc999");
        tap(login, R.id.btn_login_confirm);
        waitForToast("密码错误");
        // The refused login must leave no session behind.
        assertFalse(LoginCheckUtils.checkUserIsLogin());

        Activity main = login(login, mobile, "abc123");
        assertTrue(main instanceof MainActivity);
        assertTrue(LoginCheckUtils.checkUserIsLogin());
        tap(main, R.id.rb_main_mine);
        waitFor(() -> mobile.equals(text(main, R.id.tv_user_name)));
    }

    /**
     * The logged-in reset path. From Settings, the reset screen names the user's mobile, and a new
     * code plus password change the stored password. After logging out, the old password is
     * refused and the new one works.
     */
    @Test
    public void resetTheForgottenPasswordWithTheCodeThenLogInWithIt() throws Exception {
        ExamServer server = AppRunner.server();
        String mobile = registered(2);
        MainActivity main = (MainActivity) login(openLogin(), mobile, "abc123");
        tap(main, R.id.rb_main_mine);
        // 我的页加载完用户信息后再退出，免得它的回复在退出之后又写回登录信息
        waitFor(() -> mobile.equals(text(main, R.id.tv_user_name)));
        tap(main, R.id.iv_btn_settings);
        Activity settings = next(main, 5000);
        tap(settings, R.id.tv_reset_login_pwd);
        Activity reset = next(settings, 5000);
        assertTrue(reset instanceof ResetPasswordActivity);
        // The logged-in user's mobile is already shown, so no mobile is typed on this screen.
        assertTrue(texts(reset.getWindow().getDecorView()).contains("验证码已发送至" + mobile));
        String code = requestCode(reset, mobile);
        type(reset, R.id.edt_input_verify_code, code);
        type(reset, R.id.edt_input_pwd, "new456");
        tap(reset, R.id.btn_submit);
        // The screen finishes itself on success, and the toast is checked only after that.
        waitFor(reset::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("new456", server.user(mobile).get("password").getAsString());

        // Logging out from the still-open settings screen starts the login screen.
        tap(settings, R.id.tv_btn_logout);
        LoginActivity login = (LoginActivity) next(settings, 5000);
        type(login, R.id.edt_login_account, mobile);
        type(login, R.id.edt_login_pwd, "abc123");
        tap(login, R.id.btn_login_confirm);
        waitForToast("密码错误");
        assertTrue(login(login, mobile, "new456") instanceof MainActivity);
    }

    /**
     * The same reset done by a guest from the login screen. The mobile must be typed here, and the
     * login screen is reused afterwards with the new password.
     */
    @Test
    public void aGuestResetsTheForgottenPasswordFromTheLoginScreenThenLogsInWithIt() throws Exception {
        String mobile = registered(2);
        LoginActivity login = openLogin();
        // Found by its visible text and clicked on its nearest clickable ancestor.
        AppRunner.click(login.getWindow().getDecorView(), "忘记密码");
        Activity forgot = next(login, 5000);
        type(forgot, R.id.edt_input_phone, mobile);
        // requestCode runs before the code field is filled, because its return value is the text
        // that gets typed.
        type(forgot, R.id.edt_input_verify_code, requestCode(forgot, mobile));
        type(forgot, R.id.edt_input_pwd, "new789");
        tap(forgot, R.id.btn_submit);
        waitFor(forgot::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("new789", AppRunner.server().user(mobile).get("password").getAsString());
        // The login screen opened earlier is still there after the reset screen finishes and is
        // used for this login.
        assertTrue(login(login, mobile, "new789") instanceof MainActivity);
    }

    /**
     * With neither third-party client installed, each button only shows a toast, starts no
     * activity and logs nobody in.
     */
    @Test
    public void thirdPartyLoginWithoutTheClientSaysSoAndLogsNobodyIn() {
        LoginActivity login = openLogin();
        tap(login, R.id.iv_login_wechat);
        assertEquals("您的手机上没有安装微信!", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.iv_login_qq);
        assertEquals("您的手机上没有安装QQ!", ShadowToast.getTextOfLatestToast());
        // Drains pending main-looper work so that a delayed start would also be caught by the next
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(LoginCheckUtils.checkUserIsLogin());
    }

    /**
     * With the client package installed, the login button sends an authorisation intent to it. The
     * test answers with the profile extras the app reads. The unbound account must then bind a new
     * mobile and reach the user-type chooser, and the server must store the open id and the name.
     */
    @Test
    public void bindAMobileToAnUnboundQqAccount() {
        ExamServer server = AppRunner.server();
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installing a package under this name is what makes the app treat the client as present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        // Built from newMobile, so no earlier binding on the shared server matches this open id.
        String openId = "qq-" + newMobile();
        LoginActivity login = openLogin();
        tap(login, R.id.iv_login_qq);
        // QQ 客户端收到授权请求，确认后带回用户资料
        Intent auth = shadowOf(login).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", auth.getPackage());
        // receiveResult delivers the answer to the login activity as if the client had returned
        // it.
        shadowOf(login).receiveResult(auth, Activity.RESULT_OK, new Intent()
                .putExtra("uid", openId).putExtra("name", "琴童").putExtra("iconurl", "").putExtra("gender", "女"));
        Activity bind = next(login, 5000);
        assertTrue(bind instanceof BindMobileActivity);

        String mobile = newMobile();
        type(bind, R.id.edt_input_phone, mobile);
        type(bind, R.id.edt_input_verify_code, requestCode(bind, mobile));
        type(bind, R.id.edt_input_pwd, "abc123");
        tap(bind, R.id.btn_register);
        assertTrue(next(bind, 5000) instanceof UserTypeActivity);
        JsonObject user = server.user(mobile);
        // The "uid" extra must land in the server's unionid_2 field and the "name" extra in
        // nickname.
        assertEquals(openId, user.get("unionid_2").getAsString());
        assertEquals("琴童", user.get("nickname").getAsString());
        assertTrue(LoginCheckUtils.checkUserIsLogin());
    }

    /**
     * A user without a type is sent to the chooser on login. The test checks the missing-city
     * toast, accepts the dialog's default city and picks an option. It then fills the profile and
     * checks every value the server stored.
     */
    @Test
    public void chooseTheUserTypeAndCompleteTheProfile() throws Exception {
        ExamServer server = AppRunner.server();
        String mobile = registered(0);
        Activity chooser = login(openLogin(), mobile, "abc123");
        assertTrue(chooser instanceof UserTypeActivity);
        tap(chooser, R.id.btn_login_confirm);
        // Confirming before a city is chosen is refused locally.
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        tap(chooser, R.id.llyt_select_city);
        // Accepts the city dialog without changing its selection, so the default choice is used.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen shows province and city together, while the server later stores only the city
        // part.
        assertEquals("江苏省南京市", text(chooser, R.id.tv_select_city));
        tap(chooser, R.id.llyt_select_jiazhang);
        tap(chooser, R.id.btn_login_confirm);
        Activity perfect = next(chooser, 5000);
        assertTrue(perfect instanceof UserInfoPerfectActivity);

        // An empty nickname is refused before anything is sent.
        tap(perfect, R.id.btn_confirm);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        type(perfect, R.id.edt_user_nickname, "小明妈妈");
        type(perfect, R.id.edt_other_name, "王小明");
        tap(perfect, R.id.radio_btn_mother);
        tap(perfect, R.id.radio_btn_Instrumental_music);
        tap(perfect, R.id.btn_confirm);
        assertTrue(next(perfect, 5000) instanceof MainActivity);
        JsonObject user = server.user(mobile);
        // These values are what the app turned the chosen option and radio buttons into and the
        // server stored.
        assertEquals(3, user.get("user_type").getAsInt());
        assertEquals("小明妈妈", user.get("nickname").getAsString());
        assertEquals("王小明", user.get("childname").getAsString());
        assertEquals("器乐", user.get("major").getAsString());
        assertEquals("2", user.get("title").getAsString());
        assertEquals("南京市", user.get("city").getAsString());
    }

    /**
     * Logs in, opens Settings and drives each row. Clearing the cache deletes a file in the cache
     * directory, and the version check reports up to date. About and the privacy page open their
     * screens, and the pay password screen refuses five digits but stores six.
     */
    @Test
    public void settingsRowsOpenTheirScreensAndClearTheCache() throws Exception {
        ExamServer server = AppRunner.server();
        String mobile = registered(2);
        MainActivity main = (MainActivity) login(openLogin(), mobile, "abc123");
        tap(main, R.id.rb_main_mine);
        // 我的页加载完用户信息后再退出，免得它的回复在退出之后又写回登录信息
        waitFor(() -> mobile.equals(text(main, R.id.tv_user_name)));
        tap(main, R.id.iv_btn_settings);
        SettingsActivity settings = (SettingsActivity) next(main, 5000);

        // A file placed in the cache directory must be gone after the tap.
        File cached = new File(settings.getCacheDir(), "page.html");
        assertTrue(cached.createNewFile());
        tap(settings, R.id.tv_cache);
        assertEquals("已清除", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        tap(settings, R.id.rlyt_check_version);
        // Waits because the answer depends on the server's reply.
        waitForToast("当前为最新版本！");

        tap(settings, R.id.tv_about_us);
        assertTrue(next(settings, 5000) instanceof AboutUsActivity);
        // Every row is tapped on the same settings activity, and each next screen is read from
        // that activity's started intents.
        tap(settings, R.id.tv_private_agree);
        Activity agree = next(settings, 5000);
        assertTrue(agree instanceof NormalWebViewActivity);
        assertTrue(texts(agree.getWindow().getDecorView()).contains("隐私政策"));

        tap(settings, R.id.tv_reset_pay_pwd);
        Activity pay = next(settings, 5000);
        assertEquals("设置支付密码", text(pay, R.id.tv_title));
        type(pay, R.id.edt_input_verify_code, requestCode(pay, mobile));
        type(pay, R.id.edt_input_pwd, "12345");
        tap(pay, R.id.btn_submit);
        // The length check is local, so no wait is needed.
        assertEquals("请输入6位数字密码", ShadowToast.getTextOfLatestToast());
        type(pay, R.id.edt_input_pwd, "123456");
        tap(pay, R.id.btn_submit);
        // Success is checked only through the server's record, which is polled until the field
        // appears.
        waitFor(() -> server.user(mobile).has("pay_password"));
        assertEquals("123456", server.user(mobile).get("pay_password").getAsString());
    }

    /**
     * Logging out from Settings must open the login screen and clear both the session and the
     * stored mobile. A new main screen's Mine tab must then show the guest label.
     */
    @Test
    public void logOutClearsTheUserAndTheMineTabShowsTheGuest() throws Exception {
        String mobile = registered(2);
        MainActivity main = (MainActivity) login(openLogin(), mobile, "abc123");
        tap(main, R.id.rb_main_mine);
        // 我的页加载完用户信息后再退出，免得它的回复在退出之后又写回登录信息
        waitFor(() -> mobile.equals(text(main, R.id.tv_user_name)));
        tap(main, R.id.iv_btn_settings);
        Activity settings = next(main, 5000);
        tap(settings, R.id.tv_btn_logout);
        // 没有运营商一键登录，转到账号密码登录
        assertTrue(next(settings, 5000) instanceof LoginActivity);
        assertFalse(LoginCheckUtils.checkUserIsLogin());
        // getMobile returns "" when the key is absent, so this passes whether logout removed the
        // key or wrote "".
        assertEquals("", MusicPalaceApplication.mPreferenceProvider.getMobile());
        MainActivity again = mineTab();
        waitFor(() -> "登录/注册".equals(text(again, R.id.tv_user_name)));
    }

    /**
     * A guest tapping a lesson in the 乐理 list gets a login prompt. Accepting it first tries
     * one-tap login, which fails in the test environment, and the app then falls back to the
     * password login screen.
     */
    @Test
    public void aGuestOpeningAMembersLessonIsSentToTheLoginScreen() {
        Activity theory = AppRunner.clickAndNext(AppRunner.home(), "乐理");
        View list = theory.getWindow().getDecorView();
        // Waits until the list has loaded its rows; tall lays it out so every row is bound.
        waitFor(() -> AppRunner.tall(list).contains("节奏与节拍"));
        AppRunner.click(list, "节奏与节拍");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        assertTrue(texts(ask.getWindow().getDecorView()).contains("您还没有登录，是否去登录?"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 没有运营商网络，一键登录不可用，转到账号密码登录
        assertEquals("[2016],msg = 当前网络环境不支持认证", ShadowToast.getTextOfLatestToast());
        assertTrue(next(theory, 5000) instanceof LoginActivity);
        assertFalse(LoginCheckUtils.checkUserIsLogin());
    }
}
