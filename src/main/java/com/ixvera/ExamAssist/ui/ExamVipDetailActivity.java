/*
 * Shows a VIP exam's detail screen, where three audio tracks (solfeggio, vocal, instrumental)
 * share one GSY player and each has its own icon and seek bar. initData reads id and uid from the
 * intent, posts them to fetch the detail into mExamVipDetailBean, wires the three seek bars and
 * starts a timer that copies the player position into the active track's bar every second.
 * Clicking a track icon sets mType to "1", "2" or "3" and calls play, which marks all tracks
 * stopped, then starts the chosen URL. Player callbacks use mType to update only that track's
 * icon, bar and flag. onDestroy cancels the timer and releases the player.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v7.widget.AppCompatSeekBar;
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
import com.ixvera.ExamAssist.bean.ExamVipDetailBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class ExamVipDetailActivity extends BaseActivity implements VideoAllCallBack {

    @BindView(R.id.right_title)
    TextView rightTitle;//标题右边的文字
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.seek_solfeggio)
    AppCompatSeekBar seekSolfeggio;
    @BindView(R.id.seek_vocal)
    AppCompatSeekBar seekVocal;
    @BindView(R.id.seek_instrumental)
    AppCompatSeekBar seekInstrumental;
    @BindView(R.id.gsy_video_player)
    StandardGSYVideoPlayer gsyVideoPlayer;
    @BindView(R.id.iv_solfeggio)
    ImageView ivSolfeggio;
    @BindView(R.id.iv_vocal)
    ImageView ivVocal;
    @BindView(R.id.iv_instrumental)
    ImageView ivInstrumental;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Runs the once-per-second progress task; cancelled and cleared in onDestroy.
     */
    private Timer mTimer;
    private ExamVipDetailBean mExamVipDetailBean;//Vip考试详情
    private String mEid = "";
    private String mUid = "";
    /**
     * Set true while a seek bar is dragged; while true the timer leaves the seek bars alone.
     */
    private boolean mSeekBarTouch;
    /**
     * Each of these three flags is true while its track is not playing. play sets only the chosen
     * track's flag false after a successful start, and the stop, completion and error callbacks
     * set it true again. While a flag is true, releasing that track's bar does not seek, and
     * clicking that track's icon starts playback.
     */
    private boolean mPlayeEndSolfeggio = true;
    private boolean mPlayeEndVoice = true;
    private boolean mPlayeEndInstrumental = true;
    /**
     * "1", "2" or "3" for the track icon clicked last, empty before any click; the timer and every
     * player callback use it to pick which bar, icon and flag to update.
     */
    private String mType = "";

    @Override
    protected View getTitleBarView() {
        return rlytTitleBar;
    }

    @Override
    protected void initData() {
        mEid = getIntent().getStringExtra("id");
        mUid = getIntent().getStringExtra("uid");
        tvTitle.setText("试卷详情");
        // The request is asynchronous, so the listeners and timer below are set up before the
        // detail arrives, and track clicks are ignored until it does.
        getDetail();
        // On release, each bar seeks the shared player to its own progress, which is in the same
        // units as the duration set as its max in onPrepared. The seek only happens when that
        // bar's track is the one playing. mSeekBarTouch, true between press and release, keeps the
        // timer from overwriting the value being dragged.
        seekSolfeggio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mSeekBarTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mSeekBarTouch = false;
                if (mPlayeEndSolfeggio) {
                    return;
                }
                gsyVideoPlayer.seekTo(seekSolfeggio.getProgress());
            }

        });
        seekVocal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mSeekBarTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mSeekBarTouch = false;
                if (mPlayeEndVoice) {
                    return;
                }
                gsyVideoPlayer.seekTo(seekVocal.getProgress());
            }
        });
        seekInstrumental.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mSeekBarTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mSeekBarTouch = false;
                if (mPlayeEndInstrumental) {
                    return;
                }
                gsyVideoPlayer.seekTo(seekInstrumental.getProgress());
            }
        });
        // The task first runs after 1 second and then every second on the Timer's own thread.
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // gsyVideoPlayer becomes null once stop has released it in onDestroy.
                if (gsyVideoPlayer == null) {
                    return;
                }
                // Nothing to update when no track is playing.
                if (mPlayeEndSolfeggio && mPlayeEndVoice && mPlayeEndInstrumental) {
                    return;
                }
                long position = gsyVideoPlayer.getGSYVideoManager().getCurrentPosition();
                // A position of 0 or less, for example before playback has begun, leaves the bar
                // unchanged.
                if (position > 0) {
                    if (mSeekBarTouch) {
                        return;
                    }
                    // The bar is set 1000 ahead of the position: a position of 4500 gives progress
                    // 5500. SeekBar clamps values above its max, so near the end the bar simply
                    // shows full.
                    if ("1".equals(mType)) {
                        seekSolfeggio.setProgress((int) position + 1000);
                    } else if ("2".equals(mType)) {
                        seekVocal.setProgress((int) position + 1000);
                    } else if ("3".equals(mType)) {
                        seekInstrumental.setProgress((int) position + 1000);
                    }
                }
            }
        }, 1000, 1000);
    }
    /**
     * 接口交互部分
     * */
    private void getDetail(){
        // Sends eid and uid as a JSON POST; a null uid is sent as an empty string. Only onSuccess
        // with a non-empty result fills mExamVipDetailBean.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.WATCH_VIP_EXAM_DETAIL)
                .addParam("eid", "" + mEid)
                .addParam("uid", mUid != null ? mUid : "")
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // An empty result leaves mExamVipDetailBean null, and later play clicks
                        // are then ignored in onViewClicked.
                        if (StringUtils.isEmpty(result)) {
                            toast("请求失败！");
                            return;
                        }
                        // The parsed bean supplies the three track URLs through getList() in
                        // onViewClicked.
                        mExamVipDetailBean = JSONUtils.jsonString2Bean(result, ExamVipDetailBean.class);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure only shows a toast; the bean stays null, so track
                        // clicks stay ignored.
                        toast("服务器异常");

                    }

                    // Server errors are ignored silently and also leave the bean null.
                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    @OnClick({R.id.iv_solfeggio, R.id.iv_vocal, R.id.iv_instrumental, R.id.rlyt_back})
    public void onViewClicked(View view) {
        // Back stays usable before the detail has loaded; the track icons need the bean for their
        // URLs.
        if (mExamVipDetailBean == null && view.getId() != R.id.rlyt_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_solfeggio:
                // mType is set before the flag check. When this track is already playing, only
                // mType changes and play is not called.
                mType = "1";
                if (mPlayeEndSolfeggio) {
                    play(mExamVipDetailBean.getList().getAudio_url());
                }
                break;
            case R.id.iv_vocal:
                mType = "2";
                if (mPlayeEndVoice) {
                    play(mExamVipDetailBean.getList().getVocal_music());
                }
                break;
            case R.id.iv_instrumental:
                mType = "3";
                if (mPlayeEndInstrumental) {
                    play(mExamVipDetailBean.getList().getInstrumental());
                }
                break;
            case R.id.rlyt_back:
                onBackPressed();
                break;
        }
    }


    private void play(String url) {
        // A null or empty URL returns before anything is paused or reset, so the current track
        // keeps playing.
        if (url == null || StringUtils.isEmpty(url)) {
            return;
        }

        // Pauses the track that is currently playing before the player is rebuilt for the new URL.
        if (gsyVideoPlayer.getGSYVideoManager().isPlaying()) {
            gsyVideoPlayer.getGSYVideoManager().pause();
        }
        // All three tracks are reset first. For example, switching from vocal to instrumental
        // leaves vocal showing its play icon with its flag true.
        mPlayeEndSolfeggio = mPlayeEndVoice = mPlayeEndInstrumental = true;
        ivSolfeggio.setImageResource(R.mipmap.cd_bofang);
        ivVocal.setImageResource(R.mipmap.cd_bofang);
        ivInstrumental.setImageResource(R.mipmap.cd_bofang);

        try {
            // Applies the options to the player and registers this activity as its callback, so
            // onPrepared, onClickStop, onAutoComplete and onPlayError come back here.
            getGSYVideoOptionBuilder(url).setVideoAllCallBack(this).build(gsyVideoPlayer);
            gsyVideoPlayer.startPlayLogic();
            // Speed 1 means normal playback speed. The other tracks were marked stopped above.
            gsyVideoPlayer.setSpeedPlaying(1, true);

            // Only after the start succeeds does the chosen track get its pause icon and its flag
            // set false. An exception is only logged and leaves all three tracks marked stopped.
            if ("1".equals(mType)) {
                ivSolfeggio.setImageResource(R.mipmap.cd_zanting);
                mPlayeEndSolfeggio = false;
            } else if ("2".equals(mType)) {
                ivVocal.setImageResource(R.mipmap.cd_zanting);
                mPlayeEndVoice = false;
            } else if ("3".equals(mType)) {
                ivInstrumental.setImageResource(R.mipmap.cd_zanting);
                mPlayeEndInstrumental = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Options for one track: caching while playing, a blank title, touch gestures on, no
     * auto-rotation or full-screen lock or animation, and a seek ratio of 1.
     */
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder(String url) {
        return new GSYVideoOptionBuilder()
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setSeekRatio(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before the player is released, so no further scheduled run starts
        // after that point.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        stop();
    }

    /**
     * Nulling the field after release makes a second call do nothing and lets the timer task's
     * null check see the release.
     */
    private void stop() {
        if (gsyVideoPlayer != null) {
            gsyVideoPlayer.release();
            gsyVideoPlayer = null;
        }
    }

    @Override
    protected boolean needGradientColorStatus() {
        return true;
    }

    /**
     * Left empty. Only the prepared, stop, completion and error callbacks change the screen.
     */
    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // Player callbacks may arrive off the UI thread, so view updates are posted with
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // All bars are disabled first, so only the track just prepared can be dragged. Its
                // max becomes the player's duration, cast to int, and that matches the units the
                // timer and seekTo use.
                seekSolfeggio.setEnabled(false);
                seekVocal.setEnabled(false);
                seekInstrumental.setEnabled(false);

                if ("1".equals(mType)) {
                    ivSolfeggio.setEnabled(true);
                    seekSolfeggio.setEnabled(true);
                    seekSolfeggio.setMax((int) gsyVideoPlayer.getGSYVideoManager().getDuration());
                } else if ("2".equals(mType)) {
                    ivVocal.setEnabled(true);
                    seekVocal.setEnabled(true);
                    seekVocal.setMax((int) gsyVideoPlayer.getGSYVideoManager().getDuration());
                } else if ("3".equals(mType)) {
                    ivInstrumental.setEnabled(true);
                    seekInstrumental.setEnabled(true);
                    seekInstrumental.setMax((int) gsyVideoPlayer.getGSYVideoManager().getDuration());
                }
            }
        });
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {
        // A user stop returns the active track to its play icon, disables its bar and marks it
        // stopped. The bar keeps its last progress.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("1".equals(mType)) {
                    ivSolfeggio.setImageResource(R.mipmap.cd_bofang);
                    seekSolfeggio.setEnabled(false);
                    mPlayeEndSolfeggio = true;
                } else if ("2".equals(mType)) {
                    ivVocal.setImageResource(R.mipmap.cd_bofang);
                    seekVocal.setEnabled(false);
                    mPlayeEndVoice = true;
                } else if ("3".equals(mType)) {
                    ivInstrumental.setImageResource(R.mipmap.cd_bofang);
                    seekInstrumental.setEnabled(false);
                    mPlayeEndInstrumental = true;
                }
            }
        });
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        // Same as a stop, but the bar is also set to the full duration so it shows as finished.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("1".equals(mType)) {
                    ivSolfeggio.setImageResource(R.mipmap.cd_bofang);
                    seekSolfeggio.setEnabled(false);
                    mPlayeEndSolfeggio = true;
                    seekSolfeggio.setProgress((int) gsyVideoPlayer.getGSYVideoManager().getDuration());
                } else if ("2".equals(mType)) {
                    ivVocal.setImageResource(R.mipmap.cd_bofang);
                    seekVocal.setEnabled(false);
                    mPlayeEndVoice = true;
                    seekVocal.setProgress((int) gsyVideoPlayer.getGSYVideoManager().getDuration());
                } else if ("3".equals(mType)) {
                    ivInstrumental.setImageResource(R.mipmap.cd_bofang);
                    seekInstrumental.setEnabled(false);
                    mPlayeEndInstrumental = true;
                    seekInstrumental.setProgress((int) gsyVideoPlayer.getGSYVideoManager().getDuration());
                }
            }
        });

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // On an error the active track is marked stopped and its bar disabled. Its max is reset to
        // whatever duration the player reports at this point.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("1".equals(mType)) {
                    ivSolfeggio.setImageResource(R.mipmap.cd_bofang);
                    mPlayeEndSolfeggio = true;
                    seekSolfeggio.setEnabled(false);
                    seekSolfeggio.setMax((int) gsyVideoPlayer.getGSYVideoManager().getDuration());
                } else if ("2".equals(mType)) {
                    ivVocal.setImageResource(R.mipmap.cd_bofang);
                    mPlayeEndVoice = true;
                    seekVocal.setEnabled(false);
                    seekVocal.setMax((int) gsyVideoPlayer.getGSYVideoManager().getDuration());
                } else if ("3".equals(mType)) {
                    ivInstrumental.setImageResource(R.mipmap.cd_bofang);
                    mPlayeEndInstrumental = true;
                    seekInstrumental.setEnabled(false);
                    seekInstrumental.setMax((int) gsyVideoPlayer.getGSYVideoManager().getDuration());
                }
            }
        });
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_vip_detail;
    }


}
