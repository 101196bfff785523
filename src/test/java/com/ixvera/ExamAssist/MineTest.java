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
import com.ixvera.server.ExamServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ixvera.ExamAssist.AppRunner.login;
import static com.ixvera.ExamAssist.AppRunner.next;
import static com.ixvera.ExamAssist.AppRunner.post;
import static com.ixvera.ExamAssist.AppRunner.register;
import static com.ixvera.ExamAssist.AppRunner.tap;
import static com.ixvera.ExamAssist.AppRunner.texts;
import static com.ixvera.ExamAssist.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /** Logs in through the Mine tab's login entry, then returns the main screen on the Mine tab. */
    private static MainActivity mineTab(String mobile) {
        MainActivity main = login(mobile);
        tap(main.findViewById(R.id.rb_main_mine));
        waitFor(() -> mobile.equals(text(main, R.id.tv_user_name)));
        return main;
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static Activity open(Activity from, int id) {
        tap(from.findViewById(id));
        return next(from, 5000);
    }

    @Test
    public void mineTabShowsGuestEntryThenTheLoggedInUser() throws Exception {
        String mobile = register();
        MainActivity main = mineTab(mobile);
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
        waitFor(() -> rules.getChildCount() == 3);
        assertEquals("充50元", ((TextView) rules.getChildAt(1)).getText().toString());
        tap(rules.getChildAt(1));
        tap(recharge.findViewById(R.id.btn_recharge));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.llyt_my_wallet).getVisibility());
        tap(dialog.findViewById(R.id.btn_go_pay));
        // Alipay answers unpaid
        waitFor(() -> "支付失败!".equals(ShadowToast.getTextOfLatestToast()) || texts(recharge.getWindow().getDecorView()).contains("支付失败!"));
        JsonObject user = AppRunner.server().user(mobile);
        assertEquals(0, user.getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals("50.00", user.getAsJsonArray("orders").get(0).getAsJsonObject().get("pay_price").getAsString());
        assertTrue(!user.has("user_money"));
    }

    @Test
    public void openVipByBalanceIsRefusedWithoutMoneyAndPaidWithIt() throws Exception {
        String mobile = register();
        ExamServer server = AppRunner.server();
        MainActivity main = mineTab(mobile);
        setPayPassword(mobile);
        Activity vip = open(main, R.id.rlyt_open_vip);
        assertTrue(vip instanceof OpenVipActivity);
        payVipByBalance(vip, "123456");
        waitFor(() -> server.user(mobile).has("orders"));
        AppRunner.waitFor(() -> true);
        assertEquals(0, server.user(mobile).getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsInt());
        server.giveBalance(mobile, "200.00");
        payVipByBalance(vip, "123456");
        waitFor(vip::isFinishing);
        JsonObject user = server.user(mobile);
        assertEquals(5, user.get("user_level").getAsInt());
        assertEquals("102.00", user.get("user_money").getAsString());
    }

    /** As the pay password screen does: a code for the mobile, then the password. */
    private static void setPayPassword(String mobile) throws Exception {
        JsonObject code = post(NetUrlUtils.GET_VERIFY_CODE_GET_CODE, null, "{\"mobile\":\"" + mobile + "\",\"scene\":\"forget\"}");
        String codeId = code.getAsJsonObject("data").get("code_id").getAsString();
        String token = com.ixvera.ExamAssist.MusicPalaceApplication.mPreferenceProvider.getToken();
        assertEquals(1, post(NetUrlUtils.USER_SET_PAY_PASSWORD, token, "{\"mobile\":\"" + mobile + "\",\"password\":\"123456\",\"scene\":\"forget\",\"code_id\":\""
                + codeId + "\",\"code\":\"" + AppRunner.server().sentCode(mobile) + "\"}").get("code").getAsInt());
    }

    private static void payVipByBalance(Activity vip, String pwd) {
        waitFor(() -> ((android.support.v7.widget.RecyclerView) vip.findViewById(R.id.rlv_vip_type)).getAdapter().getItemCount() == 5);
        tap(vip.findViewById(R.id.btn_pay));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.llyt_my_wallet));
        tap(dialog.findViewById(R.id.btn_go_pay));
        waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        android.widget.PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.et_cash_pwd)).setText(pwd);
    }

    @Test
    public void purchasedTabListsADocumentOnlyOnceItIsPaid() throws Exception {
        String mobile = register();
        MainActivity main = mineTab(mobile);
        tap(main.findViewById(R.id.rb_main_yigou));
        waitFor(() -> main.findViewById(R.id.vp_yigou) != null && main.findViewById(R.id.vp_yigou).findViewById(R.id.rlv_list) != null
                && main.findViewById(R.id.vp_yigou).findViewById(R.id.rlv_list).getVisibility() == View.GONE);
        setPayPassword(mobile);
        String sn = post(NetUrlUtils.PAY_ADD_ORDER, com.ixvera.ExamAssist.MusicPalaceApplication.mPreferenceProvider.getToken(), "{\"order_type\":\"document\",\"did\":\"5003\"}")
                .getAsJsonObject("data").get("sn").getAsString();
        // 余额为0，余额支付被拒
        assertEquals(-1, post(NetUrlUtils.PAY_BALANCE_PAY, com.ixvera.ExamAssist.MusicPalaceApplication.mPreferenceProvider.getToken(), "{\"sn\":\"" + sn + "\",\"pay_pass\":\"123456\"}").get("code").getAsInt());
        AppRunner.server().giveBalance(mobile, "50.00");
        assertEquals(1, post(NetUrlUtils.PAY_BALANCE_PAY, com.ixvera.ExamAssist.MusicPalaceApplication.mPreferenceProvider.getToken(), "{\"sn\":\"" + sn + "\",\"pay_pass\":\"123456\"}").get("code").getAsInt());
        MainActivity again = AppRunner.launch();
        tap(again.findViewById(R.id.rb_main_yigou));
        waitFor(() -> again.findViewById(R.id.vp_yigou) != null);
        View list = again.findViewById(R.id.vp_yigou);
        waitFor(() -> {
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
        tap(profile.findViewById(R.id.edt_user_nickname));
        android.app.AlertDialog input = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        tap(input.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        editText(input.getWindow().getDecorView()).setText("小明");
        tap(input.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        assertEquals("小明", text(profile, R.id.edt_user_nickname));
        waitFor(() -> "小明".equals(AppRunner.server().user(mobile).get("nickname").getAsString()));
    }

    private static EditText editText(View view) {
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
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        tap(list.getChildAt(0).findViewById(R.id.tv_btn_add_address));
        Activity add = next(manager, 5000);
        assertTrue(add instanceof AddressAddActivity);
        ((EditText) add.findViewById(R.id.edt_user_name)).setText("张三");
        ((EditText) add.findViewById(R.id.edt_user_phone)).setText("12345");
        tap(add.findViewById(R.id.btn_save));
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edt_user_phone)).setText("13900001111");
        tap(add.findViewById(R.id.edt_user_address));
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        tap(picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> "江苏省 南京市 玄武区".equals(text(add, R.id.edt_user_address)));
        ((EditText) add.findViewById(R.id.edt_address_detail)).setText("中山路1号");
        tap(add.findViewById(R.id.btn_save));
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
    public void withdrawalChecksTheFormAndStoresTheRequest() throws Exception {
        String mobile = register();
        AppRunner.server().giveBalance(mobile, "30.00");
        MainActivity main = mineTab(mobile);
        Activity wallet = open(main, R.id.tv_my_wallet);
        waitFor(() -> "30.00".equals(text(wallet, R.id.tv_balance)));
        Activity withdraw = open(wallet, R.id.tv_btn_withdraw);
        assertTrue(withdraw instanceof WithdrawActivity);
        waitFor(() -> "30.0".equals(text(withdraw, R.id.tv_balance)));
        tap(withdraw.findViewById(R.id.llyt_ali_pay));
        ((EditText) withdraw.findViewById(R.id.edt_input_account)).setText("alice@example.com");
        ((EditText) withdraw.findViewById(R.id.edt_recharge_value)).setText("40");
        tap(withdraw.findViewById(R.id.btn_withdraw));
        assertEquals("提现金额超限", ShadowToast.getTextOfLatestToast());
        ((EditText) withdraw.findViewById(R.id.edt_recharge_value)).setText("20");
        tap(withdraw.findViewById(R.id.btn_withdraw));
        assertTrue(next(withdraw, 5000) instanceof WithdrawResultActivity);
        JsonObject user = AppRunner.server().user(mobile);
        assertEquals("10.00", user.get("user_money").getAsString());
        assertEquals(2, user.getAsJsonArray("withdrawals").get(0).getAsJsonObject().get("type").getAsInt());
    }
}
