/*
 * Shows a song detail screen. It fetches one document by id from the server, renders the
 * document's image URLs as an HTML page in a WebView inside the card container, and plays its
 * first music URL through a GSY player. initData reads the intent, wires the seek bar, starts a
 * one-second timer that copies the player position into the seek bar, and then sends the request;
 * the response fills mLyricDetail, which both refreshUI and play read. The timer, the click
 * handler and the player callbacks share mPlayeEnd, mSeekBarTouch and the seek bar's enabled state
 * to decide whether to sync, seek, start or toggle.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.LyricDetailBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.widget.CatchHeightWebView;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Implements VideoAllCallBack so the player reports back here; only onPrepared and onPlayError
 * change any state.
 */
public class HomeLyricDetailActivity extends BaseActivity implements VideoAllCallBack {

    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.iv_lyric_detail_pic)
    ImageView ivLyricDetailPic;
    @BindView(R.id.cv_list_container)
    CardView cvListContainer;
    @BindView(R.id.iv_btn_play)
    ImageView ivBtnPlay;
    @BindView(R.id.seek_bar_play_progress)
    AppCompatSeekBar seekBarPlayProgress;
    @BindView(R.id.btn_speed_very_fast)
    Button btnSpeedVeryFast;
    @BindView(R.id.btn_speed_fast)
    Button btnSpeedFast;
    @BindView(R.id.btn_speed_sloW)
    Button btnSpeedSloW;
    @BindView(R.id.btn_speed_very_slow)
    Button btnSpeedVerySlow;
    @BindView(R.id.btn_speed_1)
    Button btnSpeed1;
    @BindView(R.id.gsy_video_player)
    StandardGSYVideoPlayer mGsyVideoPlayer;
    @BindView(R.id.tv_speed_value)
    TextView tvSpeedValue;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private static final String TAG = "HomeLyricDetailActivity";
    private static final String EXTRA_KEY_ID = "EXTRA_KEY_ID";
    private static final String EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE";

    /**
     * Id read from the intent, 0 when absent, and sent as the "id" parameter of the info request.
     */
    private int mId = 0;

    /**
     * Background timer created in initData and cancelled and cleared in onDestroy.
     */
    private Timer mTimer;
    /**
     * True before the first successful play() call and after a play error; while true the play button starts playback
     * instead of toggling pause.
     */
    private boolean mPlayeEnd = true;           //是否播放结束
    /**
     * Set while the user drags the thumb, so the timer does not overwrite the thumb position
     * mid-drag.
     */
    private boolean mSeekBarTouch;              //进度条是否触摸

    /**
     * Playback rate chosen by the speed buttons, one of 0.5, 0.8, 1.0, 1.2 or 1.5; it is stored
     * even when nothing plays, so play() uses the last choice.
     */
    private float speed = 1.0f;

    /**
     * Created by refreshUI only when images exist, and destroyed in onDestroy.
     */
    private CatchHeightWebView webAnswer;
    private LyricDetailBean mLyricDetail;


    /**
     * Packs the id and title into extras under the same keys that initData reads back.
     */
    public static void startWithData(Context mContext, int id, String title) {
        Intent intent = new Intent(mContext, HomeLyricDetailActivity.class);
        intent.putExtra(EXTRA_KEY_ID, id);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_lyric_detail;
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
        // A missing id defaults to 0, which is still sent to the server.
        mId = getIntent().getIntExtra(EXTRA_KEY_ID, 0);
        // A null title falls back to a fixed placeholder text.
        if (getIntent().getStringExtra(EXTRA_KEY_TITLE) != null) {
            tvTitle.setText("" + getIntent().getStringExtra(EXTRA_KEY_TITLE));
        } else {
            tvTitle.setText("歌名");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvPhoto.setLayoutManager(linearLayoutManager);

        seekBarPlayProgress.setProgress(0);
        seekBarPlayProgress.setSecondaryProgress(0);

        // The seek bar stays disabled until onPrepared, so no seek or timer sync happens before
        // its max is set from the duration.
        seekBarPlayProgress.setEnabled(false);
        ivBtnPlay.setEnabled(true);

        seekBarPlayProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mSeekBarTouch = true;
            }

            // Seeks once, on release, to the thumb's value, which uses the same scale as the
            // duration set as max in onPrepared; ignored while mPlayeEnd is true.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mSeekBarTouch = false;
                if (!mPlayeEnd) {
                    mGsyVideoPlayer.seekTo(seekBarPlayProgress.getProgress());
                }
            }
        });
        // The timer first fires after 1000 ms and then every 1000 ms. It syncs only while playback
        // has started, the player exists and the seek bar is enabled; pausing disables the bar, so
        // a paused song stops syncing.
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!mPlayeEnd && mGsyVideoPlayer != null && seekBarPlayProgress.isEnabled()) {
                    long progress = mGsyVideoPlayer.getGSYVideoManager().getCurrentPosition();
                    Log.e(TAG, "播放位置 = " + progress);
                    // A position of 0 is skipped, and so is any position while the user drags, so
                    // the thumb is not pulled away from the user's finger.
                    if (progress > 0 && !mSeekBarTouch) {
                        seekBarPlayProgress.setProgress((int) progress);
                    }
                }
            }
        }, 1000, 1000);
        // The request goes out last, after the seek bar listener and the timer are in place.
        getInfo();
    }

    /**
     * Options for the audio URL: cache while playing, no auto-rotation, no fullscreen lock or
     * animation, seek ratio 1. play() adds this activity as the callback and builds the options
     * into mGsyVideoPlayer.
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


    @OnClick({R.id.rlyt_back, R.id.iv_btn_play, R.id.btn_speed_1, R.id.btn_speed_fast, R.id.btn_speed_sloW, R.id.btn_speed_very_fast, R.id.btn_speed_very_slow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.iv_btn_play:
                // mPlayeEnd is only set back to true after a play error, so after a successful
                // start every tap toggles pause.
                if (mPlayeEnd) {
                    play();
                } else {
                    // Pausing also disables the seek bar, which blocks dragging and stops the
                    // timer sync until start re-enables it.
                    if (mGsyVideoPlayer.getGSYVideoManager().isPlaying()) {
                        mGsyVideoPlayer.getGSYVideoManager().pause();
                        seekBarPlayProgress.setEnabled(false);
                        ivBtnPlay.setImageResource(R.mipmap.cd_bofang);
                    } else {
                        mGsyVideoPlayer.getGSYVideoManager().start();
                        seekBarPlayProgress.setEnabled(true);
                        ivBtnPlay.setImageResource(R.mipmap.cd_zanting);
                    }
                }
                break;
            // Each speed button first stores its rate, and then resolveTypeUI applies it only if
            // audio is playing.
            case R.id.btn_speed_1:
                speed = 1.0f;
                resolveTypeUI();
                break;
            case R.id.btn_speed_fast:
                speed = 1.2f;
                resolveTypeUI();
                break;
            case R.id.btn_speed_sloW:
                speed = 0.8f;
                resolveTypeUI();
                break;
            case R.id.btn_speed_very_fast:
                speed = 1.5f;
                resolveTypeUI();
                break;
            case R.id.btn_speed_very_slow:
                speed = 0.5f;
                resolveTypeUI();
                break;
        }
    }

    /**
     * Example: tapping the 1.5 button while paused leaves speed at 1.5 and shows the toast; the
     * label keeps its old value, and the next play() call starts at 1.5.
     */
    private void resolveTypeUI() {
        if (mGsyVideoPlayer != null && mGsyVideoPlayer.getGSYVideoManager().isPlaying()) {
            tvSpeedValue.setText("当前速度为" + speed);
            mGsyVideoPlayer.setSpeedPlaying(speed, true);
        } else {
            toast("播放音乐后,才能进行速度设置");
        }
    }


    /**
     * Posts the id as JSON to the info endpoint; a non-empty body is parsed into mLyricDetail and
     * shown by refreshUI. Empty data shows a toast, a server error shows its message, and a
     * network failure is only logged; in these cases mLyricDetail stays null, so play() does
     * nothing.
     */
    private void getInfo() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_INFO)
                .addParam("id", mId)
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                if (StringUtils.isEmpty(data)) {
                    toast("请求失败！");
                    return;
                }
                mLyricDetail = JSONUtils.jsonString2Bean(data, LyricDetailBean.class);
                refreshUI();

            }

            @Override
            public void onError(int code, String message) {
                LogUtils.e(TAG, message);
                toast(message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }

    /**
     * A WebView is built only when at least one image URL exists; with none, nothing is added to
     * the card container.
     */
    private void refreshUI() {
        if (mLyricDetail == null) {
            return;
        }

        if (mLyricDetail.getImages() == null || mLyricDetail.getImages().isEmpty()) {
            return;
        }

        webAnswer = new CatchHeightWebView(mContext);
        webAnswer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        webAnswer.setListener(new CatchHeightWebView.OnLoadFinishListener() {
            @Override
            public void onLoadFinished(int height) {
                LogUtils.e("----------onLoadFinished-----------", height + "");
            }
        });
        WebSettings webSettings = webAnswer.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setSupportZoom(true);//支持放大或缩小
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webAnswer.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        StringBuilder st = new StringBuilder();
        // Each URL becomes one img tag, HTML-encoded so quotes or angle brackets cannot break out
        // of the src attribute, and a null entry gives an empty src. Example: two URLs give two
        // consecutive img tags in the body.
        for (String url : mLyricDetail.getImages()) {
            st.append("<img src=\"" + TextUtils.htmlEncode(url == null ? "" : url) + "\">");
        }
        // With a null base URL, only absolute image URLs can load.
        webAnswer.loadDataWithBaseURL(null, getHtmlData(st.toString()), "text/html", "utf-8",
                null);

        // onDestroy empties cvListContainer before it destroys this WebView.
        cvListContainer.addView(webAnswer);
    }


    /**
     * Forwards the activity's pause and resume to the player so the audio pauses and resumes along
     * with the screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mGsyVideoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mGsyVideoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so its task cannot reach the player while stop() releases
        // and nulls it, and the WebView is detached from the container before it is destroyed.
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        cvListContainer.removeAllViews();
        if (webAnswer != null) {
            webAnswer.destroy();
            webAnswer = null;
        }
        stop();
    }

    /**
     * Returns without change when no detail has loaded or the first music URL is missing or empty.
     * Otherwise it pauses any current playback, rebuilds the player for that URL with this
     * activity as the callback, starts it and applies the current speed. mPlayeEnd turns false and
     * the icon switches to pause only if no exception is thrown, so after a failure the next tap
     * runs play() again.
     */
    private void play() {
        if (mLyricDetail == null || mLyricDetail.getMusic() == null || mLyricDetail.getMusic().isEmpty() || StringUtils.isEmpty(mLyricDetail.getMusic().get(0))) {
            return;
        }
        if (mGsyVideoPlayer.getGSYVideoManager().isPlaying()) {
            mGsyVideoPlayer.getGSYVideoManager().pause();
        }
        try {
            getGSYVideoOptionBuilder(mLyricDetail.getMusic().get(0))
                    .setVideoAllCallBack(this)
                    .build(mGsyVideoPlayer);
            mGsyVideoPlayer.startPlayLogic();
            mGsyVideoPlayer.setSpeedPlaying(speed, true);


            mPlayeEnd = false;
            ivBtnPlay.setImageResource(R.mipmap.cd_zanting);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the player and nulls the field; the timer task's null check depends on this.
     */
    private void stop() {
        if (mGsyVideoPlayer != null) {
            mGsyVideoPlayer.release();
            mGsyVideoPlayer = null;
        }
    }


    /**
     * Wraps the body in a page whose viewport fits the device width and allows zoom from 1x to 2x,
     * with a style that caps each image at the page width and keeps its aspect ratio.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0," +
                "maximum-scale=2.0, minimum-scale=1.0, user-scalable=yes \"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        return head + bodyHTML + "</body></html>";
    }


    /**
     * This callback and the others below, except onPrepared and onPlayError, only log their own
     * name.
     */
    @Override
    public void onStartPrepared(String url, Object... objects) {
        Log.i(TAG, "onStartPrepared");
    }

    /**
     * The duration becomes the seek bar's max, cast to int, so timer positions and user seeks
     * share one scale; the UI changes are posted with runOnUiThread.
     */
    @Override
    public void onPrepared(String url, Object... objects) {
        Log.i(TAG, "onPrepared" + " 音频时长 = " + mGsyVideoPlayer.getGSYVideoManager().getDuration());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ivBtnPlay.setEnabled(true);
                seekBarPlayProgress.setEnabled(true);
                seekBarPlayProgress.setMax((int) mGsyVideoPlayer.getGSYVideoManager().getDuration());
            }
        });
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
        Log.i(TAG, "onClickStartIcon");
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
        Log.i(TAG, "onClickStartError");
    }

    @Override
    public void onClickStop(String url, Object... objects) {
        Log.i(TAG, "onClickStop");
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
        Log.i(TAG, "onClickStopFullscreen");
    }

    @Override
    public void onClickResume(String url, Object... objects) {
        Log.i(TAG, "onClickResume");
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
        Log.i(TAG, "onClickResumeFullscreen");
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
        Log.i(TAG, "onClickSeekbar");
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
        Log.i(TAG, "onClickSeekbarFullscreen");
    }

    /**
     * Only logs, so mPlayeEnd stays false after the song ends and the next tap on the play button
     * goes to the pause/start toggle rather than play().
     */
    @Override
    public void onAutoComplete(String url, Object... objects) {
        Log.i(TAG, "onAutoComplete");
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        Log.i(TAG, "onEnterFullscreen");
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        Log.i(TAG, "onQuitFullscreen");
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
        Log.i(TAG, "onQuitSmallWidget");
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
        Log.i(TAG, "onEnterSmallWidget");
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
        Log.i(TAG, "onTouchScreenSeekVolume");
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
        Log.i(TAG, "onTouchScreenSeekPosition");
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
        Log.i(TAG, "onTouchScreenSeekLight");
    }

    /**
     * The reset is posted to the UI thread; disabling the seek bar also stops the timer sync.
     */
    @Override
    public void onPlayError(String url, Object... objects) {
        Log.i(TAG, "onPlayError");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // mPlayeEnd is set back to true after an error, so the next tap calls play()
                // again instead of start on the existing player.
                mPlayeEnd = true;
                ivBtnPlay.setEnabled(true);
                ivBtnPlay.setImageResource(R.mipmap.cd_bofang);
                seekBarPlayProgress.setEnabled(false);
            }
        });
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
        Log.i(TAG, "onClickStartThumb");
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
        Log.i(TAG, "onClickBlank");
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
        Log.i(TAG, "onClickBlankFullscreen");
    }

}
