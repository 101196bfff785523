/*
 * Shows one circle member's sung recording and streams its audio. Callers open it through
 * startWithData with a title, a singer name and a record id. initData shows the text, requests the
 * record's details by id, and starts a once-a-second timer that copies the player position into
 * the seek bar. The play buttons call play(), which builds a fresh stream player whose delegate
 * callbacks set mPlayEnd, the button icons and the seek bar range. mPlayEnd, mSeekBarTouch and
 * mMusicPlayer are shared by the click handler, the seek bar listener, the player callbacks and
 * the timer thread, and onDestroy tears down both the player and the timer.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.RecentNewsDetailBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.utils.musicplay.MusicController;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.piterwilson.audio.MP3RadioStreamDelegate;
import com.piterwilson.audio.MP3RadioStreamPlayer;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 圈子里其他用户发布的演唱详情
 */
public class HomeOtherSingActivity extends BaseActivity {
    private static final String TAG = "HomeOtherSingActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_btn_play2)
    ImageView ivBtnPlay2;
    @BindView(R.id.seek_bar_play_progress)
    AppCompatSeekBar seekBarPlayProgress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_btn_play)
    ImageView ivBtnPlay;

    /**
     * Intent extra keys: startWithData writes them and initData reads them back, so both sides
     * depend on these same constants.
     */
    private static final String EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE";
    private static final String EXTRA_KEY_USER_NAME = "EXTRA_KEY_USER_NAME";
    private static final String EXTRA_KEY_ID = "EXTRA_KEY_ID";
    private String mTitle;
    /**
     * Record id sent with the detail request; it is 0 when the intent carries no id.
     */
    private int mId;
    /**
     * Set by getNewCircleInfo and null until a non-empty response arrives; play() returns without
     * doing anything while it is null.
     */
    private RecentNewsDetailBean mDetailInfo;
    private MP3RadioStreamPlayer mMusicPlayer;
    /**
     * True while no stream is running (before the first play, and after a stop or error callback);
     * onViewClicked uses it to choose between starting a new stream and toggling pause.
     */
    private boolean mPlayEnd = true;
    /**
     * True only while the user drags the seek bar, so the timer does not overwrite the position
     * being dragged.
     */
    private boolean mSeekBarTouch;
    private Timer mTimer;

    /**
     * initData reads these extras back. A missing id becomes 0, and a missing name is shown as
     * "null" after the prefix because of string concatenation.
     */
    public static void startWithData(Context ctx, String title, String userName, int id) {
        Intent intent = new Intent(ctx, HomeOtherSingActivity.class);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_USER_NAME, userName);
        intent.putExtra(EXTRA_KEY_ID, id);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_other_sing;
    }

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    @Override
    protected void initData() {
        mId = getIntent().getIntExtra(EXTRA_KEY_ID, 0);
        mTitle = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        tvTitle.setText(mTitle);
        String userName = getIntent().getStringExtra(EXTRA_KEY_USER_NAME);
        tvUserName.setText("演唱：" + userName);

        // The request is asynchronous, so the bar is reset and disabled here and is only enabled
        // once the player reports that playback started.
        getNewCircleInfo();
        seekBarPlayProgress.setProgress(0);
        seekBarPlayProgress.setSecondaryProgress(0);
        seekBarPlayProgress.setEnabled(false);
        seekBarPlayProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mSeekBarTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The flag is cleared before seeking so the next timer tick can move the bar
                // again.
                mSeekBarTouch = false;
                //播放器跳转到seekBar拖动的位置
                if (!mPlayEnd) {
                    // The bar's progress goes straight to seekTo. This works because the bar's max
                    // was set from player.getDuration(), so bar units and player units are the
                    // same.
                    mMusicPlayer.seekTo(seekBarPlayProgress.getProgress());
                }
            }
        });

        // Polls the player once a second, starting after a one-second delay. Positions of 0 or
        // less are ignored so the bar does not jump back to the start while the stream is still
        // buffering, and the bar is left alone while the user drags it.
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!mPlayEnd && mMusicPlayer != null) {
                    long curPosition = mMusicPlayer.getCurPosition();
                    Log.e(TAG, "播放位置 = " + curPosition);
                    if (curPosition > 0 && !mSeekBarTouch) {
                        seekBarPlayProgress.setProgress((int) curPosition);
                    }
                }
            }
        }, 1000, 1000);
    }

    @OnClick({R.id.rlyt_back, R.id.iv_btn_play2, R.id.iv_btn_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.iv_btn_play2:
            case R.id.iv_btn_play:
                //调用播放/暂停
                if (mPlayEnd) {
                    play();
                } else {
                    // mPlayEnd is false only after a player callback has fired, so a player exists
                    // here. Each tap flips its pause state and gives both buttons the matching
                    // icon pair: the pair set when playback starts, or the pair set when it stops.
                    if (mMusicPlayer.isPause()) {
                        mMusicPlayer.setPause(false);
                        ivBtnPlay.setImageResource(R.mipmap.zanting3);
                        ivBtnPlay2.setImageResource(R.mipmap.cd_zanting);
                    } else {
                        mMusicPlayer.setPause(true);
                        ivBtnPlay.setImageResource(R.mipmap.bofang3);
                        ivBtnPlay2.setImageResource(R.mipmap.cd_bofang);
                    }
                }
                break;
        }
    }

    private void resetAndStartPlay() {
        MusicController.resetStartPlay(mDetailInfo.getAudio());
    }

    private void startPlay() {
        MusicController.startPlay(mDetailInfo.getAudio());
    }

    /**
     * The old player is stopped and released before a new one is created, so replaying after the
     * stream ended or failed always reopens the audio URL. The method gives no feedback if the
     * details have not loaded or the audio field is empty.
     */
    private void play() {
        if (mDetailInfo == null || StringUtils.isEmpty(mDetailInfo.getAudio())) {
            return;
        }
        if (mMusicPlayer != null) {
            mMusicPlayer.stop();
            mMusicPlayer.release();
            mMusicPlayer = null;
        }
        mMusicPlayer = new MP3RadioStreamPlayer();
        mMusicPlayer.setUrlString(this, true, mDetailInfo.getAudio());
        mMusicPlayer.setDelegate(new MP3RadioStreamDelegate() {
            @Override
            public void onRadioPlayerPlaybackStarted(final MP3RadioStreamPlayer player) {
                LogUtils.e(TAG, "onRadioPlayerPlaybackStarted");
                // View and flag updates are posted through runOnUiThread so the views are only
                // touched on the main thread.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPlayEnd = false;
                        ivBtnPlay.setEnabled(true);
                        ivBtnPlay2.setImageResource(R.mipmap.cd_zanting);
                        ivBtnPlay.setImageResource(R.mipmap.zanting3);
                        // The duration is cast to int to become the bar's max. getCurPosition and
                        // seekTo in this class use the same unit.
                        seekBarPlayProgress.setMax((int) player.getDuration());
                        seekBarPlayProgress.setEnabled(true);
                    }
                });
            }

            @Override
            public void onRadioPlayerStopped(MP3RadioStreamPlayer player) {
                LogUtils.e(TAG, "onRadioPlayerStopped");
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The stop and error callbacks both reset mPlayEnd, so the next tap calls
                        // play() again instead of toggling pause on a finished player.
                        mPlayEnd = true;
                        ivBtnPlay.setImageResource(R.mipmap.bofang3);
                        ivBtnPlay2.setImageResource(R.mipmap.cd_bofang);
                    }
                });
            }

            @Override
            public void onRadioPlayerError(MP3RadioStreamPlayer player) {
                LogUtils.e(TAG, "onRadioPlayerError");
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPlayEnd = true;
                        ivBtnPlay.setImageResource(R.mipmap.bofang3);
                        ivBtnPlay2.setImageResource(R.mipmap.cd_bofang);
                    }
                });
            }

            @Override
            public void onRadioPlayerBuffering(MP3RadioStreamPlayer player) {
                LogUtils.e(TAG, "onRadioPlayerBuffering");
                // This is set directly on the callback's thread. From this point a tap toggles
                // pause on the current player instead of building another one, even before
                // playback-started fires.
                mPlayEnd = false;
            }
        });
        try {
            // If play throws, the trace is printed and no delegate callback has set mPlayEnd, so
            // it stays true and the next tap retries with a new player.
            mMusicPlayer.play();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends mId as a JSON parameter to the detail endpoint and parses the reply into mDetailInfo.
     * An empty result leaves the previous value in place. Server errors are shown as a toast, and
     * transport failures are only logged.
     */
    private void getNewCircleInfo() {
        BaseOkHttpClient
                .newBuilder()
                .url(NetUrlUtils.MUSIC_CIRCLE_NEW_CIRCLE_INFO)
                .addParam("id", mId)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        if (StringUtils.isEmpty(result)) {
                            return;
                        }
                        mDetailInfo = JSONUtils.jsonString2Bean(result, RecentNewsDetailBean.class);
                    }

                    @Override
                    public void onError(int code, String message) {
                        LogUtils.e(TAG, message);
                        toast(message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and the timer cancelled so that neither keeps running, or keeps
        // touching the views, after the activity is destroyed.
        if (mMusicPlayer != null) {
            mMusicPlayer.stop();
            mMusicPlayer.release();
            mMusicPlayer = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
