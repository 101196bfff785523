/*
 * Shows one test paper: it fetches the paper's details by exam id and model, renders the returned
 * HTML body in a WebView, and streams the first music entry's MP3 with a play/pause button and a
 * seek bar. initData reads the intent extras, wires up the seek bar, and starts a one-second Timer
 * that copies the player position onto the bar. It then configures the WebView and sends the
 * request. The parsed response is kept in mCourseInfo, which the answer popup, the save-picture
 * popup and play() all read, so before it arrives those actions only toast or return. Player
 * callbacks are posted to the UI thread and set mPlayeEnd, which decides whether a tap restarts
 * playback or toggles pause.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.TestPaperDetailBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.widget.SavePicPopupWindow;
import com.ixvera.ExamAssist.widget.ShowAnswerPopupWindow;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.piterwilson.audio.MP3RadioStreamDelegate;
import com.piterwilson.audio.MP3RadioStreamPlayer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Acts as the player's delegate, so playback start, stop, error and buffering events all come back
 * to this activity.
 */
public class TestPaperDetailActivity extends BaseActivity implements MP3RadioStreamDelegate {
    private static final String TAG = "TestPaperDetailActivity";
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_btn_play)
    ImageView ivBtnPlay;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.seek_bar_play_progress)
    AppCompatSeekBar seekBarPlayProgress;
    private MP3RadioStreamPlayer mMp3RadioStreamPlayer;
    /**
     * Shared by the Timer task, the seek listener and the click handler. It becomes false only
     * when the current player reports it has started, and true again on stop or error.
     */
    private boolean mPlayeEnd = true;
    /**
     * Created in initData and cancelled in onDestroy, so no tick runs after the activity is gone.
     */
    private Timer mTimer;
    @BindView(R.id.web_content)
    WebView webContent;
    private ShowAnswerPopupWindow mShowAnswerWindow;

    /**
     * These keys are written by startWithTitle and read back in initData, so the two must stay in
     * step.
     */
    private static final String EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE";
    private static final String EXTRA_KEY_EID = "EXTRA_KEY_EID";
    private static final String EXTRA_KEY_MODEL = "EXTRA_KEY_MODEL";


    /**
     * Launch entry point. The title goes to the title bar, and id and model become the eid and
     * model params of the course-info request.
     */
    public static void startWithTitle(final Context context, final String title, final int id,final int model) {
        final Intent intent = new Intent(context, TestPaperDetailActivity.class);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_EID, id);
        intent.putExtra(EXTRA_KEY_MODEL, model);
        context.startActivity(intent);
    }

    /**
     * Both default to 0 when the extra is absent, and 0 is then sent as the request param.
     */
    private int mEid, mModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_paper_detail;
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
        final String title = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        tvTitle.setText(title);
        mEid = getIntent().getIntExtra(EXTRA_KEY_EID, 0);
        mModel = getIntent().getIntExtra(EXTRA_KEY_MODEL, 0);
        // The bar starts empty and disabled until the playback-started callback sets its max and
        // enables it. The play button starts enabled so the first tap can reach play().
        seekBarPlayProgress.setProgress(0);
        seekBarPlayProgress.setSecondaryProgress(0);
        seekBarPlayProgress.setEnabled(false);
        ivBtnPlay.setEnabled(true);
        seekBarPlayProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                // Progress is in milliseconds, which getAllTime formats directly.
                final String time = getAllTime(progress);
                tvStartTime.setText(time);
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {
                // While this flag is true the Timer leaves the bar alone, so the thumb does not
                // jump back under the user's finger.
                mSeekBarTouch = true;
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
                mSeekBarTouch = false;
                // Seeks only when a player exists and playback has not ended. mPlayeEnd starts
                // true and is set false only in the playback-started callback.
                if (!mPlayeEnd) {
                    mMp3RadioStreamPlayer.seekTo(seekBarPlayProgress.getProgress());
                }
            }
        });
        mTimer = new Timer();
        // The first run is after 1000 ms, then one every 1000 ms until onDestroy cancels the
        // timer.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread every second once a one-second delay has passed. It
                // only moves the bar while playback is live and the bar is enabled, which means
                // while playing or paused (the click handler keeps the bar enabled on both).
                if (!mPlayeEnd && mMp3RadioStreamPlayer != null && seekBarPlayProgress.isEnabled()) {
                    final long curPosition = mMp3RadioStreamPlayer.getCurPosition();
                    // Positions of 0 or less leave the bar unchanged.
                    if (curPosition > 0) {
                        if (!mSeekBarTouch) {
                            // Narrowed to int, which matches the int millisecond max set from
                            // getDuration.
                            seekBarPlayProgress.setProgress((int) curPosition);
                        }
                    }
                }
            }
        }, 1000, 1000);
        // The WebView is configured before the request is sent, so refreshUI can load into it when
        // the response arrives.
        initWebView();
        getCourseInfo();
    }

    private void initWebView() {
        final WebSettings settings = webContent.getSettings();
        //设置不用缓存，只从网络获取数据
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持js
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(true);
        //设置是否显示缩放按钮
        settings.setBuiltInZoomControls(false);
        //设置是否支持缩放
        settings.setSupportZoom(false);
        //设置是否显示缩放控件
        settings.setDisplayZoomControls(false);
        webContent.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

    }

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch.
     */
    private boolean mSeekBarTouch;

    /**
     * The binding class attaches this one handler to all four ids, and the switch dispatches on
     * the clicked view's id.
     */
    @OnClick({R.id.rlyt_back, R.id.btn_show_answer, R.id.btn_down_load_test_paper, R.id.iv_btn_play})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.rlyt_back:
                onBackPressed();
                break;
            case R.id.btn_show_answer:
                showAnswerWindow();
                break;
            case R.id.btn_down_load_test_paper:
                showSavePicWindow();
                break;
            case R.id.iv_btn_play:
                // When playback has ended, a tap creates a fresh player. Otherwise it toggles
                // pause, and the bar stays enabled for dragging.
                if (mPlayeEnd) {
                    seekBarPlayProgress.setEnabled(true);
                    play();
                } else {
                    // This branch runs only when mPlayeEnd is false, which happens only after the
                    // current player reported start. The cd_bofang2 icon marks playing and
                    // cd_zanting2 marks paused or stopped.
                    if (mMp3RadioStreamPlayer.isPause()) {
                        mMp3RadioStreamPlayer.setPause(false);
                        seekBarPlayProgress.setEnabled(true);
                        ivBtnPlay.setImageResource(R.mipmap.cd_bofang2);
                    } else {
                        mMp3RadioStreamPlayer.setPause(true);
                        seekBarPlayProgress.setEnabled(true);
                        ivBtnPlay.setImageResource(R.mipmap.cd_zanting2);
                    }
                }
                break;
        }
    }

    private void showAnswerWindow() {
        // Needs a non-empty answer from the response; otherwise it shows a toast and returns.
        if (mCourseInfo == null || mCourseInfo.getAnswer() == null || mCourseInfo.getAnswer().isEmpty()) {
            toast("没有参考答案");
            return;
        }
        // The popup is created on the first tap and reused after that.
        if (mShowAnswerWindow == null) {
            mShowAnswerWindow = new ShowAnswerPopupWindow(mContext);
        }
        mShowAnswerWindow.showWindow(mContext.getWindow().getDecorView(), mCourseInfo.getAnswer());
    }

    private void showSavePicWindow() {
        if (mCourseInfo == null || mCourseInfo.getExam_paper() == null || mCourseInfo.getExam_paper().isEmpty()) {
            toast("没有课程作业");
            return;
        }
        // A new popup is built on every tap, and its list is filled after it is shown.
        final SavePicPopupWindow popupWindow = new SavePicPopupWindow(mContext);
        popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.refreshList(mCourseInfo.getExam_paper());
    }


    /**
     * Sends eid and model and handles the reply on the callbacks below. A non-empty result is
     * parsed into mCourseInfo and then rendered.
     */
    private void getCourseInfo() {
        BaseOkHttpClient.newBuilder().
                url(NetUrlUtils.GET_DOCUMENT_GET_COURSE_INFO)
                .addParam("eid", mEid)
                .addParam("model", mModel)
                .json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(final String result, final String msg) {
                if (StringUtils.isEmpty(result)) {
                    toast("请求失败！");
                    return;
                }
                // Replaces any earlier info. If parsing yields null, refreshUI is skipped and the
                // popups and play() keep returning early.
                mCourseInfo = JSONUtils.jsonString2Bean(result, TestPaperDetailBean.class);
                WaitDialog.dismiss();
                if (mCourseInfo != null) {
                    refreshUI();
                }
            }

            @Override
            public void onError(final int code, final String msg) {
                // Server-side errors are both logged and shown to the user, while transport
                // failures below are only logged.
                LogUtils.e(TAG, msg);
                toast(msg);
            }

            @Override
            public void onFailure(final Call call, final IOException e) {
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }

    /**
     * Null until a successful response is parsed.
     */
    private TestPaperDetailBean mCourseInfo;

    private void refreshUI() {
        if (mCourseInfo == null) return;
        // The body is wrapped into a full HTML document before loading, with UTF-8 as the declared
        // encoding.
        webContent.loadDataWithBaseURL(null, getHtmlData(mCourseInfo.getBody()), "text/html", "utf-8", null);
    }

    /**
     * The viewport meta fits the page to the device width with scaling off. The img rule caps
     * images at 100% width, so a picture wider than the screen shrinks to fit while keeping its
     * aspect ratio.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * Stopping and releasing the player here ends streaming along with the activity. The Timer is
     * cancelled first so no tick reads the player while it is torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mMp3RadioStreamPlayer != null) {
            mMp3RadioStreamPlayer.stop();
            mMp3RadioStreamPlayer.release();
            mMp3RadioStreamPlayer = null;
        }
    }

    /**
     * Returns early unless the first music entry has a non-empty URL. Any existing player is
     * stopped and released before a new one is made. The delegate is set before play() so the
     * start callback reaches this activity. If play() throws, the trace is printed and mPlayeEnd
     * stays true, so the next tap tries again.
     */
    private void play() {
        if (mCourseInfo == null || mCourseInfo.getMusic() == null || mCourseInfo.getMusic().isEmpty() || StringUtils.isEmpty(mCourseInfo.getMusic().get(0).getMusic()))
            return;
        if (mMp3RadioStreamPlayer != null) {
            mMp3RadioStreamPlayer.stop();
            mMp3RadioStreamPlayer.release();
            mMp3RadioStreamPlayer = null;
        }
        mMp3RadioStreamPlayer = new MP3RadioStreamPlayer();
        mMp3RadioStreamPlayer.setUrlString(this, true, mCourseInfo.getMusic().get(0).getMusic());
        mMp3RadioStreamPlayer.setDelegate(this);
        try {
            mMp3RadioStreamPlayer.play();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats a millisecond count as elapsed time. For example, 125000 gives hour 0 and so
     * "02:05", while 3725000 gives hour 1 (3725000 / 3600000) and so "01:02:05". A negative input
     * is clamped to 0 and gives "00:00".
     */
    private String getAllTime(int duration) {
        if (duration <= 0) {
            duration = 0;
        }
        final int hour = duration / (60 * 60 * 1000);
        SimpleDateFormat df;
        // Because duration is clamped to 0 or more, this branch is taken for one hour or longer.
        if (hour >= 0 && hour != 0) {
            df = new SimpleDateFormat("HH:mm:ss");
        } else {
            df = new SimpleDateFormat("mm:ss");
        }
        // Formatting the count as an instant in GMT makes the fields read as elapsed time, with no
        // local offset added.
        df.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return df.format(duration);
    }

    @Override
    public void onRadioPlayerPlaybackStarted(final MP3RadioStreamPlayer player) {
        Log.i(TAG, "onRadioPlayerPlaybackStarted");
        runOnUiThread(new Runnable() {
            public void run() {
                // A callback from a player that play() has since replaced is ignored, so it cannot
                // reset the bar for the new one.
                if (player != mMp3RadioStreamPlayer) {
                    return;
                }
                // Duration in ms is formatted directly, matching the seek bar
                // listener. The seek bar max stays in raw ms, so progress and the seek position
                // share one unit.
                final String time = getAllTime((int) mMp3RadioStreamPlayer.getDuration());
                tvEndTime.setText(time);
                mPlayeEnd = false;
                ivBtnPlay.setEnabled(true);
                ivBtnPlay.setImageResource(R.mipmap.cd_bofang2);
                seekBarPlayProgress.setMax((int) player.getDuration());
                seekBarPlayProgress.setEnabled(true);
            }
        });
    }

    @Override
    public void onRadioPlayerStopped(final MP3RadioStreamPlayer player) {
        Log.i(TAG, "onRadioPlayerStopped");
        runOnUiThread(new Runnable() {
            public void run() {
                // Marks playback as ended so the next tap calls play(), and disables the bar so
                // the Timer stops moving it.
                mPlayeEnd = true;
                ivBtnPlay.setImageResource(R.mipmap.cd_zanting2);
                ivBtnPlay.setEnabled(true);
                seekBarPlayProgress.setEnabled(false);
            }
        });
    }

    @Override
    public void onRadioPlayerError(final MP3RadioStreamPlayer player) {
        Log.i(TAG, "onRadioPlayerError");
        runOnUiThread(new Runnable() {
            public void run() {
                // An error sets the ended flag, so the next tap restarts with play() rather
                // than going to the pause toggle.
                mPlayeEnd = true;
                ivBtnPlay.setImageResource(R.mipmap.cd_zanting2);
                ivBtnPlay.setEnabled(true);
                seekBarPlayProgress.setEnabled(false);
            }
        });
    }

    /**
     * Both controls stay disabled until the start callback enables them again. mPlayeEnd is left
     * unchanged, but the Timer skips updates because the bar is disabled.
     */
    @Override
    public void onRadioPlayerBuffering(final MP3RadioStreamPlayer player) {
        Log.i(TAG, "onRadioPlayerBuffering");
        runOnUiThread(new Runnable() {
            public void run() {
                ivBtnPlay.setEnabled(false);
                seekBarPlayProgress.setEnabled(false);
            }
        });
    }
}
