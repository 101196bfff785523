/*
 * End-to-end Robolectric tests of the app's video features: the home feed, likes and follows, the
 * user's own page, author profiles, follower lists, publishing, extra-video uploads and sharing.
 * Each test drives real activities through the AppRunner helpers (register, login, tap, waitFor,
 * next). It then checks both the screen and the rows that the in-process test server keeps in its
 * tables, read through AppRunner.server(). A user must be registered before logging in, and most
 * flows first switch to the video tab. The private helpers at the end build a paying member, bind
 * the download service in-process and locate my page or a single play page. The two upload tests
 * route object-store requests to the test server through JVM-wide proxy properties, which they
 * clear again in a finally block.
 */
package com.ixvera.ExamAssist;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.ixvera.ExamAssist.AppRunner.login;
import static com.ixvera.ExamAssist.AppRunner.next;
import static com.ixvera.ExamAssist.AppRunner.register;
import static com.ixvera.ExamAssist.AppRunner.tap;
import static com.ixvera.ExamAssist.AppRunner.texts;
import static com.ixvera.ExamAssist.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test runs under Robolectric, so activity starts, toasts, dialogs and popups are recorded by
 * shadows instead of shown, and the tests read them back through ShadowToast, ShadowAlertDialog,
 * ShadowDialog and shadowOf.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
        /** The video tab shows the recommended videos; the follow page has none before login. */
    @Test
    public void videoHomeListsRecommendedAndEmptyFollowPage() {
        // The app is launched without logging in, so the follow page checked below has nobody to
        // list.
        MainActivity main = AppRunner.launch();
        tap(main.findViewById(R.id.rb_main_video));
        View root = main.findViewById(R.id.fl_main_content);
        // The condition only holds once the recommended list has arrived from the server, so the
        // assertions that follow read loaded content rather than an empty frame.
        waitFor(() -> texts(root).contains("车尔尼练习曲 599 第 19 首"));
        assertTrue(texts(root).contains("@钢琴小林"));
        assertTrue(texts(root).contains("推荐"));

        tap(main.findViewById(R.id.llyt_concern));
        ViewGroup pages = main.findViewById(R.id.vp_video_home);
        // The condition accepts the no-data view in either of the first two pager children, so it
        // does not depend on which child view hosts the follow page.
        waitFor(() -> pages.getChildAt(0).findViewById(R.id.view_no_data).getVisibility() == View.VISIBLE
                || pages.getChildAt(1).findViewById(R.id.view_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ViewPager) pages).getCurrentItem());
    }

    /** Like and follow in the swipe pager are stored and shown; the follow page then lists the author. */
    @Test
    public void likeAndFollowAreSentAndShown() throws Exception {
        String mobile = register();
        MainActivity main = login(mobile);
        tap(main.findViewById(R.id.rb_main_video));
        View root = main.findViewById(R.id.fl_main_content);
        waitFor(() -> texts(root).contains("车尔尼练习曲 599 第 19 首"));
        // Narrowing to the one page that shows this title keeps the later lookups of iv_like,
        // tv_like_num and tv_follow off the neighbouring pages in the pager.
        View page = page(root, "车尔尼练习曲 599 第 19 首");
        // The same row object is read again after the like, so the check relies on the server
        // updating that row in place.
        JsonObject video = row(AppRunner.server().table("short_videos"), "1101");
        // The count is taken before the tap; if it was 12, both the server row and the on-screen
        // counter must read 13 afterwards.
        int before = video.get("praise").getAsInt();

        tap(page.findViewById(R.id.iv_like));
        // The like button turns selected only after the like completes, so the counts are compared
        // after that point.
        waitFor(() -> page.findViewById(R.id.iv_like).isSelected());
        assertEquals(before + 1, video.get("praise").getAsInt());
        assertEquals("" + (before + 1), ((TextView) page.findViewById(R.id.tv_like_num)).getText().toString());

        TextView follow = page.findViewById(R.id.tv_follow);
        // The unfollowed label is checked first, so the later label change can only come from this
        // tap.
        assertEquals("+ 关注", follow.getText().toString());
        tap(follow);
        waitFor(() -> "已关注".equals(follow.getText().toString()));
        // register returns only the mobile number, so the user's server id is looked up from it.
        String uid = AppRunner.server().user(mobile).get("id").getAsString();
        // The check matches the serialised table as text, so it needs uid and fuid to appear side
        // by side, in that order, within one row.
        assertTrue(AppRunner.server().table("video_follows").toString().contains("\"uid\":\"" + uid + "\",\"fuid\":\"801\""));

        // Once the author is followed, the follow page lists another of that author's videos.
        tap(main.findViewById(R.id.llyt_concern));
        waitFor(() -> texts(root).contains("音阶琶音热身"));
    }

    /** My page shows my works and likes; the intro is edited (an empty one refused) and shown; back goes to the home tab. */
    @Test
    public void myPageListsLikesAndSavesTheIntro() throws Exception {
        String mobile = register();
        MainActivity main = login(mobile);
        // The like is sent straight to the API with the token saved by login instead of through
        // the UI, so my page already counts one like when it opens.
        AppRunner.post(NetUrlUtils.VIDEO_PRAISE, MusicPalaceApplication.mPreferenceProvider.getToken(), "{\"dynamic_id\":\"1103\"}");
        View mine = myPage(main);
        // A fresh account shows its mobile as its name, with zero works and the one like posted
        // above.
        waitFor(() -> texts(mine).containsAll(Arrays.asList(mobile, "作品0", "喜欢1")));
        // This tab switches the list to the liked videos, where the video liked above must appear.
        tap(mine.findViewById(R.id.llyt_recommend));
        waitFor(() -> AppRunner.tall(mine.findViewById(R.id.rlv_video)).contains("音阶琶音热身"));

        tap(mine.findViewById(R.id.rlyt_info));
        Activity info = next(main, 5000);
        waitFor(() -> mobile.equals(((TextView) info.findViewById(R.id.edt_user_nickname)).getText().toString()));
        tap(info.findViewById(R.id.llyt_explain));
        Activity explain = next(info, 5000);
        EditText text = explain.findViewById(R.id.edt_content);
        // A lone space counts as empty: the refusal toast appears and the screen stays open.
        text.setText(" ");
        tap(explain.findViewById(R.id.right_title));
        assertEquals("请输入个人简介", ShadowToast.getTextOfLatestToast());
        text.setText("热爱钢琴的小学生");
        tap(explain.findViewById(R.id.right_title));
        // The explain screen finishes only after the save, so the server row is read after that.
        waitFor(explain::isFinishing);
        assertEquals("热爱钢琴的小学生", AppRunner.server().user(mobile).get("autograph").getAsString());
        // Closing the explain screen leaves the info screen open, so the test finishes it to get
        // back to main.
        info.finish();

        // Pulling the refresh layout down reloads my page, which then shows the saved intro; a
        // negative distance pulls up instead, as in the fans test.
        AppRunner.pull(mine.findViewById(R.id.stf_layout), 600);
        waitFor(() -> texts(mine).contains("热爱钢琴的小学生"));
        tap(mine.findViewById(R.id.iv_back));
        // The back arrow on my page returns the main screen to its home tab.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_home)).isChecked());
    }

    /** A video of my page's likes opens in the swipe pager of that list, from the tapped one. */
    @Test
    public void aVideoOfMyPageOpensInItsPager() throws Exception {
        MainActivity main = login(register());
        // Two likes posted through the API give the likes list, and so the pager, two entries.
        for (String id : new String[]{"1101", "1103"}) {
            AppRunner.post(NetUrlUtils.VIDEO_PRAISE, MusicPalaceApplication.mPreferenceProvider.getToken(), "{\"dynamic_id\":\"" + id + "\"}");
        }
        View mine = myPage(main);
        tap(mine.findViewById(R.id.llyt_recommend));
        waitFor(() -> AppRunner.tall(mine.findViewById(R.id.rlv_video)).contains("音阶琶音热身"));
        AppRunner.click(mine.findViewById(R.id.rlv_video), "音阶琶音热身");
        Activity pager = next(main, 5000);
        ViewPager pages = pager.findViewById(R.id.vp_video);
        waitFor(() -> pages.getAdapter() != null && texts(pages).contains("车尔尼练习曲 599 第 19 首"));
        // The pager holds every video of the list it was opened from, not only the tapped one.
        assertEquals(2, pages.getAdapter().getCount());
        // the page on screen is the one at the pager's scroll position
        AppRunner.tall(pages);
        // Each laid-out page is checked: only the page whose left edge equals the pager's scrollX
        // may show the tapped title. If the tapped video is second and pages are W wide, scrollX
        // is W, so the page at 0 must not show it.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            assertEquals(page.getLeft() == pages.getScrollX(), texts(page).contains("音阶琶音热身"));
        }
    }

    /** An author's profile with works and likes, followed from there; my follows list shows them, my fans list is empty. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void otherProfileIsFollowedAndListedAmongMyFollows() throws Exception {
        String mobile = register();
        MainActivity main = login(mobile);
        tap(main.findViewById(R.id.rb_main_video));
        View root = main.findViewById(R.id.fl_main_content);
        waitFor(() -> texts(root).contains("《我爱你中国》片段"));
        // The author avatar on that video's page opens the author's profile.
        tap(page(root, "《我爱你中国》片段").findViewById(R.id.iv_header));
        Activity other = next(main, 5000);
        // The decor view covers the whole profile screen, header and lists included.
        View screen = other.getWindow().getDecorView();
        waitFor(() -> AppRunner.tall(screen).containsAll(Arrays.asList("声乐阿梅", "作品1", "喜欢0", "《我爱你中国》片段")));
        // The NATIVE graphics mode on this test is what lets this drawing check render real pixels
        // rather than no-op canvases.
        AppRunner.drawn(screen, "works", "《我爱你中国》片段");
        tap(other.findViewById(R.id.tv_add_concern));
        waitFor(() -> texts(screen).contains("已关注"));
        String uid = AppRunner.server().user(mobile).get("id").getAsString();
        assertTrue(AppRunner.server().table("video_follows").toString().contains("\"uid\":\"" + uid + "\",\"fuid\":\"802\""));
        // The profile is finished so that later next(main, ...) calls pick up screens started from
        // main.
        other.finish();

        View mine = myPage(main);
        // My page is refreshed to load the new follow count.
        AppRunner.pull(mine.findViewById(R.id.stf_layout), 600);
        waitFor(() -> "1".equals(((TextView) mine.findViewById(R.id.tv_concerm_num)).getText().toString()));
        tap(mine.findViewById(R.id.tv_concerm_num));
        Activity follows = next(main, 5000);
        // The follow count and the fans count open screens titled for their list.
        assertEquals("关注", ((TextView) follows.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> AppRunner.tall(follows.findViewById(R.id.rlv_list)).contains("声乐阿梅"));
        AppRunner.click(follows.findViewById(R.id.rlv_list), "声乐阿梅");
        Activity author = next(follows, 5000);
        // The tapped follow row opens that author's screen with the author's id in the "userId"
        // extra.
        assertEquals("802", author.getIntent().getStringExtra("userId"));
        tap(author.findViewById(R.id.llyt_recommend));
        // This author has liked nothing, so the likes list stays empty.
        waitFor(() -> AppRunner.tall(author.findViewById(R.id.rlv_video)).isEmpty());

        tap(mine.findViewById(R.id.tv_fans_num));
        Activity fans = next(main, 5000);
        assertEquals("粉丝", ((TextView) fans.findViewById(R.id.tv_title)).getText().toString());
        // Nobody follows the new user, so the fans list shows its no-data view.
        waitFor(() -> fans.findViewById(R.id.view_no_data).getVisibility() == View.VISIBLE);
    }

    /** A fans list longer than a page of 20 shows the 21st fan once pulled up. */
    @Test
    public void fansListLoadsItsNextPageWhenPulledUp() throws Exception {
        String mobile = register();
        String uid = AppRunner.server().user(mobile).get("id").getAsString();
        String last = null;
        // 21 new users are written straight into the follow table, each with its own id as uid and
        // the main user's id as fuid, so the main user gets 21 fans without any UI steps. last
        // keeps the 21st.
        for (int i = 0; i < 21; i++) {
            last = register();
            JsonObject follow = new JsonObject();
            follow.addProperty("uid", AppRunner.server().user(last).get("id").getAsString());
            follow.addProperty("fuid", uid);
            AppRunner.server().table("video_follows").add(follow);
        }
        View mine = myPage(login(mobile));
        waitFor(() -> "21".equals(((TextView) mine.findViewById(R.id.tv_fans_num)).getText().toString()));
        tap(mine.findViewById(R.id.tv_fans_num));
        // myPage returns a view, so its host activity is recovered from it to catch the fans
        // screen it starts.
        Activity fans = next(AppRunner.activityOf(mine), 5000);
        RecyclerView list = fans.findViewById(R.id.rlv_list);
        // The first page holds 20 fans; with 21 fans, the 21st is absent until the next page
        // loads.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // The lambdas need an effectively final copy of last.
        String lastFan = last;
        assertFalse(AppRunner.tall(list).contains(lastFan));
        // A negative distance pulls the layout up, which asks for the next page.
        AppRunner.pull(fans.findViewById(R.id.stf_layout), -600);
        waitFor(() -> AppRunner.tall(list).contains(lastFan));
    }

    /** The publish tab asks a user without membership to upgrade, and "是" opens the VIP page. */
    @Test
    public void publishTabSendsAnUnpaidUserToTheVipPage() throws Exception {
        MainActivity main = login(register());
        tap(main.findViewById(R.id.rb_main_video));
        ViewGroup tabs = main.findViewById(R.id.tab_yin_yue_quan);
        // The tab strip holds three tabs once built: index 1 opens my page and index 2 opens
        // publishing.
        waitFor(() -> tabs.getChildCount() == 3);
        tap(tabs.getChildAt(2));
        // For a user without membership, tapping publish raises an alert dialog instead of opening
        // the publish screen.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("仅会员可发布！是否前往升级会员？"));
        // The positive button is the one that leads to the upgrade page.
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(next(main, 5000) instanceof com.ixvera.ExamAssist.ui.OpenVipActivity);
    }

    /** A member picks a video, which goes to the object store with the STS credentials, and publishes it among their works. */
    @Test
    public void aMemberUploadsAndPublishesAPickedVideo() throws Exception {
        // member pays for VIP through the API, so the publish tab opens the publish screen
        // directly.
        String mobile = member();
        MainActivity main = login(mobile);
        tap(main.findViewById(R.id.rb_main_video));
        ViewGroup tabs = main.findViewById(R.id.tab_yin_yue_quan);
        waitFor(() -> tabs.getChildCount() == 3);
        tap(tabs.getChildAt(2));
        Activity publish = next(main, 5000);
        // The clip's bytes are fetched back from the upload URL at the end and compared, so they
        // only need to be distinct and known.
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), "ftypmp42 clip".getBytes("UTF-8"));
        // A frame is registered for this path with the shadow metadata retriever, for any frame
        // the screen takes from the clip.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1, Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888));
        // The picker hands back this single video the next time it is asked.
        PictureSelector.setNextResult(Collections.singletonList(new LocalMedia(clip.getPath(), "video/mp4")));
        RecyclerView grid = publish.findViewById(R.id.rv_photo);
        AppRunner.tall(grid);
        // The first grid cell is the one that opens the picker.
        tap(grid.getChildAt(0).findViewById(R.id.iv_img));
        AppRunner.picked(publish);
        tap(publish.findViewById(R.id.right_title));
        // Publishing with no text is refused on the spot, before any upload.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.edt_content)).setText("我的第一首练习曲");
        // the object storage host named in the STS credentials reaches the backend replacement through the HTTP proxy
        URI base = URI.create(System.getProperty("examassist.baseurl"));
        System.setProperty("http.proxyHost", base.getHost());
        System.setProperty("http.proxyPort", "" + base.getPort());
        try {
            // 上传时把内容清空了：发布被拒，等待框关闭；补上内容再发布，只带这次上传的视频
            tap(publish.findViewById(R.id.right_title));
            ((EditText) publish.findViewById(R.id.edt_content)).setText("");
            // The text is cleared while the upload runs, so the server refuses the publish for
            // missing content, and the loading dialog must close afterwards.
            AppRunner.waitForToast("缺少参数 content");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            ((EditText) publish.findViewById(R.id.edt_content)).setText("我的第一首练习曲");
            tap(publish.findViewById(R.id.right_title));
            // Idling the main looper by 50 ms on each check lets delayed callbacks of the upload
            // and publish run.
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return publish.isFinishing();
            });
        } finally {
            // The proxy properties are JVM-wide, so they are cleared even when a step fails,
            // keeping later requests off the proxy.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        JsonArray videos = AppRunner.server().table("short_videos");
        // New rows are appended, so the last row is the one just published.
        JsonObject video = videos.get(videos.size() - 1).getAsJsonObject();
        assertEquals("我的第一首练习曲", video.get("content").getAsString());
        // The JSON values are compared as elements, so id type and value must both match.
        assertEquals(AppRunner.server().user(mobile).get("id"), video.get("user_id"));
        String url = video.get("images").getAsString().replace("{host}", "http://" + base.getHost() + ":" + base.getPort());
        // Downloading the stored object and matching the clip's bytes shows that the upload
        // carried the picked file.
        assertEquals("ftypmp42 clip", new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string());

        View mine = myPage(main);
        AppRunner.pull(mine.findViewById(R.id.stf_layout), 600);
        // After a refresh, my page counts one work and lists its text.
        waitFor(() -> AppRunner.tall(mine).containsAll(Arrays.asList("作品1", "我的第一首练习曲")));
    }

    /** The extra-video upload screen takes a video from the device's media store, uploads it with STS and sends title and description. */
    @Test
    public void anotherVideoIsPickedFromTheDeviceUploadedAndSent() throws Exception {
        String mobile = register();
        login(mobile);
        View home = AppRunner.home();
        // The home screen must have loaded the section labelled "其他" before its row is searched.
        waitFor(() -> AppRunner.tall(home) != null && AppRunner.findText(home, "其他") != null);
        View row = AppRunner.findText(home, "其他");
        // The loop climbs from the section label to the first ancestor that holds a more button,
        // which is that section's row.
        while (row.findViewById(R.id.tv_btn_more) == null) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.tv_btn_more));
        Activity more = next(AppRunner.activityOf(home), 5000);
        tap(more.findViewById(R.id.btn_upload_video));
        Activity upload = next(more, 5000);
        ((EditText) upload.findViewById(R.id.edt_title)).setText("扬琴快板");
        ((EditText) upload.findViewById(R.id.edt_explain)).setText("考级曲目第二首");
        tap(upload.findViewById(R.id.btn_submit));
        // Submitting before a video is picked is refused with a toast.
        assertEquals("请选择上传视频", ShadowToast.getTextOfLatestToast());

        // a video saved to the device's gallery: the media store lists it
        ContentValues values = new ContentValues();
        // A row is inserted into the media store as a saved gallery video; the duration is in
        // milliseconds, so 90000 is 90 seconds.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "yangqin.mp4");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DURATION, 90000);
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        File clip;
        // Querying the DATA column of the inserted row gives the file path the store assigned, and
        // the clip's bytes are written there.
        try (android.database.Cursor stored = resolver.query(resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values),
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            stored.moveToFirst();
            clip = new File(stored.getString(0));
        }
        // The store gives only a path, so its folders are created before the write.
        clip.getParentFile().mkdirs();
        Files.write(clip.toPath(), "ftypmp42 yangqin".getBytes("UTF-8"));
        tap(upload.findViewById(R.id.iv_video));
        // Robolectric records the started intent instead of launching it, so the select screen is
        // built by hand with that intent.
        Intent pick = shadowOf(upload).getNextStartedActivity();
        Activity select = Robolectric.buildActivity(com.ixvera.ExamAssist.ui.VideoSelectActivity.class, pick).setup().get();
        RecyclerView list = select.findViewById(R.id.rlv_list);
        // The select screen lists the one media store video inserted above.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        AppRunner.tall(list);
        tap(list.getChildAt(0).findViewById(R.id.iv_video_pic));
        // Tapping the thumbnail sets a result and finishes the select screen.
        assertTrue(select.isFinishing());
        // The select screen's result is handed back to the upload screen as the answer to that
        // same intent.
        shadowOf(upload).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        URI base = URI.create(System.getProperty("examassist.baseurl"));
        System.setProperty("http.proxyHost", base.getHost());
        System.setProperty("http.proxyPort", "" + base.getPort());
        // 查看权限、类别与两种价格随视频一起提交
        tap(upload.findViewById(R.id.tv_power));
        // The power and type choices picked here come back below as charge_type 2 and type "2",
        // next to the two prices.
        AppRunner.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "会员收费");
        ((EditText) upload.findViewById(R.id.edt_vip_price)).setText("9.90");
        ((EditText) upload.findViewById(R.id.edt_no_vip_price)).setText("19.90");
        tap(upload.findViewById(R.id.tv_type));
        AppRunner.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "声乐");
        try {
            // 上传时把标题清空了：传完后提示，不提交
            tap(upload.findViewById(R.id.btn_submit));
            ((EditText) upload.findViewById(R.id.edt_title)).setText("");
            // The title is cleared during the upload, so the upload screen refuses to submit once
            // the upload is done.
            AppRunner.waitForToast("请输入视频标题");
            // The upload screen stays open after the refusal, so the second submit can run from
            // it.
            assertFalse(upload.isFinishing());
            ((EditText) upload.findViewById(R.id.edt_title)).setText("扬琴快板");
            tap(upload.findViewById(R.id.btn_submit));
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return upload.isFinishing();
            });
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        JsonArray others = AppRunner.server().table("other_videos");
        JsonObject video = others.get(others.size() - 1).getAsJsonObject();
        assertEquals("扬琴快板", video.get("title").getAsString());
        assertEquals("考级曲目第二首", video.get("content").getAsString());
        // charge_type is read as a number and type as a string, as the server row holds them.
        assertEquals(2, video.get("charge_type").getAsInt());
        assertEquals("2", video.get("type").getAsString());
        assertEquals("9.90", video.get("money").getAsString());
        assertEquals("19.90", video.get("marking_price").getAsString());
        // The same {host} rewrite as in the publish test turns the stored path into a downloadable
        // URL.
        String url = video.get("video").getAsString().replace("{host}", "http://" + base.getHost() + ":" + base.getPort());
        assertEquals("ftypmp42 yangqin", new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string());
    }

    /** A member: a year of VIP paid from the wallet through the server's endpoints, as the VIP page pays. */
    private static String member() throws Exception {
        // The steps run in order: an API login gives the token, a verify code lets a pay password
        // be set, the balance is topped up, a VIP order is created and then paid from the balance
        // with that password. The payment must answer code 1.
        String mobile = register();
        String token = AppRunner.post(NetUrlUtils.USER_USER_NAME_LOGIN, null, "{\"username\":\"" + mobile + "\",\"password\":\"abc123\"}")
                .getAsJsonObject("data").get("access_token").getAsString();
        String codeId = AppRunner.post(NetUrlUtils.GET_VERIFY_CODE_GET_CODE, null, "{\"mobile\":\"" + mobile + "\",\"scene\":\"forget\"}")
                .getAsJsonObject("data").get("code_id").getAsString();
        AppRunner.post(NetUrlUtils.USER_SET_PAY_PASSWORD, token, "{\"mobile\":\"" + mobile + "\",\"password\":\"123456\",\"scene\":\"forget\",\"code_id\":\""
                + codeId + "\",\"code\":\"" + AppRunner.server().sentCode(mobile) + "\"}");
        AppRunner.server().giveBalance(mobile, "500.00");
        String sn = AppRunner.post(NetUrlUtils.PAY_ADD_ORDER, token, "{\"order_type\":\"uservip\",\"viptype\":\"5\"}")
                .getAsJsonObject("data").get("sn").getAsString();
        assertEquals(1, AppRunner.post(NetUrlUtils.PAY_BALANCE_PAY, token, "{\"sn\":\"" + sn + "\",\"pay_pass\":\"123456\"}").get("code").getAsInt());
        return mobile;
    }

    /** The share popup saves the video into DCIM/Camera; WeChat and QQ are not installed here, which the code says. */
    @Test
    public void sharePopupSavesTheVideoAndSaysTheAppIsMissing() throws Exception {
        // The download service is bound before the app starts, so the share popup's downloads run
        // in this process.
        bindDownloadService();
        MainActivity main = AppRunner.launch();
        tap(main.findViewById(R.id.rb_main_video));
        View root = main.findViewById(R.id.fl_main_content);
        waitFor(() -> texts(root).contains("车尔尼练习曲 599 第 19 首"));
        tap(page(root, "车尔尼练习曲 599 第 19 首").findViewById(R.id.iv_share));
        // The share popup is the latest popup window the application showed.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup.findViewById(R.id.tv_wx));
        // The first refusal toast appears at once, with no download.
        assertEquals("您的手机上没有安装微信!", ShadowToast.getTextOfLatestToast());
        // The second choice downloads the video before the toast, so the toast is awaited while
        // the looper is advanced.
        tap(popup.findViewById(R.id.tv_qq));
        // the downloader hands its callbacks to the main looper with a short delay
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return "请安装QQ客户端".equals(ShadowToast.getTextOfLatestToast());
        });
        // Exactly one .mp4 must land in DCIM/Camera, holding the bytes the test server serves for
        // that video.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, saved.length);
        assertEquals("ftypmp42/video/1101.mp4", new String(Files.readAllBytes(saved[0].toPath()), "UTF-8"));
    }

    /** Android binds FileDownloader's download service when the app asks; here it runs in-process. */
    private static void bindDownloadService() {
        // The service is created through Robolectric and its binder is registered with the shadow
        // application, so a bindService call for that component gets this binder in the same
        // process.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
    }

    /** The video tab's "我的" page. */
    private static View myPage(MainActivity main) {
        // Tab index 1 of the video tab is my page; the parent of rlyt_info is returned as the root
        // for text searches.
        tap(main.findViewById(R.id.rb_main_video));
        ViewGroup tabs = main.findViewById(R.id.tab_yin_yue_quan);
        waitFor(() -> tabs.getChildCount() == 3);
        tap(tabs.getChildAt(1));
        return (View) main.findViewById(R.id.rlyt_info).getParent();
    }

    /**
     * The rows are scanned one by one, comparing each id as a string.
     */
    private static JsonObject row(com.google.gson.JsonArray table, String id) {
        for (com.google.gson.JsonElement row : table) {
            if (row.getAsJsonObject().get("id").getAsString().equals(id)) {
                return row.getAsJsonObject();
            }
        }
        // A missing id fails the test with an error that names it.
        throw new AssertionError("no row " + id);
    }

    /** The play page that shows the given text. */
    private static View page(View root, String content) {
        // The search climbs from the matched text until an ancestor contains a like button;
        // findViewById searches a view and its descendants, so the first such ancestor is that
        // video's page.
        View text = AppRunner.findText(root, content);
        ViewParent parent = text.getParent();
        while (((View) parent).findViewById(R.id.iv_like) == null) {
            parent = parent.getParent();
        }
        return (View) parent;
    }
}
