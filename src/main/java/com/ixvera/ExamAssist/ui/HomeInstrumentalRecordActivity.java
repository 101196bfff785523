/*
 * Records microphone audio to a PCM file using a single toggle button and, when recording stops,
 * opens QiYueRecordResultActivity with that file's path. The recorder and the current path are
 * shared between clicks: the first click picks a new path and starts recording, and the next click
 * stops it and hands the path on.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.config.SystemDir;
import com.ixvera.ExamAssist.record.utils.PcmRecorder;

/**
 * 器乐录音：录完进入器乐录音结果页
 */
public class HomeInstrumentalRecordActivity extends BaseActivity {

    RelativeLayout rlytTitleBar;
    TextView tvRecord;

    private final PcmRecorder mRecorder = new PcmRecorder();
    private String mPcmPath;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeInstrumentalRecordActivity.class));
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
        tvRecord = findViewById(R.id.tv_record);
        ((TextView) findViewById(R.id.tv_title)).setText("器乐录音");
        findViewById(R.id.rlyt_back).setOnClickListener(v -> onBackPressed());
        tvRecord.setOnClickListener(v -> onRecordClicked());
    }

    private void onRecordClicked() {
        if (mRecorder.isRecording()) {
            mRecorder.stop();
            tvRecord.setText("开始录音");
            Intent intent = new Intent(mContext, QiYueRecordResultActivity.class);
            intent.putExtra("recordFilePath", mPcmPath);
            startActivity(intent);
        } else {
            // Names each take after a fresh millisecond timestamp inside the audio directory, so
            // later recordings do not overwrite earlier ones.
            mPcmPath = SystemDir.DIR_AUDIO_FILE + "/" + System.currentTimeMillis() + "_record.pcm";
            mRecorder.start(mPcmPath);
            tvRecord.setText("停止录音");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the recorder when the screen is destroyed so capture does not continue after the
        // activity is gone.
        mRecorder.stop();
    }
}
