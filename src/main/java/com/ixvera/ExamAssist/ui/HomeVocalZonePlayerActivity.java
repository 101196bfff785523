/*
 * Loads one vocal-practice track's info by id and lets the user play it through MusicController.
 * It reuses the recording-detail layout, relabels its record button as play, and fills
 * tv_music_title when the info request returns. mInfo is shared between the response callback and
 * the button.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.GetInfoBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.record.utils.LogUtil;
import com.ixvera.ExamAssist.utils.musicplay.MusicController;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 练声专区曲目：取曲目信息，通过播放服务播放
 */
public class HomeVocalZonePlayerActivity extends BaseActivity {

    private static final String EXTRA_KEY_ID = "EXTRA_KEY_ID";

    RelativeLayout rlytTitleBar;
    TextView tvMusicTitle;
    private GetInfoBean mInfo;

    public static void startWithData(Context context, int id) {
        Intent intent = new Intent(context, HomeVocalZonePlayerActivity.class);
        intent.putExtra(EXTRA_KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Shares its layout with HomeInstrumentalRecordActivity, which is why the same view ids
        // are looked up here.
        return R.layout.activity_sheng_yue_record_detail;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        rlytTitleBar = findViewById(R.id.rlyt_title_bar);
        tvMusicTitle = findViewById(R.id.tv_music_title);
        ((TextView) findViewById(R.id.tv_title)).setText("练声专区");
        TextView tvPlay = findViewById(R.id.tv_record);
        tvPlay.setText("播放");
        // Taps made before the info arrives, or when the track has no path, do nothing.
        tvPlay.setOnClickListener(v -> {
            if (mInfo != null && !StringUtils.isEmpty(mInfo.getPath())) {
                MusicController.startPlay(mInfo.getPath());
            }
        });
        findViewById(R.id.rlyt_back).setOnClickListener(v -> onBackPressed());
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_INFO)
                .addParam("id", getIntent().getIntExtra(EXTRA_KEY_ID, 0))
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // A response that cannot be parsed leaves mInfo null, so the title stays
                        // unchanged and the play button does nothing.
                        mInfo = JSONUtils.jsonString2Bean(data, GetInfoBean.class);
                        if (mInfo != null) {
                            tvMusicTitle.setText(mInfo.getTitle());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server errors only show a toast and the screen stays open; network
                        // failures are only logged.
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.e("HomeVocalZonePlayer", e.getLocalizedMessage());
                    }
                });
    }
}
