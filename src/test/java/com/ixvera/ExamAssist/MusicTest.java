/*
 * Robolectric tests that drive the app's vocal, instrumental, recording, works-centre and playback
 * screens from the home tab and check both what appears on screen and what the backend recorded.
 * Navigation goes through open, next and clickAndNext, which tap a view or a visible text and
 * return the activity started from it. The on-screen text is read with tall inside
 * AppRunner.waitFor, because lists fill asynchronously. Media tests register ShadowMediaPlayer
 * durations, extractor tracks and create listeners before the screen creates its players, and
 * recording tests install the paced microphone source first. Server state is read back through
 * AppRunner.post or ExamBoard.
 */
package com.ixvera.ExamAssist;

import android.app.Activity;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.ui.HomeInstrumentalActivity;
import com.ixvera.ExamAssist.ui.HomeInstrumentalRecordActivity;
import com.ixvera.ExamAssist.ui.HomeLyricDetailActivity;
import com.ixvera.ExamAssist.ui.HomeOtherSingActivity;
import com.ixvera.ExamAssist.ui.HomeScoreResultActivity;
import com.ixvera.ExamAssist.ui.HomeScoringCenterActivity;
import com.ixvera.ExamAssist.ui.HomeVocalMusicActivity;
import com.ixvera.ExamAssist.ui.HomeVocalZoneDetailActivity;
import com.ixvera.ExamAssist.ui.QiYueRecordResultActivity;
import com.ixvera.ExamAssist.ui.ShengYueRecordDetailActivity;
import com.ixvera.ExamAssist.utils.musicplay.MusicPlayService;
import com.ixvera.server.ExamBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.List;

