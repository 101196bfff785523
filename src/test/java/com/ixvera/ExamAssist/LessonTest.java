package com.ixvera.ExamAssist;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.ixvera.ExamAssist.ui.HomeCommonSenseDetailActivity;
import com.ixvera.ExamAssist.ui.HomeTeachOnlineDetailActivity;
import com.ixvera.ExamAssist.ui.LandScapePianoKeyBoardActivity;
import com.ixvera.ExamAssist.ui.QiYueListActivity;
import com.ixvera.ExamAssist.ui.TestPaperDetailActivity;
import com.ixvera.ExamAssist.ui.TestPaperOtherDetailActivity;
import com.ixvera.ExamAssist.ui.TestPaperTitleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static com.ixvera.ExamAssist.AppRunner.tall;
import static com.ixvera.ExamAssist.AppRunner.click;
import static com.ixvera.ExamAssist.AppRunner.clickAndNext;
import static com.ixvera.ExamAssist.AppRunner.home;
import static com.ixvera.ExamAssist.AppRunner.pull;
import static org.junit.Assert.assertFalse;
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
        Activity theory = clickAndNext(home(), "乐理");
        View root = theory.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(root).containsAll(Arrays.asList("五线谱入门", "节奏与节拍", "音程专项练习")));

        Activity detail = clickAndNext(root, "五线谱入门");
        assertTrue(detail instanceof HomeTeachOnlineDetailActivity);
        View page = detail.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(page).contains("认识五线谱与谱号"));
        click(page, "参考答案");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
    }

    @Test
    public void sightSingingOptionOpensPagedDocumentsAndAPaperWithoutAnswerSaysSo() {
        Activity singing = clickAndNext(home(), "视唱");
        View root = singing.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(root).containsAll(Arrays.asList("一级视唱", "二级视唱")));

        View docs = clickAndNext(root, "一级视唱").getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(docs).containsAll(Arrays.asList("一级视唱练习", "一级视唱提高")));
        Activity titles = clickAndNext(docs, "一级视唱练习");
        assertTrue(titles instanceof TestPaperTitleActivity);
        View list = titles.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(list).containsAll(Arrays.asList("视唱第一套", "视唱第二套")));

        Activity paper = clickAndNext(list, "视唱第一套");
        assertTrue(paper instanceof TestPaperDetailActivity);
        WebView web = paper.findViewById(R.id.web_content);
        AppRunner.waitFor(() -> html(web).contains("C 大调"));

        Activity second = clickAndNext(list, "视唱第二套");
        WebView web2 = second.findViewById(R.id.web_content);
        AppRunner.waitFor(() -> html(web2).contains("G 大调"));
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
        assertTrue(detail instanceof TestPaperOtherDetailActivity);
        View page = detail.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(page).containsAll(Arrays.asList("本课详情", "大三度", "纯五度")));
    }

    @Test
    public void commonSenseQiYueListPagesAndAnItemPlaysItsMusicList() {
        View root = clickAndNext(home(), "常识").getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(root).contains("中国古代音乐赏析"));
        click(root, "器乐常识");
        AppRunner.waitFor(() -> tall(root).containsAll(Arrays.asList("钢琴", "小提琴")));
        Activity qiyue = clickAndNext(root, "钢琴");
        assertTrue(qiyue instanceof QiYueListActivity);
        View list = qiyue.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(list).contains("钢琴常识 20"));
        assertFalse(tall(list).contains("钢琴常识 21"));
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
        tall(keyboard);
        long t = SystemClock.uptimeMillis();
        keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, keyboard.getHeight() - 5, 0));
        keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, keyboard.getHeight() - 5, 0));
        File[] notes = piano.getCacheDir().listFiles((dir, name) -> name.startsWith("piano_key_"));
        assertEquals(1, notes.length);
    }

    // ---- helpers ----

    private static String html(WebView web) {
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL d = shadowOf(web).getLastLoadDataWithBaseURL();
        return d == null ? "" : d.data;
    }
}
