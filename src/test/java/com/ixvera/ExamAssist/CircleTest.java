/*
 * Robolectric tests drive the circle tab of the main screen against the in-process server from
 * AppRunner. Each test registers users through the server's endpoints and logs in through the Mine
 * tab. It then taps tabs, rows, menu items and popups, and checks both the screens shown and the
 * server's tables. The circle pager keeps the views of pages that are not shown, so lists are
 * looked up as the visible one with an id. A test that appends to a shared server table removes
 * its rows again. register() gives a fresh mobile, while the fixed mobiles are registered only on
 * first use.
 */
package com.ixvera.ExamAssist;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import jiguang.chat.activity.ChatActivity;

import static com.ixvera.ExamAssist.AppRunner.classOf;
import static com.ixvera.ExamAssist.AppRunner.click;
import static com.ixvera.ExamAssist.AppRunner.find;
import static com.ixvera.ExamAssist.AppRunner.image;
import static com.ixvera.ExamAssist.AppRunner.login;
import static com.ixvera.ExamAssist.AppRunner.next;
import static com.ixvera.ExamAssist.AppRunner.pickImage;
import static com.ixvera.ExamAssist.AppRunner.post;
import static com.ixvera.ExamAssist.AppRunner.picked;
import static com.ixvera.ExamAssist.AppRunner.register;
import static com.ixvera.ExamAssist.AppRunner.row;
import static com.ixvera.ExamAssist.AppRunner.tall;
import static com.ixvera.ExamAssist.AppRunner.tap;
import static com.ixvera.ExamAssist.AppRunner.texts;
import static com.ixvera.ExamAssist.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleTest {
        /** Logs in through the Mine tab's login entry, then opens the circle tab of a new main screen. */
    private static MainActivity loginOnCircleTab(String mobile) {
        // login returns a new main screen, so the circle tab is tapped on that one rather than on
        // an earlier screen.
        MainActivity again = login(mobile);
        tap(again.findViewById(R.id.rb_main_circle));
        // The circle tab's view exists only after the fragment has been created on the main
        // looper.
        waitFor(() -> again.findViewById(R.id.tab_yin_yue_quan) != null);
        return again;
    }

    private static String title(Activity main) {
        // The title view sits beside the tab row, under the tab row's parent, so both are reached
        // from the tab row's id.
        View circle = (View) main.findViewById(R.id.tab_yin_yue_quan).getParent();
        return ((TextView) circle.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Taps a tab of a tab row (its children are the tabs). */
    private static void tab(View row, int index) {
        tap(((ViewGroup) row).getChildAt(index));
        waitFor(() -> true);
    }

    /** The shown list with the id under the circle tab (pages keep their views). */
    private static RecyclerView shown(Activity main, int id) {
        // The search is limited to the circle pager. Kept pages can hold lists with the same id,
        // and visible returns only the one actually shown.
        return visible(main.findViewById(R.id.vp_yin_yue_quan), id);
    }

    private static RecyclerView visible(View view, int id) {
        // isShown also requires every ancestor to be visible, which skips the lists of kept but
        // hidden pages. The depth-first search returns the first match, and the cast assumes the
        // id names a RecyclerView.
        if (view.getId() == id && view.getVisibility() == View.VISIBLE && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = visible(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tapRow(Activity main, int listId, String text) {
        try {
            // Waits up to waitFor's ten seconds for the shown list to contain the text.
            waitFor(() -> {
                RecyclerView list = shown(main, listId);
                return list != null && texts(list).contains(text);
            });
        } catch (AssertionError e) {
            RecyclerView list = shown(main, listId);
            // On timeout it rethrows with the pager's texts, the list found, its adapter item
            // count and its child count, so the failure shows whether the rows were never bound or
            // never arrived.
            throw new AssertionError("shows " + texts(main.findViewById(R.id.vp_yin_yue_quan)) + " list " + list
                    + (list == null ? "" : " " + list.getAdapter().getItemCount() + " " + list.getChildCount()), e);
        }
        RecyclerView list = shown(main, listId);
        // Only rows that are laid out are scanned, not every adapter item. If none matches, the
        // method returns without tapping.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                tapItem(list.getChildAt(i));
                return;
            }
        }
    }

    /** Taps the row's own clickable view (its root or the row itself). */
    private static void tapItem(View row) {
        View root = row.findViewById(R.id.llyt_root_view);
        // Prefers the row's inner root view when it has a click listener; otherwise the row itself
        // receives the tap.
        tap(root != null && root.hasOnClickListeners() ? root : row);
    }

    private static void send(Activity chat, String text) {
        // The first EditText in the decor view, depth first, is taken as the input. The send
        // button is taken to be the last child of that input's parent.
        EditText input = find(chat.getWindow().getDecorView(), EditText.class);
        input.setText(text);
        ViewGroup bar = (ViewGroup) input.getParent();
        tap(bar.getChildAt(bar.getChildCount() - 1));
    }

    @Test
    public void contactsListTheTeachersRegisteredStudentsAndOpenAChat() throws Exception {
        // register(mobile) skips users who already exist, so these fixed mobiles are registered
        // once per server and reused.
        String teacher = register("13700009001");
        String student = register("13700009002");
        MainActivity main = loginOnCircleTab(teacher);
        // Index 2 of the tab row is the contacts page, as the asserted title confirms.
        tab(main.findViewById(R.id.tab_yin_yue_quan), 2);
        assertEquals("通讯录", title(main));
        tapRow(main, R.id.rlv_list, student);
        Activity chat = next(main, 5000);
        assertTrue(chat instanceof ChatActivity);
        assertTrue(texts(chat.getWindow().getDecorView()).contains(student));
        // The server must still have no user for this mobile, which nothing in this test
        // registers.
        assertTrue(AppRunner.server().user("13700009003") == null);
    }

    @Test
    public void aTeacherWithoutStudentsSeesTheEmptyContacts() throws Exception {
        // A freshly registered user belongs to no class, so the contacts page has no one to list.
        MainActivity main = loginOnCircleTab(register());
        tab(main.findViewById(R.id.tab_yin_yue_quan), 2);
        waitFor(() -> texts(main.findViewById(R.id.vp_yin_yue_quan)).contains("暂无联系人"));
    }

    @Test
    public void leavingTheContactsAtOnceKeepsTheAppRunning() throws Exception {
        MainActivity main = loginOnCircleTab(register());
        // Switching back at once means the friend list's reply arrives after its page has been
        // left.
        click(main.findViewById(R.id.tab_yin_yue_quan), "通讯录");
        click(main.findViewById(R.id.tab_yin_yue_quan), "音乐圈");
        // the left page keeps its view, which the friend list's reply fills
        waitFor(() -> texts(main.findViewById(R.id.vp_yin_yue_quan)).contains("暂无联系人"));
        assertEquals("音乐圈", title(main));
    }

    @Test
    public void aSentMessageRefreshesTheChatListWhichOpensTheConversation() throws Exception {
        String teacher = register("13700009004");
        String student = register("13700009005");
        MainActivity main = loginOnCircleTab(teacher);
        // Index 1 is the messages page; it is visited before sending so that it already exists
        // when the test returns to it.
        tab(main.findViewById(R.id.tab_yin_yue_quan), 1);
        assertEquals("消息", title(main));
        tab(main.findViewById(R.id.tab_yin_yue_quan), 2);
        tapRow(main, R.id.rlv_list, student);
        Activity chat = next(main, 5000);
        send(chat, "下周上课");
        waitFor(() -> texts(chat.getWindow().getDecorView()).toString().contains("下周上课"));
        // Closing the chat and reselecting the messages tab must bring in the new conversation
        // with the last text sent.
        chat.finish();
        tab(main.findViewById(R.id.tab_yin_yue_quan), 1);
        waitFor(() -> {
            RecyclerView list = shown(main, R.id.rlv_message_list);
            return list != null && texts(list).toString().contains("下周上课");
        });
        // The chat target id is expected to be "yydt-" plus the student's server id; for example,
        // id 42 gives "yydt-42".
        String studentName = "yydt-" + AppRunner.server().user(student).get("id").getAsInt();
        // The first laid-out row is taken to be the conversation just sent. Reopening it must show
        // the earlier text and still target the student.
        tapItem(shown(main, R.id.rlv_message_list).getChildAt(0));
        Activity again = next(main, 5000);
        assertTrue(texts(again.getWindow().getDecorView()).toString().contains("下周上课"));
        send(again, "带上琴谱");
        waitFor(() -> texts(again.getWindow().getDecorView()).toString().contains("带上琴谱"));
        assertTrue(((ChatActivity) again).getIntent().getStringExtra("targetId").equals(studentName));
    }

    @Test
    public void systemMessagesAreListedAndMarkedRead() throws Exception {
        String mobile = register();
        MainActivity main = loginOnCircleTab(mobile);
        tab(main.findViewById(R.id.tab_yin_yue_quan), 1);
        // The second tab of the message page's own tab row holds the system messages.
        tab(main.findViewById(R.id.stl_tab_layout), 1);
        waitFor(() -> {
            RecyclerView list = shown(main, R.id.rlv_message_list);
            return list != null && texts(list).containsAll(java.util.Arrays.asList("考级报名开始", "成绩已公布"));
        });
        // The server records each message marked read in the user's sys_read array. Exactly two
        // entries means both listed messages were marked.
        waitFor(() -> AppRunner.server().user(mobile).has("sys_read")
                && AppRunner.server().user(mobile).getAsJsonArray("sys_read").size() == 2);
    }

    /** Pulled up, the system messages load their next page once, without repeating the first. */
    @Test
    public void systemMessagesLoadTheirNextPageWhenPulledUp() throws Exception {
        // table returns the server's live array, so rows added here are served straight away. That
        // is why the finally block removes them.
        com.google.gson.JsonArray messages = AppRunner.server().table("system_messages");
        int seeded = messages.size();
        for (int i = 1; i <= 10; i++) {
            // Ten copies of the first seeded message get ids 951 to 960 and titles 通知 1 to 通知 10.
            JsonObject message = messages.get(0).getAsJsonObject().deepCopy();
            message.addProperty("id", 950 + i);
            message.addProperty("title", "通知 " + i);
            messages.add(message);
        }
        try {
            MainActivity main = loginOnCircleTab(register());
            tab(main.findViewById(R.id.tab_yin_yue_quan), 1);
            tab(main.findViewById(R.id.stl_tab_layout), 1);
            // A first page of ten rows is expected. With two seeded messages, for example, there
            // are twelve in all: ten come first and two arrive on the next page.
            waitFor(() -> shown(main, R.id.rlv_message_list) != null && shown(main, R.id.rlv_message_list).getAdapter().getItemCount() == 10);
            RecyclerView list = shown(main, R.id.rlv_message_list);
            // 滑到底再上拉
            tall(list);
            // The drag goes to the list's parent, the refresh layout. A negative dy pulls upward,
            // which loads more.
            AppRunner.pull((View) list.getParent(), -600);
            waitFor(() -> tall(list).contains("通知 10"));
            // seeded + 10 rows means the second page was appended once and did not repeat the
            // first page's rows.
            assertEquals(seeded + 10, list.getAdapter().getItemCount());
        } finally {
            // Restores the shared table even when an assertion fails, since later tests in the
            // same sandbox use the same server.
            while (messages.size() > seeded) {
                messages.remove(seeded);
            }
        }
    }

    @Test
    public void circleTabTitleFollowsItsTabsAndTheRightButtonOpensCreateGroup() throws Exception {
        MainActivity main = loginOnCircleTab(register());
        assertEquals("音乐圈", title(main));
        tab(main.findViewById(R.id.tab_yin_yue_quan), 2);
        assertEquals("通讯录", title(main));
        tap(((View) main.findViewById(R.id.tab_yin_yue_quan).getParent()).findViewById(R.id.iv_right));
        android.app.Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View item = null;
        // The last touchable TextView with the text is kept. The menu's contents are checked
        // before it is tapped.
        for (View v : menu.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "创建群".contentEquals(((TextView) v).getText())) {
                item = v;
            }
        }
        assertTrue(texts(menu.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("发布动态", "创建群", "添加群")));
        tap(item);
        assertTrue(next(main, 5000) instanceof com.ixvera.ExamAssist.ui.FoundGroupActivity);
    }

    /** A group is created with its uploaded image, name, type and description; empty fields are refused. */
    @Test
    public void aGroupIsCreatedWithItsUploadedImage() throws Exception {
        String owner = register();
        Activity found = menu(loginOnCircleTab(owner), "创建群");
        // An empty form is refused first for the missing name and then, once the name is filled,
        // for the missing image. This shows the order of the checks.
        tap(found.findViewById(R.id.btn_submit));
        assertEquals("请输入群名称", ShadowToast.getTextOfLatestToast());
        ((EditText) found.findViewById(R.id.edt_title)).setText("钢琴交流群");
        tap(found.findViewById(R.id.btn_submit));
        assertEquals("请选择群图片", ShadowToast.getTextOfLatestToast());
        // Queues a picked picture, taps the image view, and runs the picker screen it starts so
        // that its result comes back.
        pickImage(found, found.findViewById(R.id.iv_video));
        tap(found.findViewById(R.id.tv_power));
        dialogItem("学生");
        assertEquals("学生", ((TextView) found.findViewById(R.id.tv_power)).getText().toString());
        ((EditText) found.findViewById(R.id.edt_explain)).setText("每周分享练琴心得");
        tap(found.findViewById(R.id.btn_submit));
        waitFor(found::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        JsonObject group = AppRunner.server().table("circle_groups").get(AppRunner.server().table("circle_groups").size() - 1).getAsJsonObject();
        assertEquals("钢琴交流群", group.get("group_name").getAsString());
        // The type chosen as 学生 is stored as 2.
        assertEquals(2, group.get("types").getAsInt());
        assertEquals("每周分享练琴心得", group.get("desc").getAsString());
        // An /upload/ path shows that the picked file was uploaded before the group was created.
        assertTrue(group.get("group_image").getAsString().contains("/upload/"));
        assertTrue(group.getAsJsonArray("members").contains(AppRunner.server().user(owner).get("id")));
    }

    /** A group is found in the add-group list, joined from its detail, then listed among the user's groups with a chat. */
    @Test
    public void aGroupIsFoundJoinedAndListedWithItsChat() throws Exception {
        String mobile = register();
        MainActivity main = loginOnCircleTab(mobile);
        Activity add = menu(main, "添加群");
        waitFor(() -> tall(add.findViewById(R.id.rlv_list)).contains("视唱练耳交流群"));
        // The row's add button opens the group's detail rather than joining directly; joining
        // happens from the detail screen.
        tap(row(add.findViewById(R.id.rlv_list), "视唱练耳交流群").findViewById(R.id.iv_btn_add));
        Activity detail = next(add, 5000);
        assertEquals("视唱练耳交流群", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        tap(detail.findViewById(R.id.btn_add_group));
        waitFor(detail::isFinishing);
        // The first group in the server's table is checked for the new member.
        JsonObject group = AppRunner.server().table("circle_groups").get(0).getAsJsonObject();
        assertTrue(group.getAsJsonArray("members").contains(AppRunner.server().user(mobile).get("id")));

        Activity chat = groupChat(main, "视唱练耳交流群");
        assertTrue(chat instanceof ChatActivity);
        assertTrue(texts(chat.getWindow().getDecorView()).contains("视唱练耳交流群"));
    }

    @Test
    public void aClassmateIsListedInTheContacts() throws Exception {
        String teacher = register();
        String student = register();
        // Writes a class straight into the server with the teacher as admin and both users as
        // members. The student must then find the teacher in the contacts.
        classOf("钢琴一班", teacher, student);
        MainActivity main = loginOnCircleTab(student);
        tab(main.findViewById(R.id.tab_yin_yue_quan), 2);
        waitFor(() -> {
            RecyclerView list = shown(main, R.id.rlv_list);
            return list != null && texts(list).contains(teacher);
        });
    }

    @Test
    public void aGroupMessageReachesTheOtherMembersChat() throws Exception {
        String sender = register();
        String member = register();
        for (String mobile : new String[]{sender, member}) {
            // Each user logs in through the endpoint and joins group 3001 directly, without the
            // UI, so both are members before the sender opens the chat.
            String token = post(NetUrlUtils.USER_USER_NAME_LOGIN, null, "{\"username\":\"" + mobile + "\",\"password\":\"abc123\"}")
                    .getAsJsonObject("data").get("access_token").getAsString();
            post(NetUrlUtils.MUSIC_CIRCLE_JOIN_GROUP, token, "{\"group_id\":\"3001\"}");
        }
        MainActivity main = loginOnCircleTab(sender);
        Activity chat = groupChat(main, "视唱练耳交流群");
        send(chat, "周末合练");
        waitFor(() -> texts(chat.getWindow().getDecorView()).toString().contains("周末合练"));
        chat.finish();
        // 发送人在设置里退出登录，另一成员登录
        tap(main.findViewById(R.id.rb_main_mine));
        // Waits until the Mine tab shows the sender's mobile, so settings is opened while the
        // sender is still logged in.
        waitFor(() -> sender.equals(((TextView) main.findViewById(R.id.tv_user_name)).getText().toString()));
        tap(main.findViewById(R.id.iv_btn_settings));
        tap(next(main, 5000).findViewById(R.id.tv_btn_logout));
        // After the logout, the other member logs in on a new main screen and must find the
        // sender's message in the same group chat.
        Activity other = groupChat(loginOnCircleTab(member), "视唱练耳交流群");
        assertTrue(texts(other.getWindow().getDecorView()).toString().contains("周末合练"));
    }

    /** Opens the group's chat from the contacts' group list. */
    private static Activity groupChat(MainActivity main, String group) {
        tab(main.findViewById(R.id.tab_yin_yue_quan), 2);
        // The group list is opened from the 群聊 entry of the contacts page.
        click(main.findViewById(R.id.vp_yin_yue_quan), "群聊");
        Activity groups = next(main, 5000);
        waitFor(() -> tall(groups.findViewById(R.id.rlv_list)).contains(group));
        tap(row(groups.findViewById(R.id.rlv_list), group));
        return next(groups, 5000);
    }

    /** The album choice of the photo popup opens the posting screen, which publishes the text and picked image. */
    @Test
    public void theAlbumChoiceOpensPostingWhichPublishesToTheCircle() throws Exception {
        String mobile = register();
        MainActivity main = loginOnCircleTab(mobile);
        // The album choice with one picked image must produce exactly one image on the published
        // row.
        Activity post = popupChoice(main, R.id.rl_select, image());
        ((EditText) post.findViewById(R.id.edt_content)).setText("今天练了音阶");
        tap(post.findViewById(R.id.right_title));
        waitFor(post::isFinishing);
        // The newest row of circle_dynamics is the post just made, with the user's id as uid.
        JsonObject row = AppRunner.server().table("circle_dynamics").get(AppRunner.server().table("circle_dynamics").size() - 1).getAsJsonObject();
        assertEquals("今天练了音阶", row.get("content").getAsString());
        assertEquals(AppRunner.server().user(mobile).get("id"), row.get("uid"));
        assertEquals(1, row.getAsJsonArray("images").size());
    }

    /** The camera choice opens the same screen; nothing taken means nothing to publish. */
    @Test
    public void theCameraChoiceWithoutAPhotoIsRefused() throws Exception {
        MainActivity main = loginOnCircleTab(register());
        int before = AppRunner.server().table("circle_dynamics").size();
        // With no media, the picker hands back nothing, as a camera that took no photo would.
        Activity post = popupChoice(main, R.id.rl_camera, null);
        // The camera choice passes type "1" to the posting screen.
        assertEquals("1", post.getIntent().getStringExtra("type"));
        ((EditText) post.findViewById(R.id.edt_content)).setText("没有照片");
        tap(post.findViewById(R.id.right_title));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // The refused post leaves the table's size unchanged.
        assertEquals(before, AppRunner.server().table("circle_dynamics").size());
    }

    /** Taps the circle tab's right button and the menu item; returns the screen it opens. */
    private static Activity menu(MainActivity main, String item) {
        tap(((View) main.findViewById(R.id.tab_yin_yue_quan).getParent()).findViewById(R.id.iv_right));
        dialogItem(item);
        return next(main, 5000);
    }

    private static void dialogItem(String text) {
        // Taps the first touchable TextView in the latest dialog whose text matches exactly.
        for (View v : org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                tap(v);
                return;
            }
        }
        throw new AssertionError("no menu item " + text);
    }

    /** Opens the photo popup from the menu, taps a choice, and answers the picker the posting screen opens. */
    private static Activity popupChoice(MainActivity main, int choice, LocalMedia media) throws Exception {
        tap(((View) main.findViewById(R.id.tab_yin_yue_quan).getParent()).findViewById(R.id.iv_right));
        dialogItem("发布动态");
        // The photo popup is the application's latest popup window, and the choice is a view id in
        // its content.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice));
        // The result must be queued before next builds the posting screen, because that screen
        // starts the picker whose result picked then runs and returns.
        PictureSelector.setNextResult(media == null ? null : Collections.singletonList(media));
        Activity post = next(main, 5000);
        // picked skips any start of the main screen left queued by the login and handles the
        // picker's start.
        picked(post);
        return post;
    }
}
