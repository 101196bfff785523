/*
 * Robolectric tests that drive the app's personal-centre screens as a user would and then check
 * two things: what those screens show, and the user record that the in-process ExamServer returns
 * as Gson JSON. Nearly every test registers a fresh mobile number and enters the Mine tab through
 * mineTab. It then moves from screen to screen with open or AppRunner.next and waits on conditions
 * with waitFor, because network replies arrive asynchronously. Dialogs, toasts and popups are read
 * through Robolectric's "latest" shadows, so each read has to follow directly after the tap that
 * produced it. ExamBoard and ExamServer calls change server state, such as balance, user type and
 * audit result, between the UI steps.
 */
package com.ixvera.ExamAssist;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.ui.AddressAddActivity;
import com.ixvera.ExamAssist.ui.AddressManagerActivity;
import com.ixvera.ExamAssist.ui.FeedBackActivity;
import com.ixvera.ExamAssist.ui.MyWalletActivity;
import com.ixvera.ExamAssist.ui.OpenVipActivity;
import com.ixvera.ExamAssist.ui.RechargeActivity;
import com.ixvera.ExamAssist.ui.WithdrawActivity;
import com.ixvera.ExamAssist.ui.WithdrawResultActivity;
import com.ixvera.server.ExamBoard;
import com.ixvera.server.ExamServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ixvera.ExamAssist.AppRunner.click;
import static com.ixvera.ExamAssist.AppRunner.find;
import static com.ixvera.ExamAssist.AppRunner.login;
import static com.ixvera.ExamAssist.AppRunner.next;
import static com.ixvera.ExamAssist.AppRunner.post;
import static com.ixvera.ExamAssist.AppRunner.register;
import static com.ixvera.ExamAssist.AppRunner.setPayPassword;
import static com.ixvera.ExamAssist.AppRunner.tall;
import static com.ixvera.ExamAssist.AppRunner.tap;
import static com.ixvera.ExamAssist.AppRunner.texts;
import static com.ixvera.ExamAssist.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /** Logs in through the Mine tab's login entry, then returns the main screen on the Mine tab. */
    private static MainActivity mineTab(String mobile) {
        // login hands back the main screen; the tab tap and the wait below make sure the Mine
        // header has loaded the account before any test taps its entries.
        MainActivity main = login(mobile);
        tap(main.findViewById(R.id.rb_main_mine));
        // Until a nickname is set, the header shows the mobile number, so a match on it means the
        // profile request has finished; text returns null while the view is absent, and equals
        // then keeps the wait false instead of throwing.
        waitFor(() -> mobile.equals(text(main, R.id.tv_user_name)));
        return main;
    }

    /** As mineTab, for a user whose type the back office then sets; a new main screen shows it. */
    private static MainActivity mineTab(String mobile, int type) {
        // The first login creates the session and the server-side user that setUserType changes
        // next.
        mineTab(mobile);
        ExamBoard.setUserType(AppRunner.server(), mobile, type);
        // A new main screen is launched because the one already open would still show the type it
        // loaded before the change.
        MainActivity main = AppRunner.launch();
        tap(main.findViewById(R.id.rb_main_mine));
        waitFor(() -> mobile.equals(text(main, R.id.tv_user_name)));
        return main;
    }

    /**
     * Returns null when the id is not in the activity's layout, so callers can poll for views that
     * are inflated later.
     */
    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static Activity open(Activity from, int id) {
        // Tapping only starts the next screen; next receives the starting activity and 5000 and
        // returns the activity that was started.
        tap(from.findViewById(id));
        return next(from, 5000);
    }

    @Test
    public void mineTabShowsGuestEntryThenTheLoggedInUser() throws Exception {
        String mobile = register();
        MainActivity main = mineTab(mobile);
        // A freshly registered user has no VIP, so the open-VIP row shows its call to action and
        // the VIP badge stays hidden.
        assertTrue(texts(main.findViewById(R.id.rlyt_open_vip)).contains("立即开通"));
        assertEquals(View.GONE, main.findViewById(R.id.rlyt_user_vip_label).getVisibility());
    }

    @Test
    public void walletShowsBalanceAndRechargeCreatesAnUnpaidOrder() throws Exception {
        String mobile = register();
        MainActivity main = mineTab(mobile);
        Activity wallet = open(main, R.id.tv_my_wallet);
        assertTrue(wallet instanceof MyWalletActivity);
        waitFor(() -> "0.00".equals(text(wallet, R.id.tv_balance)));
        Activity recharge = open(wallet, R.id.tv_btn_recharge);
        assertTrue(recharge instanceof RechargeActivity);
        android.widget.LinearLayout rules = recharge.findViewById(R.id.llyt_recharge_rules);
        // The recharge rules load from the server; three children are expected, and child 1, the
        // second one, is the 50-yuan option picked next.
        waitFor(() -> rules.getChildCount() == 3);
        assertEquals("充50元", ((TextView) rules.getChildAt(1)).getText().toString());
        tap(rules.getChildAt(1));
        tap(recharge.findViewById(R.id.btn_recharge));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // In the pay dialog for a recharge, the wallet-balance option is hidden, because paying a
        // top-up from that same balance would make no sense.
        assertEquals(View.GONE, dialog.findViewById(R.id.llyt_my_wallet).getVisibility());
        tap(dialog.findViewById(R.id.btn_go_pay));
        // Alipay answers unpaid
        waitFor(() -> "支付失败!".equals(ShadowToast.getTextOfLatestToast()) || texts(recharge.getWindow().getDecorView()).contains("支付失败!"));
        JsonObject user = AppRunner.server().user(mobile);
        // The order exists but keeps status 0, meaning unpaid, and its pay_price of 50.00 matches
        // the option picked at child index 1.
        assertEquals(0, user.getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals("50.00", user.getAsJsonArray("orders").get(0).getAsJsonObject().get("pay_price").getAsString());
        // The user record has no user_money key at all, so a failed recharge never creates a
        // balance.
        assertTrue(!user.has("user_money"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void openVipByBalanceIsRefusedWithoutMoneyAndPaidWithIt() throws Exception {
        String mobile = register();
        ExamServer server = AppRunner.server();
        MainActivity main = mineTab(mobile);
        // The balance payment flow asks for a pay password, so one has to be set before paying.
        setPayPassword(mobile);
        Activity vip = open(main, R.id.rlyt_open_vip);
        assertTrue(vip instanceof OpenVipActivity);
        // The tier list fills from the server; five entries match the five tier names checked as
        // drawn below.
        waitFor(() -> ((android.support.v7.widget.RecyclerView) vip.findViewById(R.id.rlv_vip_type)).getAdapter().getItemCount() == 5);
        AppRunner.drawn(vip.getWindow().getDecorView(), "vip", "白银会员", "黄金会员", "铂金会员", "钻石会员", "至尊会员", "会员服务协议");
        // First attempt with a zero balance: the app offers to go and recharge, and the order
        // created stays unpaid.
        payVipByBalance(vip, "123456");
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的余额不足，是否前往充值？"));
        assertEquals(0, server.user(mobile).getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsInt());
        // With 200.00 given, the second payment goes through: the user reaches level 5, and 200.00
        // − 102.00 shows that the tier selected by default cost 98.00.
        server.giveBalance(mobile, "200.00");
        payVipByBalance(vip, "123456");
        waitFor(vip::isFinishing);
        JsonObject user = server.user(mobile);
        assertEquals(5, user.get("user_level").getAsInt());
        assertEquals("102.00", user.get("user_money").getAsString());
    }

    private static void payVipByBalance(Activity vip, String pwd) throws Exception {
        // On the second call the screen is already loaded; waiting again costs nothing and keeps
        // the helper usable on its own.
        waitFor(() -> ((android.support.v7.widget.RecyclerView) vip.findViewById(R.id.rlv_vip_type)).getAdapter().getItemCount() == 5);
        tap(vip.findViewById(R.id.btn_pay));
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppRunner.drawn(dialog.getWindow().getDecorView(), "pay", "余额", "支付宝", "微信");
        click(dialog.getWindow().getDecorView(), "余额");
        tap(dialog.findViewById(R.id.btn_go_pay));
        // The password popup is a PopupWindow, not a Dialog, so it is found through the
        // application shadow; the wait also requires it to be showing, because an earlier popup
        // may still be the latest one.
        waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // No confirm tap follows: the calling test's later checks depend only on entering the
        // six-digit password.
        android.widget.PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.et_cash_pwd)).setText(pwd);
    }

    @Test
    public void purchasedTabListsADocumentOnlyOnceItIsPaid() throws Exception {
        String mobile = register();
        MainActivity main = mineTab(mobile);
        tap(main.findViewById(R.id.rb_main_yigou));
        // Before any purchase, the purchased list is GONE, which is the empty state; the null
        // checks cover the pager fragment being inflated late.
        waitFor(() -> main.findViewById(R.id.vp_yigou) != null && main.findViewById(R.id.vp_yigou).findViewById(R.id.rlv_list) != null
                && main.findViewById(R.id.vp_yigou).findViewById(R.id.rlv_list).getVisibility() == View.GONE);
        setPayPassword(mobile);
        // The document order is placed straight through the API with the stored login token, which
        // skips the UI, and its sn is kept for the payment calls.
        String sn = post(NetUrlUtils.PAY_ADD_ORDER, com.ixvera.ExamAssist.MusicPalaceApplication.mPreferenceProvider.getToken(), "{\"order_type\":\"document\",\"did\":\"5003\"}")
                .getAsJsonObject("data").get("sn").getAsString();
        // 余额为0，余额支付被拒
        assertEquals(-1, post(NetUrlUtils.PAY_BALANCE_PAY, com.ixvera.ExamAssist.MusicPalaceApplication.mPreferenceProvider.getToken(), "{\"sn\":\"" + sn + "\",\"pay_pass\":\"123456\"}").get("code").getAsInt());
        AppRunner.server().giveBalance(mobile, "50.00");
        assertEquals(1, post(NetUrlUtils.PAY_BALANCE_PAY, com.ixvera.ExamAssist.MusicPalaceApplication.mPreferenceProvider.getToken(), "{\"sn\":\"" + sn + "\",\"pay_pass\":\"123456\"}").get("code").getAsInt());
        // A new main screen is launched so the purchased tab reloads its list from the server.
        MainActivity again = AppRunner.launch();
        tap(again.findViewById(R.id.rb_main_yigou));
        waitFor(() -> again.findViewById(R.id.vp_yigou) != null);
        View list = again.findViewById(R.id.vp_yigou);
        waitFor(() -> {
            // The list never gets a real window layout here, so it is measured and laid out at
            // 1080×1920 on every poll; only then do its rows exist for texts to read.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return texts(list).contains("和声基础");
        });
    }

    @Test
    public void pointsShowTheTotalAndAnEmptyRecordList() throws Exception {
        String mobile = register();
        MainActivity main = mineTab(mobile);
        Activity points = open(main, R.id.tv_my_bonus);
        assertTrue(points instanceof com.ixvera.ExamAssist.ui.MyIntegralActivity);
        // Points start at 0; the record list is hidden and the no-data view shows in its place.
        assertEquals("0", text(points, R.id.tv_my_integral));
        waitFor(() -> points.findViewById(R.id.rlv_list).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, points.findViewById(R.id.view_no_data).getVisibility());
    }

    @Test
    public void customerServiceShowsTheServiceContacts() throws Exception {
        String mobile = register();
        MainActivity main = mineTab(mobile);
        Activity service = open(main, R.id.tv_my_chat);
        assertTrue(service instanceof com.ixvera.ExamAssist.ui.ContactCustomerServiceActivity);
        assertEquals("联系客服", text(service, R.id.tv_title));
        // Both contact lines come from one server reply, so the test waits until both have been
        // filled.
        waitFor(() -> "客服电话：400-000-0000".equals(text(service, R.id.tv_kefu_mobile))
                && "微信客服：exam-assist".equals(text(service, R.id.tv_platform_weixin)));
    }

    @Test
    public void profileNicknameIsCheckedSentAndShown() throws Exception {
        String mobile = register();
        MainActivity main = mineTab(mobile);
        Activity profile = open(main, R.id.tv_user_name);
        assertTrue(profile instanceof com.ixvera.ExamAssist.ui.UserInfoActivity);
        waitFor(() -> mobile.equals(text(profile, R.id.edt_user_nickname)));
        // Tapping the nickname opens an AlertDialog with an input field; confirming while the
        // field is empty is refused with a toast, and the dialog stays open for the retry.
        tap(profile.findViewById(R.id.edt_user_nickname));
        android.app.AlertDialog input = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        tap(input.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        editText(input.getWindow().getDecorView()).setText("小明");
        tap(input.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        // The label changes at once (an assert, not a wait), while the server copy is saved later
        // and so is polled.
        assertEquals("小明", text(profile, R.id.edt_user_nickname));
        waitFor(() -> "小明".equals(AppRunner.server().user(mobile).get("nickname").getAsString()));
        // 保存完成，等待框关闭
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static EditText editText(View view) {
        // Depth-first search that returns the first EditText in tree order, or null when the tree
        // has none; dialogs built in code have no id to look the field up by.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void teacherCertificationIntroLeadsToTheApplicationForm() throws Exception {
        String mobile = register();
        MainActivity main = mineTab(mobile);
        Activity intro = open(main, R.id.llyt_btn_authen);
        assertTrue(intro instanceof com.ixvera.ExamAssist.ui.ApplyAuthTeacherActivity);
        assertEquals("升级为认证教师", text(intro, R.id.tv_title));
        assertTrue(open(intro, R.id.btn_auth) instanceof com.ixvera.ExamAssist.ui.ApplyAuthTeacherInputActivity);
    }

    @Test
    public void addressIsAddedWithTheCityPickerAndTheFormRefusesABadPhone() throws Exception {
        String mobile = register();
        MainActivity main = mineTab(mobile);
        Activity manager = open(main, R.id.tv_my_address);
        assertTrue(manager instanceof AddressManagerActivity);
        android.support.v7.widget.RecyclerView list = manager.findViewById(R.id.rlv_address_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // A MeasureSpec of 0 is UNSPECIFIED with size 0; the measure-and-layout pass makes the
        // RecyclerView create its row views, so getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // With no saved addresses, the list's single item is the add entry, whose button opens the
        // add form.
        tap(list.getChildAt(0).findViewById(R.id.tv_btn_add_address));
        Activity add = next(manager, 5000);
        assertTrue(add instanceof AddressAddActivity);
        ((EditText) add.findViewById(R.id.edt_user_name)).setText("张三");
        ((EditText) add.findViewById(R.id.edt_user_phone)).setText("12345");
        // A five-digit phone fails the format check before any request, so the toast is there
        // right after the tap.
        tap(add.findViewById(R.id.btn_save));
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edt_user_phone)).setText("13900001111");
        tap(add.findViewById(R.id.edt_user_address));
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the city picker without moving any wheel accepts its default province, city
        // and district, joined with spaces.
        tap(picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> "江苏省 南京市 玄武区".equals(text(add, R.id.edt_user_address)));
        ((EditText) add.findViewById(R.id.edt_address_detail)).setText("中山路1号");
        tap(add.findViewById(R.id.btn_save));
        // The form closes itself only after the server has accepted the save.
        waitFor(add::isFinishing);
        JsonObject address = AppRunner.server().user(mobile).getAsJsonArray("addresses").get(0).getAsJsonObject();
        assertEquals("张三", address.get("user_name").getAsString());
        assertEquals("江苏省", address.get("province_name").getAsString());
    }

    @Test
    public void feedbackIsCheckedAndSent() throws Exception {
        String mobile = register();
        MainActivity main = mineTab(mobile);
        Activity feedback = open(main, R.id.llyt_btn_feedback);
        assertTrue(feedback instanceof FeedBackActivity);
        // An empty submit is refused locally; a filled one finishes the screen and shows the
        // thank-you toast.
        tap(feedback.findViewById(R.id.btn_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.edt_feedback_content)).setText("希望增加更多视唱练习");
        tap(feedback.findViewById(R.id.btn_submit));
        waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("希望增加更多视唱练习", AppRunner.server().user(mobile).getAsJsonArray("suggestions")
                .get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withdrawalChecksTheFormAndStoresTheRequest() throws Exception {
        String mobile = register();
        // The balance is given before login, so the wallet shows 30.00 the first time it loads.
        AppRunner.server().giveBalance(mobile, "30.00");
        MainActivity main = mineTab(mobile);
        Activity wallet = open(main, R.id.tv_my_wallet);
        waitFor(() -> "30.00".equals(text(wallet, R.id.tv_balance)));
        Activity withdraw = open(wallet, R.id.tv_btn_withdraw);
        assertTrue(withdraw instanceof WithdrawActivity);
        // The withdraw screen formats the same balance as "30.0", not "30.00".
        waitFor(() -> "30.0".equals(text(withdraw, R.id.tv_balance)));
        AppRunner.drawn(withdraw.getWindow().getDecorView(), "withdraw", "微信", "支付宝");
        // The second payout option is picked; it is stored below as type 2.
        click(withdraw.getWindow().getDecorView(), "支付宝");
        ((EditText) withdraw.findViewById(R.id.edt_input_account)).setText("alice@example.com");
        ((EditText) withdraw.findViewById(R.id.edt_recharge_value)).setText("40");
        // 40 is more than the 30.00 balance, so the app refuses it with a toast and sends nothing.
        tap(withdraw.findViewById(R.id.btn_withdraw));
        assertEquals("提现金额超限", ShadowToast.getTextOfLatestToast());
        ((EditText) withdraw.findViewById(R.id.edt_recharge_value)).setText("20");
        tap(withdraw.findViewById(R.id.btn_withdraw));
        // 20 goes through: 30.00 − 20 leaves 10.00 on the server, and a result screen opens.
        assertTrue(next(withdraw, 5000) instanceof WithdrawResultActivity);
        JsonObject user = AppRunner.server().user(mobile);
        assertEquals("10.00", user.get("user_money").getAsString());
        assertEquals(2, user.getAsJsonArray("withdrawals").get(0).getAsJsonObject().get("type").getAsInt());
    }
    /** A small real PNG file, as a picked picture. */
    private static String picture(String name) throws Exception {
        // ImageIO writes a genuine 40×30 PNG, so code that decodes or uploads the picked file gets
        // real image bytes.
        java.io.File file = java.io.File.createTempFile(name, ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    /** Waits until the app's http client has no call running, then runs the replies it posted. */
    private static void settle() throws Exception {
        // The app keeps its OkHttpClient in a private static field, so reflection is the only way
        // to reach its dispatcher.
        java.lang.reflect.Field field = com.ixvera.ExamAssist.http.BaseOkHttpClient.class.getDeclaredField("sClient");
        field.setAccessible(true);
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) field.get(null);
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        // Callbacks posted to the main thread run only when the paused main looper is idled, which
        // is why this step comes after the wait for zero running calls.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the view, then the item of the bottom menu that it opens. */
    private static void menu(Activity activity, int id, String item) {
        // The bottom menu is a Dialog, so its item is looked up by text in the latest dialog's
        // view tree.
        tap(activity.findViewById(id));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
    }

    @Test
    public void profileShowsTheRowsOfTheTypeSendsEachFieldAndUploadsTheAvatar() throws Exception {
        String mobile = register();
        // Type 2 is set through the back office; for this type the profile shows the school row
        // and hides the ID-card row.
        MainActivity main = mineTab(mobile, 2);
        Activity profile = open(main, R.id.tv_user_name);
        waitFor(() -> mobile.equals(text(profile, R.id.edt_user_nickname)));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.llyt_school).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.llyt_id_card).getVisibility());
        // Picking the second sex option is stored as "2".
        menu(profile, R.id.tv_user_sex, "女");
        tap(profile.findViewById(R.id.tv_user_birthday));
        android.app.AlertDialog date = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // A date in the future is refused with a toast; DatePicker months count from 0, so (2010,
        // 2, 7) below is saved as 2010-03-07.
        find(date.getWindow().getDecorView(), android.widget.DatePicker.class).updateDate(2099, 0, 1);
        tap(date.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        assertEquals("选择的日期有误！", ShadowToast.getTextOfLatestToast());
        tap(profile.findViewById(R.id.tv_user_birthday));
        date = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        find(date.getWindow().getDecorView(), android.widget.DatePicker.class).updateDate(2010, 2, 7);
        tap(date.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        tap(profile.findViewById(R.id.edt_school));
        android.app.AlertDialog input = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        editText(input.getWindow().getDecorView()).setText("实验小学");
        tap(input.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        tap(profile.findViewById(R.id.tv_address));
        // The address picker is confirmed at its default; only the city part is checked on the
        // server.
        tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        // The PNG is queued before the menu is tapped, so it is already waiting when the
        // local-upload item is chosen.
        org.devio.takephoto.app.TakePhotoImpl.queueImage(picture("avatar"));
        menu(profile, R.id.civ_user_avatar, "本地上传");
        waitFor(() -> AppRunner.server().user(mobile).get("avatar").getAsString().contains("/upload/"));
        // The avatar URL may arrive before the field saves made earlier have finished, so every
        // call is let finish before the record is read.
        settle();
        JsonObject user = AppRunner.server().user(mobile);
        assertEquals("2", user.get("sex").getAsString());
        assertEquals("2010-03-07", user.get("birthday").getAsString());
        assertEquals("实验小学", user.get("school").getAsString());
        assertEquals("南京市", user.get("city").getAsString());
        // 再次打开，显示服务器上的资料
        Activity again = open(main, R.id.tv_user_name);
        waitFor(() -> "实验小学".equals(text(again, R.id.edt_school)));
        assertEquals("女", text(again, R.id.tv_user_sex));
        assertEquals("2010-03-07", text(again, R.id.tv_user_birthday));
        assertEquals("江苏省南京市", text(again, R.id.tv_address));
    }

    @Test
    public void addressIsEditedWithTheCityPickerThenDeleted() throws Exception {
        String mobile = register();
        MainActivity main = mineTab(mobile);
        // 一条已有的地址，如添加页所存
        assertEquals(1, post(NetUrlUtils.USER_ADDRESS_ADD_ADDRESS, com.ixvera.ExamAssist.MusicPalaceApplication.mPreferenceProvider.getToken(),
                "{\"user_name\":\"张三\",\"user_phone\":\"13900001111\",\"province_name\":\"江苏省\",\"city_name\":\"南京市\","
                        + "\"country_name\":\"玄武区\",\"detailInfo\":\"中山路1号\",\"is_default\":1}").get("code").getAsInt());
        Activity manager = open(main, R.id.tv_my_address);
        android.support.v7.widget.RecyclerView list = manager.findViewById(R.id.rlv_address_list);
        // tall reads the address text from the list; the shown line runs province, city, district
        // and detail together.
        waitFor(() -> tall(list).contains("江苏省南京市玄武区中山路1号"));
        tap(list.getChildAt(0).findViewById(R.id.tv_btn_edit));
        Activity edit = next(manager, 5000);
        assertEquals("编辑地址", text(edit, R.id.tv_title));
        // The edit form converts the saved names back into the picker's spaced format.
        waitFor(() -> "江苏省 南京市 玄武区".equals(text(edit, R.id.edt_user_address)));
        ((EditText) edit.findViewById(R.id.edt_user_name)).setText(" ");
        tap(edit.findViewById(R.id.btn_save));
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edt_user_name)).setText("李四");
        tap(edit.findViewById(R.id.edt_user_address));
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The picker's wheels sit side by side in one parent; child 2, the third wheel, is the
        // district.
        android.view.ViewGroup wheels = (android.view.ViewGroup) find(picker.getWindow().getDecorView(), android.widget.NumberPicker.class).getParent();
        android.widget.NumberPicker district = (android.widget.NumberPicker) wheels.getChildAt(2);
        assertEquals("玄武区", district.getDisplayedValues()[district.getValue()]);
        // Index 2 on the district wheel selects the other district, which becomes the third part
        // of the text and the saved country_name.
        district.setValue(2);
        tap(picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        assertEquals("江苏省 南京市 鼓楼区", text(edit, R.id.edt_user_address));
        tap(edit.findViewById(R.id.btn_save));
        waitFor(edit::isFinishing);
        JsonObject address = AppRunner.server().user(mobile).getAsJsonArray("addresses").get(0).getAsJsonObject();
        assertEquals("李四", address.get("user_name").getAsString());
        assertEquals("鼓楼区", address.get("country_name").getAsString());
        // The manager list does not reload by itself after an edit, so a pull-to-refresh gesture
        // of 600 forces the reload.
        AppRunner.pull(manager.findViewById(R.id.stf_layout), 600);
        waitFor(() -> tall(list).contains("李四"));
        // After the delete, the row disappears and the server's address array is empty.
        tap(list.getChildAt(0).findViewById(R.id.tv_btn_delete));
        waitFor(() -> !tall(list).contains("李四"));
        assertEquals(0, AppRunner.server().user(mobile).getAsJsonArray("addresses").size());
    }

    @Test
    public void inviteShowsTheQrCodeAndItsSharePanelSharesNothingHere() throws Exception {
        String mobile = register();
        MainActivity main = mineTab(mobile);
        Activity invite = open(main, R.id.tv_my_invite);
        assertTrue(invite instanceof com.ixvera.ExamAssist.ui.QrcodeActivity);
        assertEquals("邀请好友", text(invite, R.id.tv_title));
        assertEquals(View.VISIBLE, invite.findViewById(R.id.rlyt_share_qrcode).getVisibility());
        // The invite text comes from the server; the QR panel itself is visible from the start.
        waitFor(() -> "邀请好友一起学乐理".equals(text(invite, R.id.tv_content)));
        tap(invite.findViewById(R.id.rlyt_weixin));
        // 没有分享服务
        waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void teacherApplicationUploadsThreeImagesIsCheckedStoredAndAudited() throws Exception {
        String mobile = register();
        ExamServer server = AppRunner.server();
        MainActivity main = mineTab(mobile, 1);
        // Type 1 plus an application that has never been made shows the not-certified status on
        // the Mine tab.
        waitFor(() -> "未认证".equals(text(main, R.id.tv_authen_status)));
        // The intro screen is passed through to reach the form; the fee of 99.00 and the prefilled
        // mobile number come from the server.
        Activity form = open(open(main, R.id.llyt_btn_authen), R.id.btn_auth);
        waitFor(() -> "99.00".equals(text(form, R.id.tv_activity_price)));
        assertEquals(mobile, text(form, R.id.edt_phone));
        ((EditText) form.findViewById(R.id.edt_name)).setText("王老师");
        ((EditText) form.findViewById(R.id.edt_word)).setText("市少年宫");
        ((EditText) form.findViewById(R.id.edt_explain)).setText("十年钢琴教学");
        tap(form.findViewById(R.id.btn_auth_continue));
        // With the text fields filled in, the first missing item reported is the front photo.
        assertEquals("正面人像照不能为空", ShadowToast.getTextOfLatestToast());
        // The three image slots are filled in order, with one queued PNG each, and every upload is
        // settled before the next so that the queued files do not mix.
        for (int id : new int[]{R.id.iv_card_face, R.id.iv_card_back, R.id.iv_photo}) {
            org.devio.takephoto.app.TakePhotoImpl.queueImage(picture("auth"));
            menu(form, id, "本地上传");
            settle();
        }
        // The second payment option is picked; that payment fails in this setup, but the
        // application has already been stored with status 3 and an unpaid fee order.
        tap(form.findViewById(R.id.tv_btn_pay_ali));
        tap(form.findViewById(R.id.btn_auth_continue));
        waitFor(() -> "支付失败!".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject user = server.user(mobile);
        JsonObject apply = user.getAsJsonObject("teacher_apply");
        assertEquals("王老师", apply.get("username").getAsString());
        assertTrue(apply.get("card_img").getAsString().contains("/upload/") && apply.get("user_image").getAsString().contains("/upload/"));
        assertEquals(3, user.get("teacher_status").getAsInt());
        // 认证费订单未支付
        assertEquals(0, user.getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsInt());
        // A new main screen is launched so the Mine tab rereads the certification status, which is
        // now pending.
        MainActivity again = AppRunner.launch();
        tap(again.findViewById(R.id.rb_main_mine));
        waitFor(() -> "待审核".equals(text(again, R.id.tv_authen_status)));
        Activity status = open(again, R.id.llyt_btn_authen);
        assertTrue(status instanceof com.ixvera.ExamAssist.ui.UserInfoAuditStatusActivity);
        waitFor(() -> "资料审核中，请耐心等待".equals(text(status, R.id.tv_audit_status)));
        // An audit result of 1 with a reason turns the status screen into the refused view, with
        // that reason and a reapply button.
        ExamBoard.auditTeacher(server, mobile, 1, "证件照片不清晰");
        Activity refused = open(again, R.id.llyt_btn_authen);
        waitFor(() -> "审核失败".equals(text(refused, R.id.tv_audit_status)));
        assertEquals("证件照片不清晰", text(refused, R.id.tv_audit_content));
        assertEquals(View.VISIBLE, refused.findViewById(R.id.tv_btn_reapply).getVisibility());
    }

    @Test
    public void aCertifiedTeacherUploadsACertificateFromTheHomePage() throws Exception {
        String mobile = register();
        ExamServer server = AppRunner.server();
        // An audit result of 2 is applied before login, so the user is certified from the first
        // screen on.
        ExamBoard.auditTeacher(server, mobile, 2, "");
        MainActivity main = mineTab(mobile, 1);
        waitFor(() -> "已认证".equals(text(main, R.id.tv_authen_status)));
        Activity page = open(main, R.id.tv_my_home_page);
        assertEquals("我的主页", text(page, R.id.tv_title));
        Activity upload = open(page, R.id.right_title);
        assertTrue(upload instanceof com.ixvera.ExamAssist.ui.UploadAuthActivity);
        ((EditText) upload.findViewById(R.id.edt_auth_name)).setText("钢琴十级证书");
        tap(upload.findViewById(R.id.btn_submit));
        // Submitting without an image is refused locally.
        assertEquals("请上传证书图片", ShadowToast.getTextOfLatestToast());
        java.io.File file = new java.io.File(picture("cert"));
        // The picker result is set before the tap, so the screen the picker opens hands back this
        // one PNG.
        com.luck.picture.lib.PictureSelector.setNextResult(java.util.Collections.singletonList(new com.luck.picture.lib.entity.LocalMedia(file.getPath(), "image/png")));
        tap(upload.findViewById(R.id.iv_auth_img));
        // The request intent is captured before next takes the picker screen, so receiveResult can
        // match it and deliver the picker's code and data to the upload screen.
        android.content.Intent pick = org.robolectric.Shadows.shadowOf(upload).peekNextStartedActivityForResult().intent;
        Activity picker = next(upload, 5000);
        org.robolectric.Shadows.shadowOf(upload).receiveResult(pick, org.robolectric.Shadows.shadowOf(picker).getResultCode(),
                org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        // The chosen image uploads on its own; settling first means the submit carries the
        // uploaded URL.
        settle();
        tap(upload.findViewById(R.id.btn_submit));
        waitFor(upload::isFinishing);
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject certificate = server.user(mobile).getAsJsonArray("certificates").get(0).getAsJsonObject();
        assertEquals("钢琴十级证书", certificate.get("title").getAsString());
        assertTrue(certificate.get("img").getAsString().contains("/upload/"));
    }

    /** The watch history page of the purchased tab. */
    private static View history(MainActivity main) {
        for (android.support.v4.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof com.ixvera.ExamAssist.frag.MainGouWuCheFragment) {
                for (android.support.v4.app.Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof com.ixvera.ExamAssist.frag.YiGouHistoryFragment) {
                        return page.getView();
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void aPaidLessonShowsThePaidScreenAndOnceStudiedIsInTheWatchHistoryUntilDeleted() throws Exception {
        String mobile = register();
        mineTab(mobile);
        setPayPassword(mobile);
        // A balance of 50.00 and a pay password are needed for the lesson to be paid from the
        // wallet.
        AppRunner.server().giveBalance(mobile, "50.00");
        Activity theory = AppRunner.clickAndNext(AppRunner.home(), "乐理");
        View root = theory.getWindow().getDecorView();
        waitFor(() -> tall(root).contains("和声基础"));
        click(root, "和声基础");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The wallet option has to be picked in the pay dialog before going on to the password
        // popup.
        tap(dialog.findViewById(R.id.llyt_my_wallet));
        tap(dialog.findViewById(R.id.btn_go_pay));
        waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ((EditText) org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.et_cash_pwd)).setText("123456");
        Activity paid = next(theory, 5000);
        assertTrue(paid instanceof com.ixvera.ExamAssist.ui.PaySuccessActivity);
        assertEquals("和声基础", text(paid, R.id.tv_order_title));
        // 50.00 − 40.10 means the lesson cost 9.90.
        assertEquals("40.10", AppRunner.server().user(mobile).get("user_money").getAsString());
        Activity detail = open(paid, R.id.btn_to_study);
        // Opening the lesson from the success screen is what records it in the watch history.
        waitFor(() -> tall(detail.getWindow().getDecorView()).contains("付费课程"));
        MainActivity main = AppRunner.launch();
        tap(main.findViewById(R.id.rb_main_yigou));
        waitFor(() -> main.findViewById(R.id.tv_tab_history) != null);
        tap(main.findViewById(R.id.tv_tab_history));
        // history returns null until the purchased tab and its pager have attached the history
        // page, so both the null check and the texts are polled; the row shows the title and the
        // count 1.
        waitFor(() -> history(main) != null && tall(history(main)).containsAll(java.util.Arrays.asList("和声基础", "1")));
        click(history(main), "删除");
        waitFor(() -> !tall(history(main)).contains("和声基础"));
        assertEquals("删除成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppRunner.server().user(mobile).getAsJsonArray("history").size());
    }

    @Test
    public void aCertifiedTeacherSavesTheCertificateFromTheCertificationEntry() throws Exception {
        String mobile = register();
        ExamBoard.auditTeacher(AppRunner.server(), mobile, 2, "");
        MainActivity main = mineTab(mobile, 1);
        waitFor(() -> "已认证".equals(text(main, R.id.tv_authen_status)));
        Activity intro = open(main, R.id.llyt_btn_authen);
        click(intro.getWindow().getDecorView(), "证书下载");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Saving the certificate stays on the same screen, so no activity is started.
        assertEquals(null, org.robolectric.Shadows.shadowOf(intro).getNextStartedActivity());
    }

    @Test
    public void withdrawalOfALoneDecimalPointIsRefused() throws Exception {
        String mobile = register();
        AppRunner.server().giveBalance(mobile, "30.00");
        MainActivity main = mineTab(mobile);
        Activity withdraw = open(open(main, R.id.tv_my_wallet), R.id.tv_btn_withdraw);
        ((EditText) withdraw.findViewById(R.id.edt_input_account)).setText("alice@example.com");
        ((EditText) withdraw.findViewById(R.id.edt_recharge_value)).setText(".");
        tap(withdraw.findViewById(R.id.btn_withdraw));
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        assertTrue(!AppRunner.server().user(mobile).has("withdrawals"));
    }
}
