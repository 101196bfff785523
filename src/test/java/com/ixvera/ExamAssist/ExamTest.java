/*
 * Drives the app's exam tab end to end under Robolectric against the exam server that AppRunner
 * runs, and checks both what the screens show and what the server keeps. Each test launches the
 * main screen through examTab, which stores it in the shared static main that open and exam read.
 * It then follows each opened activity with next and polls with waitFor until the asynchronous
 * loads arrive. Users are either seeded candidates logged in by writing their token into
 * preferences, or fresh accounts registered and logged in through the app. Toasts, dialogs and
 * popups are read through shadows, always the latest one, so each assertion must directly follow
 * the action that raised it.
 */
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
import static com.ixvera.ExamAssist.AppRunner.row;
import static com.ixvera.ExamAssist.AppRunner.setPayPassword;
import static com.ixvera.ExamAssist.AppRunner.tap;
import static com.ixvera.ExamAssist.AppRunner.texts;
import static com.ixvera.ExamAssist.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall 2000dp screen matters because row lookups such as tapRow only see the views a
 * RecyclerView has attached, and a taller viewport lays out more rows at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ExamTest {
    /** The exam board's seed holds sign-ups (with scores) for these two candidates of exam 11. */
    private static final String CANDIDATE = "13900000007";
    private static final String OTHER_CANDIDATE = "13900000008";

    /** Registers the mobile (once) and keeps its login in the app, as the login screen does. */
    private static void loggedIn(String mobile, int userType) throws Exception {
        // Logs in by posting to the username login endpoint directly, then writes token, id,
        // mobile and user type into the preference provider; the type is set on the server before
        // login, so the account the token belongs to already has it.
        ExamServer server = AppRunner.server();
        register(mobile);
        ExamBoard.setUserType(server, mobile, userType);
        // The response's data object must carry access_token and id; if the login fails, data is
        // missing and the test stops here with a NullPointerException.
        JsonObject user = post(NetUrlUtils.USER_USER_NAME_LOGIN, null, "{\"username\":\"" + mobile + "\",\"password\":\"abc123\"}").getAsJsonObject("data");
        MusicPalaceApplication.mPreferenceProvider.setToken(user.get("access_token").getAsString());
        MusicPalaceApplication.mPreferenceProvider.setUId(user.get("id").getAsString());
        MusicPalaceApplication.mPreferenceProvider.setMobile(mobile);
        MusicPalaceApplication.mPreferenceProvider.setUserType(userType);
    }

    /**
     * Shared by every helper: examTab and the login calls set it, exam() searches its fragments
     * and open(View, int) follows the next activity from it, so one of those must run before the
     * others are used.
     */
    private static MainActivity main;

    /** Lets the app's pending work run (the click debouncer re-arms on the main looper). */
    @After
    public void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The exam tab's page on the main screen, its dynamics loaded. */
    private static View examTab() {
        // Launching again on each call replaces main, so helpers called after examTab always work
        // on the newest main screen.
        main = AppRunner.launch();
        tap(main.findViewById(R.id.rb_main_exam));
        // exam() returns null until the fragment's view exists, so the null check has to come
        // before the list is read; the autumn dynamic seeded on the board marks that the tab's
        // list has loaded.
        waitFor(() -> exam() != null && texts(exam().findViewById(R.id.rlv_kaoshi_center)).contains("2020 年秋季音乐考级（北京考区）"));
        return exam();
    }

    private static View exam() {
        // Returns the view of the first MainExaminationFragment whose view has been created;
        // fragments without a view yet are skipped, and null means none is ready.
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
        // next waits up to 5000 ms for an activity started from main, so this overload only fits
        // views that belong to the main screen's tab.
        return next(main, 5000);
    }

    private static Activity open(Activity from, int id) {
        // Same as the View overload, but it follows the activity started from the given screen,
        // for taps inside screens opened later.
        from.findViewById(id).performClick();
        return next(from, 5000);
    }

    /** Taps the row of a list whose texts contain the text. */
    private static void tapRow(RecyclerView list, String text) {
        // Looks only at attached child views, so a row outside the laid-out range is not found and
        // the AssertionError lists the texts that are shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                // performClick only runs a view's own listener, so a row whose llyt_root_view
                // carries the listener is clicked there; rows without one are clicked as a whole.
                View root = row.findViewById(R.id.llyt_root_view);
                (root != null && root.hasOnClickListeners() ? root : row).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Waits until the view shows all the texts; on time-out says what it shows. */
    private static void waitTexts(View view, String... wanted) {
        // Catches waitFor's time-out so the failure message lists what the view actually shows,
        // and keeps the original error as the cause.
        try {
            waitFor(() -> texts(view).containsAll(java.util.Arrays.asList(wanted)));
        } catch (AssertionError e) {
            throw new AssertionError("shows " + texts(view), e);
        }
    }

    private static String toast() {
        // Only the most recent toast is readable, so an older toast cannot be checked once a newer
        // one has appeared.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void dynamicsListOpensTheDetailOfOne() {
        Activity dynamics = open(examTab(), R.id.tv_exam_more);
        assertTrue(dynamics instanceof ExamDynamicListActivity);
        RecyclerView list = dynamics.findViewById(R.id.rlv_list);
        // The dynamics list loads asynchronously, so the winter entry is awaited before tapRow
        // searches for it.
        waitFor(() -> texts(list).contains("2020 年冬季音乐考级（上海考区）"));
        tapRow(list, "2020 年冬季音乐考级（上海考区）");
        Activity detail = next(dynamics, 5000);
        assertTrue(detail instanceof DynamicDetailsActivity);
        android.webkit.WebView web = detail.findViewById(R.id.web_view_detail);
        // The detail renders its body through loadDataWithBaseURL, so the shadow holds the HTML
        // once it has loaded; until then the last call is null.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>冬季考级报名中。</p>"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_signup).getVisibility());
    }

    @Test
    public void dynamicsListShowsWhenTheBoardHasNoBanner() {
        // setExamBanner returns the banner it replaced, and the finally block puts that value back
        // because later tests read the same board.
        String banner = ExamBoard.setExamBanner(AppRunner.server(), "");
        try {
            Activity dynamics = open(examTab(), R.id.tv_exam_more);
            RecyclerView list = dynamics.findViewById(R.id.rlv_list);
            waitTexts(list, "2020 年秋季音乐考级（北京考区）", "2020 年冬季音乐考级（上海考区）");
        } finally {
            ExamBoard.setExamBanner(AppRunner.server(), banner);
        }
    }

    @Test
    public void admitCardShowsMySignUpAndDialsAndCopiesTheSite() throws Exception {
        // Candidate type 0 with a seeded sign-up, so the admit card list has an entry to show.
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
        // Robolectric records the dial intent on the card's shadow instead of opening a dialer;
        // getNextStartedActivity consumes that record.
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01088886666", dial.getData().toString());

        tap(card.findViewById(R.id.ticket_position));
        ClipboardManager clip = (ClipboardManager) card.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only containment is checked, so the copied text may carry more than the address.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("北京市东城区考级路 1 号"));
        assertEquals("复制成功", toast());
    }

    @Test
    public void myResultAndLookupByPhoneNeedsMembership() throws Exception {
        loggedIn(CANDIDATE, 0);
        Activity query = open(examTab(), R.id.tv_query);
        assertTrue(query instanceof QueryListActivity);
        RecyclerView list = query.findViewById(R.id.rlv_list);
        // The winter result is unpublished, so tapping it only raises a toast and opens no screen,
        // which is why next is not called after it.
        waitFor(() -> texts(list).contains("未公布"));
        tapRow(list, "2020 年冬季音乐考级（上海考区）");
        assertEquals("成绩未公布", toast());

        tapRow(list, "2020 年秋季音乐考级（北京考区）");
        Activity result = next(query, 5000);
        assertTrue(result instanceof TestResultsActivity);
        // The total score is awaited because the result screen fills it only after its request
        // returns.
        waitTexts(result.findViewById(R.id.tv_total_score), "100");
        assertEquals("陈小雨", ((TextView) result.findViewById(R.id.ticket_user_name)).getText().toString());

        EditText search = result.findViewById(R.id.edt_search);
        // A seven-digit number is refused with a toast; the search runs on IME_ACTION_SEARCH, not
        // on typing.
        search.setText("1390000");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入正确的手机号", toast());

        // A well-formed 11-digit number of another candidate, searched by a type 0 user, leads to
        // the membership screen together with a toast.
        search.setText(OTHER_CANDIDATE);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity vip = next(result, 5000);
        assertTrue(vip instanceof OpenVipActivity);
        assertEquals("开通会员后可查询他人成绩", toast());
    }

    @Test
    public void judgeApplicationIsCheckedAndOpensTheSession() throws Exception {
        // A fresh mobile of user type 1 that has not applied yet, so opening the scoring entry
        // first shows the application dialog.
        loggedIn("13900000077", 1);
        Activity sessions = open(examTab(), R.id.cv_exam_score);
        assertTrue(sessions instanceof ExamDynamicListActivity);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity form = next(sessions, 5000);
        assertTrue(form instanceof ApplyTeacherActivity);

        // Submit checks the fields in order: profession, then session, then phone format, and each
        // tap toasts only the first field still wrong.
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("请选择您要评分的专业", toast());
        tap(form.findViewById(R.id.tv_vocal));
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("请选择考试场次", toast());

        // Tapping a row in the session picker finishes it and writes the session title into the
        // form's tv_signup_site.
        Activity pick = open(form, R.id.tv_signup_site);
        RecyclerView list = pick.findViewById(R.id.rlv_list);
        waitFor(() -> texts(list).contains("2020 年秋季音乐考级（北京考区）"));
        tapRow(list, "2020 年秋季音乐考级（北京考区）");
        assertTrue(pick.isFinishing());
        assertEquals("2020 年秋季音乐考级（北京考区）", ((TextView) form.findViewById(R.id.tv_signup_site)).getText().toString());

        ((EditText) form.findViewById(R.id.ed_signup_name)).setText("赵老师");
        ((EditText) form.findViewById(R.id.ed_signup_phone)).setText("1390000");
        // 1390000 fails the phone check; the 11-digit number set next passes, and the form
        // finishes after submitting.
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("请输入正确的电话号码", toast());
        ((EditText) form.findViewById(R.id.ed_signup_phone)).setText("13900000077");
        tap(form.findViewById(R.id.tv_submit));
        waitFor(form::isFinishing);

        // the session list reloads and now offers the session
        RecyclerView sessionList = sessions.findViewById(R.id.rlv_list);
        // The sessions screen is still alive under the form, and this shows it reloads after the
        // application instead of keeping its first result.
        waitFor(() -> texts(sessionList).contains("2020 年秋季音乐考级（北京考区）"));
    }

    @Test
    public void examCentreShowsTheStartSectionAndTheExamListAndRefreshes() {
        // tv_core opens the older exam centre, whose single list mixes the start section, the
        // dynamics heading and both seeded exams.
        Activity centre = open(examTab(), R.id.tv_core);
        assertTrue(centre instanceof com.ixvera.ExamAssist.second.myclass.activity.OldExamCenterActivity);
        RecyclerView list = centre.findViewById(R.id.rlv_kaoshi_center);
        waitTexts(list, "2020 年线上视唱考试", "开始考试", "考试动态", "2020 年秋季音乐考级", "2020 年冬季音乐考级");

        // the board publishes an exam: a pull reloads the list
        ExamBoard.publishExam(AppRunner.server(), 3, "2021 年春季音乐考级", true);
        try {
            assertTrue(!texts(list).contains("2021 年春季音乐考级"));
            // pull drags the refresh layout a distance of 600, which triggers the reload that the
            // next wait expects.
            pull(centre.findViewById(R.id.stf_layout), 600);
            waitTexts(list, "2021 年春季音乐考级", "2020 年线上视唱考试");
        } finally {
            ExamBoard.publishExam(AppRunner.server(), 3, null, false);
        }
    }

    @Test
    public void signUpWithExtraExamCreatesTheOrderAndOffersRecharge() throws Exception {
        // A new account logged in through the app with a pay password set, so the payment step
        // later can ask for it.
        String mobile = register();
        main = AppRunner.login(mobile);
        setPayPassword(mobile);
        Activity dynamics = open(examTab(), R.id.tv_exam_more);
        RecyclerView list = dynamics.findViewById(R.id.rlv_list);
        waitFor(() -> texts(list).contains("2020 年冬季音乐考级（上海考区）"));
        tapRow(list, "2020 年冬季音乐考级（上海考区）");
        Activity detail = next(dynamics, 5000);
        // the form takes the title and fees from the loaded detail: tap only once it has come
        android.webkit.WebView web = detail.findViewById(R.id.web_view_detail);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        Activity form = open(detail, R.id.tv_signup);
        assertTrue(form instanceof com.ixvera.ExamAssist.ui.InputSignUpActivity);
        assertEquals("2020 年冬季音乐考级（上海考区）", ((TextView) form.findViewById(R.id.tv_signup_title)).getText().toString());
        assertEquals("无加试报名费：320元，有加试报名费：440元", ((TextView) form.findViewById(R.id.tv_tips_money)).getText().toString());

        // Validation runs from name onward; tapping the time before a site is chosen raises the
        // site toast instead of opening a picker.
        tap(form.findViewById(R.id.tv_signup));
        assertEquals("请输入姓名", toast());
        ((EditText) form.findViewById(R.id.ed_signup_name)).setText("林小音");
        ((EditText) form.findViewById(R.id.ed_signup_school_name)).setText("上海第一小学");
        tap(form.findViewById(R.id.ed_signup_tiem));
        assertEquals("请选择考点", toast());
        // pick retries until the picker's options have arrived, and the first option is taken each
        // time.
        pick(form, R.id.ed_signup_site);
        assertEquals("上海音乐学院考点", ((TextView) form.findViewById(R.id.ed_signup_site)).getText().toString());
        pick(form, R.id.ed_signup_tiem);
        assertEquals("2020-12-20 09:00-11:00", ((TextView) form.findViewById(R.id.ed_signup_tiem)).getText().toString());
        ((EditText) form.findViewById(R.id.ed_signup_no_one)).setText("1");
        ((EditText) form.findViewById(R.id.ed_signup_no_tow)).setText("2");
        ((EditText) form.findViewById(R.id.ed_signup_no_three)).setText("3");
        // Typing the song numbers makes the form look up their titles; the third title is awaited
        // so the form is complete before submitting.
        waitTexts(form.findViewById(R.id.tv_signup_no_three), "小白船");
        // the extra exam (instrumental) is on by default: its fields are checked
        tap(form.findViewById(R.id.tv_signup));
        assertEquals("请输入器乐加试的乐器种类", toast());
        ((EditText) form.findViewById(R.id.ed_signup_type)).setText("钢琴");
        ((EditText) form.findViewById(R.id.ed_signup_song_name)).setText("小步舞曲");
        ((EditText) form.findViewById(R.id.ed_signup_writer_name)).setText("巴赫");
        // Submit opens a confirm popup; its tv_submit sends the sign-up, and the payment dialog
        // with btn_go_pay appears only afterwards.
        tap(form.findViewById(R.id.tv_signup));
        popup().getContentView().findViewById(R.id.tv_submit).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_go_pay) != null);
        JsonObject sign = null;
        // Scans all sign-ups and keeps the last one with this mobile, since the loop does not stop
        // at the first match; a missing row leaves sign null and fails on the next line.
        for (com.google.gson.JsonElement e : ExamBoard.table(AppRunner.server(), "exam_signups")) {
            if (mobile.equals(e.getAsJsonObject().get("mobile").getAsString())) {
                sign = e.getAsJsonObject();
            }
        }
        assertEquals("林小音", sign.get("user_name").getAsString());
        assertEquals("41", sign.get("time").getAsString());
        assertEquals("2", sign.get("add_examination").getAsString());
        assertEquals("钢琴", sign.get("instrumental_type").getAsString());

        // pay from the balance (0): the order is created, the app offers recharge
        android.app.Dialog pay = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The price is the fee with the extra exam, the 440 also shown in the form's tips.
        assertEquals("440.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        // Choosing the wallet and then go-pay brings up a cash password popup; the test only sets
        // six digits and then waits for the alert, with no button tap.
        tap(pay.findViewById(R.id.llyt_my_wallet));
        tap(pay.findViewById(R.id.btn_go_pay));
        waitFor(() -> popup() != null && popup().getContentView().findViewById(R.id.et_cash_pwd) != null);
        ((EditText) popup().getContentView().findViewById(R.id.et_cash_pwd)).setText("123456");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Order type, price and status 0 are read while the alert is still open, so the order
        // exists before recharge is chosen.
        JsonObject order = AppRunner.server().user(mobile).getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("examtwosign", order.get("order_type").getAsString());
        assertEquals("440.00", order.get("pay_price").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        // Confirming the alert starts RechargeActivity from the form, and Robolectric records that
        // start instead of launching it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(com.ixvera.ExamAssist.ui.RechargeActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    /** A new teacher logged in through the app, certified by the board as a judge of exam 11. */
    private static String judge() throws Exception {
        // Registers a new account, marks it a teacher on the server and logs in through the app,
        // then posts the judge application for document 11 with the stored token instead of using
        // the form.
        String mobile = register();
        ExamBoard.setUserType(AppRunner.server(), mobile, 1);
        main = AppRunner.login(mobile);
        JsonObject apply = post(NetUrlUtils.EXAM_DYNAMIC_APPLY, MusicPalaceApplication.mPreferenceProvider.getToken(),
                "{\"document_id\":11,\"type\":2,\"user_name\":\"评委\",\"mobile\":\"" + mobile + "\"}");
        // Any code other than 1 fails the test, with the whole response as the message.
        assertEquals(apply.toString(), 1, apply.get("code").getAsInt());
        return mobile;
    }

    @Test
    public void judgeScoresAVocalEntryAndTheServerKeepsTheScore() throws Exception {
        // The returned mobile is not needed here; scoring results are read from the board's
        // sign-up table.
        judge();
        Activity sessions = open(examTab(), R.id.cv_exam_score);
        RecyclerView sessionList = sessions.findViewById(R.id.rlv_list);
        waitFor(() -> texts(sessionList).contains("2020 年秋季音乐考级（北京考区）"));
        tapRow(sessionList, "2020 年秋季音乐考级（北京考区）");
        // The scoring centre is followed from main, not from sessions, and the solfeggio test does
        // the same.
        Activity centre = next(main, 5000);
        assertTrue(centre instanceof com.ixvera.ExamAssist.ui.ScoringCenterActivity);
        Activity scoring = open(centre, R.id.cv_score_vocal);
        assertEquals("声乐打分系统", ((TextView) scoring.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = scoring.findViewById(R.id.rlv_news_list);
        waitTexts(list, "BJ20200901007", "BJ20200901008");

        // a score is asked for before submitting
        tap(row(list, "BJ20200901008").findViewById(R.id.tv_submit));
        assertEquals("请输入分数", toast());

        View entry = row(list, "BJ20200901007");
        EditText score = entry.findViewById(R.id.ed_num);
        // The field gets focus before typing; the weighted score shown next is 80 × 1.9 = 152.
        score.requestFocus();
        score.setText("80");
        // vocal counts 190%
        assertEquals("152", ((TextView) entry.findViewById(R.id.tv_actual_num)).getText().toString());
        tap(entry.findViewById(R.id.tv_submit));
        // A scored entry leaves the unscored list; the board then holds both the raw score as
        // bai_score and the weighted score under key 2 of the first sign-up's scores.
        waitFor(() -> !texts(list).contains("BJ20200901007"));
        JsonObject kept = ExamBoard.table(AppRunner.server(), "exam_signups").get(0).getAsJsonObject().getAsJsonObject("scores").getAsJsonObject("2");
        assertEquals("80", kept.get("bai_score").getAsString());
        assertEquals("152", kept.get("score").getAsString());

        // the scored tab shows it with its score
        tap(scoring.findViewById(R.id.llyt_tab_tes));
        waitTexts(list, "BJ20200901007", "80", "152");
        assertTrue(!texts(list).contains("BJ20200901008"));
    }

    @Test
    public void judgeScoresASolfeggioEntryWithAHalfPoint() throws Exception {
        judge();
        Activity sessions = open(examTab(), R.id.cv_exam_score);
        RecyclerView sessionList = sessions.findViewById(R.id.rlv_list);
        waitFor(() -> texts(sessionList).contains("2020 年秋季音乐考级（北京考区）"));
        tapRow(sessionList, "2020 年秋季音乐考级（北京考区）");
        // Opens the solfeggio system straight from the scoring centre that next returns.
        Activity scoring = open(next(main, 5000), R.id.cv_score_solfeggio);
        RecyclerView list = scoring.findViewById(R.id.rlv_news_list);
        waitTexts(list, "BJ20200901008");

        View entry = row(list, "BJ20200901008");
        EditText score = entry.findViewById(R.id.ed_num);
        score.requestFocus();
        // A half point is accepted: 85.5 × 0.4 = 34.2, shown with one decimal, and the board
        // stores it under key 1 of the second sign-up.
        score.setText("85.5");
        // solfeggio counts 40%
        assertEquals("34.2", ((TextView) entry.findViewById(R.id.tv_actual_num)).getText().toString());
        tap(entry.findViewById(R.id.tv_submit));
        waitFor(() -> !texts(list).contains("BJ20200901008"));
        assertEquals("34.2", ExamBoard.table(AppRunner.server(), "exam_signups").get(1).getAsJsonObject()
                .getAsJsonObject("scores").getAsJsonObject("1").get("score").getAsString());
    }

    @Test
    public void judgeOpensTheAdmitCardListOfAnExamAndOneCandidatesCard() throws Exception {
        judge();
        Activity tickets = open(examTab(), R.id.tv_ticket);
        RecyclerView exams = tickets.findViewById(R.id.rlv_list);
        waitFor(() -> texts(exams).contains("2020 年秋季音乐考级（北京考区）"));
        // For a judge the admit card list holds exams, not an own card; tapping one opens its
        // sign-up list, and a candidate's row there opens that candidate's card.
        tapRow(exams, "2020 年秋季音乐考级（北京考区）");
        Activity signUps = next(tickets, 5000);
        assertTrue(signUps instanceof com.ixvera.ExamAssist.second.exam.SignUpListActivity);
        RecyclerView list = signUps.findViewById(R.id.rlv_list);
        waitTexts(list, "陈小雨", "王乐乐");
        tapRow(list, "王乐乐");
        Activity card = next(signUps, 5000);
        assertTrue(card.toString(), card instanceof TicketDownloadActivity);
        waitFor(() -> texts(card.getWindow().getDecorView()).contains("BJ20200901008"));
        assertTrue(texts(card.getWindow().getDecorView()).contains("王乐乐"));
    }

    /** A file of the recording folder made since the time, by the end of its name. */
    private static java.io.File newFile(long since, String ending) {
        // listFiles returns null when the folder is missing or unreadable, and that case is
        // treated as empty; the first match in listing order is returned.
        java.io.File[] files = new java.io.File(com.ixvera.ExamAssist.config.SystemDir.DIR_AUDIO_FILE).listFiles();
        for (java.io.File f : files == null ? new java.io.File[0] : files) {
            if (f.getName().endsWith(ending) && f.lastModified() >= since) {
                return f;
            }
        }
        return null;
    }

    private static boolean isMp3(byte[] b) {
        // Accepts either an ID3 tag at the start or an MPEG audio frame sync, a first byte of 0xFF
        // with the top three bits of the second set; at least four bytes are required.
        return b != null && b.length > 3 && ((b[0] == 'I' && b[1] == 'D' && b[2] == '3') || ((b[0] & 0xFF) == 0xFF && (b[1] & 0xE0) == 0xE0));
    }

    /** The online exam the server keeps for the user. */
    private static JsonObject submitOf(String mobile) {
        for (com.google.gson.JsonElement e : ExamBoard.table(AppRunner.server(), "exam_submits")) {
            // Compares the submit's uid with the server id of the mobile as JSON elements and
            // returns the first match.
            if (e.getAsJsonObject().get("uid").equals(AppRunner.server().user(mobile).get("id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no exam submitted by " + mobile);
    }

    /** The online exam of the exam centre's start section, its info loaded. */
    private static com.ixvera.ExamAssist.ui.ExamOnlineActivity onlineExam() {
        Activity centre = open(examTab(), R.id.tv_core);
        RecyclerView list = centre.findViewById(R.id.rlv_kaoshi_center);
        waitTexts(list, "2020 年线上视唱考试", "开始考试");
        // clickAndNext taps the start-exam text in the list and follows the screen it opens.
        Activity online = AppRunner.clickAndNext(list, "开始考试");
        assertTrue(online instanceof com.ixvera.ExamAssist.ui.ExamOnlineActivity);
        // The exam number text marks that the exam info has loaded.
        waitTexts(online.findViewById(R.id.tv_exam_num), "您的考试号：XS2020");
        return (com.ixvera.ExamAssist.ui.ExamOnlineActivity) online;
    }

    @Test
    public void onlineExamUploadsTheAnswerCardPhotosAndSubmits() throws Exception {
        String mobile = register();
        main = AppRunner.login(mobile);
        Activity online = onlineExam();
        assertEquals("2020 年线上视唱考试", ((TextView) online.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("考试截止时间：2020-12-31", ((TextView) online.findViewById(R.id.tv_exam_end_time)).getText().toString());

        // the album hands back 9 photos: the answer card takes 8 and then refuses more
        java.io.File dir = java.nio.file.Files.createTempDirectory("datika").toFile();
        // Nine small files, each starting with the PNG signature bytes and differing in the last
        // byte, are queued for the photo picker to hand back.
        for (int i = 0; i < 9; i++) {
            java.io.File photo = new java.io.File(dir, "card" + i + ".png");
            java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            org.devio.takephoto.app.TakePhotoImpl.queueImage(photo.getPath());
        }
        android.widget.GridView grid = online.findViewById(R.id.gv_datika);
        // Item 0 opens the picker; the adapter then counts one more item than the pictures it
        // holds, 9 for 8 photos here and 3 for 2 videos in the video test.
        grid.performItemClick(null, 0, 0);
        waitFor(() -> grid.getAdapter().getCount() == 9);
        // A second tap with 8 photos already held is refused with a toast.
        grid.performItemClick(null, 0, 0);
        assertEquals("最多可以选择8张图片", toast());

        tap(online.findViewById(R.id.btn_submit));
        waitFor(online::isFinishing);
        assertEquals("提交成功！", toast());
        JsonObject submit = submitOf(mobile);
        assertEquals("XS2020", submit.get("identifier").getAsString());
        assertEquals(8, submit.get("answer_card").getAsString().split(",").length);
        assertEquals("", submit.get("video").getAsString());
    }

    @Test
    public void onlineExamUploadsTwoVideosPickedFromTheDeviceAndSubmits() throws Exception {
        String mobile = register();
        main = AppRunner.login(mobile);
        // Each device video has its own content, which later tells which file ended up under which
        // object key.
        java.io.File first = AppRunner.deviceVideo("qupu1.mp4", "ftypmp42 first");
        java.io.File second = AppRunner.deviceVideo("qupu2.mp4", "ftypmp42 second");
        Activity online = onlineExam();
        android.widget.GridView grid = online.findViewById(R.id.gv_video);
        grid.performItemClick(null, 0, 0);
        // The grid tap only records the picker intent, so the test builds the picker activity from
        // that intent itself.
        android.content.Intent pick = shadowOf(online).getNextStartedActivity();
        Activity select = org.robolectric.Robolectric.buildActivity(com.ixvera.ExamAssist.ui.VideoMultiSelectActivity.class, pick).setup().get();
        RecyclerView list = select.findViewById(R.id.rlv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("选择视频文件", ((TextView) select.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("01:30", ((TextView) list.getChildAt(0).findViewById(R.id.tv_video_length)).getText().toString());
        // Confirming with nothing chosen toasts and leaves the picker open.
        tap(select.findViewById(R.id.tv_right));
        assertEquals("请先选择视频", toast());
        AppRunner.pickVideo(list, first);
        AppRunner.pickVideo(list, second);
        tap(select.findViewById(R.id.tv_right));
        assertTrue(select.isFinishing());
        // Hands the picker's result code and data back to the exam screen, as if the picker had
        // returned to it.
        shadowOf(online).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals(3, grid.getAdapter().getCount());

        // the object storage host named in the STS credentials reaches the backend replacement through the HTTP proxy
        java.net.URI base = java.net.URI.create(System.getProperty("examassist.baseurl"));
        // http.proxyHost and http.proxyPort are the standard Java networking properties; they send
        // plain HTTP for any host to the backend's host and port, and are cleared in finally so
        // later tests connect directly.
        System.setProperty("http.proxyHost", base.getHost());
        System.setProperty("http.proxyPort", "" + base.getPort());
        try {
            tap(online.findViewById(R.id.btn_submit));
            waitFor(() -> {
                // Each poll also advances the main looper by 50 ms, so callbacks posted with
                // delays during the upload run while waitFor spins.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                return online.isFinishing();
            });
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        assertEquals("提交成功！", toast());
        String[] videos = submitOf(mobile).get("video").getAsString().split(",");
        assertEquals(2, videos.length);
        // Object keys are checked only by prefix and suffix; the second key's stored bytes must
        // equal the second file's content, which shows both the order and the upload.
        assertTrue(videos[0].startsWith("video/") && videos[1].endsWith(".mp4"));
        assertEquals("ftypmp42 second", new String(ExamBoard.object(AppRunner.server(), videos[1]), "UTF-8"));
    }

    @Test
    public void examCircleListsTheExamsAndOpensTheSignUpPageOfOne() {
        Activity centre = open(examTab(), R.id.tv_core);
        RecyclerView list = centre.findViewById(R.id.rlv_kaoshi_center);
        waitTexts(list, "考试动态", "2020 年冬季音乐考级");
        // The dynamics section's more link in the exam centre opens the exam circle.
        Activity circle = AppRunner.clickAndNext(list, "更多");
        assertTrue(circle instanceof com.ixvera.ExamAssist.ui.ExamCircleActivity);
        RecyclerView exams = circle.findViewById(R.id.rlv_news_list);
        waitTexts(exams, "2020 年秋季音乐考级", "2020-09-01", "2020 年冬季音乐考级", "2020-12-01");
        tapRow(exams, "2020 年冬季音乐考级");
        Activity page = next(circle, 5000);
        assertTrue(page instanceof com.ixvera.ExamAssist.ui.NormalWebViewActivity);
        // The page gets the sign-up URL constant followed by 2 as its url extra.
        assertEquals(com.ixvera.ExamAssist.api.HtmlUrlConstants.EXAM_SIGN_UP + 2, page.getIntent().getStringExtra("url"));
    }

    @Test
    public void guideThenTimedRecordingIsUploadedAsMp3AndSubmittedWithTheExam() throws Exception {
        String mobile = register();
        main = AppRunner.login(mobile);
        Activity online = onlineExam();
        Activity guide = open(online, R.id.btn_start_exam);
        assertTrue(guide instanceof com.ixvera.ExamAssist.ui.ExamShiChangGuideActivity);
        // AppRunner.find searches inside the guide container for the WebView that holds the guide
        // text.
        android.webkit.WebView text = AppRunner.find(guide.findViewById(R.id.web_view_exam_guide), android.webkit.WebView.class);
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("请按题目要求完成视唱并上传录音。"));
        // Choosing staff notation here decides the question the record screen shows, checked below
        // as staff_21.png.
        tap(guide.findViewById(R.id.tv_wu_xian_pu));

        // the microphone gives a tone in real time (44.1 kHz mono 16-bit)
        org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // Sleeps for as long as the bytes take at 88200 bytes a second (44100 samples
                    // × 2 bytes, mono), so 8820 bytes wait 100 ms and the recorder fills at real
                    // speed; an interrupt ends the read with 0 bytes.
                    Thread.sleep(size * 1000L / 88200);
                } catch (InterruptedException e) {
                    return 0;
                }
                for (int i = offset; i < offset + size; i++) {
                    // Filling each byte with i × 7 gives a changing, non-silent signal.
                    data[i] = (byte) (i * 7);
                }
                return size;
            }
        });
        // Taken a second early; newFile and the cleanup both count files whose modification time
        // is at or after it.
        long start = System.currentTimeMillis() - 1000;
        // the object storage host named in the STS credentials reaches the backend replacement through the HTTP proxy
        java.net.URI base = java.net.URI.create(System.getProperty("examassist.baseurl"));
        System.setProperty("http.proxyHost", base.getHost());
        System.setProperty("http.proxyPort", "" + base.getPort());
        try {
            Activity record = open(guide, R.id.btn_start_exam);
            assertTrue(record instanceof com.ixvera.ExamAssist.ui.ExamShiChangRecordActivity);
            // the question in staff notation
            android.webkit.WebView question = AppRunner.find(record.findViewById(R.id.llyt_img_contents), android.webkit.WebView.class);
            assertTrue(shadowOf(question).getLastLoadDataWithBaseURL().data.contains("/img/staff_21.png\""));
            // The preparation countdown starts at 119 and the record controls stay hidden during
            // it.
            assertEquals("开始录音倒计时：119秒", ((TextView) record.findViewById(R.id.tv_daojishi)).getText().toString());
            assertEquals(View.GONE, record.findViewById(R.id.llyt_start_record).getVisibility());

            // two minutes of preparation, then the recording starts
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(120500));
            assertEquals(View.VISIBLE, record.findViewById(R.id.llyt_start_record).getVisibility());
            assertEquals(View.GONE, record.findViewById(R.id.llyt_daojishi).getVisibility());
            assertEquals("完成录音倒计时：298秒", ((TextView) record.findViewById(R.id.tv_record_time)).getText().toString());
            // A real 300 ms lets the recording thread read from the source, which sleeps in real
            // time, before the recording is finished.
            Thread.sleep(300);
            tap(record.findViewById(R.id.tv_finish_record));

            // the recording becomes a WAV file
            waitFor(() -> newFile(start, "record_decode.wav") != null && newFile(start, "record_decode.wav").length() > 44);
            byte[] head = java.util.Arrays.copyOf(java.nio.file.Files.readAllBytes(newFile(start, "record_decode.wav").toPath()), 12);
            assertEquals("RIFF", new String(head, 0, 4, "US-ASCII"));
            assertEquals("WAVE", new String(head, 8, 4, "US-ASCII"));

            // then MP3
            waitFor(() -> newFile(start, "_out_last.mp3") != null && newFile(start, "_out_last.mp3").length() > 0);
            assertTrue(isMp3(java.nio.file.Files.readAllBytes(newFile(start, "_out_last.mp3").toPath())));

            // put into the object storage with the STS credentials, and handed to the exam
            waitFor(record::isFinishing);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals("上传成功！", toast());
            tap(online.findViewById(R.id.btn_submit));
            waitFor(online::isFinishing);
            JsonObject submit = submitOf(mobile);
            // The submit keeps audio_type 2 and an audio/ key, and the board's object under that
            // key must hold MP3 bytes.
            assertEquals("2", submit.get("audio_type").getAsString());
            assertTrue(submit.get("audio_url").getAsString().startsWith("audio/"));
            assertTrue(isMp3(ExamBoard.object(AppRunner.server(), submit.get("audio_url").getAsString())));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            org.robolectric.shadows.ShadowAudioRecord.clearSource();
            // the recording's files go, as other tests look in the same folder
            java.io.File[] files = new java.io.File(com.ixvera.ExamAssist.config.SystemDir.DIR_AUDIO_FILE).listFiles();
            for (java.io.File f : files == null ? new java.io.File[0] : files) {
                if (f.lastModified() >= start) {
                    f.delete();
                }
            }
        }
    }

    private static android.widget.PopupWindow popup() {
        // The latest popup window of the application, whichever screen showed it; null when none
        // has been shown.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens a picker of the form and takes its first option; a picker whose options have not come yet is closed and opened again. */
    private static void pick(Activity form, int id) {
        // The outer waitFor repeats the whole cycle of opening, checking and confirming until it
        // returns true.
        waitFor(() -> {
            android.app.Dialog before = ShadowAlertDialog.getLatestAlertDialog();
            tap(form.findViewById(id));
            // Waits for a dialog different from the one present before the tap, so a stale dialog
            // is never taken for the new picker.
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            android.widget.Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            // A missing or hidden OK button means the options have not loaded, and dismissing lets
            // the next cycle open a fresh picker.
            if (ok == null || ok.getVisibility() != View.VISIBLE) {
                dialog.dismiss();
                return false;
            }
            ok.performClick();
            // Idles so the choice is written into the form before pick returns.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return true;
        });
    }
}