import static com.ixvera.ExamAssist.AppRunner.activityOf;
import static com.ixvera.ExamAssist.AppRunner.click;
import static com.ixvera.ExamAssist.AppRunner.clickAndNext;
import static com.ixvera.ExamAssist.AppRunner.post;
import static com.ixvera.ExamAssist.AppRunner.tall;
import static com.ixvera.ExamAssist.AppRunner.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric supplies the shadows for the players, audio record, toasts, dialogs and started
 * intents that these tests inspect instead of real devices.
 */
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
        // Both vocal posts must appear, while an instrumental post must not, which shows the list
        // was filtered for the vocal option.
        AppRunner.waitFor(() -> tall(vocal).containsAll(Arrays.asList("《我爱你中国》练习", "《黄河颂》片段")));
        assertFalse(tall(vocal).contains("钢琴小奏鸣曲"));

        View zone = next(vocal, R.id.llyt_vocal_zone).getWindow().getDecorView();
        // The zone lists categories, and tapping one opens a detail page whose track list is
        // limited to that category.
        AppRunner.waitFor(() -> tall(zone).containsAll(Arrays.asList("美声练声", "气息练习", "民族练声", "咬字练习")));
        Activity detail = clickAndNext(zone, "气息练习");
        assertTrue(detail instanceof HomeVocalZoneDetailActivity);
        View tracks = detail.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(tracks).containsAll(Arrays.asList("气息练习一", "气息练习二")));
        // A track from a different category staying absent shows the category filter was applied.
        assertFalse(tall(tracks).contains("咬字练习一"));
    }

    @Test
    public void instrumentTabsFilterThePostsByInstrument() {
        Activity instrumental = open(false);
        View root = instrumental.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(root).containsAll(Arrays.asList("钢琴小奏鸣曲", "钢琴练习曲")));
        // Only the default tab's posts are shown at first; the guzheng post appears once its tab
        // is picked.
        assertFalse(tall(root).contains("古筝《渔舟唱晚》"));

        CommonTabLayout tabs = instrumental.findViewById(R.id.ctl_tab_layout);
        click(tabs, "古筝");
        AppRunner.waitFor(() -> tall(root).contains("古筝《渔舟唱晚》"));
        assertFalse(tall(root).contains("钢琴练习曲"));
        click(tabs, "管弦");
        // This tab has no posts, so the page shows its no-data view instead of a list.
        AppRunner.waitFor(() -> instrumental.findViewById(R.id.view_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anotherUsersSingingLoadsItsDetailAndPlayStopsOnThePlayersError() {
        View vocal = open(true).getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(vocal).contains("《黄河颂》片段"));
        Activity sing = clickAndNext(vocal, "《黄河颂》片段");
        assertTrue(sing instanceof HomeOtherSingActivity);
        assertTrue(tall(sing.getWindow().getDecorView()).contains("演唱：李同学"));
        // the layout shows the stopped face already: clear it so that only the player's error can set it
        ((android.widget.ImageView) sing.findViewById(R.id.iv_btn_play)).setImageDrawable(null);
        // The play button is clicked again on each poll until the player's error path sets the
        // stopped icon. The drawable was cleared above, so only that path can make the check pass.
        AppRunner.waitFor(() -> {
            sing.findViewById(R.id.iv_btn_play).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            android.graphics.drawable.Drawable icon = ((android.widget.ImageView) sing.findViewById(R.id.iv_btn_play)).getDrawable();
            return icon != null && shadowOf(icon).getCreatedFromResId() == R.mipmap.bofang3;
        });
    }

    @Test
    public void anotherUsersSingingSeeksWhereItsProgressBarIsDragged() {
        View vocal = open(true).getWindow().getDecorView();
        // A 60-second clip is registered for the singing's URL, so a drag to the bar's middle
        // should land near 30000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host() + "/img/circle_702.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<android.media.MediaPlayer> players = new java.util.ArrayList<>();
        // Every player the page creates is collected, so the test can find whichever one ends up
        // playing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        AppRunner.waitFor(() -> tall(vocal).contains("《黄河颂》片段"));
        Activity sing = clickAndNext(vocal, "《黄河颂》片段");
        AppRunner.waitFor(() -> {
            // Play is tapped only while no player exists yet, so later polls do not toggle
            // playback back off.
            if (players.isEmpty()) {
                tap(sing.findViewById(R.id.iv_btn_play));
            }
            return players.stream().anyMatch(android.media.MediaPlayer::isPlaying);
        });
        // 把进度条从开头拖到正中
        View bar = sing.findViewById(R.id.seek_bar_play_progress);
        tall(bar);
        float y = bar.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // The drag starts at the bar's left padding, the start of the track, and moves through a
        // quarter to half the width before releasing. The seek is applied when the finger is
        // lifted.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, bar.getWidth() / 4f, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        // Idling the main looper runs the seek the release posted before the position is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.media.MediaPlayer playing = players.stream().filter(android.media.MediaPlayer::isPlaying).findFirst().get();
        // Half of the 60000 ms clip is 30000; the 3000 ms tolerance covers the padding not counted
        // in the touch offset.
        assertEquals(30000, playing.getCurrentPosition(), 3000);
    }

    @Test
    public void lyricsListOpensALyricsDetail() {
        View vocal = open(true).getWindow().getDecorView();
        View lyrics = next(vocal, R.id.llyt_lyrics_read).getWindow().getDecorView();
        // The lyrics list needs both titles loaded before one can be tapped by its text.
        AppRunner.waitFor(() -> tall(lyrics).containsAll(Arrays.asList("茉莉花", "在那遥远的地方")));
        Activity detail = clickAndNext(lyrics, "茉莉花");
        assertTrue(detail instanceof HomeLyricDetailActivity);
        AppRunner.waitFor(() -> tall(detail.getWindow().getDecorView()).contains("茉莉花"));
    }

    @Test
    public void instrumentRecordingIsEncodedUploadedAsMp3AndListedAndAnEmptyTitleIsRefused() throws Exception {
        Activity result = recordInstrument();
        // Only the converted recording matches this name suffix, so exactly one such WAV is
        // expected.
        File[] wavs = new File(com.ixvera.ExamAssist.config.SystemDir.DIR_AUDIO_FILE).listFiles((d, n) -> n.endsWith("record_decode.wav"));
        AppRunner.waitFor(() -> wavs.length == 1);
        // Bytes 40-43 of a 44-byte WAV header hold the data chunk size, little-endian. The wait
        // ends once it equals file length minus 44, meaning the header has been finalised.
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
            // The sample rate sits little-endian at bytes 24-27. 44100 fits in three bytes
            // (0x00AC44), so byte 27 is zero and can be ignored.
            assertEquals(44100, (head[24] & 0xFF) | (head[25] & 0xFF) << 8 | (head[26] & 0xFF) << 16);
            // Byte 43 is widened to long before the shift by 24, so a high byte at or above 0x80
            // does not turn the int negative.
            assertEquals(wav.length() - 44, (head[40] & 0xFF) | (head[41] & 0xFF) << 8 | (head[42] & 0xFF) << 16 | (long) (head[43] & 0xFF) << 24);
        }
        // With the title field still empty, saving is refused with a toast and nothing is
        // submitted.
        tap(result.findViewById(R.id.rlyt_save_record));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        ((EditText) result.findViewById(R.id.edt_input_title)).setText("我的录音");
        // 登录已失效：作品登记被拒，提示后等待框关闭
        String token = token();
        MusicPalaceApplication.mPreferenceProvider.setToken("");
        tap(result.findViewById(R.id.rlyt_save_record));
        AppRunner.waitForToast("请先登录");
        // Saving shows a waiting dialog, and the refusal must close it rather than leave it
        // spinning.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        MusicPalaceApplication.mPreferenceProvider.setToken(token);
        tap(result.findViewById(R.id.rlyt_save_record));
        // Saving encodes and uploads before the works centre opens, so a longer wait is given here
        // than for plain navigation.
        Activity centre = AppRunner.next(result, 15000);
        assertTrue(centre instanceof HomeScoringCenterActivity);
        AppRunner.waitFor(() -> tall(centre.getWindow().getDecorView()).contains("我的录音"));
        // The works list with type 2 holds instrumental submissions, and index 0 is the newest,
        // the one just saved.
        JsonObject work = post(NetUrlUtils.GET_DOCUMENT_GET_WORKS, token(), "{\"type\":2}").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("我的录音", work.get("title").getAsString());
        try (java.io.InputStream in = new java.net.URL(work.get("file_url").getAsString()).openStream()) {
            byte[] head = new byte[3];
            assertEquals(3, in.read(head));
            // A stored MP3 starts either with an ID3 tag or with an MPEG frame sync: the first
            // byte 0xFF and the top three bits of the second set.
            assertTrue("ID3".equals(new String(head, 0, 3)) || ((head[0] & 0xFF) == 0xFF && (head[1] & 0xE0) == 0xE0));
        }
    }

    /** Closed within the second after its recording is converted, the result page starts no playback. */
    @Test
    public void aRecordingPageClosedRightAfterItsConversionPlaysNothing() throws Exception {
        // Every data source reports a 1000 ms clip, so the page's one-second window after
        // conversion can be checked against it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<android.media.MediaPlayer> players = new java.util.ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            // EMULATE makes calls on a player in the wrong state behave as on a device instead of
            // being silently ignored.
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            players.add(player);
        });
        Activity result = recordInstrument();
        // The page is closed only after a player has been prepared, the moment its delayed
        // playback would be scheduled.
        AppRunner.waitFor(() -> players.stream().anyMatch(p -> shadowOf(p).getState() == ShadowMediaPlayer.State.PREPARED));
        tap(result.findViewById(R.id.rlyt_back));
        AppRunner.destroy(result);
        // Two seconds of main-looper time pass, longer than the page's one-second delay, so any
        // pending start has run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // The not-ready toast would only appear if the delayed start ran on the closed page's
        // player.
        assertFalse("歌曲没有准备好，请关闭页面重新进入".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unifiedLibrarySearchesByTitleAndOpensARecordDetail() {
        View vocal = open(true).getWindow().getDecorView();
        Activity sing = next(vocal, R.id.llyt_want_to_sing);
        ViewPager pager = sing.findViewById(R.id.vp_music_library);
        // The library's second page holds the unified list searched here.
        pager.setCurrentItem(1);
        View root = sing.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(root).containsAll(Arrays.asList("我爱你中国", "黄河颂", "我的祖国")));
        // Several pager pages inflate a field with this id, so the first one found in layout order
        // is used.
        EditText search = (EditText) findAll(root, R.id.edt_input_value).get(0);
        search.setText("黄河");
        // The search runs on the IME search action, not on each keystroke, so the action is sent
        // after setting the text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for a non-matching title to vanish confirms the filtered result has been applied
        // before the match is checked.
        AppRunner.waitFor(() -> !tall(root).contains("我的祖国"));
        assertTrue(tall(root).contains("黄河颂"));
        Activity detail = clickAndNext(root, "黄河颂");
        assertTrue(detail instanceof ShengYueRecordDetailActivity);
        AppRunner.waitFor(() -> tall(detail.getWindow().getDecorView()).contains("黄河颂"));
        detail.findViewById(R.id.tv_record).performClick();
    }

    @Test
    public void vocalRecordingIsMixedWithTheCutAccompanimentSavedAsMp3AndListed() throws Exception {
        // Saving a work needs a logged-in account, so a freshly registered user is signed in
        // first.
        View vocal = open(AppRunner.login(AppRunner.register()), true).getWindow().getDecorView();
        Activity sing = next(vocal, R.id.llyt_want_to_sing);
        ((ViewPager) sing.findViewById(R.id.vp_music_library)).setCurrentItem(1);
        View library = sing.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(library).contains("黄河颂"));
        Activity detail = clickAndNext(library, "黄河颂");
        assertTrue(detail instanceof ShengYueRecordDetailActivity);
        microphone();
        TextView record = detail.findViewById(R.id.tv_record);
        // The record button is tapped until its label switches to the stop text, showing that
        // recording has actually begun.
        AppRunner.waitFor(() -> {
            tap(record);
            return "停止录音".equals(record.getText().toString());
        });
        // About 200 ms of audio is recorded; at 88200 bytes per second the paced microphone
        // delivers roughly 17640 bytes.
        Thread.sleep(200);
        tap(record);
        // The device's decoder gives the accompaniment as 2 s of 44.1 kHz stereo; its player reports
        // 3 s, the voice's 1 s.
        String mp3 = shadowOf(detail).peekNextStartedActivity().getStringExtra("mp3FilePath");
        android.media.MediaFormat format = android.media.MediaFormat.createAudioFormat("audio/mpeg", 44100, 2);
        // 2 s of 16-bit stereo at 44.1 kHz is 44100 × 4 × 2 = 352800 bytes.
        byte[] pcm = new byte[44100 * 4 * 2];
        for (int i = 0; i < pcm.length / 2; i++) {
            // i counts 16-bit samples, and i / 2 is the frame index, so both channels of a frame
            // get the same 440 Hz value with peak 8000.
            short v = (short) (8000 * Math.sin(i / 2 * 2 * Math.PI * 440 / 44100));
            // Each sample is stored low byte first, as little-endian PCM.
            pcm[2 * i] = (byte) v;
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        // The extractor is given this track for the accompaniment path before the result page
        // starts decoding it.
        org.robolectric.shadows.ShadowMediaExtractor.addTrack(DataSource.toDataSource(mp3), format, pcm);
        String dir = com.ixvera.ExamAssist.config.SystemDir.DIR_AUDIO_FILE + "/黄河颂";
        // Durations are registered on the decoded WAV paths that the result page plays, the
        // accompaniment's and the voice's.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dir + "_decode.wav"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dir + "record_decode.wav"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<android.media.MediaPlayer> players = new java.util.ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Activity result = AppRunner.next(detail, 5000);
        assertTrue(result instanceof com.ixvera.ExamAssist.ui.AudioRecordResultActivity);
        DataSource voice = DataSource.toDataSource(dir + "record_decode.wav");
        // Saving waits until the voice's player is prepared, so the page has finished its own
        // setup first.
        AppRunner.waitFor(() -> players.stream().anyMatch(p -> voice.equals(shadowOf(p).getDataSource())
                && shadowOf(p).getState() == ShadowMediaPlayer.State.PREPARED));
        tap(result.findViewById(R.id.rlyt_save_record));
        Activity centre = AppRunner.next(result, 15000);
        assertTrue(centre instanceof HomeScoringCenterActivity);
        AppRunner.waitFor(() -> tall(centre.getWindow().getDecorView()).contains("黄河颂"));
        // The accompaniment was cut to the voice's second before mixing.
        try (RandomAccessFile mix = new RandomAccessFile(dir + "_decode_cut_mix.wav", "r")) {
            // One second of 16-bit stereo is 44100 × 4 = 176400 bytes; with the 44-byte header the
            // file is 176444 bytes.
            assertEquals(44 + 44100 * 4, mix.length());
            // The silent voice and the accompaniment at the sliders' 60 %.
            byte[] data = new byte[44100 * 4];
            mix.seek(44);
            mix.readFully(data);
            int loudest = 0;
            // Samples are read as little-endian signed shorts; the high byte keeps its sign so
            // negative peaks come out right.
            for (int i = 0; i < data.length; i += 2) {
                loudest = Math.max(loudest, Math.abs((short) ((data[i] & 0xFF) | data[i + 1] << 8)));
            }
            // 60 % of the 8000 peak is 4800; the tolerance of 2 allows for rounding in the mix.
            assertEquals(4800, loudest, 2);
        }
        // The works list with type 1 holds vocal submissions; index 0 is the one just saved.
        JsonObject work = post(NetUrlUtils.GET_DOCUMENT_GET_WORKS, token(), "{\"type\":1}").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("黄河颂", work.get("title").getAsString());
        try (java.io.InputStream in = new java.net.URL(work.get("file_url").getAsString()).openStream()) {
            byte[] head = new byte[3];
            assertEquals(3, in.read(head));
            assertTrue("ID3".equals(new String(head, 0, 3)) || ((head[0] & 0xFF) == 0xFF && (head[1] & 0xE0) == 0xE0));
        }
    }

    @Test
    public void worksCentreListsMyWorksAndDeletesOne() throws Exception {
        MainActivity main = AppRunner.login(AppRunner.register());
        String token = token();
        // Two works are submitted through the API, so the centre has two rows before any deletion.
        addWork(token, "我的钢琴曲");
        addWork(token, "我的古筝曲");
        Activity centre = worksCentre(main);
        View root = centre.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(root).containsAll(Arrays.asList("我的钢琴曲", "我的古筝曲", "我要评分")));
        android.support.v7.widget.RecyclerView list = centre.findViewById(R.id.rlv_list);
        // The first row's delete button is tapped; the test expects it to be the piano work.
        tap(list.getChildAt(0).findViewById(R.id.btnDelete));
        AppRunner.waitFor(() -> !tall(root).contains("我的钢琴曲"));
        assertTrue(tall(root).contains("我的古筝曲"));
        // The server's total confirms the deletion reached the backend, not only the on-screen
        // list.
        JsonObject works = post(NetUrlUtils.GET_DOCUMENT_GET_WORKS, token, "{\"type\":2}").getAsJsonObject("data");
        assertEquals(1, works.get("total").getAsInt());
        assertEquals("我的古筝曲", works.getAsJsonArray("data").get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void aVideoPickedFromTheDeviceIsUploadedAndListedAsAWork() throws Exception {
        MainActivity main = AppRunner.login(AppRunner.register());
        // The device video's bytes are this marker text, so the uploaded object can be compared
        // byte for byte later.
        File clip = AppRunner.deviceVideo("guzheng.mp4", "ftypmp42 guzheng");
        Activity centre = worksCentre(main);
        Activity select = next(centre.getWindow().getDecorView(), R.id.btn_upload_video);
        android.support.v7.widget.RecyclerView list = select.findViewById(R.id.rlv_list);
        // The picker is expected to list only the one video created above.
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 1);
        AppRunner.pickVideo(list, clip);
        Activity upload = AppRunner.next(select, 5000);
        assertEquals("视频编辑", ((TextView) upload.findViewById(R.id.tv_title)).getText().toString());
        tap(upload.findViewById(R.id.btn_upload_video));
        // Uploading with no title is refused with a toast before anything is sent.
        assertEquals("请先为作品取个名字", ShadowToast.getTextOfLatestToast());
        ((EditText) upload.findViewById(R.id.edt_input_title)).setText("古筝视频");

        // the object storage host named in the STS credentials reaches the backend replacement through the HTTP proxy
        java.net.URI base = java.net.URI.create(System.getProperty("examassist.baseurl"));
        System.setProperty("http.proxyHost", base.getHost());
        System.setProperty("http.proxyPort", "" + base.getPort());
        try {
            tap(upload.findViewById(R.id.btn_upload_video));
            // Each poll advances the main looper 50 ms, so callbacks posted by the upload's
            // background work can run until the page finishes.
            AppRunner.waitFor(() -> {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                return upload.isFinishing();
            });
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        assertEquals("上传成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(select.isFinishing());
        // The newest work is taken as the last entry of the board's list.
        JsonObject work = ExamBoard.works().get(ExamBoard.works().size() - 1);
        assertEquals("古筝视频", work.get("title").getAsString());
        // Instrument type 4 is the value the upload sends for this guzheng video.
        assertEquals("4", work.get("musical_Instruments_type").getAsString());
        assertEquals("ftypmp42 guzheng", new String(ExamBoard.object(AppRunner.server(), work.get("file_url").getAsString()), "UTF-8"));
        // The centre is resumed by hand, and the new work is expected on its list only after this
        // resume.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(centre);
        View root = centre.getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(root).contains("古筝视频"));
    }

    @Test
    public void scoredWorkShowsTheServersScorePlaysAndIsSharedToTheCircle() throws Exception {
        MainActivity main = AppRunner.login(AppRunner.register());
        JsonObject work = addWork(token(), "考级曲目");
        // The board's copy of the work is changed in place before the centre loads, so the list
        // and result page read the score 88 from the server.
        for (JsonObject w : ExamBoard.works()) {
            if (w.get("id").equals(work.get("id"))) {
                w.addProperty("status", 2);
                w.addProperty("score", 88);
            }
        }
        View root = worksCentre(main).getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(root).containsAll(Arrays.asList("考级曲目", "88")));
        Activity result = clickAndNext(root, "考级曲目");
        assertTrue(result instanceof HomeScoreResultActivity);
        // The page is ready once its share button is visible and the title shows the result
        // heading.
        AppRunner.waitFor(() -> result.findViewById(R.id.iv_right).getVisibility() == View.VISIBLE
                && "评分结果".contentEquals(((TextView) result.findViewById(R.id.tv_title)).getText()));
        assertEquals("88", ((TextView) result.findViewById(R.id.tv_score)).getText().toString());
        // A scored work does not offer paid scoring, so the pay section stays hidden.
        assertEquals(View.GONE, result.findViewById(R.id.llyt_pay_online).getVisibility());

        String url = work.get("file_url").getAsString();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        tap(result.findViewById(R.id.iv_btn_play));
        // The play button's icon changing to the pause image shows playback started on the
        // registered 60-second clip.
        AppRunner.waitFor(() -> shadowOf(((ImageView) result.findViewById(R.id.iv_btn_play)).getDrawable()).getCreatedFromResId() == R.mipmap.zanting3);

        tap(result.findViewById(R.id.iv_right));
        // Tapping the share button opens a popup window, the latest one the application shadow
        // recorded.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(share.getContentView().findViewById(R.id.tv_share_yinyuequan));
        AppRunner.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray shares = ExamBoard.table(AppRunner.server(), "circle_shares");
        JsonObject shared = shares.get(shares.size() - 1).getAsJsonObject();
        assertEquals(url, shared.get("file_url").getAsString());
        // The shared entry keeps the work's file URL and the page's own title.
        assertEquals("评分中心", shared.get("title").getAsString());
    }

    @Test
    public void askingForPaidScoringCreatesAnUnpaidOrderAndNothingIsScored() throws Exception {
        String mobile = AppRunner.register();
        MainActivity main = AppRunner.login(mobile);
        JsonObject work = addWork(token(), "待评分曲目");
        View root = worksCentre(main).getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(root).contains("我要评分"));
        Activity result = clickAndNext(root, "我要评分");
        // The price text being filled shows the page has loaded the scoring offer.
        AppRunner.waitFor(() -> "2.00".equals(((TextView) result.findViewById(R.id.tv_price)).getText().toString()));
        assertEquals("我要评分", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        tap(result.findViewById(R.id.btn_pay_online));
        // The pay dialog's confirm button starts the order.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_go_pay));
        // Alipay answers unpaid
        AppRunner.waitFor(() -> AppRunner.server().user(mobile).has("orders"));
        JsonObject order = AppRunner.server().user(mobile).getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("score", order.get("order_type").getAsString());
        assertEquals("2.00", order.get("pay_price").getAsString());
        // Status 0 is unpaid, and the work's own status must stay at 0 too, so nothing was scored.
        assertEquals(0, order.get("status").getAsInt());
        for (JsonObject w : ExamBoard.works()) {
            if (w.get("id").equals(work.get("id"))) {
                assertEquals(0, w.get("status").getAsInt());
            }
        }
    }

    @Test
    public void playServicePlaysPausesAndSkipsAndReportsToItsMediaSession() throws Exception {
        View vocal = open(true).getWindow().getDecorView();
        View zone = next(vocal, R.id.llyt_vocal_zone).getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(zone).contains("气息练习"));
        View tracks = clickAndNext(zone, "气息练习").getWindow().getDecorView();
        AppRunner.waitFor(() -> tall(tracks).contains("气息练习一"));
        Activity player = clickAndNext(tracks, "气息练习一");
        AppRunner.waitFor(() -> "气息练习一".equals(((TextView) player.findViewById(R.id.tv_music_title)).getText().toString()));
        // The first track's audio is given a 60-second length, so playback does not end during the
        // test.
        String url = host() + "/img/music_601.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        click(player.getWindow().getDecorView(), "播放");
        // The system starts the service from the app's intent.
        ServiceController<MusicPlayService> started = org.robolectric.Robolectric.buildService(MusicPlayService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        MusicPlayService service = started.get();
        // curPlayState is set asynchronously once the player begins, so it is polled.
        AppRunner.waitFor(() -> service.curPlayState == MusicPlayService.PLAY_STATE_PLAYING);
        // A controller on the service's own session token reads the state that media controls see.
        MediaControllerCompat session = new MediaControllerCompat(service, session(service));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, session.getPlaybackState().getState());

        // The actions its notification's buttons send.
        command(started, "MUSIC_ACTICON_PAUSE_PLAY");
        assertEquals(MusicPlayService.PLAY_STATE_PAUSED, service.curPlayState);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, session.getPlaybackState().getState());
        assertTrue(MusicPlayService.mMusicPlayer.isPause());
        command(started, "MUSIC_ACTICON_CONTINUE_PLAY");
        assertEquals(PlaybackStateCompat.STATE_PLAYING, session.getPlaybackState().getState());
        assertFalse(MusicPlayService.mMusicPlayer.isPause());

        // Skipping replaces the static player with a new instance, so the old one is kept to
        // detect the change.
        com.piterwilson.audio.MP3RadioStreamPlayer first = MusicPlayService.mMusicPlayer;
        command(started, "MUSIC_ACTICON_PLAY_NEXT");
        AppRunner.waitFor(() -> MusicPlayService.mMusicPlayer != first && service.curPlayState == MusicPlayService.PLAY_STATE_PLAYING);
        com.piterwilson.audio.MP3RadioStreamPlayer second = MusicPlayService.mMusicPlayer;
        command(started, "MUSIC_ACTICON_PLAY_PRE");
        AppRunner.waitFor(() -> MusicPlayService.mMusicPlayer != second && service.curPlayState == MusicPlayService.PLAY_STATE_PLAYING);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, session.getPlaybackState().getState());
        // Destroying the service releases its player and session before the next test.
        started.destroy();
    }

    // ---- helpers ----

    /** A new user records a short instrumental piece; returns the result page that the recorder opens. */
    private static Activity recordInstrument() throws Exception {
        // A newly registered user is signed in, since saving a recording needs an account.
        View instrumental = open(AppRunner.login(AppRunner.register()), false).getWindow().getDecorView();
        Activity recorder = next(instrumental, R.id.llyt_want_to_sing);
        assertTrue(recorder instanceof HomeInstrumentalRecordActivity);
        microphone();
        TextView record = recorder.findViewById(R.id.tv_record);
        // Here the label is checked right after the click, with no wait, because recording is
        // expected to start synchronously.
        record.performClick();
        assertEquals("停止录音", record.getText().toString());
        // About 200 ms of audio is taken before stopping, so the converted file is not empty.
        Thread.sleep(200);
        record.performClick();
        // Stopping converts the recording and opens the result page, hence the wait for a new
        // activity.
        Activity result = AppRunner.next(recorder, 5000);
        assertTrue(result instanceof QiYueRecordResultActivity);
        return result;
    }

    /** The service's media session, as the system's media controls see it. */
    private static MediaSessionCompat.Token session(MusicPlayService service) throws Exception {
        // Both fields are private, so reflection reaches the service's session manager and then
        // its session; renaming either field breaks this helper.
        java.lang.reflect.Field manager = MusicPlayService.class.getDeclaredField("mediaSessionManager");
        manager.setAccessible(true);
        java.lang.reflect.Field session = com.ixvera.ExamAssist.utils.musicplay.MediaSessionManager.class.getDeclaredField("mMediaSession");
        session.setAccessible(true);
        return ((MediaSessionCompat) session.get(manager.get(service))).getSessionToken();
    }

    private static void command(ServiceController<MusicPlayService> service, String action) {
        // Each call replaces the controller's intent with the given action; start id 2 sets it
        // apart from the first start.
        service.withIntent(new android.content.Intent(action)).startCommand(0, 2);
        // Idling runs the work the command posted, so the assertions after it see the new state.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String host() {
        // Only the scheme and authority of the base URL are kept, dropping any path, because media
        // and upload URLs are built from the server root.
        return System.getProperty("examassist.baseurl").replaceAll("^(https?://[^/]+).*", "$1");
    }

    /** The microphone gives its samples in real time (44.1 kHz mono 16-bit), not all at once. */
    private static void microphone() {
        org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // 44.1 kHz mono 16-bit is 88200 bytes per second, so a read of 4410 bytes
                    // sleeps 50 ms.
                    Thread.sleep(size * 1000L / 88200);
                } catch (InterruptedException e) {
                    // The interrupt flag is restored, so the recorder thread can still see it and
                    // stop.
                    Thread.currentThread().interrupt();
                }
                // The full requested size is reported as read, while the buffer's contents are
                // left as they are.
                return size;
            }
        });
    }

    /** The token the app keeps for the logged-in user. */
    private static String token() {
        return MusicPalaceApplication.mPreferenceProvider.getToken();
    }

    /** A work submitted as the record screens do (an uploaded audio file, url_type 1, instrument type 2). */
    private static JsonObject addWork(String token, String title) throws Exception {
        // The URL is derived from the title's hash, so the same title always maps to the same
        // path, and a negative hash just adds a minus sign.
        String url = host() + "/upload/" + title.hashCode() + ".mp3";
        // Type 2 is the value that the type-2 works queries in these tests list, and the title is
        // placed into the JSON unescaped.
        JsonObject reply = post(NetUrlUtils.GET_DOCUMENT_ADD_WORKS, token, "{\"title\":\"" + title + "\",\"file_url\":\"" + url
                + "\",\"url_type\":\"1\",\"type\":\"2\",\"musical_Instruments_type\":\"1\"}");
        return reply.getAsJsonObject("data");
    }

    /** Home, then the instrument option, then its works centre. */
    private static Activity worksCentre(MainActivity main) {
        Activity instrumental = open(main, false);
        // The instrument page's scoring-centre entry leads to the works centre.
        Activity centre = next(instrumental.getWindow().getDecorView(), R.id.llyt_scoring_center);
        assertTrue(centre instanceof HomeScoringCenterActivity);
        return centre;
    }

    /** The app started to its main screen, then the home tab's vocal or instrument option tapped. */
    private static Activity open(boolean vocal) {
        return open(AppRunner.launch(), vocal);
    }

    private static Activity open(MainActivity main, boolean vocal) {
        View home = null;
        // The home tab's view is taken from the fragment manager; if no home fragment is present,
        // root stays null.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.ixvera.ExamAssist.frag.MainHomeFragment) {
                home = f.getView();
            }
        }
        View root = home;
        // Waiting for the vocal label makes sure the home tab has rendered before its option is
        // tapped by text.
        AppRunner.waitFor(() -> tall(root).contains("声乐"));
        Activity screen = clickAndNext(root, vocal ? "声乐" : "器乐");
        assertTrue(vocal ? screen instanceof HomeVocalMusicActivity : screen instanceof HomeInstrumentalActivity);
        return screen;
    }

    private static Activity next(View root, int id) {
        // The click opens the next screen, which AppRunner.next then waits for, starting from the
        // activity that hosts root.
        root.findViewById(id).performClick();
        return AppRunner.next(activityOf(root), 5000);
    }


    /**
     * The search is depth first, root before its children, so results follow layout order and
     * include root itself when it matches.
     */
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
