/*
 * Robolectric tests of the live-course screens, run against the test server behind
 * AppRunner.server(), whose lives and live_signups tables and user records the tests read and
 * change directly. Extra lives are made by copying the table's first row, and most tests remove
 * them in finally blocks so later tests see the seeded list. Room tests open their own Socket.IO
 * clients with the socket_url and socket_handle returned by the enter-room API. Each client emits
 * conn with the handshake, gets back ["ok"] or ["denied"], and sends broadcast messages built by
 * roomMessage; the test then polls the app's chat view for the line name: text. The helpers at the
 * end walk the app to the anchor or viewer screen and find the pages of the live home.
 */
package com.ixvera.ExamAssist;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.second.live.LiveHomeActivity;
import com.ixvera.ExamAssist.second.live.activity.CreateLiveHomeActivity;
import com.ixvera.ExamAssist.second.live.activity.LiveListActivity;
import com.ixvera.ExamAssist.second.live.activity.OneOnOneActivity;
import com.ixvera.ExamAssist.second.live.activity.OpenLiveAgreeActivity;
import com.ixvera.ExamAssist.second.live.activity.TCScreenAnchorActivity;
import com.ixvera.ExamAssist.second.live.activity.WatchLiveActivity2;
import com.ixvera.ExamAssist.second.live.fragment.LivingFragment;
import com.ixvera.ExamAssist.second.live.fragment.MineLiveFragment;
import com.ixvera.ExamAssist.second.live.fragment.SignUpFragment;
import com.ixvera.ExamAssist.ui.ContactCustomerServiceActivity;
import com.ixvera.ExamAssist.ui.OpenVipActivity;
import com.ixvera.server.ExamBoard;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import static com.ixvera.ExamAssist.AppRunner.click;
import static com.ixvera.ExamAssist.AppRunner.clickAndNext;
import static com.ixvera.ExamAssist.AppRunner.home;
import static com.ixvera.ExamAssist.AppRunner.image;
import static com.ixvera.ExamAssist.AppRunner.login;
import static com.ixvera.ExamAssist.AppRunner.next;
import static com.ixvera.ExamAssist.AppRunner.pickImage;
import static com.ixvera.ExamAssist.AppRunner.picked;
import static com.ixvera.ExamAssist.AppRunner.post;
import static com.ixvera.ExamAssist.AppRunner.pull;
import static com.ixvera.ExamAssist.AppRunner.register;
import static com.ixvera.ExamAssist.AppRunner.server;
import static com.ixvera.ExamAssist.AppRunner.tall;
import static com.ixvera.ExamAssist.AppRunner.tap;
import static com.ixvera.ExamAssist.AppRunner.texts;
import static com.ixvera.ExamAssist.AppRunner.waitFor;
import static com.ixvera.ExamAssist.AppRunner.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    /** The live home's banner and its three tabs; the sign-up tab pages 20 at a time with load-more and refresh. */
    @Test
    public void liveHomeTabsPageAndRefresh() {
        // Twenty added lives fill the first page of the sign-up tab, so the seeded 视唱练耳公开课 appears
        // only after load-more.
        for (int i = 1; i <= 20; i++) {
            publish("加课 " + i);
        }
        try {
            Activity live = clickAndNext(home(), "直播");
            assertTrue(live instanceof LiveHomeActivity);
            View signUp = page(live, SignUpFragment.class);
            View list = signUp.findViewById(R.id.rlv_list);
            waitFor(() -> tall(list).contains("加课 1"));
            assertFalse(tall(list).contains("视唱练耳公开课"));
            View banner = live.findViewById(R.id.llyt_banner);
            // The banner height is width*400/700 in integer arithmetic; for a width of 1080,
            // 432000/700 gives 617.
            assertEquals(banner.getLayoutParams().width * 400 / 700, banner.getLayoutParams().height);

            // A negative pull loads the next page, and the seeded courses appear after the added
            // ones.
            pull(signUp.findViewById(R.id.stf_layout), -400);
            waitFor(() -> tall(list).contains("视唱练耳公开课"));
            assertTrue(tall(list).containsAll(Arrays.asList("加课 1", "钢琴考级曲目精讲", "会员优惠99.0", "讲师：王老师", "会员专享")));
            assertFalse(tall(list).contains("和声入门"));

            publish("加课 21");
            // A positive pull refreshes and reloads the first page, which now starts with 加课 21
            // and pushes the seeded course off it.
            pull(signUp.findViewById(R.id.stf_layout), 400);
            waitFor(() -> tall(list).contains("加课 21") && !tall(list).contains("视唱练耳公开课"));

            click(content(live), "正在直播");
            View living = page(live, LivingFragment.class);
            waitFor(() -> tall(living).contains("乐理直播答疑"));
            assertTrue(tall(living).contains("直播中"));
            // Rows of a running live show the animated icon, and the bottom bar stays hidden here,
            // where no certified teacher is logged in.
            assertEquals(View.VISIBLE, living.findViewById(R.id.iv_gif).getVisibility());
            assertEquals(View.GONE, living.findViewById(R.id.llyt_bottom).getVisibility());

            click(content(live), "我的直播");
            View mine = page(live, MineLiveFragment.class);
            // The mine tab shows its empty view, since no logged-in user has signed up to
            // anything.
            waitFor(() -> mine.findViewById(R.id.view_no_data).getVisibility() == View.VISIBLE);
        } finally {
            // The table is walked backwards so that removing index i does not shift rows that are
            // still to be checked.
            for (int i = server().table("lives").size() - 1; i >= 0; i--) {
                if (server().table("lives").get(i).getAsJsonObject().get("title").getAsString().startsWith("加课 ")) {
                    server().table("lives").remove(i);
                }
            }
        }
    }

    /** A live's detail shows its info and shares; a free live is signed up, a paid one makes an unpaid order. */
    @Test
    public void detailSignsUpToAFreeLiveAndOrdersAPaidOneUnpaid() throws Exception {
        String mobile = register();
        login(mobile);
        Activity live = clickAndNext(home(), "直播");
        View list = page(live, SignUpFragment.class).findViewById(R.id.rlv_list);
        waitFor(() -> tall(list).contains("视唱练耳公开课"));
        Activity detail = clickAndNext(list, "视唱练耳公开课");
        // The detail fills in after loading, so the free price label 免费 marks the point where all
        // fields are present.
        waitFor(() -> texts(content(detail)).contains("免费"));
        assertTrue(texts(content(detail)).containsAll(Arrays.asList("视唱练耳公开课", "开课时间：2021-05-01", "时长：45", "讲师：王老师", "立即报名")));

        tap(detail.findViewById(R.id.iv_right));
        // The share popup is the application's latest popup, and tapping its WeChat entry is
        // expected to end with the toast 分享失败.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_share_weixin));
        waitForToast("分享失败");

        tap(detail.findViewById(R.id.tv_submit));
        waitForToast("报名成功");
        // A successful sign-up closes the detail screen.
        assertTrue(detail.isFinishing());
        String uid = server().user(mobile).get("id").getAsString();
        // The sign-up is checked as a substring of the table's JSON, with uid as a number and
        // lives_id 7001 in that key order.
        assertTrue(server().table("live_signups").toString().contains("{\"uid\":" + uid + ",\"lives_id\":7001}"));
        click(content(live), "我的直播");
        View mine = page(live, MineLiveFragment.class);
        waitFor(() -> tall(mine).contains("视唱练耳公开课"));

        Activity paid = clickAndNext(list, "钢琴考级曲目精讲");
        waitFor(() -> texts(content(paid)).contains("¥99"));
        tap(paid.findViewById(R.id.tv_submit));
        // Submitting on a paid live opens the pay dialog, titled 直播课报名, instead of signing up.
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(texts(pay.getWindow().getDecorView()).contains("直播课报名"));
        tap(pay.findViewById(R.id.btn_go_pay));
        waitFor(() -> server().user(mobile).has("orders"));
        JsonObject order = server().user(mobile).getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("lives", order.get("order_type").getAsString());
        // The order has type lives, price 99.00 as a two-decimal string, and status 0 because
        // nothing was paid.
        assertEquals("99.00", order.get("pay_price").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        // Without payment, no sign-up row for live 7002 is written for this user.
        assertFalse(server().table("live_signups").toString().contains("{\"uid\":" + uid + ",\"lives_id\":7002}"));
    }

    /** A members-only live sends a non-member to the VIP centre, and the server refuses the sign-up. */
    @Test
    public void membersOnlyLiveSendsANonMemberToTheVipCentre() throws Exception {
        String mobile = register();
        login(mobile);
        Activity live = clickAndNext(home(), "直播");
        View list = page(live, SignUpFragment.class).findViewById(R.id.rlv_list);
        waitFor(() -> tall(list).contains("声乐基础会员课"));
        Activity detail = clickAndNext(list, "声乐基础会员课");
        waitFor(() -> texts(content(detail)).contains("会员专享"));
        tap(detail.findViewById(R.id.tv_submit));
        // A non-member's sign-up for the members-only live starts OpenVipActivity.
        assertTrue(next(detail, 5000) instanceof OpenVipActivity);
        // The server is also asked directly, with the user's own token, to confirm that it refuses
        // the sign-up for live 7003.
        JsonObject reply = post(NetUrlUtils.LIVE_SIGN_UP, MusicPalaceApplication.mPreferenceProvider.getToken(), "{\"lives_id\":\"7003\"}");
        assertEquals("会员专享，请先开通会员", reply.get("msg").getAsString());
    }

    /** A certified teacher creates a live (title, date, length, cover, intro, price checked in turn); the live list shows it and deletes it. */
    @Test
    public void aCertifiedTeacherCreatesALiveThatTheLiveListShowsAndDeletes() throws Exception {
        String mobile = register();
        MainActivity main = login(mobile);
        // The user is made a teacher (type 1) with audit state 2 on the server; the test then
        // waits until the stored teacher type reads 1, after visiting the mine tab.
        ExamBoard.setUserType(server(), mobile, 1);
        ExamBoard.auditTeacher(server(), mobile, 2, "");
        tap(main.findViewById(R.id.rb_main_mine));
        waitFor(() -> MusicPalaceApplication.mPreferenceProvider.getTeacherType() == 1);
        Activity live = clickAndNext(home(), "直播");
        tap(page(live, SignUpFragment.class).findViewById(R.id.btn_submit));
        Activity create = next(live, 5000);
        assertTrue(create instanceof CreateLiveHomeActivity);
        // Each submit is checked against the next missing field, and the prompts come in this
        // order: title, start time, cover, price.
        tap(create.findViewById(R.id.btn_submit));
        waitForToast("请输入课程标题");
        ((EditText) create.findViewById(R.id.edt_title)).setText("乐理速成直播课");
        tap(create.findViewById(R.id.btn_submit));
        waitForToast("请选择开始时间");
        tap(create.findViewById(R.id.tv_start_time));
        // The date dialog's positive button accepts its preset date, which is compared with
        // today's date formatted as yyyy-MM-dd.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(day, ((TextView) create.findViewById(R.id.tv_start_time)).getText().toString());
        ((EditText) create.findViewById(R.id.edt_minute)).setText("40");
        tap(create.findViewById(R.id.btn_submit));
        waitForToast("请上传封面");
        pickImage(create, create.findViewById(R.id.iv_add_photo));
        ((EditText) create.findViewById(R.id.het_html)).setText("从音程到和弦，一节课讲透。");
        tap(create.findViewById(R.id.cb_charge));
        // Each round taps submit again and reads the latest toast, so the loop ends the first time
        // the price prompt appears.
        waitFor(() -> {
            tap(create.findViewById(R.id.btn_submit));
            return "请输入价格".equals(ShadowToast.getTextOfLatestToast());
        });
        ((EditText) create.findViewById(R.id.edt_money)).setText("30");
        tap(create.findViewById(R.id.btn_submit));
        waitForToast("创建成功");
        assertTrue(create.isFinishing());
        // Among rows with this title, the last one wins; row stays null if the title was not
        // saved.
        JsonObject row = null;
        for (JsonElement e : server().table("lives")) {
            if ("乐理速成直播课".equals(e.getAsJsonObject().get("title").getAsString())) {
                row = e.getAsJsonObject();
            }
        }
        assertEquals(server().user(mobile).get("id").getAsInt(), row.get("user_id").getAsInt());
        assertEquals(day, row.get("start_time").getAsString());
        // money is stored as a number, so 30 is compared as 30.0 with no tolerance.
        assertEquals(30.0, row.get("money").getAsDouble(), 0);
        assertTrue(row.get("thumb").getAsString().contains("/upload/"));
        // The introduction is stored as HTML, so Html.fromHtml strips the markup before the text
        // is checked.
        assertTrue(Html.fromHtml(row.get("content").getAsString()).toString().contains("从音程到和弦，一节课讲透。"));

        click(content(live), "正在直播");
        View living = page(live, LivingFragment.class);
        // For a certified teacher, the bottom bar of the running-live page is visible, and its
        // button opens the teacher's own live list.
        assertEquals(View.VISIBLE, living.findViewById(R.id.llyt_bottom).getVisibility());
        tap(living.findViewById(R.id.btn_submit));
        Activity mine = next(live, 5000);
        assertTrue(mine instanceof LiveListActivity);
        View rlv = mine.findViewById(R.id.rlv_list);
        // The teacher's list shows the new live with its price as 会员优惠30.0.
        waitFor(() -> tall(rlv).containsAll(Arrays.asList("乐理速成直播课", "会员优惠30.0")));
        // Tapping the price on the row opens a confirm dialog, and its positive button deletes the
        // live on the server and empties the list.
        tap(rlv.findViewById(R.id.tv_price));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> mine.findViewById(R.id.view_no_data).getVisibility() == View.VISIBLE);
        assertFalse(server().table("lives").toString().contains("乐理速成直播课"));
    }

    /** The cover's wait dialog closes once it is uploaded, and a picture put into the introduction afterwards leaves the cover as the live's thumbnail. */
    @Test
    public void aPictureInTheIntroductionLeavesTheCoverAsTheThumbnail() throws Exception {
        String mobile = register();
        MainActivity main = login(mobile);
        ExamBoard.setUserType(server(), mobile, 1);
        ExamBoard.auditTeacher(server(), mobile, 2, "");
        tap(main.findViewById(R.id.rb_main_mine));
        waitFor(() -> MusicPalaceApplication.mPreferenceProvider.getTeacherType() == 1);
        Activity live = clickAndNext(home(), "直播");
        tap(page(live, SignUpFragment.class).findViewById(R.id.btn_submit));
        Activity create = next(live, 5000);
        ((EditText) create.findViewById(R.id.edt_title)).setText("和弦听辨直播课");
        tap(create.findViewById(R.id.tv_start_time));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) create.findViewById(R.id.edt_minute)).setText("40");
        LocalMedia cover = image();
        // PictureSelector.setNextResult sets what the next pick returns, and picked delivers it to
        // the create screen.
        PictureSelector.setNextResult(Collections.singletonList(cover));
        tap(create.findViewById(R.id.iv_add_photo));
        picked(create);
        // The wait dialog opened for the cover upload closes when the upload finishes, and only
        // then is a second picture inserted through the 图片 entry.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        PictureSelector.setNextResult(Collections.singletonList(image()));
        click(content(create), "图片");
        picked(create);
        waitFor(() -> ((EditText) create.findViewById(R.id.het_html)).getText().length() > 0);
        tap(create.findViewById(R.id.btn_submit));
        waitForToast("创建成功");
        JsonObject row = null;
        for (JsonElement e : server().table("lives")) {
            if ("和弦听辨直播课".equals(e.getAsJsonObject().get("title").getAsString())) {
                row = e.getAsJsonObject();
            }
        }
        // The row is removed before the assertion, so a failed check still leaves the table as it
        // was.
        server().table("lives").remove(row);
        // The stored thumbnail ends with an underscore and the cover file's name, which shows that
        // the cover, not the introduction's picture, was kept.
        assertTrue(row.get("thumb").getAsString().endsWith("_" + new File(cover.getPath()).getName()));
    }

    /** A user without teacher certification cannot open live creation. */
    @Test
    public void anUncertifiedUserIsToldToGetCertifiedFirst() throws Exception {
        login(register());
        Activity live = clickAndNext(home(), "直播");
        tap(page(live, SignUpFragment.class).findViewById(R.id.btn_submit));
        waitForToast("您还未进行教师认证！");
        // Only a toast follows, and no activity is started.
        assertNull(shadowOf(live).getNextStartedActivity());
    }

    /** The advert opens the one-on-one page and its booking; the owner's 开播 opens the live rules, which must be agreed to first. */
    @Test
    public void oneOnOneAndTheOpenLiveAgreementAreReachedFromTheirEntries() throws Exception {
        String mobile = register();
        login(mobile);
        // The live is published with the logged-in user as owner, so its detail offers 开播 instead
        // of sign-up.
        JsonObject row = publish("周末乐理直播", server().user(mobile).get("id").getAsInt());
        try {
            Activity live = clickAndNext(home(), "直播");
            View signUp = page(live, SignUpFragment.class);
            tap(signUp.findViewById(R.id.iv_advert));
            Activity one = next(live, 5000);
            assertTrue(one instanceof OneOnOneActivity);
            assertTrue(texts(content(one)).containsAll(Arrays.asList("一对一", "联系客服预约")));
            tap(one.findViewById(R.id.tv_submit));
            assertTrue(next(one, 5000) instanceof ContactCustomerServiceActivity);

            View list = signUp.findViewById(R.id.rlv_list);
            waitFor(() -> tall(list).contains("周末乐理直播"));
            Activity detail = clickAndNext(list, "周末乐理直播");
            waitFor(() -> texts(content(detail)).contains("开播"));
            tap(detail.findViewById(R.id.tv_submit));
            Activity agree = next(detail, 5000);
            assertTrue(agree instanceof OpenLiveAgreeActivity);
            waitFor(() -> shadowOf((WebView) agree.findViewById(R.id.wv_rule)).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf((WebView) agree.findViewById(R.id.wv_rule)).getLastLoadDataWithBaseURL().data.contains("直播规则"));
            tap(agree.findViewById(R.id.tv_submit));
            waitForToast("请先阅读并同意直播规则");
            // row is the same JsonObject held in the server table, so live_status shows the
            // server's value: 0 before agreeing and 1 once the anchor screen opens.
            assertEquals(0, row.get("live_status").getAsInt());
            tap(agree.findViewById(R.id.cb_agree));
            tap(agree.findViewById(R.id.tv_submit));
            assertTrue(next(agree, 5000) instanceof TCScreenAnchorActivity);
            assertTrue(agree.isFinishing());
            assertEquals(1, row.get("live_status").getAsInt());
        } finally {
            server().table("lives").remove(row);
        }
    }

    /** A signed-up viewer watches a live: the player gets the room's address, the socket joins the room, a chat message goes through the room and shows; the piano keyboard opens and pages. */
    @Test
    public void aSignedUpViewerWatchesChatsAndPlaysTheKeyboard() throws Exception {
        String mobile = register();
        login(mobile);
        Activity watch = signUpAndWatch();
        // The viewer's play address is the RTMP URL built from the room's stream name live_7004.
        assertEquals("rtmp://127.0.0.1/live/live_7004", watch.getIntent().getStringExtra("playUrl"));

        EditText input = watch.findViewById(R.id.edt_content);
        View chat = watch.findViewById(R.id.rlv_chat_info);
        // Each round sets the text, fires the IME send action, and advances the looper for up to
        // 30 steps of 10 ms until the echo mobile: 老师好 shows.
        waitFor(() -> {
            input.setText("老师好");
            input.onEditorAction(EditorInfo.IME_ACTION_SEND);
            for (int i = 0; i < 30 && !tall(chat).contains(mobile + ": 老师好"); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
            }
            return tall(chat).contains(mobile + ": 老师好");
        });
        // After a send, the input box is cleared.
        assertEquals("", input.getText().toString());

        tap(watch.findViewById(R.id.iv_note));
        assertEquals(View.VISIBLE, watch.findViewById(R.id.llyt_keyboard).getVisibility());
        // The right arrow moves the keyboard's seek bar forward, which is how the keyboard pages.
        SeekBar bar = watch.findViewById(R.id.activity_play_seek_bar);
        int at = bar.getProgress();
        tap(watch.findViewById(R.id.rlyt_right));
        assertTrue(bar.getProgress() > at);
        tap(watch.findViewById(R.id.iv_cancel));
        assertEquals(View.GONE, watch.findViewById(R.id.llyt_keyboard).getVisibility());
    }

    /** A signed-up viewer cannot enter a live that has not started. */
    @Test
    public void aLiveThatHasNotStartedCannotBeEntered() throws Exception {
        login(register());
        post(NetUrlUtils.LIVE_SIGN_UP, MusicPalaceApplication.mPreferenceProvider.getToken(), "{\"lives_id\":\"7001\"}");
        Activity live = clickAndNext(home(), "直播");
        View list = page(live, SignUpFragment.class).findViewById(R.id.rlv_list);
        waitFor(() -> tall(list).contains("视唱练耳公开课"));
        Activity detail = clickAndNext(list, "视唱练耳公开课");
        waitFor(() -> texts(content(detail)).contains("立即观看"));
        tap(detail.findViewById(R.id.tv_submit));
        waitForToast("直播还未开始");
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** The owner opens the room: pushing starts on the room's address, a viewer's chat message arrives over the socket and shows, a forged token is refused; a double back closes the live. */
    @Test
    public void theAnchorOpensTheRoomSeesAViewersMessageAndCloses() throws Exception {
        String mobile = register();
        login(mobile);
        JsonObject row = publish("今晚视唱直播", server().user(mobile).get("id").getAsInt());
        try {
            Activity anchor = openAsAnchor("今晚视唱直播");
            // The push address is the RTMP URL made from the row's stream name.
            assertEquals("rtmp://127.0.0.1/live/" + row.get("stream").getAsString(), anchor.getIntent().getStringExtra("pushUrl"));

            // 另一位观众报名、进房，用自己的 socket 发言
            JsonObject room = enterAsViewer(row.get("id").getAsString());
            View chat = anchor.findViewById(R.id.rlv_chat_info);
            // One-element arrays let the socket callbacks, which run on socket threads, hand their
            // results to the test thread.
            String[] joined = new String[1];
            Socket socket = viewerSays(room, "小明", "老师晚上好", joined);
            // 握手的 token 不对，进不了房间
            JsonObject forged = room.deepCopy();
            forged.getAsJsonObject("socket_handle").addProperty("token", "forged");
            String[] refused = new String[1];
            Socket intruder = viewerSays(forged, "路人", "捣乱", refused);
            try {
                // Both handshakes must be answered before the replies are compared; conn answers
                // arrive as JSON array strings.
                waitFor(() -> joined[0] != null && refused[0] != null);
                assertEquals("[\"ok\"]", joined[0]);
                assertEquals("[\"denied\"]", refused[0]);
                chatUntilShown(socket, chat, "小明", "老师晚上好");

                // The first close tap only warns with a toast, and a second tap finishes the
                // anchor screen and sets live_status to 3.
                tap(anchor.findViewById(R.id.rlyt_close));
                waitForToast("再点一次退出直播");
                tap(anchor.findViewById(R.id.rlyt_close));
                waitFor(anchor::isFinishing);
                assertEquals(3, row.get("live_status").getAsInt());
                // The anchor activity is destroyed before the last check, so the message is sent
                // to a room whose screen is gone.
                AppRunner.destroy(anchor);
                notShownOnceClosed(socket, chat, "下次再见");
            } finally {
                socket.close();
                intruder.close();
            }
        } finally {
            server().table("lives").remove(row);
        }
    }

    /** A viewer who closed the live hears no more of the room: a later chat message goes round the room but not to the closed screen. */
    @Test
    public void aViewerWhoClosedTheLiveHearsNoMoreOfTheRoom() throws Exception {
        login(register());
        Activity watch = signUpAndWatch();
        View chat = watch.findViewById(R.id.rlv_chat_info);
        // A second viewer joins room 7004 with their own socket to send chat that the watching
        // screen should show.
        Socket socket = inRoom("7004");
        try {
            chatUntilShown(socket, chat, "小明", "老师好");
            tap(watch.findViewById(R.id.rlyt_close));
            assertTrue(watch.isFinishing());
            AppRunner.destroy(watch);
            notShownOnceClosed(socket, chat, "下课了");
        } finally {
            socket.close();
        }
    }

    /** The sender hears its message back from the room, yet the closed screen's chat does not show it. */
    private static void notShownOnceClosed(Socket socket, View chat, String text) {
        String[] heard = new String[1];
        // The listener runs on the socket's thread and records the text once the room's broadcast
        // brings it back to the sender.
        socket.on("broadcast", args -> {
            if (args[0].toString().contains(text)) {
                heard[0] = text;
            }
        });
        socket.emit("broadcast", roomMessage("SendMsg", "0", "2", "小明", text));
        waitFor(() -> heard[0] != null);
        // The main looper gets 200 ms to run any late chat update before the closed chat view is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(texts(chat).contains("小明: " + text));
    }

    /** Likes that reach the room before any chat message leave the anchor's room open, and the chat that follows shows. */
    @Test
    public void likesBeforeAnyChatLeaveTheAnchorsRoomOpen() throws Exception {
        String mobile = register();
        login(mobile);
        JsonObject row = publish("午后练耳直播", server().user(mobile).get("id").getAsInt());
        try {
            Activity anchor = openAsAnchor("午后练耳直播");
            likesThenChats(row.get("id").getAsString(), anchor.findViewById(R.id.rlv_chat_info));
            assertFalse(anchor.isFinishing());
        } finally {
            server().table("lives").remove(row);
        }
    }

    /** Likes that reach the room before any chat message leave the viewer's screen open, and the chat that follows shows. */
    @Test
    public void likesBeforeAnyChatLeaveTheViewersScreenOpen() throws Exception {
        login(register());
        Activity watch = signUpAndWatch();
        likesThenChats("7004", watch.findViewById(R.id.rlv_chat_info));
        assertFalse(watch.isFinishing());
    }

    /** Another viewer signs up and enters the live, likes the room for a while, then chats until the chat view shows the message. */
    private static void likesThenChats(String livesId, View chat) throws Exception {
        Socket socket = inRoom(livesId);
        try {
            // Twenty like messages (method light, action 2, msgtype 0) are sent 50 ms apart, about
            // one second of likes before the first chat.
            for (int i = 0; i < 20; i++) {
                socket.emit("broadcast", roomMessage("light", "2", "0", "小明", ""));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            chatUntilShown(socket, chat, "小明", "老师下午好");
        } finally {
            socket.close();
        }
    }

    /** Another viewer signs up and enters the live; returns their Socket.IO client once it has joined the room. */
    private static Socket inRoom(String livesId) throws Exception {
        JsonObject room = enterAsViewer(livesId);
        String[] joined = new String[1];
        // Handlers are registered before connect: on connect the handshake is sent as conn, and
        // the conn reply is recorded for the wait below.
        Socket socket = IO.socket(room.get("socket_url").getAsString());
        socket.on(Socket.EVENT_CONNECT, args -> socket.emit("conn", room.get("socket_handle").toString()));
        socket.on("conn", args -> joined[0] = args[0].toString());
        socket.connect();
        waitFor(() -> "[\"ok\"]".equals(joined[0]));
        return socket;
    }

    /** Sends the chat message again until the chat view shows it (a message sent before the room's other side has joined reaches no one). */
    private static void chatUntilShown(Socket socket, View chat, String name, String text) {
        waitFor(() -> {
            // The message is sent again on every round, because a message sent before the other
            // side joined is lost.
            socket.emit("broadcast", roomMessage("SendMsg", "0", "2", name, text));
            for (int i = 0; i < 30 && !tall(chat).contains(name + ": " + text); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
            }
            return tall(chat).contains(name + ": " + text);
        });
    }

    /** Another user signs up to the live and enters its room; returns the room's socket address and handshake. */
    private static JsonObject enterAsViewer(String livesId) throws Exception {
        // A fresh user is logged in through the username API with password abc123, which gives a
        // separate token and leaves the app's own session alone.
        String viewer = post(NetUrlUtils.USER_USER_NAME_LOGIN, null, "{\"username\":\"" + register() + "\",\"password\":\"abc123\"}")
                .getAsJsonObject("data").get("access_token").getAsString();
        // Code 1 means the sign-up was accepted; the enter-room reply's data carries socket_url
        // and socket_handle.
        assertEquals(1, post(NetUrlUtils.LIVE_SIGN_UP, viewer, "{\"lives_id\":\"" + livesId + "\"}").get("code").getAsInt());
        return post(NetUrlUtils.LIVE_ENTER_ROOM, viewer, "{\"lives_id\":\"" + livesId + "\"}").getAsJsonObject("data");
    }

    /** The logged-in owner opens the live of this title from the sign-up list: 开播, agreement, then the anchor's room. */
    private static Activity openAsAnchor(String title) {
        Activity live = clickAndNext(home(), "直播");
        View list = page(live, SignUpFragment.class).findViewById(R.id.rlv_list);
        waitFor(() -> tall(list).contains(title));
        Activity detail = clickAndNext(list, title);
        // The owner's detail shows 开播, which leads through the agreement screen to the anchor
        // room.
        waitFor(() -> texts(content(detail)).contains("开播"));
        tap(detail.findViewById(R.id.tv_submit));
        Activity agree = next(detail, 5000);
        tap(agree.findViewById(R.id.cb_agree));
        tap(agree.findViewById(R.id.tv_submit));
        Activity anchor = next(agree, 5000);
        assertTrue(anchor instanceof TCScreenAnchorActivity);
        return anchor;
    }

    /** The logged-in user signs up to the running live 乐理直播答疑, opens it again and watches it. */
    private static Activity signUpAndWatch() {
        Activity live = clickAndNext(home(), "直播");
        click(content(live), "正在直播");
        View list = page(live, LivingFragment.class).findViewById(R.id.rlv_list);
        waitFor(() -> tall(list).contains("乐理直播答疑"));
        Activity detail = clickAndNext(list, "乐理直播答疑");
        // The running live 乐理直播答疑 first offers sign-up; after the sign-up toast it is opened
        // again, where the button reads 立即观看.
        waitFor(() -> texts(content(detail)).contains("立即报名"));
        tap(detail.findViewById(R.id.tv_submit));
        waitForToast("报名成功");
        Activity again = clickAndNext(list, "乐理直播答疑");
        waitFor(() -> texts(content(again)).contains("立即观看"));
        tap(again.findViewById(R.id.tv_submit));
        Activity watch = next(again, 5000);
        assertTrue(watch instanceof WatchLiveActivity2);
        return watch;
    }

    /** One room message as viewers broadcast it: a single msg entry of the method, action and type. */
    private static String roomMessage(String method, String action, String msgtype, String name, String text) {
        // For example, roomMessage("SendMsg","0","2","小明","老师好") gives
        // {"retcode":"000000","msg":[{"_method_":"SendMsg","action":"0","msgtype":"2","uname":"小明","ct":"老师好"}]}.
        JsonObject body = new JsonObject();
        body.addProperty("_method_", method);
        body.addProperty("action", action);
        body.addProperty("msgtype", msgtype);
        body.addProperty("uname", name);
        body.addProperty("ct", text);
        JsonArray msg = new JsonArray();
        msg.add(body);
        JsonObject message = new JsonObject();
        message.addProperty("retcode", "000000");
        message.add("msg", msg);
        return message.toString();
    }

    /** A viewer's own Socket.IO client: joins the room with the handshake it was given (the server's answer goes into reply), then sends one chat message. */
    private static Socket viewerSays(JsonObject room, String name, String text, String[] reply) throws Exception {
        String message = roomMessage("SendMsg", "0", "2", name, text);
        // Handlers are set before connect, so the chat message is sent only after the server has
        // answered the handshake; connect() returns the same socket.
        Socket socket = IO.socket(room.get("socket_url").getAsString());
        socket.on(Socket.EVENT_CONNECT, args -> socket.emit("conn", room.get("socket_handle").toString()));
        socket.on("conn", args -> {
            reply[0] = args[0].toString();
            socket.emit("broadcast", message);
        });
        return socket.connect();
    }

    /** A live that the back office publishes for sign-up. */
    private static JsonObject publish(String title) {
        // Lives published without an owner belong to user id 801.
        return publish(title, 801);
    }

    private static JsonObject publish(String title, int owner) {
        // The new id is one more than the largest id in the table; if the largest is 7006, the new
        // live gets 7007 and the stream live_7007.
        int id = 0;
        for (JsonElement row : server().table("lives")) {
            id = Math.max(id, row.getAsJsonObject().get("id").getAsInt() + 1);
        }
        // The row copies every other field from the first row, so the table must not be empty.
        JsonObject live = server().table("lives").get(0).getAsJsonObject().deepCopy();
        live.addProperty("id", id);
        live.addProperty("title", title);
        live.addProperty("stream", "live_" + id);
        live.addProperty("user_id", owner);
        // The returned object is the one stored in the table, so later server changes to it show
        // in the caller's row.
        server().table("lives").add(live);
        return live;
    }

    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** The view of the live home's page that the fragment class shows. */
    private static View page(Activity activity, Class<? extends Fragment> type) {
        View[] found = new View[1];
        // The page's fragment and its view may not exist yet, so the search repeats until a
        // fragment of this type has a view; if several match, the last one wins.
        waitFor(() -> {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    found[0] = f.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
