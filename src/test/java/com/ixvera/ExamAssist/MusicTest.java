package com.ixvera.ExamAssist;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.ixvera.ExamAssist.ui.HomeInstrumentalActivity;
import com.ixvera.ExamAssist.ui.HomeInstrumentalRecordActivity;
import com.ixvera.ExamAssist.ui.HomeLyricDetailActivity;
import com.ixvera.ExamAssist.ui.HomeOtherSingActivity;
import com.ixvera.ExamAssist.ui.HomeVocalMusicActivity;
import com.ixvera.ExamAssist.ui.HomeVocalZoneDetailActivity;
import com.ixvera.ExamAssist.ui.QiYueRecordResultActivity;
import com.ixvera.ExamAssist.ui.ShengYueRecordDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static com.ixvera.ExamAssist.AppRunner.tall;
import static com.ixvera.ExamAssist.AppRunner.click;
import static com.ixvera.ExamAssist.AppRunner.clickAndNext;
import static com.ixvera.ExamAssist.AppRunner.activityOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    /** Lets a tap's pending work (the binding's re-enable of clicks) run before the next test. */
    @org.junit.After
    public void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void vocalScreenListsPostsAndTheZoneShowsCategoriesAndTracks() {
        View vocal = open(true).getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(vocal).containsAll(Arrays.asList("《我爱你中国》练习", "《黄河颂》片段")));
        assertFalse(tall(vocal).contains("钢琴小奏鸣曲"));

        View zone = next(vocal, R.id.llyt_vocal_zone).getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(zone).containsAll(Arrays.asList("美声练声", "气息练习", "民族练声", "咬字练习")));
        Activity detail = clickAndNext(zone, "气息练习");
        assertTrue(detail instanceof HomeVocalZoneDetailActivity);
        View tracks = detail.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(tracks).containsAll(Arrays.asList("气息练习一", "气息练习二")));
        assertFalse(tall(tracks).contains("咬字练习一"));
    }

    @Test
    public void instrumentTabsFilterThePostsByInstrument() {
        Activity instrumental = open(false);
        View root = instrumental.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(root).containsAll(Arrays.asList("钢琴小奏鸣曲", "钢琴练习曲")));
        assertFalse(tall(root).contains("古筝《渔舟唱晚》"));

        CommonTabLayout tabs = instrumental.findViewById(R.id.ctl_tab_layout);
        click(tabs, "古筝");
        AppRunner.waitFor(() -> tall(root).contains("古筝《渔舟唱晚》"));
        assertFalse(tall(root).contains("钢琴练习曲"));
        click(tabs, "管弦");
        AppRunner.waitFor(() -> instrumental.findViewById(R.id.view_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anotherUsersSingingLoadsItsDetailAndPlayStopsOnThePlayersError() {
        View vocal = open(true).getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(vocal).contains("《黄河颂》片段"));
        Activity sing = clickAndNext(vocal, "《黄河颂》片段");
        assertTrue(sing instanceof HomeOtherSingActivity);
        assertTrue(tall(sing.getWindow().getDecorView()).contains("演唱：李同学"));
        AppRunner.waitFor(() -> {
            sing.findViewById(R.id.iv_btn_play).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return shadowOf(((android.widget.ImageView) sing.findViewById(R.id.iv_btn_play)).getDrawable()).getCreatedFromResId() == R.mipmap.bofang3;
        });
    }

    @Test
    public void lyricsListOpensALyricsDetail() {
        View vocal = open(true).getWindow().getDecorView();
        View lyrics = next(vocal, R.id.llyt_lyrics_read).getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(lyrics).containsAll(Arrays.asList("茉莉花", "在那遥远的地方")));
        Activity detail = clickAndNext(lyrics, "茉莉花");
        assertTrue(detail instanceof HomeLyricDetailActivity);
        AppRunner.waitFor(() -> tall(detail.getWindow().getDecorView()).contains("茉莉花"));
    }

    @Test
    public void instrumentRecordingIsEncodedToWavAndAnEmptyTitleIsRefused() throws Exception {
        View instrumental = open(false).getWindow().getDecorView();
        Activity recorder = next(instrumental, R.id.llyt_want_to_sing);
        assertTrue(recorder instanceof HomeInstrumentalRecordActivity);
        // The microphone gives its samples in real time (44.1 kHz mono 16-bit), not all at once.
        org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(size * 1000L / 88200);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        TextView record = recorder.findViewById(R.id.tv_record);
        record.performClick();
        assertEquals("停止录音", record.getText().toString());
        Thread.sleep(200);
        record.performClick();
        Activity result = AppRunner.next(recorder, 5000);
        assertTrue(result instanceof QiYueRecordResultActivity);
        File[] wavs = new File(com.ixvera.ExamAssist.config.SystemDir.DIR_AUDIO_FILE).listFiles((d, n) -> n.endsWith("record_decode.wav"));
        AppRunner.waitFor(() -> wavs.length == 1);
        AppRunner.waitFor(() -> {
            try (RandomAccessFile wav = new RandomAccessFile(wavs[0], "r")) {
                wav.seek(40);
                return wav.length() - 44 == (Integer.reverseBytes(wav.readInt()) & 0xFFFFFFFFL);
            }
        });
        try (RandomAccessFile wav = new RandomAccessFile(wavs[0], "r")) {
            byte[] head = new byte[44];
            wav.readFully(head);
            assertEquals("RIFF", new String(head, 0, 4));
            assertEquals(44100, (head[24] & 0xFF) | (head[25] & 0xFF) << 8 | (head[26] & 0xFF) << 16);
            assertEquals(wav.length() - 44, (head[40] & 0xFF) | (head[41] & 0xFF) << 8 | (head[42] & 0xFF) << 16 | (long) (head[43] & 0xFF) << 24);
        }
        result.findViewById(R.id.rlyt_save_record).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unifiedLibrarySearchesByTitleAndOpensARecordDetail() {
        View vocal = open(true).getWindow().getDecorView();
        Activity sing = next(vocal, R.id.llyt_want_to_sing);
        ViewPager pager = sing.findViewById(R.id.vp_music_library);
        pager.setCurrentItem(1);
        View root = sing.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(root).containsAll(Arrays.asList("我爱你中国", "黄河颂", "我的祖国")));
        EditText search = (EditText) findAll(root, R.id.edt_input_value).get(0);
        search.setText("黄河");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRunner.waitFor(() -> !tall(root).contains("我的祖国"));
        assertTrue(tall(root).contains("黄河颂"));
        Activity detail = clickAndNext(root, "黄河颂");
        assertTrue(detail instanceof ShengYueRecordDetailActivity);
        AppRunner.waitFor(() -> tall(detail.getWindow().getDecorView()).contains("黄河颂"));
        detail.findViewById(R.id.tv_record).performClick();
    }

    // ---- helpers ----

    /** The app started to its main screen, then the home tab's vocal or instrument option tapped. */
    private static Activity open(boolean vocal) {
        MainActivity main = AppRunner.launch();
        View home = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.ixvera.ExamAssist.frag.MainHomeFragment) {
                home = f.getView();
            }
        }
        View root = home;
        AppRunner.waitFor(() -> tall(root).contains("声乐"));
        Activity screen = clickAndNext(root, vocal ? "声乐" : "器乐");
        assertTrue(vocal ? screen instanceof HomeVocalMusicActivity : screen instanceof HomeInstrumentalActivity);
        return screen;
    }

    private static Activity next(View root, int id) {
        root.findViewById(id).performClick();
        return AppRunner.next(activityOf(root), 5000);
    }


    private static List<View> findAll(View root, int id) {
        List<View> found = new java.util.ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }




}
