/*
 * Plays one video whose address arrives in the launching intent, and lets a long press on an
 * overlay image save that video to the shared DCIM/Video folder through the system
 * DownloadManager. initData reads the address and the download service, then calls
 * initGsyVideoPlayer, which configures the player, registers the download receiver and wires the
 * fullscreen button, before playback starts. Sensor-driven rotation stays off until the player
 * reports it is prepared, and the fullscreen lock button turns it off again. Lifecycle overrides
 * pause, resume and release the player and unregister the receiver, while the download id and
 * target file are shared fields that CompleteReceiver reads to start a media scan.
 */
package com.ixvera.ExamAssist.ui;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.WaitDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;
import java.util.UUID;

/****
 * 超图 h5 --  点击图片 ， 视频时触发 ， 显示具体媒体
 *
 *  GSY 视频控件
 *
 * */
public class H5LookVideoActivity extends BaseActivity {
    // 视频地址， 由 Intent 的 "videoUrl" 传入
    private String mVideoUrl = "http://media.example/images/2019-08-18/20190818231215.mp4";
    // 生命周期 开始 / 暂停 状态
    private boolean mIsPause, mIsPlay;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rlyt_back)
    RelativeLayout rlytBack;
    @BindView(R.id.rlyt_title_bar)
    RelativeLayout rlytTitleBar;
    // 视频控件
    @BindView(R.id.gsy_video_player)
    StandardGSYVideoPlayer gsyVideoPlayer;
    // 封面图
    private ImageView ivVideoPic;
    // 根据播放器 当前设备加速感应 播放方向
    private OrientationUtils mOrientationUtils;
    // 点击关闭页面， 长按弹出保存菜单
    @BindView(R.id.iv_click)
    ImageView ivClick;

    @Override
    protected boolean needFitsSystemWindows() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_look_video;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void initData() {
        // 获取 H5 视频的 链接
        mVideoUrl = getIntent().getStringExtra("videoUrl");
        // Fetched before any long press can enqueue a download, because both the save menu handler
        // and CompleteReceiver use this field.
        downloadManager = (DownloadManager) getBaseContext().getSystemService(DOWNLOAD_SERVICE);
        tvTitle.setText("视频播放");

        // Options, callbacks and the download receiver are set up before setUp and startPlayLogic,
        // so playback starts with this configuration already applied.
        initGsyVideoPlayer();

        gsyVideoPlayer.setUp(mVideoUrl, true, "");
        // 开始视频播放
        gsyVideoPlayer.startPlayLogic();
        // 点击关闭页面
        ivClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A long press offers a one-item save menu; returning true consumes the press, so the
        // click listener above does not also close the page.
        ivClick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                BottomMenu.show(mContext, new String[]{"保存"}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        // Any exception thrown while parsing the address, building the request or
                        // enqueuing it lands in the catch below, which closes the wait dialog that
                        // would otherwise stay open.
                        try {
                            WaitDialog.show(mContext, "正在下载...");

                            // 定义Uri
                            Uri uri = Uri.parse(mVideoUrl);
                            DownloadManager.Request request = new DownloadManager.Request(uri);
                            request.setTitle("视频下载");
                            request.setDescription("视频下载");
//设置是否为可见和可管理的
                            request.setShowRunningNotification(false);
                            request.setVisibleInDownloadsUi(true);
                            File dir = new File(Environment.getExternalStorageDirectory().getPath());
//判断文件夹是否存在
                            if (!dir.exists()) {
                                dir.mkdir();
                            }
                            /**
                             * 设置文件存放路径
                             */
                            String strPath = UUID.randomUUID().toString() + ".mp4";

                            // destFile is the download destination in DCIM/Video; it is scanned
                            // once the download completes.
                            File destFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Video/" + strPath);

                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DCIM, "Video/" + strPath);
//将下载请求放入队列， 返回下载编号
                            reference = downloadManager.enqueue(request);
                            // The scan broadcast is sent by CompleteReceiver on completion.
                            mDestFile = destFile;


                        } catch (Exception e) {
                            // Any failure here closes the wait dialog and tells the user.
                            e.printStackTrace();
                            WaitDialog.dismiss();
                            toast("下载失败");
                        }
                    }
                });
                return true;
            }
        });
    }

    /**
     * 初始化 视频控件的参数
     */
    private void initGsyVideoPlayer() {
        // 根据屏幕方向自动进入/退出全屏
        mOrientationUtils = new OrientationUtils(this, gsyVideoPlayer);
        // 禁止根据传感器自动旋转屏幕
        mOrientationUtils.setEnable(false);
        // 初始化封面图
        ivVideoPic = new ImageView(mContext);
        // 隐藏返回键
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        // 隐藏全屏键
        gsyVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        // Playback is started from code and loops, so no start button is shown.
        gsyVideoPlayer.getStartButton().setVisibility(View.GONE);
        // 配置播放逻辑
        new GSYVideoOptionBuilder()
                // 封面图
                .setThumbImageView(ivVideoPic)
                // 禁止用户点击屏幕控制播放进度
                .setIsTouchWiget(false)
                // 关闭视图自旋转
                .setRotateViewAuto(false)
                // 全屏时锁定横屏
                .setLockLand(true)
                // 暂停时不显示暂停封面
                .setShowPauseCover(false)
                // 全屏是否可以使用seekBar和触摸手势
                .setIsTouchWigetFull(false)
                // 调整非视频显示部分以适应视频大小，避免拉伸
                .setAutoFullWithSize(true)
                // 全屏动画
                .setShowFullAnimation(false)
                // 全屏时显示锁屏按钮
                .setNeedLockFull(true)
                // 不边播边缓存
                .setCacheWithPlay(false)
                // 设置显示的标题
                .setVideoTitle("测试视频")
                // 设置循环播放
                .setLooping(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    // Rotation is enabled only once the video is prepared, and mIsPlay records
                    // that there is a player to release in onDestroy and to rotate in
                    // onConfigurationChanged.
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // 开启根据传感器自动旋转屏幕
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
            // While the fullscreen lock is on the sensor cannot rotate the screen; unlocking hands
            // rotation back to the sensor.
            @Override
            public void onClick(View view, boolean lock) {
                if (mOrientationUtils != null) {
                    // 设置为屏幕的方向 由传感器决定
                    mOrientationUtils.setEnable(!lock);
                }
            }
        }).build(gsyVideoPlayer);

