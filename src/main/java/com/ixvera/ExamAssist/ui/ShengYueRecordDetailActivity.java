/*
 * Loads a piece's details, downloads its backing track on a background thread, and records the
 * user singing while the track plays. getInfo fills mInfo and starts downloadMusic, which writes
 * the file and posts its path back as mMp3Path; recording is refused until that path is set.
 * Tapping the record view toggles. The first tap starts PcmRecorder into a new timestamped .pcm
 * file and plays the track. The second stops both and opens AudioRecordResultActivity with the
 * title, the recording path and the track path. onDestroy stops the recorder and the player.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.config.SystemDir;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.record.utils.LogUtil;
import com.ixvera.ExamAssist.record.utils.PcmRecorder;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.shuyu.waveview.AudioPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 声乐曲目详情：下载伴奏，跟着伴奏录音，录完进入录音结果页
 */
public class ShengYueRecordDetailActivity extends BaseActivity {

    private static final String TAG = "ShengYueRecordDetail";
    private static final String EXTRA_KEY_ID = "EXTRA_KEY_ID";

    RelativeLayout rlytTitleBar;
    TextView tvTitle;
    TextView tvMusicTitle;
    TextView tvRecord;

    /**
     * Set by getInfo; its title is passed on to the result screen.
     */
    private GetInfoBean mInfo;
    /**
     * Set through the Handler made in downloadMusic, only after the whole file is written; null
     * means the track is not ready yet.
     */
    private String mMp3Path;
    /**
     * A new path is made for each take.
     */
    private String mPcmPath;
    /**
     * One recorder serves the whole life of the screen; isRecording decides which branch a tap
     * takes.
     */
    private final PcmRecorder mRecorder = new PcmRecorder();
    /**
     * A new player is made for each take and cleared by stopMusic.
     */
    private AudioPlayer mPlayer;

    public static void startWithId(Context context, int id) {
        Intent intent = new Intent(context, ShengYueRecordDetailActivity.class);
        intent.putExtra(EXTRA_KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sheng_yue_record_detail;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        rlytTitleBar = findViewById(R.id.rlyt_title_bar);
        tvTitle = findViewById(R.id.tv_title);
        tvMusicTitle = findViewById(R.id.tv_music_title);
        tvRecord = findViewById(R.id.tv_record);
        tvTitle.setText("录音");
        findViewById(R.id.rlyt_back).setOnClickListener(v -> onBackPressed());
        tvRecord.setOnClickListener(v -> onRecordClicked());
        getInfo(getIntent().getIntExtra(EXTRA_KEY_ID, 0));
    }

    private void getInfo(int id) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_INFO)
                .addParam("id", id)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // If the body does not parse, mInfo stays null, the title is not set and
                        // no download starts.
                        mInfo = JSONUtils.jsonString2Bean(data, GetInfoBean.class);
                        if (mInfo == null) {
                            return;
                        }
                        tvMusicTitle.setText(mInfo.getTitle());
                        downloadMusic(mInfo.getPath());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /** 伴奏下载到本地，录音结果页要把它解码后与人声混音 */
    private void downloadMusic(final String url) {
        // An empty path means there is no track, so mMp3Path stays null and recording can never
        // start.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // The millisecond timestamp keeps downloads apart, giving names such as "<millis>_bg.mp3"
        // under the audio directory.
        final String path = SystemDir.DIR_AUDIO_FILE + "/" + System.currentTimeMillis() + "_bg.mp3";
        // Created on the calling thread, so the path is posted back to that thread's looper and
        // not set on the download thread.
        final Handler handler = new Handler();
        new Thread() {
            @Override
            public void run() {
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    // A non-success status is thrown as an IOException, so it goes to the same log
                    // path and mMp3Path stays null.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Missing parent directories are created before the file is opened.
                    new File(path).getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(path)) {
                        byte[] buffer = new byte[8192];
                        // Copies in 8 KB chunks until read reports no more bytes.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // The path is published only after the streams are closed, so a take never
                    // starts on a partly written file.
                    handler.post(() -> mMp3Path = path);
                } catch (IOException e) {
                    // Any failure here leaves mMp3Path null, and the record button then shows the
                    // not-ready toast.
                    LogUtil.e(TAG, "download: " + e.getMessage());
                }
            }
        }.start();
    }

    private void onRecordClicked() {
        if (mRecorder.isRecording()) {
            // The recorder is stopped before the result screen opens, so that screen gets a closed
            // recording file.
            mRecorder.stop();
            stopMusic();
            tvRecord.setText("开始录音");
            Intent intent = new Intent(mContext, AudioRecordResultActivity.class);
            intent.putExtra("title", mInfo.getTitle());
            intent.putExtra("recordFilePath", mPcmPath);
            intent.putExtra("mp3FilePath", mMp3Path);
            startActivity(intent);
            return;
        }
        // This check only applies when starting a take; stopping never needs the track.
        if (mMp3Path == null) {
            toast("伴奏还没有准备好");
            return;
        }
        // A fresh timestamped file is used for each take, so earlier takes are not overwritten.
        mPcmPath = SystemDir.DIR_AUDIO_FILE + "/" + System.currentTimeMillis() + "_record.pcm";
        mRecorder.start(mPcmPath);
        tvRecord.setText("停止录音");
        mPlayer = new AudioPlayer(mContext, new Handler());
        try {
            mPlayer.playUrl(mMp3Path);
            mPlayer.play();
        } catch (Exception e) {
            LogUtil.e(TAG, "伴奏无法播放: " + e);
        }
    }

    private void stopMusic() {
        if (mPlayer != null) {
            mPlayer.stop();
            // Setting the player to null lets stopMusic run again, from onRecordClicked or
            // onDestroy, without stopping twice.
            mPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops recording and playback if the screen closes in the middle of a take.
        mRecorder.stop();
        stopMusic();
    }
}
