/*
 * Robolectric tests that drive the app's class features end to end: the class list, creating a
 * class and its settings, the member list, mock and official exams, scoring, the work centre and
 * class lives. Each test seeds users, classes and exams on the test server reached through
 * server(), either over the app's own endpoints or by writing its tables directly. It then walks
 * the screens by tapping views and takes each started screen with go(). Checks look both at texts
 * on screen and at the rows the server stored. The helpers build on one another: user() feeds
 * classOf, myClasses() feeds chat(), and chat() feeds classExam().
 */
package com.ixvera.ExamAssist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.second.myclass.activity.AddMemberResultActivity;
import com.ixvera.ExamAssist.second.myclass.activity.BrowseRecordActivity;
import com.ixvera.ExamAssist.second.myclass.activity.ClassLiveActivity;
import com.ixvera.ExamAssist.second.myclass.activity.ClassSettingActivity;
import com.ixvera.ExamAssist.second.myclass.activity.ClassSignUpListActivity;
import com.ixvera.ExamAssist.second.myclass.activity.CreateClassActivity;
import com.ixvera.ExamAssist.second.myclass.activity.CreateExamActivity;
import com.ixvera.ExamAssist.second.myclass.activity.ExamGradeActivity;
import com.ixvera.ExamAssist.second.myclass.activity.ExamResultActivity;
import com.ixvera.ExamAssist.second.myclass.activity.ExamScoringActivity;
import com.ixvera.ExamAssist.second.myclass.activity.MailListActivity;
import com.ixvera.ExamAssist.second.myclass.activity.MockExamActivity;
import com.ixvera.ExamAssist.second.myclass.activity.MyClassActivity;
import com.ixvera.ExamAssist.second.myclass.activity.NewSettingActivity;
import com.ixvera.ExamAssist.second.myclass.activity.PublicWorkActivity;
import com.ixvera.ExamAssist.second.myclass.activity.SelectMemberActivity;
import com.ixvera.ExamAssist.second.myclass.activity.TestChatActivity;
import com.ixvera.ExamAssist.second.myclass.activity.WorkCenterActivity;
import com.luck.picture.lib.PictureSelector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import static com.ixvera.ExamAssist.AppRunner.classOf;
import static com.ixvera.ExamAssist.AppRunner.click;
import static com.ixvera.ExamAssist.AppRunner.findText;
import static com.ixvera.ExamAssist.AppRunner.image;
import static com.ixvera.ExamAssist.AppRunner.login;
import static com.ixvera.ExamAssist.AppRunner.next;
import static com.ixvera.ExamAssist.AppRunner.pickImage;
import static com.ixvera.ExamAssist.AppRunner.picked;
import static com.ixvera.ExamAssist.AppRunner.post;
import static com.ixvera.ExamAssist.AppRunner.pull;
import static com.ixvera.ExamAssist.AppRunner.register;
import static com.ixvera.ExamAssist.AppRunner.row;
import static com.ixvera.ExamAssist.AppRunner.server;
import static com.ixvera.ExamAssist.AppRunner.tall;
import static com.ixvera.ExamAssist.AppRunner.tap;
import static com.ixvera.ExamAssist.AppRunner.texts;
import static com.ixvera.ExamAssist.AppRunner.waitFor;
import static com.ixvera.ExamAssist.AppRunner.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassTest {

    /**
     * Drains the main looper after every test, so callbacks queued by the last taps still run
     * before the test ends.
     */
    @After
    public void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A registered user whose identity is set through the app's own endpoint (1 = teacher). */
    private static String user(int type) throws Exception {
        // register() yields the new account's mobile, which doubles as the login username.
        String mobile = register();
        // Logs in over the app's username endpoint to get a token; this only works because the
        // registered account's password is abc123.
        String token = post(NetUrlUtils.USER_USER_NAME_LOGIN, null, "{\"username\":\"" + mobile + "\",\"password\":\"abc123\"}")
                .getAsJsonObject("data").get("access_token").getAsString();
        // A type of 0 or less leaves the account as registered; the tests pass 1 for teachers and
        // 2 for everyone else.
        if (type > 0) {
            post(NetUrlUtils.USER_SET_USER_INFO, token, "{\"user_type\":" + type + "}");
        }
        // Returns the mobile, not the token; callers that need a token read it from
        // server().user(mobile) or log in again.
        return mobile;
    }

    private static int uid(String mobile) {
        // Reads the numeric id from the server's user record for this mobile, as stored in class
        // and exam rows.
        return server().user(mobile).get("id").getAsInt();
    }

    private static JsonObject classRow(int id) {
        // Linear scan of the classes table; returns null when no row has the id, which is how the
        // dissolve test proves the class is gone.
        for (JsonElement c : server().table("classes")) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** Logs in, opens the Mine tab and its "my classes" entry; returns the class list screen. */
    private static Activity myClasses(String mobile) {
        MainActivity main = login(mobile);
        // Switches MainActivity to the Mine tab, whose content holds the my-classes entry.
        tap(main.findViewById(R.id.rb_main_mine));
        // The entry view only exists after the tab's page is built, so tapping straight away could
        // hit null.
        waitFor(() -> main.findViewById(R.id.tv_my_class) != null);
        tap(main.findViewById(R.id.tv_my_class));
        // Skips MainActivity instances the splash starts late, so the assertion sees the real
        // class list.
        Activity list = go(main);
        assertTrue(list instanceof MyClassActivity);
        return list;
    }

    /** The next started screen, passing over main screens that the splash starts late. */
    private static Activity go(Activity from) {
        // Each call waits with a limit of 5000 for the next screen started from this activity.
        Activity next = next(from, 5000);
        // Keeps skipping while the result is a MainActivity; a null result ends the loop and is
        // returned as is.
        while (next instanceof MainActivity) {
            next = next(from, 5000);
        }
        return next;
    }

    private static View root(Activity activity) {
        // The decor view holds the whole window, so text searches also reach headers and toolbars
        // outside the content view.
        return activity.getWindow().getDecorView();
    }

    private static void okDialog() {
        // Takes the most recent AlertDialog Robolectric saw; a dialog must already be showing, or
        // the button lookup has nothing to act on.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the work posted by the positive button runs before the caller
        // checks its effects.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Answers the picker that the activity has started with one picked image. */
    private static void deliverImage(Activity activity) throws Exception {
        // Queues the one-image result before picked() replies to the pending picker, so the
        // activity receives exactly that image.
        PictureSelector.setNextResult(Collections.singletonList(image()));
        picked(activity);
    }

    @Test
    public void myClassesListOpensAChatAndALongPressPinsAClass() throws Exception {
        // The teacher owns both classes; only the second also has a student, whose member count
        // the chat header shows later.
        String teacher = user(1);
        classOf("钢琴一班", teacher);
        int second = classOf("视唱二班", teacher, user(2));
        Activity list = myClasses(teacher);
        RecyclerView rlv = list.findViewById(R.id.rlv_class);
        waitFor(() -> tall(rlv).containsAll(Arrays.asList("钢琴一班", "视唱二班")));
        // Before any pin the list keeps creation order, so the class created first is on top.
        assertEquals("钢琴一班", texts(rlv).get(0));

        // A long press asks whether to pin the class; confirming posts the pin to the server.
        row(rlv, "视唱二班").performLongClick();
        okDialog();
        // After pinning, the pinned class moves to the first row.
        waitFor(() -> "视唱二班".equals(tall(rlv).get(0)));
        // The server marks the pin by putting the teacher's user id into the class row's tops
        // array.
        assertTrue(classRow(second).getAsJsonArray("tops").contains(server().user(teacher).get("id")));

        tap(row(rlv, "视唱二班"));
        Activity chat = go(list);
        assertTrue(chat instanceof TestChatActivity);
        // The header count appears once the class details load: teacher plus one student gives
        // "2".
        waitFor(() -> texts(root(chat)).contains("2"));
        assertTrue(texts(root(chat)).containsAll(Arrays.asList("视唱二班", "作业中心", "通讯录", "模拟考试")));
    }

    @Test
    public void createAClassWithItsPictureAfterTheNameAndPictureChecks() throws Exception {
        String teacher = user(1);
        Activity list = myClasses(teacher);
        tap(list.findViewById(R.id.right_title));
        Activity create = go(list);
        assertTrue(create instanceof CreateClassActivity);
        // With an empty name the form stops at the first check and shows the name prompt.
        tap(create.findViewById(R.id.btn_submit));
        waitForToast("请输入班级名称");
        ((EditText) create.findViewById(R.id.edt_name)).setText("声乐提高班");
        tap(create.findViewById(R.id.btn_submit));
        // Once a name is given, the missing photo is the next check.
        waitForToast("请选择班级头像");

        pickImage(create, create.findViewById(R.id.iv_photo));
        // Submitting before the upload ends would send no image id, so the test waits for the
        // upload dialog to close.
        uploaded();
        tap(create.findViewById(R.id.btn_submit));
        // the server adds the row on its own thread, under its lock
        waitFor(() -> {
            // Reads the table under the server's own lock, because the row is written on the
            // server's thread.
            synchronized (server()) {
                return server().table("classes").toString().contains("声乐提高班");
            }
        });
        JsonObject made = null;
        // Keeps the last row with the title; the table is searched by title because the new id is
        // unknown.
        for (JsonElement c : server().table("classes")) {
            if (c.getAsJsonObject().get("title").getAsString().equals("声乐提高班")) {
                made = c.getAsJsonObject();
            }
        }
        // The creator is stored as the class admin by user id.
        assertEquals(uid(teacher), made.get("admin").getAsInt());
        // The class image is the path the upload returned, under /upload/.
        assertTrue(made.get("image").getAsString().contains("/upload/"));
        waitForToast("创建成功");
        // The screen finishes itself after a successful create.
        assertTrue(create.isFinishing());
    }

    /** Opens the class's chat from my classes, its header loaded. */
    private static Activity chat(String mobile, String title) {
        // Goes through the my-classes list every time, so each call logs the given user in again.
        Activity list = myClasses(mobile);
        RecyclerView rlv = list.findViewById(R.id.rlv_class);
        waitFor(() -> tall(rlv).contains(title));
        tap(row(rlv, title));
        Activity chat = go(list);
        // tv_number is filled only after the class details arrive, so waiting on it means the
        // header is ready.
        waitFor(() -> ((TextView) chat.findViewById(R.id.tv_number)).getText().length() > 0);
        return chat;
    }

    @Test
    public void classSettingsRenameChangePhotoNicknamePinMuteAndDissolve() throws Exception {
        String teacher = user(1);
        // Keeps the class id to read the row back and to derive the chat group id further down.
        int id = classOf("钢琴一班", teacher);
        Activity chat = chat(teacher, "钢琴一班");
        tap(chat.findViewById(R.id.tv_setting));
        Activity setting = go(chat);
        assertTrue(setting instanceof NewSettingActivity);
        EditText realName = setting.findViewById(R.id.edt_real_name);
        // The real name field is filled in from the server, so the test waits for that before
        // clearing it.
        waitFor(() -> realName.getText().length() > 0);
        // Clearing the filled-in name triggers the required-name check on submit.
        realName.setText("");
        tap(setting.findViewById(R.id.btn_submit));
        waitForToast("请输入真实姓名");

        // Sets real name, new title and new photo together, so one submit must update all three.
        realName.setText("王老师");
        ((EditText) setting.findViewById(R.id.edt_name)).setText("钢琴提高班");
        pickImage(setting, setting.findViewById(R.id.iv_photo));
        uploaded();
        tap(setting.findViewById(R.id.btn_submit));
        waitForToast("修改成功");
        // Reads the class row after the success toast; title and image must already be stored by
        // then.
        JsonObject c = classRow(id);
        assertEquals("钢琴提高班", c.get("title").getAsString());
        assertTrue(c.get("image").getAsString().contains("/upload/"));
        // The real name is stored as the first member's class_name in the class row.
        waitFor(() -> "王老师".equals(c.getAsJsonArray("members").get(0).getAsJsonObject().get("class_name").getAsString()));

        // The pin switch here writes to the same tops array the list's long press uses.
        tap(setting.findViewById(R.id.st_top_open));
        waitFor(() -> c.getAsJsonArray("tops").contains(server().user(teacher).get("id")));
        tap(setting.findViewById(R.id.st_disturb_open));
        // The chat group id is 900000 plus the class id, so class 7 maps to group 900007; muting
        // sets its no-disturb flag to 1.
        waitFor(() -> cn.jpush.im.android.api.JMessageClient.group(900000L + id).getNoDisturb() == 1);
        // Finishes settings so the chat is back on top for the next tap.
        setting.finish();

        // For the class owner, the info area opens the class settings screen; non-owners get a
        // toast instead, as a later test shows.
        tap(chat.findViewById(R.id.rlyt_info));
        Activity info = go(chat);
        assertTrue(info instanceof ClassSettingActivity);
        tap(info.findViewById(R.id.btn_submit));
        // Dissolving removes the class row and closes both this screen and the chat behind it.
        waitForToast("班级已解散");
        assertEquals(null, classRow(id));
        assertTrue(info.isFinishing() && chat.isFinishing());
    }

    /** Searches a mobile on the mail list's add-member screen. */
    private static Activity search(Activity mail, String mobile) {
        // right_title on the member list opens the add-member search screen.
        tap(mail.findViewById(R.id.right_title));
        Activity search = go(mail);
        ((EditText) search.findViewById(R.id.edt_search)).setText(mobile);
        // The result screen, if any, is taken by the caller through go(mail), since the checks
        // differ per mobile.
        tap(search.findViewById(R.id.tv_search));
        return search;
    }

    @Test
    public void membersListAddByPhoneBrowseRecordAndDelete() throws Exception {
        String teacher = user(1);
        String student = user(2);
        String added = user(2);
        int id = classOf("钢琴一班", teacher, student);
        // Records the student viewing document 5001 with type 2, the entry that the browse-record
        // screen must list later.
        post(NetUrlUtils.CLASS_ADD_HISTORY, server().user(student).get("access_token").getAsString(), "{\"type\":\"2\",\"did\":\"5001\"}");
        Activity chat = chat(teacher, "钢琴一班");
        tap(chat.findViewById(R.id.tv_report));
        Activity mail = go(chat);
        assertTrue(mail instanceof MailListActivity);
        RecyclerView rlv = mail.findViewById(R.id.rlv_mail_list);
        waitFor(() -> tall(rlv).contains(student));
        // The title counts every member, teacher included: two before any add.
        assertTrue(texts(root(mail)).contains("通讯录（2）"));

        // "123" fails the phone format check, so no result screen opens.
        search(mail, "123");
        waitForToast("请输入正确的手机号");
        // A mobile already in the class still opens the result screen; the refusal comes only on
        // submit.
        search(mail, student);
        Activity again = go(mail);
        assertTrue("" + again, again instanceof AddMemberResultActivity);
        tap(again.findViewById(R.id.btn_submit));
        waitForToast("该成员已在班级中");
        // A registered user outside the class can be invited from the result screen.
        search(mail, added);
        Activity result = go(mail);
        assertTrue(result + " " + texts(root(result)), texts(root(result)).contains(added));
        tap(result.findViewById(R.id.btn_submit));
        waitForToast("邀请成功");
        // The server adds the invited user's id to the class row's members.
        assertTrue(classRow(id).getAsJsonArray("members").toString().contains("" + uid(added)));
        // Pulling down the refresh layout reloads the list so the new member shows up.
        pull(mail.findViewById(R.id.stf_layout), 400);
        waitFor(() -> tall(rlv).contains(added));

        // Tapping a member opens that member's browse record.
        tap(row(rlv, student));
        Activity record = go(mail);
        assertTrue(record instanceof BrowseRecordActivity);
        // The record lists document 5001 by its title, 五线谱入门.
        waitFor(() -> tall(root(record)).containsAll(Arrays.asList(student, "五线谱入门")));

        // A long press on a member asks to remove them; confirming deletes them from the class.
        row(rlv, student).performLongClick();
        okDialog();
        waitForToast("删除成功");
        // Matches the full "user_id":N, text, so a member whose id merely starts with the same
        // digits (123 against 12) cannot hide the removal.
        assertTrue(!classRow(id).getAsJsonArray("members").toString().contains("\"user_id\":" + uid(student) + ","));
        // The title count drops back to 1 and the removed row leaves the list.
        waitFor(() -> texts(root(mail)).contains("通讯录（1）") && !tall(rlv).contains(student));
    }

    private static JsonObject examRow(String title) {
        // Returns the first exam with this title, or null when none exists, which the delete
        // checks rely on.
        for (JsonElement e : server().table("class_exams")) {
            if (e.getAsJsonObject().get("title").getAsString().equals(title)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void mockExamsCreateWithParticipantsAndDelete() throws Exception {
        String teacher = user(1);
        String first = user(2);
        String second = user(2);
        classOf("钢琴一班", teacher, first, second);
        Activity chat = chat(teacher, "钢琴一班");
        tap(chat.findViewById(R.id.tv_exam));
        Activity mock = go(chat);
        assertTrue(mock instanceof MockExamActivity);
        // The mock exam screen's submit button opens the create-exam form.
        tap(mock.findViewById(R.id.btn_submit));
        Activity create = go(mock);
        assertTrue(create instanceof CreateExamActivity);
        tap(create.findViewById(R.id.btn_submit));
        // Required fields are checked in order: title first, then cover.
        waitForToast("请输入考试名称");
        ((EditText) create.findViewById(R.id.edt_title)).setText("十月模拟考");
        tap(create.findViewById(R.id.btn_submit));
        waitForToast("请上传封面");
        pickImage(create, create.findViewById(R.id.iv_photo));
        uploaded();
        // Taps the major row before submitting, since the form then moves on to choosing members.
        tap(create.findViewById(R.id.rlyt_major));
        tap(create.findViewById(R.id.btn_submit));
        Activity select = go(create);
        assertTrue(select instanceof SelectMemberActivity);
        RecyclerView members = select.findViewById(R.id.rlv_member);
        waitFor(() -> tall(members).containsAll(Arrays.asList(first, second)));
        // Only students are offered as participants; the teacher who owns the class is left out.
        assertTrue(!texts(members).contains(teacher));
        tap(select.findViewById(R.id.tv_submit));
        // Submitting with nobody selected is refused.
        waitForToast("请选择参加考试的人员");
        tap(row(members, first));
        tap(select.findViewById(R.id.tv_submit));
        waitForToast("创建成功");
        JsonObject exam = examRow("十月模拟考");
        // Only the one selected student is stored as a participant.
        assertEquals("[" + uid(first) + "]", exam.getAsJsonArray("users").toString());
        // Exams created in the app are stored with exam_type 2; examOf writes 1 for exams made in
        // the back office.
        assertEquals(2, exam.get("exam_type").getAsInt());
        // The member picker closes after a successful create.
        assertTrue(select.isFinishing());

        RecyclerView list = mock.findViewById(R.id.rlv_mock);
        // The mock list is refreshed by a pull, where the new exam appears with the 自建 label.
        pull(mock.findViewById(R.id.stf_layout), 400);
        waitFor(() -> tall(list).containsAll(Arrays.asList("十月模拟考", "自建")));
        // A long press asks to delete the exam; confirming removes its row from class_exams.
        row(list, "十月模拟考").performLongClick();
        okDialog();
        waitForToast("删除成功");
        assertEquals(null, examRow("十月模拟考"));
        waitFor(() -> !tall(list).contains("十月模拟考"));
    }

    /** A self-built exam of the class as the back office holds it, for the students given. */
    private static int examOf(int classId, String title, String admin, String... students) {
        // Writes the exam straight into the server's table, bypassing the app, as an exam made in
        // the back office.
        JsonArray exams = server().table("class_exams");
        int id = 1;
        for (JsonElement e : exams) {
            // The new id is one past the highest existing id, with 1 as the floor: ids 1 and 4
            // give 5, an empty table gives 1.
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject exam = new JsonObject();
        exam.addProperty("id", id);
        exam.addProperty("group_id", classId);
        exam.addProperty("admin_id", uid(admin));
        exam.addProperty("title", title);
        exam.addProperty("image", "");
        // type 1 makes a self-built exam; the official-exam test later sets type 0 on rows it gets
        // from here.
        exam.addProperty("type", 1);
        exam.addProperty("exam_type", 1);
        exam.addProperty("is_open", 0);
        JsonArray users = new JsonArray();
        for (String m : students) {
            // Participants are stored by user id, in the order given.
            users.add(uid(m));
        }
        exam.add("users", users);
        // Starts with no scores; the scoring screen appends one entry per submitted student.
        exam.add("scores", new JsonArray());
        exams.add(exam);
        return id;
    }

    /** The teacher opens 钢琴一班's chat, its exams, and the exam of this title. */
    private static Activity classExam(String teacher, String title) {
        Activity chat = chat(teacher, "钢琴一班");
        tap(chat.findViewById(R.id.tv_exam));
        Activity mock = go(chat);
        RecyclerView exams = mock.findViewById(R.id.rlv_mock);
        // Waits for the exam's row to load, then taps it; the caller asserts which screen opened.
        waitFor(() -> tall(exams).contains(title));
        tap(row(exams, title));
        return go(mock);
    }

    @Test
    public void examResultsScoringPostsEachScoreAndTheGradeScreenShowsIt() throws Exception {
        String teacher = user(1);
        String first = user(2);
        String second = user(2);
        int classId = classOf("钢琴一班", teacher, first, second);
        examOf(classId, "十一月视唱考", teacher, first, second);
        Activity result = classExam(teacher, "十一月视唱考");
        assertTrue(result instanceof ExamResultActivity);
        RecyclerView ranking = result.findViewById(R.id.rlv_news_list);
        // Both participants are ranked even before any score exists.
        waitFor(() -> tall(ranking).containsAll(Arrays.asList(first, second)));

        tap(result.findViewById(R.id.btn_submit));
        Activity center = go(result);
        // Opens the solfeggio scoring list from the exam's centre screen.
        tap(center.findViewById(R.id.cv_score_solfeggio));
        Activity scoring = go(center);
        assertTrue(scoring instanceof ExamScoringActivity);
        RecyclerView entries = scoring.findViewById(R.id.rlv_news_list);
        // Unscored students are listed with a running number, so the first one reads (1) followed
        // by their mobile.
        waitFor(() -> tall(entries).contains("(1)" + first));
        View entry = row(entries, "(1)" + first);
        // Submitting with an empty score is refused.
        tap(entry.findViewById(R.id.tv_score_submit));
        waitForToast("请输入分数");
        EditText score = entry.findViewById(R.id.ed_num);
        // Focuses the field first, as a user would before typing, so the entry's text handling
        // treats this as typed input.
        score.requestFocus();
        score.setText("90");
        // The shown actual score is 0.4 times the entry: 90 gives 36, and 85.5 gives 34.2 in the
        // half-point test.
        assertEquals("36", ((TextView) entry.findViewById(R.id.tv_actual_num)).getText().toString());
        tap(entry.findViewById(R.id.tv_score_submit));
        // A scored student leaves the pending list and the remaining student is renumbered to (1).
        waitFor(() -> !tall(entries).contains("(1)" + first) && tall(entries).contains("(1)" + second));
        JsonObject posted = examRow("十一月视唱考").getAsJsonArray("scores").get(0).getAsJsonObject();
        assertEquals(uid(first), posted.get("user_id").getAsInt());
        // bai_score keeps the entered value and score keeps the weighted one.
        assertEquals("90", posted.get("bai_score").getAsString());
        assertEquals("36", posted.get("score").getAsString());
        // 已打分页列出打过分的学生
        click(scoring.findViewById(R.id.rlv_tabContent), "已打分");
        waitFor(() -> tall(entries).contains("(1)" + first) && !tall(entries).contains("(1)" + second));
        // Closes scoring and centre so the result screen is on top again for the refresh.
        scoring.finish();
        center.finish();

        pull(result.findViewById(R.id.stf_layout), 400);
        // After refresh the scored student ranks above the one with no score yet.
        waitFor(() -> tall(ranking).indexOf(first) >= 0 && tall(ranking).indexOf(first) < tall(ranking).indexOf(second));
        tap(row(ranking, first));
        Activity grade = go(result);
        assertTrue(grade instanceof ExamGradeActivity);
        // The grade screen shows the weighted score with one decimal.
        waitFor(() -> tall(root(grade)).containsAll(Arrays.asList(first, "十一月视唱考", "36.0")));
    }

    @Test
    public void classChatHeaderShowsInfoCountNoticeAndItsShortcuts() throws Exception {
        String teacher = user(1);
        String student = user(2);
        classOf("视唱二班", teacher, student);
        // Opened as the student, not the owner, so owner-only parts should be missing.
        Activity chat = chat(student, "视唱二班");
        // This notice text comes from the server's class data and shows once the header has
        // loaded.
        waitFor(() -> texts(root(chat)).contains("本周六上午九点视唱练耳模拟考，请提前十分钟进教室。"));
        assertTrue(texts(root(chat)).containsAll(Arrays.asList("视唱二班", "2", "作业中心", "通讯录", "模拟考试", "班级直播")));
        // Only the owner gets the add-member entry.
        assertTrue(!texts(root(chat)).contains("添加成员"));
        tap(chat.findViewById(R.id.rlyt_info));
        // A non-owner tapping the info area gets this toast instead of the settings screen.
        waitForToast("您不是群主，不可修改群信息");
        tap(chat.findViewById(R.id.tv_report));
        Activity mail = go(chat);
        assertTrue(mail instanceof MailListActivity);
        RecyclerView members = mail.findViewById(R.id.rlv_mail_list);
        waitFor(() -> tall(members).contains(teacher));
        tap(row(members, teacher));
        // Tapping a member in the member list starts a dial intent rather than a screen inside the
        // app.
        Intent dial = shadowOf(mail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial target is the member's mobile.
        assertEquals("tel:" + teacher, dial.getDataString());
        // Each shortcut starts its screen from the chat, so go(chat) picks up the screen each tap
        // opened.
        tap(chat.findViewById(R.id.tv_exam));
        assertTrue(go(chat) instanceof MockExamActivity);
        tap(chat.findViewById(R.id.tv_live));
        assertTrue(go(chat) instanceof ClassLiveActivity);
        tap(chat.findViewById(R.id.tv_task));
        assertTrue(go(chat) instanceof WorkCenterActivity);
    }

    @Test
    public void workCentrePublishesAWorkThatItListsUnderItsDay() throws Exception {
        String teacher = user(1);
        String student = user(2);
        classOf("视唱二班", teacher, student);
        Activity chat = chat(student, "视唱二班");
        tap(chat.findViewById(R.id.tv_task));
        Activity work = go(chat);
        assertTrue(work instanceof WorkCenterActivity);
        // The submit button shows a chooser dialog; choosing the album starts the publish screen.
        tap(work.findViewById(R.id.btn_submit));
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择相册"));
        Intent publishIntent = shadowOf(work).getNextStartedActivity();
        // Skips MainActivity intents started late by the splash, just as go() does for screens.
        while (publishIntent.getComponent().getClassName().equals(MainActivity.class.getName())) {
            publishIntent = shadowOf(work).getNextStartedActivity();
        }
        // Robolectric only records the started intent, so the test builds the publish screen from
        // that intent itself.
        Activity publish = Robolectric.buildActivity(PublicWorkActivity.class, publishIntent).setup().get();
        // Attaches the image before the content check, so the missing content is the only thing
        // refused.
        deliverImage(publish);
        tap(publish.findViewById(R.id.right_title));
        waitForToast("请输入内容");
        ((EditText) publish.findViewById(R.id.edt_content)).setText("第三课视唱练习");
        tap(publish.findViewById(R.id.right_title));
        waitForToast("上传成功");
        // The newest class_works row is the work just published.
        JsonObject stored = server().table("class_works").get(server().table("class_works").size() - 1).getAsJsonObject();
        assertEquals("第三课视唱练习", stored.get("job_title").getAsString());
        assertEquals(uid(student), stored.get("user_id").getAsInt());
        // The work's attachment is the uploaded image's path.
        assertTrue(stored.get("job").getAsString().contains("/upload/"));
        assertTrue(publish.isFinishing());
        // Passes the publish screen's result back to the work centre, which then shows the new
        // work.
        shadowOf(work).receiveResult(publishIntent, shadowOf(publish).getResultCode(), null);
        RecyclerView list = work.findViewById(R.id.rlv_work);
        // The first ten characters of job_time are what the list shows as the day heading.
        String day = stored.get("job_time").getAsString().substring(0, 10);
        waitFor(() -> tall(list).containsAll(Arrays.asList(day, "第三课视唱练习")));
    }

    @Test
    public void anOfficialExamListsWhichMembersSignedUpAndOpensItsRanking() throws Exception {
        String teacher = user(1);
        // This mobile appears in the server's sign-ups for document 11, so this member shows as
        // signed up.
        String signed = register("13900000007");
        String other = user(2);
        int classId = classOf("钢琴一班", teacher, signed, other);
        examOf(classId, "2020 年秋季音乐考级（北京考区）", teacher);
        JsonObject official = server().table("class_exams").get(server().table("class_exams").size() - 1).getAsJsonObject();
        // type 0 makes the exam official, and document_id 11 ties it to the sign-up rows.
        official.addProperty("type", 0);
        official.addProperty("document_id", 11);
        examOf(classId, "2020 年冬季音乐考级（上海考区）", teacher);
        JsonObject unpublished = server().table("class_exams").get(server().table("class_exams").size() - 1).getAsJsonObject();
        // Document 12 is an official exam whose scores are not published, as the last check relies
        // on.
        unpublished.addProperty("type", 0);
        unpublished.addProperty("document_id", 12);
        Activity chat = chat(teacher, "钢琴一班");
        tap(chat.findViewById(R.id.tv_exam));
        Activity mock = go(chat);
        RecyclerView exams = mock.findViewById(R.id.rlv_mock);
        // Official exams carry the 官方 label in the list.
        waitFor(() -> tall(exams).containsAll(Arrays.asList("2020 年秋季音乐考级（北京考区）", "官方")));
        tap(row(exams, "2020 年秋季音乐考级（北京考区）"));
        Activity signUps = go(mock);
        // Tapping an official exam opens its sign-up list instead of the results screen.
        assertTrue(signUps instanceof ClassSignUpListActivity);
        RecyclerView list = signUps.findViewById(R.id.rlv_mock);
        waitFor(() -> tall(list).containsAll(Arrays.asList(signed, other)));
        assertTrue(texts(row(list, signed)).contains("已报名"));
        assertTrue(texts(row(list, other)).contains("未报名"));
        // 考级成绩公布后又一名声乐考生（总分高于陈小雨）
        JsonArray all = server().table("exam_signups");
        // A vocal (major 1) candidate for document 11 whose total of 105 beats 陈小雨's, so they rank
        // first.
        JsonObject best = JsonParser.parseString("{\"document_id\":11,\"mobile\":\"" + register() + "\",\"user_name\":\"赵一鸣\","
                + "\"card_number\":\"BJ20200901099\",\"major\":1,\"score\":{\"yueli\":\"19.5\",\"lianer\":\"19\","
                + "\"shichang\":\"19.5\",\"zhushi\":\"47\",\"jiashi\":\"0\",\"count\":105}}").getAsJsonObject();
        // The id is 501 plus the table size, so three existing rows give 504.
        best.addProperty("id", 501 + all.size());
        all.add(best);
        tap(signUps.findViewById(R.id.btn_submit));
        Activity ranking = go(signUps);
        assertTrue(ranking instanceof com.ixvera.ExamAssist.second.exam.RankingSignUpActivity);
        RecyclerView ranks = ranking.findViewById(R.id.rlv_news_list);
        waitFor(() -> tall(ranks).contains("陈小雨"));
        // Row columns are rank, name, the five part scores and the total; the score 19 is shown as
        // 19.0.
        assertEquals(Arrays.asList("1", "赵一鸣", "19.5", "19.0", "19.5", "47", "0", "105"), texts(ranks.getChildAt(0)));
        assertEquals(Arrays.asList("2", "陈小雨"), texts(ranks.getChildAt(1)).subList(0, 2));
        // Only the two vocal candidates show on the vocal ranking.
        assertEquals(2, ranks.getChildCount());
        // The instrument tab ranks just its own candidates.
        click(root(ranking), "器乐排名");
        waitFor(() -> tall(ranks).contains("王乐乐"));
        assertEquals(Arrays.asList("1", "王乐乐"), texts(ranks.getChildAt(0)).subList(0, 2));
        assertEquals(1, ranks.getChildCount());
        // 成绩未公布的考级不能看排行
        tap(row(exams, "2020 年冬季音乐考级（上海考区）"));
        Activity closed = go(mock);
        tap(closed.findViewById(R.id.btn_submit));
        waitForToast("成绩未公布");
        // With scores not published, the ranking button only shows a toast and starts no screen.
        assertEquals(null, shadowOf(closed).getNextStartedActivity());
    }

    @Test
    public void aCertifiedTeacherOpensAClassLiveThatTheClassListsAndDeletesIt() throws Exception {
        String teacher = user(1);
        // Audits the teacher with status 2 first; the test relies on this to let the teacher open
        // a class live.
        com.ixvera.server.ExamBoard.auditTeacher(server(), teacher, 2, "");
        int classId = classOf("钢琴一班", teacher, user(2));
        Activity chat = chat(teacher, "钢琴一班");
        tap(chat.findViewById(R.id.tv_live));
        Activity lives = go(chat);
        assertTrue(lives instanceof ClassLiveActivity);
        tap(lives.findViewById(R.id.btn_submit));
        Activity create = go(lives);
        tap(create.findViewById(R.id.btn_submit));
        // An empty title is refused before any live is created.
        waitForToast("请输入直播标题");
        ((EditText) create.findViewById(R.id.edt_title)).setText("视唱公开课");
        tap(create.findViewById(R.id.btn_submit));
        waitForToast("创建成功");
        // After creating, the app moves on to the anchor screen.
        assertTrue(go(create) instanceof com.ixvera.ExamAssist.second.live.activity.TCScreenAnchorActivity);
        JsonObject live = server().table("lives").get(server().table("lives").size() - 1).getAsJsonObject();
        // The new live is linked to the class by its id, stored as a string.
        assertEquals("" + classId, live.get("class_id").getAsString());

        RecyclerView list = lives.findViewById(R.id.rlv_live);
        pull(lives.findViewById(R.id.stf_layout), 400);
        // A pull refresh lists the new live with its 直播中 status.
        waitFor(() -> tall(list).containsAll(Arrays.asList("视唱公开课", "直播中")));
        row(list, "视唱公开课").performLongClick();
        okDialog();
        waitForToast("删除成功");
        // Confirming the long-press dialog removes the live row from the server.
        assertTrue(!server().table("lives").contains(live));
    }

    @Test
    public void aClassMemberEntersTheClassLive() throws Exception {
        String teacher = user(1);
        String student = user(2);
        int classId = classOf("钢琴一班", teacher, student);
        // Logs the teacher in again to get a token for the live endpoint.
        String token = post(NetUrlUtils.USER_USER_NAME_LOGIN, null, "{\"username\":\"" + teacher + "\",\"password\":\"abc123\"}")
                .getAsJsonObject("data").get("access_token").getAsString();
        // 老师在班级直播里开播（同 CreateLiveActivity 的请求）
        post(NetUrlUtils.LIVE_OPEN_CLASS, token, "{\"class_id\":\"" + classId + "\",\"live_type\":\"0\",\"title\":\"视唱公开课\"}");
        Activity chat = chat(student, "钢琴一班");
        tap(chat.findViewById(R.id.tv_live));
        Activity lives = go(chat);
        RecyclerView list = lives.findViewById(R.id.rlv_live);
        waitFor(() -> tall(list).containsAll(Arrays.asList("视唱公开课", "直播中")));
        tap(row(list, "视唱公开课"));
        Activity watch = go(lives);
        assertTrue(watch instanceof com.ixvera.ExamAssist.second.live.activity.WatchLiveActivity2);
        JsonObject live = server().table("lives").get(server().table("lives").size() - 1).getAsJsonObject();
        // The play URL handed to the watch screen is the local RTMP base plus the live's stream
        // name.
        assertEquals("rtmp://127.0.0.1/live/" + live.get("stream").getAsString(), watch.getIntent().getStringExtra("playUrl"));
    }

    @Test
    public void theClassLiveListLoadsTheRoomsPastTheFirstTwenty() throws Exception {
        String teacher = user(1);
        String student = user(2);
        int classId = classOf("钢琴一班", teacher, student);
        String token = post(NetUrlUtils.USER_USER_NAME_LOGIN, null, "{\"username\":\"" + teacher + "\",\"password\":\"abc123\"}")
                .getAsJsonObject("data").get("access_token").getAsString();
        // Opens 21 lives so the list needs more than one page of 20.
        for (int i = 1; i <= 21; i++) {
            post(NetUrlUtils.LIVE_OPEN_CLASS, token, "{\"class_id\":\"" + classId + "\",\"live_type\":\"0\",\"title\":\"视唱课" + i + "\"}");
        }
        Activity chat = chat(student, "钢琴一班");
        tap(chat.findViewById(R.id.tv_live));
        Activity lives = go(chat);
        RecyclerView list = lives.findViewById(R.id.rlv_live);
        // The first page holds the newest lives, so 视唱课21 shows and 视唱课1, the oldest, does not.
        waitFor(() -> tall(list).contains("视唱课21"));
        assertTrue(!texts(list).contains("视唱课1"));
        // A negative pull drags upward to load the next page, which brings in 视唱课1.
        pull(lives.findViewById(R.id.stf_layout), -400);
        waitFor(() -> tall(list).containsAll(Arrays.asList("视唱课21", "视唱课1")));
    }

    @Test
    public void aBrowseRecordEntryWhoseDocumentWasRemovedIgnoresATap() throws Exception {
        String teacher = user(1);
        String student = user(2);
        classOf("钢琴一班", teacher, student);
        String token = server().user(student).get("access_token").getAsString();
        // One entry points to an existing document, so the record screen has a title to wait on.
        post(NetUrlUtils.CLASS_ADD_HISTORY, token, "{\"type\":\"2\",\"did\":\"5001\"}");
        // 一份之后从后台删掉的试卷
        post(NetUrlUtils.CLASS_ADD_HISTORY, token, "{\"type\":\"2\",\"did\":\"5999\"}");
        Activity chat = chat(teacher, "钢琴一班");
        tap(chat.findViewById(R.id.tv_report));
        Activity mail = go(chat);
        RecyclerView members = mail.findViewById(R.id.rlv_mail_list);
        waitFor(() -> tall(members).contains(student));
        tap(row(members, student));
        Activity record = go(mail);
        waitFor(() -> tall(root(record)).contains("五线谱入门"));
        RecyclerView entries = record.findViewById(R.id.rlv_content);
        // Taps the first entry, the one whose document is gone.
        tap(entries.getChildAt(0));
        // The tap starts no screen and leaves the record screen open.
        assertEquals(null, shadowOf(record).getNextStartedActivity());
        assertTrue(!record.isFinishing());
    }

    @Test
    public void aCommentTypedForOneStudentIsKeptWhileAnotherIsScored() throws Exception {
        String teacher = user(1);
        String first = user(2);
        String second = user(2);
        int classId = classOf("钢琴一班", teacher, first, second);
        examOf(classId, "十二月视唱考", teacher, first, second);
        Activity result = classExam(teacher, "十二月视唱考");
        tap(result.findViewById(R.id.btn_submit));
        Activity center = go(result);
        tap(center.findViewById(R.id.cv_score_solfeggio));
        Activity scoring = go(center);
        RecyclerView entries = scoring.findViewById(R.id.rlv_news_list);
        // Both students are listed, the second numbered (2).
        waitFor(() -> tall(entries).contains("(2)" + second));
        ((EditText) row(entries, "(2)" + second).findViewById(R.id.ed_comment)).setText("音准很好");
        View entry = row(entries, "(1)" + first);
        EditText score = entry.findViewById(R.id.ed_num);
        score.requestFocus();
        score.setText("90");
        tap(entry.findViewById(R.id.tv_score_submit));
        // After the first is scored, the second moves up to (1).
        waitFor(() -> tall(entries).contains("(1)" + second));
        View next = row(entries, "(1)" + second);
        // The comment typed earlier survives the list reorder.
        assertEquals("音准很好", ((EditText) next.findViewById(R.id.ed_comment)).getText().toString());
        EditText nextScore = next.findViewById(R.id.ed_num);
        nextScore.requestFocus();
        nextScore.setText("80");
        tap(next.findViewById(R.id.tv_score_submit));
        // Two score rows mean both submits reached the server.
        waitFor(() -> examRow("十二月视唱考").getAsJsonArray("scores").size() == 2);
        // The second score row carries the comment typed before the reorder.
        assertEquals("音准很好", examRow("十二月视唱考").getAsJsonArray("scores").get(1).getAsJsonObject().get("remark").getAsString());
    }

    @Test
    public void aTeachersHalfPointScoreIsSubmitted() throws Exception {
        String teacher = user(1);
        String student = user(2);
        int classId = classOf("钢琴一班", teacher, student);
        examOf(classId, "十月视唱考", teacher, student);
        Activity result = classExam(teacher, "十月视唱考");
        tap(result.findViewById(R.id.btn_submit));
        Activity center = go(result);
        tap(center.findViewById(R.id.cv_score_solfeggio));
        Activity scoring = go(center);
        RecyclerView entries = scoring.findViewById(R.id.rlv_news_list);
        waitFor(() -> tall(entries).contains("(1)" + student));
        View entry = row(entries, "(1)" + student);
        EditText score = entry.findViewById(R.id.ed_num);
        score.requestFocus();
        // Types a lone dot before the full value, so the score field must handle input that begins
        // with a decimal point.
        score.setText(".");
        score.setText("85.5");
        // 85.5 times 0.4 gives 34.2 for the shown actual score.
        assertEquals("34.2", ((TextView) entry.findViewById(R.id.tv_actual_num)).getText().toString());
        tap(entry.findViewById(R.id.tv_score_submit));
        waitFor(() -> examRow("十月视唱考").getAsJsonArray("scores").size() == 1);
        JsonObject posted = examRow("十月视唱考").getAsJsonArray("scores").get(0).getAsJsonObject();
        // bai_score is sent without the half point, while score keeps 34.2.
        assertEquals("85", posted.get("bai_score").getAsString());
        assertEquals("34.2", posted.get("score").getAsString());
    }

    /** Waits until the upload's wait dialog has closed (the picked image's id is then set). */
    private static void uploaded() {
        // Relies on a dialog having been shown; the upload's wait dialog closing signals that the
        // image id is stored.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