//注册广播接收下载完成事件
        completeReceiver = new CompleteReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Notification clicks are caught as well, so CompleteReceiver can remove the tracked
        // download.
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(completeReceiver, intentFilter);

        // 设置全屏播放图标点击事件，点击全屏播放，点击退出全屏
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Orientation is switched first, then the player opens its separate fullscreen
                // window.
                mOrientationUtils.resolveByClick();
                // 点击全屏 | 返回
                gsyVideoPlayer.startWindowFullscreen(mContext, true, true);
            }
        });
    }

    // ---------------------------- 视频播放器 设置 开始 ------------------------------------
    @Override
    public void onBackPressed() {
        // 恢复竖屏
        if (mOrientationUtils != null) {
            // Portrait is restored first; backFromWindowFull then returns true when it closed an
            // open fullscreen window, so that press only leaves fullscreen instead of finishing
            // the activity.
            mOrientationUtils.backToProtVideo();
        }
        // 全屏时点击返回键 退出全屏
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    // 视频切换至后台 暂停
    @Override
    protected void onPause() {
        // getCurrentPlayer returns the fullscreen copy when one is open, so the visible player is
        // paused; mIsPause then makes onConfigurationChanged ignore rotations.
        gsyVideoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        mIsPause = true;
    }

    // 视频切换至前台 继续播放
    @Override
    protected void onResume() {
        // Resumes whichever player is current and clears the pause flag so rotation is handled
        // again.
        gsyVideoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        mIsPause = false;
    }

    // 视频退出 关闭
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only when a video reached onPrepared.
        if (mIsPlay) {
            gsyVideoPlayer.getCurrentPlayer().release();
        }
        if (mOrientationUtils != null) {
            mOrientationUtils.releaseListener();
        }
        // Nulling the field after unregistering keeps the receiver from being unregistered a
        // second time.
        if (completeReceiver != null) {
            unregisterReceiver(completeReceiver);
            completeReceiver = null;
        }
    }

    // 切换设备旋转角度
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 如果旋转了就全屏
        super.onConfigurationChanged(newConfig);
        // Rotation is handed to the player only while a prepared video is playing; for example,
        // after onPause sets mIsPause, turning the device leaves the player untouched.
        if (mIsPlay && !mIsPause) {
            gsyVideoPlayer.onConfigurationChanged(this, newConfig, mOrientationUtils, true, true);
        }
    }

    // ---------------------------- 视频播放器 设置 结束 ------------------------------------

    @OnClick(R.id.rlyt_back)
    public void onViewClicked() {
        // The title-bar back area behaves exactly like the back key, including leaving fullscreen
        // first.
        onBackPressed();
    }

    /**
     * Id returned by the latest enqueue, 0 until a download is started.
     */
    private long reference;
    private DownloadManager downloadManager;//下载管理器
    private CompleteReceiver completeReceiver;//下载完成监听
    /**
     * Target of the latest download, null until one is enqueued; the receiver scans only when it
     * is set.
     */
    private File mDestFile;

    //创建广播接收器接收下载完成的事件
    class CompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The wait dialog is closed for both actions, even when the broadcast concerns a
            // download other than the one in reference.
            WaitDialog.dismiss();
            String action = intent.getAction();
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                Toast.makeText(context, "下载完成", Toast.LENGTH_SHORT).show();
                // The toast appears for every completion broadcast received, but the scan runs
                // only when the id matches; an intent without the extra yields -1.
                if (mDestFile != null && intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == reference) {
                    // The scan broadcast asks the media scanner to index the saved file so it
                    // shows up in galleries.
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scanIntent.setData(Uri.fromFile(mDestFile));
                    context.sendBroadcast(scanIntent);
                }
            }
            if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
                // Clicking the download notification calls remove on the tracked id, which in
                // DownloadManager cancels the download and deletes its file.
                downloadManager.remove(reference);
            }
        }
    }


}
