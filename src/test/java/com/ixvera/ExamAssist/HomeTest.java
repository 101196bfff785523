/*
 * Robolectric tests that drive the home tab and the screens it opens through AppRunner helpers,
 * which find views by their visible text, tap, pull, wait for a condition and return the activity
 * started next. Each test starts from home(), which waits until every home section has loaded. The
 * tests then check the collected screen texts, the URL a WebView last loaded, dialogs and popups,
 * or the records the test server keeps. Payment and sharing tests first register and log in a
 * user, so an order, footprint or share row can be looked up on the server under that user's
 * mobile.
 */
package com.ixvera.ExamAssist;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldedex.paypack.dialog.ChoosePayWayDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvera.ExamAssist.api.HtmlUrlConstants;
import com.ixvera.ExamAssist.ui.ExamNewsListActivity;
import com.ixvera.ExamAssist.ui.H5LookVideoActivity;
import com.ixvera.ExamAssist.ui.HomeLinkMoreActivity;
import com.ixvera.ExamAssist.ui.HomeMasterClassActivity;
import com.ixvera.ExamAssist.ui.HomeMoreVideoActivity;
import com.ixvera.ExamAssist.ui.NormalWebViewActivity;
import com.ixvera.ExamAssist.ui.TestCenterActivity;
import com.ixvera.ExamAssist.ui.VideoDetailActivity;
import com.ixvera.ExamAssist.utils.js.JsInterfaceFunction;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static com.ixvera.ExamAssist.AppRunner.activityOf;
import static com.ixvera.ExamAssist.AppRunner.click;
import static com.ixvera.ExamAssist.AppRunner.clickAndNext;
import static com.ixvera.ExamAssist.AppRunner.find;
import static com.ixvera.ExamAssist.AppRunner.findText;
import static com.ixvera.ExamAssist.AppRunner.pull;
import static com.ixvera.ExamAssist.AppRunner.tall;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsServerContentAndPullToRefreshReloadsIt() {
        View home = home();
        List<String> texts = AppRunner.texts(home);
        // The failure message carries the whole text list, so a missing label shows what the
        // screen actually rendered.
        assertTrue("home shows " + texts, texts.containsAll(java.util.Arrays.asList("听音", "套题", "集训中心", "相关链接", "各大院校",
                "考级动态", "音乐资讯", "2020 年音乐考级报名通知", "考场须知",
                "声乐类", "美声发声基础", "器乐类", "钢琴考级一级曲目讲解", "其他", "二胡入门")));
        Banner banner = find(home, Banner.class);
        // The Banner's first child is read as its ViewPager, and an adapter count of 2 means two
        // banner pages were built from the served data.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        // 切到第二个资讯栏目，下拉刷新后回到第一个栏目的文章
        click(home, "音乐资讯");
        // Both conditions are needed: the new column's article must appear and the first column's
        // "考场须知" must be gone, which proves the list was replaced rather than appended to.
        AppRunner.waitFor(() -> tall(home).contains("如何练好视唱") && !tall(home).contains("考场须知"));
        // A positive distance drags downward, which starts a refresh; the test-centre test uses
        // -600 instead to load the next page.
        pull(home.findViewById(R.id.stf_layout), 600);
        AppRunner.waitFor(() -> tall(home).contains("考场须知"));
    }

    @Test
    public void articleOfAColumnOpensInTheWebPage() {
        View home = home();
        click(home, "音乐资讯");
        AppRunner.waitFor(() -> tall(home).contains("如何练好视唱"));
        Activity web = clickAndNext(home, "如何练好视唱");
        assertTrue(web instanceof NormalWebViewActivity);
        // The article URL is NEWS_DETAILS with the article id appended directly, so "如何练好视唱" must
        // be served with id 3.
        assertEquals(HtmlUrlConstants.NEWS_DETAILS + 3, shadowOf(find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        assertTrue(AppRunner.texts(web.getWindow().getDecorView()).contains("如何练好视唱"));

        // 页面通过 JS 桥调起 App 的看视频界面
        WebView view = find(web.getWindow().getDecorView(), WebView.class);
        ((JsInterfaceFunction) shadowOf(view).getJavascriptInterface("android")).lookVideo("http://127.0.0.1/v.mp4");
        // The bridge call starts the player screen; next waits for it with a bound of 5000.
        Activity player = AppRunner.next(web, 5000);
        assertTrue(player instanceof H5LookVideoActivity);
        // The URL given to lookVideo must reach the player unchanged as the "videoUrl" extra.
        assertEquals("http://127.0.0.1/v.mp4", player.getIntent().getStringExtra("videoUrl"));
    }

    @Test
    public void aTrainingPageOpensItsPayDialogThroughTheBridge() throws Exception {
        // An order is stored under a user, so a fresh user is registered and logged in before the
        // training page is opened.
        String mobile = AppRunner.register();
        AppRunner.login(mobile);
        Activity master = clickAndNext(home(), "集训中心");
        View root = master.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(root).contains("暑期集训营开营"));
        Activity web = clickAndNext(root, "暑期集训营开营");
        JsInterfaceFunction bridge = (JsInterfaceFunction) shadowOf(find(web.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("android");
        // 网页的报名按钮经 JS 桥调起支付，调用在 WebView 的桥线程上到达
        Thread js = new Thread(() -> bridge.trainingPay_android("4", "暑期集训营开营", "980.00"));
        js.start();
        // join makes sure the bridge call has returned before the wait starts. The dialog itself
        // can appear later, so the next line polls for it instead of reading it at once.
        js.join();
        AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChoosePayWayDialog);
        Dialog pay = ShadowDialog.getLatestDialog();
        // The dialog must show the name and the price that were passed to trainingPay_android.
        assertTrue(AppRunner.texts(pay.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("暑期集训营开营", "980.00")));
        AppRunner.tap(pay.findViewById(R.id.btn_go_pay));
        // The server user gains an "orders" entry only once the dialog's pay button has placed an
        // order.
        AppRunner.waitFor(() -> AppRunner.server().user(mobile).has("orders"));
        JsonObject order = AppRunner.server().user(mobile).getAsJsonArray("orders").get(0).getAsJsonObject();
        // The order title is the name passed over the bridge with "报名费" appended, and article_id
        // is the first argument "4" read as a number.
        assertEquals("暑期集训营开营报名费", order.get("title").getAsString());
        assertEquals(4, order.get("article_id").getAsInt());
    }

    @Test
    public void moreNewsListsTheColumnAndPagesItsArticles() {
        View home = home();
        Activity list = clickAndNext(home, "查看更多");
        assertTrue(list instanceof ExamNewsListActivity);
        View root = list.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(root).contains("考场须知"));
        // The list screen opens on the first news column, so its name and its articles are present
        // together.
        assertTrue(tall(root).containsAll(java.util.Arrays.asList("考级动态", "2020 年音乐考级报名通知")));
    }

    @Test
    public void relatedAndSchoolLinksOpenTheirPages() {
        View home = home();
        Activity links = clickAndNext(home, "相关链接");
        assertTrue(links instanceof HomeLinkMoreActivity);
        View root = links.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(root).contains("中国音乐家协会"));
        Activity web = clickAndNext(root, "中国音乐家协会");
        // A link of the external type loads its own address, which ends in its own h5 page.
        assertTrue(shadowOf(find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl().endsWith("/h5/link_1.html"));
        // 非外链类型打开协会主页，带上链接 id
        web = clickAndNext(root, "考级委员会");
        assertEquals(HtmlUrlConstants.SOCIETY_HOME + "?id=2", shadowOf(find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());

        // The home view is still usable after the other screens have opened, so the schools screen
        // is reached from the same root.
        Activity schools = clickAndNext(home, "各大院校");
        View schoolRoot = schools.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(schoolRoot).containsAll(java.util.Arrays.asList("各大院校", "中央音乐学院", "上海音乐学院")));
    }

    @Test
    public void moreVideosSearchAndAFreeVideoPlays() {
        View home = home();
        // Several video sections each have a "more" button, so clickMoreOf picks the one that
        // belongs to the "声乐类" header.
        Activity more = clickMoreOf(home, "声乐类");
        assertTrue(more instanceof HomeMoreVideoActivity);
        View root = more.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(root).containsAll(java.util.Arrays.asList("美声发声基础", "民族唱法入门")));
        EditText search = root.findViewById(R.id.edt_search);
        search.setText("民族");
        // Sending IME_ACTION_SEARCH to the field stands in for pressing the keyboard's search key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search is expected to filter, not highlight: the matching video stays and the other
        // one leaves the list.
        AppRunner.waitFor(() -> tall(root).contains("民族唱法入门") && !tall(root).contains("美声发声基础"));

        // 器乐类里的免费视频：详情页取到视频地址，点播放后开始播放
        Activity detail = clickAndNext(home, "钢琴考级一级曲目讲解");
        assertTrue(detail instanceof VideoDetailActivity);
        StandardGSYVideoPlayer player = find(detail.getWindow().getDecorView(), StandardGSYVideoPlayer.class);
        // The start button is clicked again on every poll, because a click made before the detail
        // page has its video address cannot start playback.
        AppRunner.waitFor(() -> {
            player.getStartButton().performClick();
            return GSYVideoManager.instance().isPlaying();
        });
    }

    @Test
    public void anOtherVideoIsOrderedAtItsOwnPriceAndTitle() throws Exception {
        String mobile = AppRunner.register();
        AppRunner.login(mobile);
        // AppRunner.home() is used instead of home(), because this test only needs the "其他"
        // section item to be present.
        View home = AppRunner.home();
        AppRunner.waitFor(() -> tall(home).contains("笛子吐音练习"));
        click(home, "笛子吐音练习");
        // A paid video shows its pay dialog straight from the click, so the latest dialog is read
        // without waiting.
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.texts(pay.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("笛子吐音练习", "12.00")));
        AppRunner.tap(pay.findViewById(R.id.btn_go_pay));
        AppRunner.waitFor(() -> AppRunner.server().user(mobile).has("orders"));
        JsonObject order = AppRunner.server().user(mobile).getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("笛子吐音练习", order.get("title").getAsString());
        // The price must be the item's own "12.00", and the newly created order is expected to
        // have status 0.
        assertEquals("12.00", order.get("pay_price").getAsString());
        assertEquals(0, order.get("status").getAsInt());
    }

    @Test
    public void masterClassShowsBannerTabsAndCourses() {
        View home = home();
        Activity master = clickAndNext(home, "集训中心");
        assertTrue(master instanceof HomeMasterClassActivity);
        View root = master.getWindow().getDecorView();
        // A timed-out wait is rethrown with everything the screen shows, so a failure reports what
        // did load.
        try {
            // The banner's adapter is set only after its data arrives, so the wait also covers the
            // adapter being non-null before its count is read.
            AppRunner.waitFor(() -> tall(root).containsAll(java.util.Arrays.asList("乐理集训", "视唱集训", "乐理集训第一课", "暑期集训营开营"))
                    && ((ViewPager) find(root, Banner.class).getChildAt(0)).getAdapter() != null);
        } catch (AssertionError e) {
            throw new AssertionError("master class shows " + tall(root));
        }
        // The master-class banner must hold exactly one page.
        assertEquals(1, ((ViewPager) find(root, Banner.class).getChildAt(0)).getAdapter().getCount());
        click(root, "视唱集训");
        // Switching tabs must replace the course list: the second tab's course appears and the
        // first tab's course disappears.
        AppRunner.waitFor(() -> tall(root).contains("视唱集训第一课") && !tall(root).contains("乐理集训第一课"));
    }

    @Test
    public void testCentreTabsPageTwentyAtATime() {
        View home = home();
        Activity centre = clickAndNext(home, "套题");
        assertTrue(centre instanceof TestCenterActivity);
        View root = centre.getWindow().getDecorView();
        // The first page holds 20 items: "最新套题 20" is shown and "最新套题 21" is not.
        AppRunner.waitFor(() -> tall(root).contains("最新套题 20"));
        assertFalse(tall(root).contains("最新套题 21"));
        // A negative distance drags upward at the list end and loads the next page, which begins
        // with "最新套题 21".
        pull(root.findViewById(R.id.stf_layout), -600);
        AppRunner.waitFor(() -> tall(root).contains("最新套题 21"));
        click(root, "模拟试卷");
        // Checking that "最新套题 1" is absent shows the "模拟试卷" tab replaced the list instead of
        // adding to it.
        AppRunner.waitFor(() -> tall(root).contains("模拟试卷一") && !tall(root).contains("最新套题 1"));
        click(root, "历年真题");
        AppRunner.waitFor(() -> tall(root).contains("历年真题一"));
    }

    @Test
    public void videoDetailLoadsItsCoursePageRecordsTheViewAndSharesToTheCircle() throws Exception {
        String mobile = AppRunner.register();
        AppRunner.login(mobile);
        Activity detail = clickAndNext(home(), "钢琴考级一级曲目讲解");
        View root = detail.getWindow().getDecorView();
        // 下方的网页碎片加载课程页
        assertEquals(HtmlUrlConstants.COURSE_DETAILS + "?&id=3", shadowOf(find(root, WebView.class)).getLastLoadedUrl());
        // 观看足迹记在用户名下
        AppRunner.waitFor(() -> AppRunner.server().user(mobile).has("footprints"));
        JsonObject seen = AppRunner.server().user(mobile).getAsJsonArray("footprints").get(0).getAsJsonObject();
        // The footprint's did 3 matches the id in the course URL above, and its type must be 1.
        assertEquals(3, seen.get("did").getAsInt());
        assertEquals(1, seen.get("type").getAsInt());

        StandardGSYVideoPlayer player = find(root, StandardGSYVideoPlayer.class);
        AppRunner.waitFor(() -> {
            player.getStartButton().performClick();
            return GSYVideoManager.instance().isPlaying();
        });
        // The right title-bar icon opens the share popup, which is read back as the application's
        // latest popup window.
        AppRunner.tap(detail.findViewById(R.id.iv_right));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        AppRunner.tap(popup.getContentView().findViewById(R.id.tv_share_yinyuequan));
        AppRunner.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray shares = AppRunner.server().table("circle_shares");
        // The newest share is the last row of the "circle_shares" table, so its uid must equal the
        // logged-in user's id.
        JsonObject share = shares.get(shares.size() - 1).getAsJsonObject();
        assertEquals(AppRunner.server().user(mobile).get("id"), share.get("uid"));
        assertEquals("钢琴考级一级曲目讲解", share.get("title").getAsString());
        // The shared file is the video of document 3, the same id as in the course URL.
        assertTrue(share.get("file_url").getAsString().endsWith("/video/doc_3.mp4"));
    }

    // ---- helpers ----

    /** The home tab of the main screen once its sections have loaded. */
    private static View home() {
        View root = AppRunner.home();
        try {
            // Waiting for one label from each of three sections (videos, news and the option grid)
            // means every request of the home tab has completed.
            AppRunner.waitFor(() -> tall(root).contains("二胡入门") && tall(root).contains("考场须知") && tall(root).contains("听音"));
        } catch (AssertionError e) {
            // Rethrown with the screen's text so a timeout shows which section is missing.
            throw new AssertionError("home shows " + tall(root));
        }
        return root;
    }


    /**
     * Returns the TextView that findText finds for this text; if there is none it fails and lists
     * every text under root.
     */
    private static TextView text(View root, String text) {
        tall(root);
        TextView found = findText(root, text);
        if (found == null) {
            throw new AssertionError("no text " + text + " in " + AppRunner.texts(root));
        }
        return found;
    }


    /** Taps the "more" button of the video section with that header. */
    private static Activity clickMoreOf(View home, String header) {
        View row = text(home, header);
        // findViewById searches downward, so climbing parents from the header stops at the first
        // ancestor that holds a "more" button, which is the header's own section.
        while (row.findViewById(R.id.tv_btn_more) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_btn_more).performClick();
        // The started screen is looked up from the activity that owns the home view, with a bound
        // of 5000.
        return AppRunner.next(activityOf(home), 5000);
    }
}
