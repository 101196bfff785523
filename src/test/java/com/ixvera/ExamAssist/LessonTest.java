/*
 * Robolectric tests that walk the app's lesson screens from the home view, using the AppRunner
 * helpers to tap visible text and to take the next started activity. Lists, pages and web bodies
 * load asynchronously, so each step waits with waitFor until the expected texts or HTML appear
 * before tapping on. Assertions check which activity opened and what popup, dialog, toast, cache
 * file or server record followed. Purchase tests first register and log in a fresh user, then read
 * or create orders on AppRunner.server(). The audio tests tap play once before ShadowMediaPlayer
 * knows the URL and again after registering it, so the retry after a failed load is what they
 * exercise.
 */
package com.ixvera.ExamAssist;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.frag.EnlargePhotoFragment;
import com.ixvera.ExamAssist.ui.EnlargePhotoActivity;
import com.ixvera.ExamAssist.ui.HomeCommonSenseDetailActivity;
import com.ixvera.ExamAssist.ui.HomeTeachOnlineDetailActivity;
import com.ixvera.ExamAssist.ui.LandScapePianoKeyBoardActivity;
import com.ixvera.ExamAssist.ui.NormalWebViewActivity;
import com.ixvera.ExamAssist.ui.OpenVipActivity;
import com.ixvera.ExamAssist.ui.QiYueListActivity;
import com.ixvera.ExamAssist.ui.TestPaperDetailActivity;
import com.ixvera.ExamAssist.ui.TestPaperOtherDetailActivity;
import com.ixvera.ExamAssist.ui.TestPaperTitleActivity;
import com.ixvera.ExamAssist.ui.TestPaperZhenTiActivity;
import com.ixvera.ExamAssist.utils.js.JsInterfaceFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.net.URI;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static com.ixvera.ExamAssist.AppRunner.click;
import static com.ixvera.ExamAssist.AppRunner.clickAndNext;
import static com.ixvera.ExamAssist.AppRunner.find;
import static com.ixvera.ExamAssist.AppRunner.home;
import static com.ixvera.ExamAssist.AppRunner.pull;
import static com.ixvera.ExamAssist.AppRunner.tall;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LessonTest {

    /** Lets a tap's pending work (the binding's re-enable of clicks) run before the next test. */
    @org.junit.After
    public void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void musicTheoryListsBothSectionsAndAFreeLessonOpensWithItsAnswer() {
        // clickAndNext returns the activity started by tapping the home entry, and its decor view
        // is the root that later text searches use.
        Activity theory = clickAndNext(home(), "乐理");
        View root = theory.getWindow().getDecorView();
        // The three titles come from the server, so the check polls until all of them are in the
        // tree instead of asserting once.
        AppRunner.waitFor(() -> tall(root).containsAll(Arrays.asList("五线谱入门", "节奏与节拍", "音程专项练习")));

        Activity detail = clickAndNext(root, "五线谱入门");
        assertTrue(detail instanceof HomeTeachOnlineDetailActivity);
        View page = detail.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(page).contains("认识五线谱与谱号"));
        // The reference answer is shown in a PopupWindow, not an activity, so the check reads the
        // application shadow's latest popup; null would mean no popup was ever shown.
        click(page, "参考答案");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
    }

    @Test
    public void sightSingingOptionOpensPagedDocumentsAndAPaperWithoutAnswerSaysSo() {
        Activity singing = clickAndNext(home(), "视唱");
        View root = singing.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(root).containsAll(Arrays.asList("一级视唱", "二级视唱")));

        // Each clickAndNext goes one screen deeper, from category to document group to title list
        // to paper, and each level waits for its own texts.
        View docs = clickAndNext(root, "一级视唱").getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(docs).containsAll(Arrays.asList("一级视唱练习", "一级视唱提高")));
        Activity titles = clickAndNext(docs, "一级视唱练习");
        assertTrue(titles instanceof TestPaperTitleActivity);
        View list = titles.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(list).containsAll(Arrays.asList("视唱第一套", "视唱第二套")));

        Activity paper = clickAndNext(list, "视唱第一套");
        assertTrue(paper instanceof TestPaperDetailActivity);
        // The paper body is fed to the WebView with loadDataWithBaseURL, so html() reads that
        // data; the view tree does not hold the page's text.
        WebView web = paper.findViewById(R.id.web_content);
        AppRunner.waitFor(() -> html(web).contains("C 大调"));
        // Tapping the answer button on a paper that has an answer shows a popup.
        AppRunner.tap(paper.findViewById(R.id.btn_show_answer));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // The second paper is opened from the same title-list view; the first paper's activity is
        // left open.
        Activity second = clickAndNext(list, "视唱第二套");
        WebView web2 = second.findViewById(R.id.web_content);
        AppRunner.waitFor(() -> html(web2).contains("G 大调"));
        // For a paper with no reference answer, the same button shows the toast 没有参考答案 instead of
        // a popup.
        second.findViewById(R.id.btn_show_answer).performClick();
        assertEquals("没有参考答案", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void earTrainingOptionLeadsToTheDetailWithItsAnswers() {
        View root = clickAndNext(home(), "听音").getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(root).containsAll(Arrays.asList("音程听辨", "旋律听写")));
        View docs = clickAndNext(root, "音程听辨").getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(docs).contains("音程听辨一"));
        View list = clickAndNext(docs, "音程听辨一").getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(list).contains("音程听辨第一套"));
        Activity detail = clickAndNext(list, "音程听辨第一套");
        // Ear-training papers open TestPaperOtherDetailActivity, while sight-singing papers open
        // TestPaperDetailActivity.
        assertTrue(detail instanceof TestPaperOtherDetailActivity);
        View page = detail.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(page).containsAll(Arrays.asList("本课详情", "大三度", "纯五度")));
    }

    @Test
    public void commonSenseQiYueListPagesAndAnItemPlaysItsMusicList() {
        View root = clickAndNext(home(), "常识").getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(root).contains("中国古代音乐赏析"));
        // Tapping the 器乐常识 tab changes the list inside the same activity, so the same root is
        // waited on again.
        click(root, "器乐常识");
        AppRunner.waitFor(() -> tall(root).containsAll(Arrays.asList("钢琴", "小提琴")));
        Activity qiyue = clickAndNext(root, "钢琴");
        assertTrue(qiyue instanceof QiYueListActivity);
        View list = qiyue.getWindow().getDecorView();
        // The first page ends at item 20, and item 21 is not there yet.
        AppRunner.waitFor(() -> tall(list).contains("钢琴常识 20"));
        assertFalse(tall(list).contains("钢琴常识 21"));
        // A negative pull of the swipe layout loads the next page, which brings item 21 into the
        // list.
        pull(list.findViewById(R.id.stf_layout), -600);
        AppRunner.waitFor(() -> tall(list).contains("钢琴常识 21"));

        Activity detail = clickAndNext(list, "钢琴常识 1");
        assertTrue(detail instanceof HomeCommonSenseDetailActivity);
        View page = detail.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(page).contains("钢琴示范 1"));
    }

    @Test
    public void appreciationListOfCommonSenseShowsItsPieces() {
        View root = clickAndNext(home(), "常识").getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(root).contains("中国古代音乐赏析"));
        Activity detail = clickAndNext(root, "中国古代音乐赏析");
        assertTrue(detail instanceof TestPaperOtherDetailActivity);
        View page = detail.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(page).containsAll(Arrays.asList("古代音乐", "高山流水", "十面埋伏")));
    }

    @Test
    public void pianoKeyTouchedPlaysItsNote() {
        View root = clickAndNext(home(), "视唱").getWindow().getDecorView();
        Activity piano = clickAndNext(root, "钢琴键盘");
        assertTrue(piano instanceof LandScapePianoKeyBoardActivity);
        View keyboard = piano.findViewById(R.id.keyboard);
        // tall is called here only for its side effects before the touch; its returned list is not
        // used.
        tall(keyboard);
        long t = SystemClock.uptimeMillis();
        // Down and up land at x=5, five pixels above the bottom edge, near the keyboard's lower
        // left corner, with the up 50 ms after the down.
        keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, keyboard.getHeight() - 5, 0));
        keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, keyboard.getHeight() - 5, 0));
        // Playing a note leaves a file in the cache directory named with the piano_key_ prefix,
        // and one tap should leave exactly one.
        File[] notes = piano.getCacheDir().listFiles((dir, name) -> name.startsWith("piano_key_"));
        assertEquals(1, notes.length);
    }

    @Test
    public void realExamPaperShowsItsQuestionsMusicAnswerAndPaperPictures() {
        View centre = clickAndNext(home(), "套题").getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(centre).contains("最新套题 1"));
        // The 历年真题 tab switches the list in place, like the tabs on the common-sense screen.
        click(centre, "历年真题");
        AppRunner.waitFor(() -> tall(centre).contains("历年真题一"));
        Activity paper = clickAndNext(centre, "历年真题一");
        assertTrue(paper instanceof TestPaperZhenTiActivity);
        View page = paper.getWindow().getDecorView();
        WebView web = paper.findViewById(R.id.web_view_detail);
        // Both the question HTML in the WebView and the listening title in the view tree must be
        // present before the buttons are used.
        AppRunner.waitFor(() -> html(web).contains("写出下列调号") && tall(page).contains("《真题听音一》"));

        AppRunner.tap(paper.findViewById(R.id.btn_show_answer));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // The download button opens a second popup, which becomes the latest one and holds the
        // paper's pictures.
        AppRunner.tap(paper.findViewById(R.id.btn_down_load_test_paper));
        PopupWindow pictures = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pictures.isShowing());
        // The popup content's ScrollView has one child container, and each picture of the paper is
        // one view in it; two are expected.
        ViewGroup images = (ViewGroup) find(pictures.getContentView(), ScrollView.class).getChildAt(0);
        assertEquals(2, images.getChildCount());
    }

    @Test
    public void aPageShowsPicturesLargeSwipesAndSavesOneAMissingOneFails() {
        // The home view is kept because tapping the 音乐资讯 tab updates it in place before the
        // article is opened.
        View home = home();
        click(home, "音乐资讯");
        AppRunner.waitFor(() -> tall(home).contains("如何练好视唱"));
        Activity article = clickAndNext(home, "如何练好视唱");
        assertTrue(article instanceof NormalWebViewActivity);
        // 网页通过 JS 桥打开大图：第一张在服务器上，第二张不存在
        URI base = URI.create(System.getProperty("examassist.baseurl"));
        String first = base.resolve("/img/score_1.png").toString();
        String missing = base.resolve("/upload/none.png").toString();
        WebView web = find(article.getWindow().getDecorView(), WebView.class);
        ((JsInterfaceFunction) shadowOf(web).getJavascriptInterface("android")).lookImg(first + "," + missing, "0");
        // next waits up to 5000 ms for the activity that the article screen starts.
        Activity photos = AppRunner.next(article, 5000);
        assertTrue(photos instanceof EnlargePhotoActivity);
        ViewPager pager = photos.findViewById(R.id.preview_pager);
        // tall is called for its side effects before the adapter's page count is read.
        tall(pager);
        assertEquals(2, pager.getAdapter().getCount());

        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // The photo count is taken first, with a missing Camera directory counted as zero, so the
        // later check is always before plus one.
        int before = camera.isDirectory() ? camera.list().length : 0;
        longPress(photoOf(photos, first));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存");
        // The save result is shown as a dialog whose first text is read by latestDialogText.
        AppRunner.waitFor(() -> "保存成功".equals(latestDialogText()));
        assertEquals(before + 1, camera.list().length);

        // 向左滑到第二张，保存失败
        long t = SystemClock.uptimeMillis();
        // The swipe goes from x=900 to x=100: eight MOVE events of 100 px each, 10 ms apart, then
        // UP at t+90. This leftward drag moves the pager from page 0 to page 1.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, 500, 0));
        for (int i = 1; i <= 8; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 900 - i * 100, 500, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 100, 500, 0));
        assertEquals(1, pager.getCurrentItem());
        longPress(photoOf(photos, missing));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存");
        AppRunner.waitFor(() -> "保存失败".equals(latestDialogText()));
        // The missing picture's save fails, so the count stays at before plus one.
        assertEquals(before + 1, camera.list().length);
    }

    @Test
    public void aMemberLessonAsksForMembershipAndAnUnpaidLessonStaysClosed() throws Exception {
        // register returns a new mobile number and login signs it in, so the user starts with no
        // orders and no membership.
        String mobile = AppRunner.register();
        AppRunner.login(mobile);
        Activity theory = clickAndNext(home(), "乐理");
        View root = theory.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(root).containsAll(Arrays.asList("节奏与节拍", "和声基础")));
        // 付费课程标出现价与原价
        assertTrue(tall(root).containsAll(Arrays.asList("19.90元", "原价9.90元")));
        // 会员课程：未开通会员的用户去开通会员
        assertTrue(clickAndNext(root, "节奏与节拍") instanceof OpenVipActivity);

        // 付费课程：选择支付方式，下单后支付宝未付款，课程不打开
        click(root, "和声基础");
        // Tapping a paid lesson opens the pay dialog on the same screen instead of starting an
        // activity.
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing() && AppRunner.texts(pay.getWindow().getDecorView()).contains("和声基础"));
        AppRunner.tap(pay.findViewById(R.id.btn_go_pay));
        // The order is written on the server asynchronously, so the test waits until the user
        // record has an orders array before reading its first entry.
        AppRunner.waitFor(() -> AppRunner.server().user(mobile).has("orders"));
        JsonObject order = AppRunner.server().user(mobile).getAsJsonArray("orders").get(0).getAsJsonObject();
        // Order fields are checked as the server stored them: did 5003 is the document bought in
        // aBoughtLessonOpensWithoutThePayDialog, and status 0 is an unpaid order.
        assertEquals("5003", order.get("did").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        // The failed payment ends with a dialog whose first text is 支付失败!.
        AppRunner.waitFor(() -> "支付失败!".equals(latestDialogText()));
        // No activity was started from the theory screen, so the lesson stayed closed.
        assertNull(shadowOf(theory).getNextStartedActivity());
    }

    @Test
    public void aBoughtLessonOpensWithoutThePayDialog() throws Exception {
        String mobile = AppRunner.register();
        AppRunner.login(mobile);
        // A pay password and a 50.00 balance are set on the server so the balance payment below
        // can succeed.
        AppRunner.setPayPassword(mobile);
        AppRunner.server().giveBalance(mobile, "50.00");
        // The token is the one login stored in the preference provider, so the API calls act as
        // the same user.
        String token = MusicPalaceApplication.mPreferenceProvider.getToken();
        // 余额买下和声基础（同支付弹窗的下单与余额支付）
        String sn = AppRunner.post(NetUrlUtils.PAY_ADD_ORDER, token, "{\"order_type\":\"document\",\"did\":\"5003\",\"class_type\":1}")
                .getAsJsonObject("data").get("sn").getAsString();
        assertEquals(1, AppRunner.post(NetUrlUtils.PAY_BALANCE_PAY, token, "{\"sn\":\"" + sn + "\",\"pay_pass\":\"123456\"}").get("code").getAsInt());
        Activity theory = clickAndNext(home(), "乐理");
        View root = theory.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(root).contains("和声基础"));
        // Once bought, tapping the lesson opens its detail directly, with no pay dialog.
        assertTrue(clickAndNext(root, "和声基础") instanceof HomeTeachOnlineDetailActivity);
    }

    @Test
    public void aCommonSensePieceThatFailedToLoadPlaysWhenTappedAgain() {
        View root = clickAndNext(home(), "常识").getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(root).contains("中国古代音乐赏析"));
        click(root, "器乐常识");
        AppRunner.waitFor(() -> tall(root).contains("钢琴"));
        View list = clickAndNext(root, "钢琴").getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(list).contains("钢琴常识 1"));
        View page = clickAndNext(list, "钢琴常识 1").getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(page).contains("钢琴示范 1"));
        // 音频第一次加载失败，之后可以加载，再点一次播放就播放
        AppRunner.tap(page.findViewById(R.id.iv_btn_play));
        String url = URI.create(System.getProperty("examassist.baseurl")).resolve("/img/piano_1.mp3").toString();
        // Registering the URL with a 60000 ms duration lets the second tap load and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        AppRunner.tap(page.findViewById(R.id.iv_btn_play));
        // While the piece plays, the play button's drawable is cd_zanting.
        AppRunner.waitFor(() -> shadowOf(((ImageView) page.findViewById(R.id.iv_btn_play)).getDrawable()).getCreatedFromResId() == R.mipmap.cd_zanting);
    }

    @Test
    public void paperMusicThatFailedToLoadPlaysOnTheNextTapAndShowsItsLength() {
        View root = clickAndNext(home(), "视唱").getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(root).contains("一级视唱"));
        View docs = clickAndNext(root, "一级视唱").getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(docs).contains("一级视唱练习"));
        View list = clickAndNext(docs, "一级视唱练习").getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(list).contains("视唱第一套"));
        Activity paper = clickAndNext(list, "视唱第一套");
        AppRunner.waitFor(() -> html(paper.findViewById(R.id.web_content)).contains("C 大调"));
        // 第一次音频还取不到，播放出错；取到后再点一次即播放，显示曲长 2 分 30 秒
        AppRunner.tap(paper.findViewById(R.id.iv_btn_play));
        String music = URI.create(System.getProperty("examassist.baseurl")).resolve("/img/sing_7001.mp3").toString();
        // The registered duration is 150000 ms, that is 150 s or 2 min 30 s, which the end-time
        // label shows as 02:30.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music), new ShadowMediaPlayer.MediaInfo(150000, 0));
        AppRunner.tap(paper.findViewById(R.id.iv_btn_play));
        TextView end = paper.findViewById(R.id.tv_end_time);
        AppRunner.waitFor(() -> "02:30".contentEquals(end.getText()));
    }

    @Test
    public void earTrainingRowThatFailedToLoadPlaysOnTheNextTap() {
        View root = clickAndNext(home(), "听音").getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(root).contains("音程听辨"));
        View docs = clickAndNext(root, "音程听辨").getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(docs).contains("音程听辨一"));
        View list = clickAndNext(docs, "音程听辨一").getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(list).contains("音程听辨第一套"));
        View page = clickAndNext(list, "音程听辨第一套").getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(page).contains("大三度"));
        RecyclerView rows = page.findViewById(R.id.rlv_list);
        // AppRunner.row finds the list row that contains 大三度, and each tap and the final check
        // look the row up again.
        AppRunner.tap(AppRunner.row(rows, "大三度").findViewById(R.id.iv_btn_play));
        String music = URI.create(System.getProperty("examassist.baseurl")).resolve("/img/ear_7011_1.mp3").toString();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music), new ShadowMediaPlayer.MediaInfo(60000, 0));
        AppRunner.tap(AppRunner.row(rows, "大三度").findViewById(R.id.iv_btn_play));
        AppRunner.waitFor(() -> shadowOf(((ImageView) AppRunner.row(rows, "大三度").findViewById(R.id.iv_btn_play)).getDrawable())
                .getCreatedFromResId() == R.mipmap.cd_zanting);
    }

    // ---- helpers ----

    private static String html(WebView web) {
        // Returns the data of the last loadDataWithBaseURL call, or an empty string before any
        // load, so waitFor predicates can call contains without a null check.
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL d = shadowOf(web).getLastLoadDataWithBaseURL();
        return d == null ? "" : d.data;
    }
    /** The picture view of the zoom screen's page that shows this path. */
    private static ImageView photoOf(Activity photos, String path) {
        // Fragments are matched on their PATH argument, so only pages the pager has already
        // created can be found; when none match, the method fails with AssertionError.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) photos).getSupportFragmentManager().getFragments()) {
            if (f instanceof EnlargePhotoFragment && path.equals(f.getArguments().getString(EnlargePhotoFragment.PATH))) {
                return f.getView().findViewById(R.id.iv_image);
            }
        }
        throw new AssertionError("no page for " + path);
    }

    private static void longPress(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The main looper is advanced past the long-press timeout plus 200 ms, so the long-press
        // check posted by the DOWN event fires before the UP.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        // Idling runs the work that the long press posted, such as showing the save dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns the first text of the most recent dialog, or null when there is no dialog or the
        // dialog has no text.
        List<String> texts = dialog == null ? java.util.Collections.emptyList() : AppRunner.texts(dialog.getWindow().getDecorView());
        return texts.isEmpty() ? null : texts.get(0);
    }
}
