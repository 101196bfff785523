package com.ixvera.ExamAssist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.frag.MainExaminationFragment;
import com.ixvera.ExamAssist.ui.ApplyTeacherActivity;
import com.ixvera.ExamAssist.ui.DynamicDetailsActivity;
import com.ixvera.ExamAssist.ui.ExamDynamicListActivity;
import com.ixvera.ExamAssist.ui.OpenVipActivity;
import com.ixvera.ExamAssist.ui.QueryListActivity;
import com.ixvera.ExamAssist.ui.TestResultsActivity;
import com.ixvera.ExamAssist.ui.TicketDownloadActivity;
import com.ixvera.ExamAssist.ui.TicketListActivity;
import com.ixvera.server.ExamBoard;
import com.ixvera.server.ExamServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ixvera.ExamAssist.AppRunner.next;
import static com.ixvera.ExamAssist.AppRunner.post;
import static com.ixvera.ExamAssist.AppRunner.pull;
import static com.ixvera.ExamAssist.AppRunner.register;
import static com.ixvera.ExamAssist.AppRunner.tap;
import static com.ixvera.ExamAssist.AppRunner.texts;
import static com.ixvera.ExamAssist.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ExamTest {
    /** The exam board's seed holds sign-ups (with scores) for these two candidates of exam 11. */
    private static final String CANDIDATE = "13900000007";
    private static final String OTHER_CANDIDATE = "13900000008";

    /** Registers the mobile (once) and keeps its login in the app, as the login screen does. */
    private static void loggedIn(String mobile, int userType) throws Exception {
        ExamServer server = AppRunner.server();
        register(mobile);
        ExamBoard.setUserType(server, mobile, userType);
        JsonObject user = post(NetUrlUtils.USER_USER_NAME_LOGIN, null, "{\"username\":\"" + mobile + "\",\"password\":\"abc123\"}").getAsJsonObject("data");
        MusicPalaceApplication.mPreferenceProvider.setToken(user.get("access_token").getAsString());
        MusicPalaceApplication.mPreferenceProvider.setUId(user.get("id").getAsString());
        MusicPalaceApplication.mPreferenceProvider.setMobile(mobile);
        MusicPalaceApplication.mPreferenceProvider.setUserType(userType);
    }

    private static MainActivity main;

    /** Lets the app's pending work run (the click debouncer re-arms on the main looper). */
    @After
    public void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The exam tab's page on the main screen, its dynamics loaded. */
    private static View examTab() {
        main = AppRunner.launch();
        tap(main.findViewById(R.id.rb_main_exam));
        waitFor(() -> exam() != null && texts(exam().findViewById(R.id.rlv_kaoshi_center)).contains("2020 年秋季音乐考级（北京考区）"));
        return exam();
    }

    private static View exam() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainExaminationFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** Taps a view of the exam tab and follows the screen it opens. */
    private static Activity open(View tab, int id) {
        tab.findViewById(id).performClick();
        return next(main, 5000);
    }

    private static Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        return next(from, 5000);
    }

    /** Taps the row of a list whose texts contain the text. */
    private static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                View root = row.findViewById(R.id.llyt_root_view);
                (root != null && root.hasOnClickListeners() ? root : row).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Waits until the view shows all the texts; on time-out says what it shows. */
    private static void waitTexts(View view, String... wanted) {
        try {
            waitFor(() -> texts(view).containsAll(java.util.Arrays.asList(wanted)));
        } catch (AssertionError e) {
            throw new AssertionError("shows " + texts(view), e);
        }
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void dynamicsListOpensTheDetailOfOne() {
        Activity dynamics = open(examTab(), R.id.tv_exam_more);
        assertTrue(dynamics instanceof ExamDynamicListActivity);
        RecyclerView list = dynamics.findViewById(R.id.rlv_list);
        waitFor(() -> texts(list).contains("2020 年冬季音乐考级（上海考区）"));
        tapRow(list, "2020 年冬季音乐考级（上海考区）");
        Activity detail = next(dynamics, 5000);
        assertTrue(detail instanceof DynamicDetailsActivity);
        android.webkit.WebView web = detail.findViewById(R.id.web_view_detail);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>冬季考级报名中。</p>"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_signup).getVisibility());
    }

    @Test
    public void admitCardShowsMySignUpAndDialsAndCopiesTheSite() throws Exception {
        loggedIn(CANDIDATE, 0);
        Activity tickets = open(examTab(), R.id.tv_ticket);
        assertTrue(tickets instanceof TicketListActivity);
        RecyclerView list = tickets.findViewById(R.id.rlv_list);
        waitFor(() -> texts(list).contains("报名成功"));
        // only the exam this candidate signed up for
        assertTrue(!texts(list).contains("2020 年冬季音乐考级（上海考区）"));
        tapRow(list, "2020 年秋季音乐考级（北京考区）");
        Activity card = next(tickets, 5000);
        assertTrue(card instanceof TicketDownloadActivity);
        waitFor(() -> texts(card.getWindow().getDecorView()).contains("BJ20200901007"));
        assertTrue(texts(card.getWindow().getDecorView()).contains("陈小雨"));

        tap(card.findViewById(R.id.ticket_contacts_phone));
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01088886666", dial.getData().toString());

        tap(card.findViewById(R.id.ticket_position));
        ClipboardManager clip = (ClipboardManager) card.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("北京市东城区考级路 1 号"));
        assertEquals("复制成功", toast());
    }

    @Test
    public void myResultAndLookupByPhoneNeedsMembership() throws Exception {
        loggedIn(CANDIDATE, 0);
        Activity query = open(examTab(), R.id.tv_query);
        assertTrue(query instanceof QueryListActivity);
        RecyclerView list = query.findViewById(R.id.rlv_list);
        waitFor(() -> texts(list).contains("未公布"));
        tapRow(list, "2020 年冬季音乐考级（上海考区）");
        assertEquals("成绩未公布", toast());

        tapRow(list, "2020 年秋季音乐考级（北京考区）");
        Activity result = next(query, 5000);
        assertTrue(result instanceof TestResultsActivity);
        waitTexts(result.findViewById(R.id.tv_total_score), "100");
        assertEquals("陈小雨", ((TextView) result.findViewById(R.id.ticket_user_name)).getText().toString());

        EditText search = result.findViewById(R.id.edt_search);
        search.setText("1390000");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入正确的手机号", toast());

        search.setText(OTHER_CANDIDATE);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity vip = next(result, 5000);
        assertTrue(vip instanceof OpenVipActivity);
        assertEquals("开通会员后可查询他人成绩", toast());
    }

    @Test
    public void judgeApplicationIsCheckedAndOpensTheSession() throws Exception {
        loggedIn("13900000077", 1);
        Activity sessions = open(examTab(), R.id.cv_exam_score);
        assertTrue(sessions instanceof ExamDynamicListActivity);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity form = next(sessions, 5000);
        assertTrue(form instanceof ApplyTeacherActivity);

        tap(form.findViewById(R.id.tv_submit));
        assertEquals("请选择您要评分的专业", toast());
        tap(form.findViewById(R.id.tv_vocal));
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("请选择考试场次", toast());

        Activity pick = open(form, R.id.tv_signup_site);
        RecyclerView list = pick.findViewById(R.id.rlv_list);
        waitFor(() -> texts(list).contains("2020 年秋季音乐考级（北京考区）"));
        tapRow(list, "2020 年秋季音乐考级（北京考区）");
        assertTrue(pick.isFinishing());
        assertEquals("2020 年秋季音乐考级（北京考区）", ((TextView) form.findViewById(R.id.tv_signup_site)).getText().toString());

        ((EditText) form.findViewById(R.id.ed_signup_name)).setText("赵老师");
        ((EditText) form.findViewById(R.id.ed_signup_phone)).setText("1390000");
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("请输入正确的电话号码", toast());
        ((EditText) form.findViewById(R.id.ed_signup_phone)).setText("13900000077");
        tap(form.findViewById(R.id.tv_submit));
        waitFor(form::isFinishing);

        // the session list reloads and now offers the session
        RecyclerView sessionList = sessions.findViewById(R.id.rlv_list);
        waitFor(() -> texts(sessionList).contains("2020 年秋季音乐考级（北京考区）"));
    }

    @Test
    public void examCentreShowsTheStartSectionAndTheExamListAndRefreshes() {
        Activity centre = open(examTab(), R.id.tv_core);
        assertTrue(centre instanceof com.ixvera.ExamAssist.second.myclass.activity.OldExamCenterActivity);
        RecyclerView list = centre.findViewById(R.id.rlv_kaoshi_center);
        waitTexts(list, "2020 年线上视唱考试", "开始考试", "考试动态", "2020 年秋季音乐考级", "2020 年冬季音乐考级");

        // the board publishes an exam: a pull reloads the list
        ExamBoard.publishExam(AppRunner.server(), 3, "2021 年春季音乐考级", true);
        try {
            assertTrue(!texts(list).contains("2021 年春季音乐考级"));
            pull(centre.findViewById(R.id.stf_layout), 600);
            waitTexts(list, "2021 年春季音乐考级", "2020 年线上视唱考试");
        } finally {
            ExamBoard.publishExam(AppRunner.server(), 3, null, false);
        }
    }

    private static android.widget.PopupWindow popup() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens a picker of the form and takes its first option. */
    private static void pick(Activity form, int id) {
        android.app.Dialog before = ShadowAlertDialog.getLatestAlertDialog();
        tap(form.findViewById(id));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
