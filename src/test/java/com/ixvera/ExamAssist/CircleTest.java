package com.ixvera.ExamAssist;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jiguang.chat.activity.ChatActivity;

import static com.ixvera.ExamAssist.AppRunner.find;
import static com.ixvera.ExamAssist.AppRunner.login;
import static com.ixvera.ExamAssist.AppRunner.next;
import static com.ixvera.ExamAssist.AppRunner.register;
import static com.ixvera.ExamAssist.AppRunner.tap;
import static com.ixvera.ExamAssist.AppRunner.texts;
import static com.ixvera.ExamAssist.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CircleTest {
        /** Logs in through the Mine tab's login entry, then opens the circle tab of a new main screen. */
    private static MainActivity loginOnCircleTab(String mobile) {
        MainActivity again = login(mobile);
        tap(again.findViewById(R.id.rb_main_circle));
        waitFor(() -> again.findViewById(R.id.tab_yin_yue_quan) != null);
        return again;
    }

    private static String title(Activity main) {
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
        return visible(main.findViewById(R.id.vp_yin_yue_quan), id);
    }

    private static RecyclerView visible(View view, int id) {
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
            waitFor(() -> {
                RecyclerView list = shown(main, listId);
                return list != null && texts(list).contains(text);
            });
        } catch (AssertionError e) {
            RecyclerView list = shown(main, listId);
            throw new AssertionError("shows " + texts(main.findViewById(R.id.vp_yin_yue_quan)) + " list " + list
                    + (list == null ? "" : " " + list.getAdapter().getItemCount() + " " + list.getChildCount()), e);
        }
        RecyclerView list = shown(main, listId);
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
        tap(root != null && root.hasOnClickListeners() ? root : row);
    }

    private static void send(Activity chat, String text) {
        EditText input = find(chat.getWindow().getDecorView(), EditText.class);
        input.setText(text);
        ViewGroup bar = (ViewGroup) input.getParent();
        tap(bar.getChildAt(bar.getChildCount() - 1));
    }

    @Test
    public void contactsListTheTeachersRegisteredStudentsAndOpenAChat() throws Exception {
        String teacher = register("13700009001");
        String student = register("13700009002");
        MainActivity main = loginOnCircleTab(teacher);
        tab(main.findViewById(R.id.tab_yin_yue_quan), 2);
        assertEquals("通讯录", title(main));
        tapRow(main, R.id.rlv_list, student);
        Activity chat = next(main, 5000);
        assertTrue(chat instanceof ChatActivity);
        assertTrue(texts(chat.getWindow().getDecorView()).contains(student));
        assertTrue(AppRunner.server().user("13700009003") == null);
    }

    @Test
    public void aTeacherWithoutStudentsSeesTheEmptyContacts() throws Exception {
        MainActivity main = loginOnCircleTab(register());
        tab(main.findViewById(R.id.tab_yin_yue_quan), 2);
        waitFor(() -> texts(main.findViewById(R.id.vp_yin_yue_quan)).contains("暂无联系人"));
    }

    @Test
    public void aSentMessageRefreshesTheChatListWhichOpensTheConversation() throws Exception {
        String teacher = register("13700009004");
        String student = register("13700009005");
        MainActivity main = loginOnCircleTab(teacher);
        tab(main.findViewById(R.id.tab_yin_yue_quan), 1);
        assertEquals("消息", title(main));
        tab(main.findViewById(R.id.tab_yin_yue_quan), 2);
        tapRow(main, R.id.rlv_list, student);
        Activity chat = next(main, 5000);
        send(chat, "下周上课");
        waitFor(() -> texts(chat.getWindow().getDecorView()).toString().contains("下周上课"));
        chat.finish();
        tab(main.findViewById(R.id.tab_yin_yue_quan), 1);
        waitFor(() -> {
            RecyclerView list = shown(main, R.id.rlv_message_list);
            return list != null && texts(list).toString().contains("下周上课");
        });
        String studentName = "yydt-" + AppRunner.server().user(student).get("id").getAsInt();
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
        tab(main.findViewById(R.id.stl_tab_layout), 1);
        waitFor(() -> {
            RecyclerView list = shown(main, R.id.rlv_message_list);
            return list != null && texts(list).containsAll(java.util.Arrays.asList("考级报名开始", "成绩已公布"));
        });
        waitFor(() -> AppRunner.server().user(mobile).has("sys_read")
                && AppRunner.server().user(mobile).getAsJsonArray("sys_read").size() == 2);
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
        for (View v : menu.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "创建群".contentEquals(((TextView) v).getText())) {
                item = v;
            }
        }
        assertTrue(texts(menu.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("发布动态", "创建群", "添加群")));
        tap(item);
        assertTrue(next(main, 5000) instanceof com.ixvera.ExamAssist.ui.FoundGroupActivity);
    }
}
