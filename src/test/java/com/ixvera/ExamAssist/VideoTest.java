package com.ixvera.ExamAssist;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixvera.ExamAssist.AppRunner.login;
import static com.ixvera.ExamAssist.AppRunner.register;
import static com.ixvera.ExamAssist.AppRunner.tap;
import static com.ixvera.ExamAssist.AppRunner.texts;
import static com.ixvera.ExamAssist.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
        /** Job 1: the video tab shows the recommended videos; the follow page has none before login. */
    @Test
    public void videoHomeListsRecommendedAndEmptyFollowPage() {
        MainActivity main = AppRunner.launch();
        tap(main.findViewById(R.id.rb_main_video));
        View root = main.findViewById(R.id.fl_main_content);
        waitFor(() -> texts(root).contains("车尔尼练习曲 599 第 19 首"));
        assertTrue(texts(root).contains("@钢琴小林"));
        assertTrue(texts(root).contains("推荐"));

        tap(main.findViewById(R.id.llyt_concern));
        ViewGroup pages = main.findViewById(R.id.vp_video_home);
        waitFor(() -> pages.getChildAt(0).findViewById(R.id.view_no_data).getVisibility() == View.VISIBLE
                || pages.getChildAt(1).findViewById(R.id.view_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ViewPager) pages).getCurrentItem());
    }

    /** Job 2: like and follow in the swipe pager are stored and shown; the follow page then lists the author. */
    @Test
    public void likeAndFollowAreSentAndShown() throws Exception {
        String mobile = register();
        MainActivity main = login(mobile);
        tap(main.findViewById(R.id.rb_main_video));
        View root = main.findViewById(R.id.fl_main_content);
        waitFor(() -> texts(root).contains("车尔尼练习曲 599 第 19 首"));
        View page = page(root, "车尔尼练习曲 599 第 19 首");
        JsonObject video = row(AppRunner.server().table("short_videos"), "1101");
        int before = video.get("praise").getAsInt();

        tap(page.findViewById(R.id.iv_like));
        waitFor(() -> page.findViewById(R.id.iv_like).isSelected());
        assertEquals(before + 1, video.get("praise").getAsInt());
        assertEquals("" + (before + 1), ((TextView) page.findViewById(R.id.tv_like_num)).getText().toString());

        TextView follow = page.findViewById(R.id.tv_follow);
        assertEquals("+ 关注", follow.getText().toString());
        tap(follow);
        waitFor(() -> "已关注".equals(follow.getText().toString()));
        String uid = AppRunner.server().user(mobile).get("id").getAsString();
        assertTrue(AppRunner.server().table("video_follows").toString().contains("\"uid\":\"" + uid + "\",\"fuid\":\"801\""));

        tap(main.findViewById(R.id.llyt_concern));
        waitFor(() -> texts(root).contains("音阶琶音热身"));
    }

    private static JsonObject row(com.google.gson.JsonArray table, String id) {
        for (com.google.gson.JsonElement row : table) {
            if (row.getAsJsonObject().get("id").getAsString().equals(id)) {
                return row.getAsJsonObject();
            }
        }
        throw new AssertionError("no row " + id);
    }

    /** The play page that shows the given text. */
    private static View page(View root, String content) {
        View text = find(root, content);
        ViewParent parent = text.getParent();
        while (((View) parent).findViewById(R.id.iv_like) == null) {
            parent = parent.getParent();
        }
        return (View) parent;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
