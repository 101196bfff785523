/*
 * Shows one submitted work's scoring page: a pay panel, a waiting panel or the score, chosen by
 * the work's status, plus playback of the work's media and share and pay actions. initData reads
 * the work from the launch intent, requests its score details, sets up the video player and starts
 * a one-second timer that moves the seek bar. When the details arrive, refreshUI picks the panel
 * and either the embedded video player or the audio play frame. The audio stream is created lazily
 * by the play buttons. mPlayEnd, mSeekBarTouch and the player are shared between the click
 * handler, the stream callbacks, the seek bar listener and the timer thread.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldedex.paypack.dialog.ChoosePayWayDialog;
import com.eldedex.umeng.widget.ShareMorePlatformPopupWindow;
import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.bean.resp.MyWorkBean;
import com.ixvera.ExamAssist.bean.resp.WorkScoBean;
import com.ixvera.ExamAssist.http.BaseCallBack;
import com.ixvera.ExamAssist.http.BaseOkHttpClient;
import com.ixvera.ExamAssist.widget.GradientTextView;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.piterwilson.audio.MP3RadioStreamDelegate;
import com.piterwilson.audio.MP3RadioStreamPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMusic;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * @Description: 首页-中心评分-我要评分
 */
public class HomeScoreResultActivity extends BaseActivity {
    private static final String TAG = "HomeScoreResultActivity";
    /**
     * Intent extra key written by startWithData and read back in initData as a Parcelable.
     */
    private static final String EXTRA_KEY_DATA = "EXTRA_KEY_DATA";

    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.gsy_video_player)
    StandardGSYVideoPlayer gsyVideoPlayer;
    @BindView(R.id.iv_btn_play)
    ImageView ivBtnPlay;
    @BindView(R.id.iv_btn_play2)
    ImageView ivBtnPlay2;
    @BindView(R.id.iv_music_pic)
    ImageView ivMusicPic;
    /**
     * Not a bound view: initGsyVideoPlayer creates it as the video cover, and refreshUI loads the
     * cover image into it, so it is null until initGsyVideoPlayer has run.
     */
    private ImageView ivVideoPic;
    @BindView(R.id.llyt_pay_online)
    LinearLayout llytPayOnline;
    @BindView(R.id.llyt_wait_result)
    LinearLayout llytWaitResult;
    @BindView(R.id.llyt_result)
    LinearLayout llytResult;
    @BindView(R.id.rlyt_background_play_frame)
    RelativeLayout rlytBackgroundPlayFrame;
    @BindView(R.id.seek_bar)
    AppCompatSeekBar seekBar;

    @BindView(R.id.tv_score)
    GradientTextView tvScore;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Stays null until the score request succeeds with a non-empty body. refreshUI, play, both
     * share paths and choosePayWay all read the media URL or prices from it.
     */
    private WorkScoBean mWorkScoBean;
    /**
     * Work passed in by the caller; its status picks which panel refreshUI shows, and its id keys
     * both the score request and the order.
     */
    private MyWorkBean mWorkBean;
    private OrientationUtils mOrientationUtils;
    /**
     * Becomes true only after the video player reports onPrepared. Until then onDestroy skips
     * releasing the video player and configuration changes are not forwarded to it.
     */
    private boolean mIsPlay;
    /**
     * Tracks whether the activity is between onPause and onResume, so rotation is ignored while it
     * is in the background.
     */
    private boolean mIsPause;

    /**
     * At most one stream player at a time. play() stops and releases any previous one, and
     * onDestroy does the same.
     */
    private MP3RadioStreamPlayer mMusicPlayer;
    private Timer mTimer;
    /**
     * True while no audio stream is playing, which is also the starting state. A play click then
     * starts a new stream instead of toggling pause. The stream callbacks flip it, and the seek
     * listener and timer only act when it is false.
     */
    private boolean mPlayEnd = true ;
    /**
     * Set while the user drags the seek bar so the timer does not overwrite the thumb position
     * mid-drag.
     */
    private boolean mSeekBarTouch = false;
    private int mMaxProgress = 10000;
    private int mCurrProgress = 0;
    private double mSteep = 1d;

    /**
     * The work must be Parcelable, since initData reads it with getParcelableExtra. Without this
     * extra the page stays inert.
     */
    public static void startWithData(Context context, MyWorkBean workBean) {
        Intent intent = new Intent(context, HomeScoreResultActivity.class);
        intent.putExtra(EXTRA_KEY_DATA, workBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_score_result;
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
        // Without a work in the intent, initData returns before making the request, adding the
        // seek listener or starting the timer. onDestroy copes because it null-checks the timer
        // and player.
        mWorkBean = getIntent().getParcelableExtra(EXTRA_KEY_DATA);
        if (mWorkBean == null) return;

        // The seek bar starts empty and disabled. The play click enables it, and the timer only
        // updates it while it is enabled.
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);
        seekBar.setEnabled(false);
        ivBtnPlay2.setEnabled(true);

        // The request is sent before the video player is built. refreshUI depends on ivVideoPic,
        // so it relies on the response being handled after initData returns.
        getWorkSco();

        initGsyVideoPlayer();

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mSeekBarTouch = true;
            }

            // Seeking happens only on release, not on every drag step, and only while a stream is
            // active. The progress value is used directly as the seek position, in the same units
            // the timer reads from getCurPosition.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mSeekBarTouch = false;
                if (!mPlayEnd) {
                    mMusicPlayer.seekTo(seekBar.getProgress());
                }
            }
        });

        // Runs on the timer's own thread: after a 1000 ms delay, and then every 1000 ms, it copies
        // the stream position into the seek bar. It skips positions of zero or less and skips
        // while the user is dragging.
        mTimer = new Timer();
        //延时1000毫秒，每1000毫秒执行一次run方法
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!mPlayEnd && mMusicPlayer != null && seekBar.isEnabled()) {
                    long curPosition = mMusicPlayer.getCurPosition();
                    if (curPosition > 0 && !mSeekBarTouch) {
                        seekBar.setProgress((int) curPosition);
                    }
                }
            }
        }, 1000, 1000);
    }

    /**
     * 获取评分相关信息
     */
    private void getWorkSco() {
        // Fetches the media URL, media type and both prices for this work by its id. Only a
        // non-empty success body updates the page. Server errors are logged and toasted; transport
        // failures are only logged.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_GET_WORK_SCO)
                .addParam("id", mWorkBean.getId())
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        if (StringUtils.isEmpty(data)) return;
                        mWorkScoBean = JSONUtils.jsonString2Bean(data, WorkScoBean.class);
                        refreshUI();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Picks the panel from the work's status carried in the intent, not from the fetched details.
     * The media and price part needs the fetched details and is skipped while they are null.
     */
    private void refreshUI() {
        int status = mWorkBean.getStatus();
        // Status 0 shows the pay panel, 1 the waiting panel, and 2 the result panel with the
        // score, for example a score of 85 is shown as "85". Any other value leaves the panel
        // visibility unchanged.
        switch (status) {
            case 0:
                llytPayOnline.setVisibility(View.VISIBLE);
                llytWaitResult.setVisibility(View.GONE);
                llytResult.setVisibility(View.GONE);
                tvTitle.setText("我要评分");
                break;
            case 1:
                llytPayOnline.setVisibility(View.GONE);
                llytWaitResult.setVisibility(View.VISIBLE);
                llytResult.setVisibility(View.GONE);
                tvTitle.setText("评分结果");
                break;
            case 2:
                llytPayOnline.setVisibility(View.GONE);
                llytWaitResult.setVisibility(View.GONE);
                llytResult.setVisibility(View.VISIBLE);
                tvTitle.setText("评分结果");

                tvScore.setText(String.valueOf(mWorkBean.getScore()));
                break;
        }

        if (mWorkScoBean == null) return;
        // A music type of "2" means the media URL is played in the embedded video player, with the
        // cover image loaded into the thumbnail. Any other value uses the audio play frame and
        // reveals the share icon. Sharing is therefore reachable only after the details have
        // loaded and only for non-video works.
        if ("2".equals(mWorkScoBean.getMusic_type())) {
            gsyVideoPlayer.setUp(mWorkScoBean.getImage(), true, "");
            gsyVideoPlayer.setVisibility(View.VISIBLE);
            ivBtnPlay.setVisibility(View.GONE);
            ImageUtils.getPic(mWorkScoBean.getWeb_custom_scorepriceimg(), ivVideoPic, mContext, R.mipmap.banner_default);
            rlytBackgroundPlayFrame.setVisibility(View.GONE);
        } else {
            gsyVideoPlayer.setVisibility(View.GONE);
            ivBtnPlay.setVisibility(View.VISIBLE);
            rlytBackgroundPlayFrame.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.fenxiang);
        }
        // Both prices are shown whatever the user's level. choosePayWay picks which one is
        // actually charged.
        tvPrice.setText(mWorkScoBean.getPrice().getWeb_custom_scoreprice());
        tvVipPrice.setText(mWorkScoBean.getPrice().getWeb_custom_scorevipprice());
    }

    /**
     * Back goes through onBackPressed so a fullscreen video is exited first instead of closing the
     * page.
     */
    @OnClick({R.id.rlyt_back, R.id.iv_btn_play, R.id.iv_btn_play2, R.id.btn_pay_online, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay_online:
                choosePayWay();
                break;
            case R.id.rlyt_back:
                onBackPressed();
                break;
            // Both play buttons share one behaviour. When no stream is active a wait dialog is
            // shown and a fresh player is created; the player callbacks, or play() when it cannot
            // start, dismiss the dialog. Otherwise the current stream is paused or resumed and both
            // button images are swapped to match.
            case R.id.iv_btn_play:
            case R.id.iv_btn_play2:
                if (mPlayEnd) {
                    WaitDialog.show(mContext, "加载中...");
                    play();
                    seekBar.setEnabled(true);
                } else {
                    if (mMusicPlayer.isPause()) {
                        mMusicPlayer.setPause(false);
                        ivBtnPlay.setImageResource(R.mipmap.zanting3);
                        ivBtnPlay2.setBackgroundResource(R.mipmap.cd_zanting);
                    } else {
                        mMusicPlayer.setPause(true);
                        ivBtnPlay.setImageResource(R.mipmap.bofang3);
                        ivBtnPlay2.setBackgroundResource(R.mipmap.cd_bofang);
                    }
                }
                break;
            case R.id.iv_right:
                openMoreSharePop();
                break;
        }
    }

    /**
     * Each platform button shares the media through shareToPlatform. The in-app circle option
     * instead posts to the server through shareToCircle. The popup is anchored at the bottom
     * centre of the window's decor view.
     */
    private void openMoreSharePop() {
        final ShareMorePlatformPopupWindow popupWindow = new ShareMorePlatformPopupWindow(mContext);
        popupWindow.setListener(new ShareMorePlatformPopupWindow.OnButtonClickListener() {
            @Override
            public void OnClickPengYouQuan() {
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void OnClickQQ() {
                shareToPlatform(SHARE_MEDIA.QQ);
            }

            @Override
            public void OnClickKongJian() {
                shareToPlatform(SHARE_MEDIA.QZONE);
            }

            @Override
            public void OnClickYinYueQuan() {
                //分享到音乐圈
                shareToCircle();
            }

            @Override
            public void OnClickWeiXin() {
                shareToPlatform(SHARE_MEDIA.WEIXIN);
            }
        });
        popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 分享到圈子
     */
    private void shareToCircle() {
        // Posts the media URL to the server's circle with a fixed title and type 1. Success and
        // server errors are toasted; transport failures are only logged.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_DOCUMENT_SHARE_CIRCLE)
                .addParam("file_url", mWorkScoBean.getImage())
                .addParam("title", "评分中心")
                .addParam("type", 1)
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        toast("分享成功");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Shares the media as a music card whose stream URL and target link are both the work's media
     * URL, with the launcher icon as thumbnail. Results from the share library are reported as
     * toasts, and a started share shows nothing.
     */
    private void shareToPlatform(SHARE_MEDIA shareMedia) {
        UMusic music = new UMusic(mWorkScoBean.getImage());
        music.setTitle("晨星学堂app");
        music.setDescription("好友给你分享了一个惊喜");
        music.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));
        music.setmTargetUrl(mWorkScoBean.getImage());

        new ShareAction(mContext)
                .setPlatform(shareMedia)
                .withMedia(music)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        toast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        toast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        toast("分享取消");
                    }
                }).share();
    }

    /**
     * 选择支付方式
     */
    private void choosePayWay() {
        // Only the order request is prepared here, with order type "score" and the work id. The
        // dialog receives it through setOrderCreateBuilder and sends it when the user confirms a
        // payment method.
        BaseOkHttpClient.Builder orderCreateBuilder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.PAY_ADD_ORDER)
                .addParam("order_type", "score")
                .addParam("wid", mWorkBean.getId())
                .json();

        final ChoosePayWayDialog chooseDialog = new ChoosePayWayDialog(mContext, R.style.recharge_pay_dialog, true, new ChoosePayWayDialog.OnPayCallback() {

            // On success the page switches locally to the waiting panel, the same layout as status
            // 1, without refetching the work.
            @Override
            public void paySuccess() {
                toast("支付成功！");
                llytPayOnline.setVisibility(View.GONE);
                llytWaitResult.setVisibility(View.VISIBLE);
                llytResult.setVisibility(View.GONE);
                tvTitle.setText("评分结果");
            }

            @Override
            public void payCancel() {
                toast("取消支付！");
            }

            @Override
            public void payFail(int failCode, String msg) {
                // Fail code -1 offers a recharge and -2 offers to set a payment password. Any
                // other code just toasts the message from the dialog.
                if (failCode == -1) {
                    MessageDialog.show(mContext, "温馨提示", "您的余额不足，是否前往充值？", "立即充值", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    RechargeActivity.start(mContext);
                                    return false;
                                }
                            });
                } else if (failCode == -2){
                    MessageDialog.show(mContext, "温馨提示", "您还没有设置支付密码", "立即设置", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    ResetPasswordActivity.startWithType(mContext, ResetPasswordActivity.TYPE_PAY_PWD);
                                    return false;
                                }
                            });
                } else {
                    toast(msg);
                }
            }
        });
        chooseDialog.show();
        //传入下单需要的参数
        chooseDialog.setOrderCreateBuilder(orderCreateBuilder);
        //传入订单所需信息
        if (MusicPalaceApplication.mPreferenceProvider.getUserLevel() > 0) {
            // A user level above zero is quoted the member price; zero or below gets the standard
            // price.
            chooseDialog.setOrderInfo("作品审核", mWorkScoBean.getPrice().getWeb_custom_scorevipprice());
        } else {
            chooseDialog.setOrderInfo("作品审核", mWorkScoBean.getPrice().getWeb_custom_scoreprice());
        }

        //设置为窗口方式显示，传入parentView
        chooseDialog.setTvShowPopupWindow(mContext.getWindow().getDecorView());
    }

    /**
     * Pauses the video before the base class runs, and marks the activity paused so
     * onConfigurationChanged stops forwarding rotation. The audio stream is not paused here.
     */
    @Override
    protected void onPause() {
        gsyVideoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        mIsPause = true;
    }

    /**
     * Resumes the video without seeking. The false argument is passed straight to the player
     * library.
     */
    @Override
    protected void onResume() {
        gsyVideoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        mIsPause = false;
    }

    /**
     * Releases the video player only if it ever prepared. It also cancels the polling timer and
     * stops and releases the audio stream, nulling each so no later callback or tick reuses them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mIsPlay) {
            gsyVideoPlayer.getCurrentPlayer().release();
        }
        if (mOrientationUtils != null) mOrientationUtils.releaseListener();

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mMusicPlayer != null) {
            mMusicPlayer.stop();
            mMusicPlayer.release();
            mMusicPlayer = null;
        }
    }

    /**
     * Rotation is handed to the video player only while a video has prepared and the activity is
     * in the foreground. Otherwise the base class alone handles it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mIsPlay && !mIsPause) {
            gsyVideoPlayer.onConfigurationChanged(this, newConfig, mOrientationUtils, true, true);
        }
    }

    /**
     * Returns the orientation to portrait first. If the video was in window fullscreen, leaving
     * fullscreen consumes the back press and the page stays open.
     */
    @Override
    public void onBackPressed() {
        if (mOrientationUtils != null) {
            mOrientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Rotation stays disabled until the video prepares, so the screen does not turn before
     * playback. Locking the player controls disables rotation, and unlocking enables it again.
     */
    private void initGsyVideoPlayer() {

        mOrientationUtils = new OrientationUtils(this, gsyVideoPlayer);
        mOrientationUtils.setEnable(false);

        // Created in code and handed to the option builder as the thumbnail; refreshUI fills it
        // later.
        ivVideoPic = new ImageView(mContext);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        //增加封面
        //设置旋转
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(ivVideoPic)
                .setIsTouchWiget(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setVideoTitle("测试视频")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        mOrientationUtils.setEnable(true);
                        mIsPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (mOrientationUtils != null) {
                            mOrientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        toast("视频不可播放");
                    }
                }).setLockClickListener(new LockClickListener() {
                    // Tracks the player's lock button: rotation is enabled only while the controls
                    // are unlocked.
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (mOrientationUtils != null) {
                            mOrientationUtils.setEnable(!lock);
                        }
                    }
                }).build(gsyVideoPlayer);

        // The default fullscreen button is replaced so the screen turns to landscape before the
        // player enters window fullscreen.
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "123456");
                //直接横屏
                mOrientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                gsyVideoPlayer.startWindowFullscreen(mContext, true, true);
            }
        });
    }

    /**
     * Only one audio stream exists at a time. Any previous player is stopped and released before a
     * new one is created. Without a media URL, or when starting fails, the wait dialog is dismissed
     * and mPlayEnd stays true, so the next click tries again.
     */
    private void play() {
        // Both the player setup and play() are guarded. Any exception dismisses the wait dialog
        // and leaves mPlayEnd true, so the next click starts over.
        try {
            if (mWorkScoBean == null || StringUtils.isEmpty(mWorkScoBean.getImage())) {
                WaitDialog.dismiss();
                return;
            }

            if (mMusicPlayer != null) {
                mMusicPlayer.stop();
                mMusicPlayer.release();
                mMusicPlayer = null;
            }

            mMusicPlayer = new MP3RadioStreamPlayer();
            // The same media URL used for sharing is streamed as audio.
            mMusicPlayer.setUrlString(this, true, mWorkScoBean.getImage());
            mMusicPlayer.setDelegate(new MP3RadioStreamDelegate() {
                @Override
                public void onRadioPlayerPlaybackStarted(MP3RadioStreamPlayer streamPlayer) {
                    LogUtils.e("TAG", "onRadioPlayerPlaybackStarted");
                    WaitDialog.dismiss();
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPlayEnd = false;
                            // The seek bar's range becomes the stream duration reported at
                            // playback start, so timer positions and seek positions share one
                            // scale. This also sets mPlayEnd false, which turns the next click
                            // into pause or resume.
                            seekBar.setMax((int) streamPlayer.getDuration());
                            ivBtnPlay.setEnabled(true);
                            ivBtnPlay.setImageResource(R.mipmap.zanting3);
                            ivBtnPlay2.setBackgroundResource(R.mipmap.cd_zanting);
                        }
                    });
                }

                // A stopped stream, including one that played to the end, puts the buttons back to
                // the play image. With mPlayEnd true, the next click creates a fresh player.
                @Override
                public void onRadioPlayerStopped(MP3RadioStreamPlayer streamPlayer) {
                    LogUtils.e("TAG", "onRadioPlayerStopped");
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPlayEnd = true;
                            ivBtnPlay.setImageResource(R.mipmap.bofang3);
                            ivBtnPlay2.setBackgroundResource(R.mipmap.cd_bofang);
                        }
                    });
                }

                // On a stream error the dialog is dismissed, a toast is shown and the state resets
                // as if stopped.
                @Override
                public void onRadioPlayerError(MP3RadioStreamPlayer streamPlayer) {
                    LogUtils.e("TAG", "onRadioPlayerError");
                    WaitDialog.dismiss();
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, "音频异常", Toast.LENGTH_SHORT).show();
                            mPlayEnd = true;
                            ivBtnPlay.setImageResource(R.mipmap.bofang3);
                            ivBtnPlay2.setBackgroundResource(R.mipmap.cd_bofang);
                        }
                    });
                }

                // Buffering counts as playing, so clicks during buffering toggle pause rather than
                // starting a second stream.
                @Override
                public void onRadioPlayerBuffering(MP3RadioStreamPlayer streamPlayer) {
                    LogUtils.e("TAG", "onRadioPlayerBuffering");
                    mPlayEnd = false;
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPlayEnd = false;
                            ivBtnPlay.setEnabled(true);
                            ivBtnPlay.setImageResource(R.mipmap.zanting3);
                            ivBtnPlay2.setBackgroundResource(R.mipmap.cd_zanting);

                        }
                    });
                }
            });
            // An IOException from starting playback only dismisses the dialog. The player is kept,
            // and mPlayEnd stays true.
            try {
                mMusicPlayer.play();
            } catch (IOException e) {
                WaitDialog.dismiss();
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Catches anything else thrown while building the player, such as from setUrlString,
            // so a failed start never leaves the wait dialog on screen.
            WaitDialog.dismiss();
            e.printStackTrace();
        }
    }

}
