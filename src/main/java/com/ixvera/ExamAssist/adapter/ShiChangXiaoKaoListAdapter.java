/*
 * Shows list items that are either a picture or an audio clip, and plays one clip at a time
 * through a single MP3RadioStreamPlayer shared by every row. A tap on a row's play button stores
 * the row in mSelectIndex and calls play. The player callbacks then set mPlayEnd and the progress
 * scale, and refresh the list on the UI thread. A timer reads the player position into
 * mCurrProgress every second and rebinds the selected row; setContent draws that value into the
 * row's seek bar and sends seek-bar drags back to the player. destroyPlayer cancels the timer and
 * frees the player.
 */
package com.ixvera.ExamAssist.adapter;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.ShiChangXiaoKaoItem;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.piterwilson.audio.MP3RadioStreamDelegate;
import com.piterwilson.audio.MP3RadioStreamPlayer;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 视唱练耳-视唱考核
 */
public class ShiChangXiaoKaoListAdapter extends AFinalRecyclerViewAdapter<ShiChangXiaoKaoItem> {
    private static final String TAG = "ShiChangXiaoKaoListAdap";
    /**
     * Position of the row whose clip is loaded or playing; it stays -1 until a clip is first
     * chosen, so no row shows progress.
     */
    private int mSelectIndex = -1;
    /**
     * True while the user drags a seek bar, so timer ticks do not overwrite the drag with the
     * player position.
     */
    private boolean mSeekBarTouch = false;
    /**
     * True when nothing is playing; it starts true and is set again on stop, on error and when
     * starting a stream fails.
     */
    private boolean mPlayEnd = true;
    //定时器
    private Timer mTimer;
    /**
     * Seek bar maximum for the selected row; when playback starts it is replaced by the clip
     * duration, or by 10000 for very long clips.
     */
    private int mMaxProgress = 10000;
    private int mCurrProgress = 0;
    /**
     * Player position units per seek bar step: progress = position / mSteep, and position =
     * progress * mSteep.
     */
    private double mSteep = 1;
    //音乐播放器
    private MP3RadioStreamPlayer mMusicPlayer;

    public ShiChangXiaoKaoListAdapter(Activity activity) {
        super(activity);
        initTimer();
    }

    /**
     * Timer ticks run on a background thread, so each tick posts its work to the UI thread before
     * it touches adapter state or notifies the list. The first tick comes after one second, then
     * one every second until destroyPlayer cancels the timer.
     */
    private void initTimer() {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                m_Activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mPlayEnd && mMusicPlayer != null) {
                            // For example, position 1,500,000,000 with mSteep 300000 gives
                            // progress 5000.
                            mCurrProgress = (int) (mMusicPlayer.getCurPosition() / mSteep);
                            //刷新seekbar
                            if (mCurrProgress > 0 && !mSeekBarTouch) {
                                // Only the selected row is rebound; a zero progress or an active
                                // drag skips the refresh.
                                notifyItemChanged(mSelectIndex);
                            }
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ShiChangXiaoKaoViewHolder(m_Inflater.inflate(R.layout.item_shi_chang_xiao_kao_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ShiChangXiaoKaoViewHolder viewHolder = (ShiChangXiaoKaoViewHolder) holder;
        viewHolder.setContent(position, getItem(position));
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when it moves.
        return position;
    }

    public class ShiChangXiaoKaoViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.cv_pic)
        CardView cvPic;
        @BindView(R.id.llyt_img_bg)
        LinearLayout llytImgBg;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.iv_btn_play)
        ImageView ivBtnPlay;
        @BindView(R.id.seek_bar_play_progress)
        AppCompatSeekBar seekBarPlayProgress;
        @BindView(R.id.llyt_music_play)
        LinearLayout llytMusicPlay;

        public ShiChangXiaoKaoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Image items show their picture and hide the player bar, and audio items do the reverse.
         * Listeners are set again on every bind because holders get reused for other positions.
         */
        public void setContent(final int position, final ShiChangXiaoKaoItem data) {
            if (data.isImg()) {
                llytImgBg.setVisibility(View.VISIBLE);
                llytMusicPlay.setVisibility(View.GONE);
                ImageUtils.getCircularPic(data.getValue(), ivPic, m_Activity, 10, R.mipmap.banner_default);
            } else {
                llytImgBg.setVisibility(View.GONE);
                llytMusicPlay.setVisibility(View.VISIBLE);
            }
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
                    // On release, the bar's progress is scaled back to a player position; progress
                    // 5000 with mSteep 300000 seeks to 1,500,000,000. The drag is ignored when
                    // nothing is playing.
                    mSeekBarTouch = false;
                    if (!mPlayEnd) {
                        mCurrProgress = seekBarPlayProgress.getProgress();
                        mMusicPlayer.seekTo((long) (mCurrProgress * mSteep));
                    }
                }
            });
            // Only the selected row gets a live, enabled bar. Its icon is jingyin when paused or
            // finished and shengyin while playing.
            if (mSelectIndex == position) {
                //选中的显示进度
                if (!mPlayEnd) {
                    if (mMusicPlayer.isPause()) {
                        //显示静音
                        ivBtnPlay.setImageResource(R.mipmap.jingyin);
                    } else {
                        //显示声音
                        ivBtnPlay.setImageResource(R.mipmap.shengyin);
                    }
                } else {
                    //播放完成显示静音
                    ivBtnPlay.setImageResource(R.mipmap.jingyin);
                }
                seekBarPlayProgress.setEnabled(true);
                seekBarPlayProgress.setMax(mMaxProgress);
                seekBarPlayProgress.setProgress(mCurrProgress);
            } else {
                //未选中的隐藏进度
                ivBtnPlay.setImageResource(R.mipmap.jingyin);
                // Other rows get a disabled bar with max 0, so a reused holder shows no old
                // progress.
                seekBarPlayProgress.setEnabled(false);
                seekBarPlayProgress.setMax(0);
                seekBarPlayProgress.setProgress(0);
            }
            ivBtnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Image items have no clip, so a tap does nothing.
                    if (data.isImg()) {
                        return;
                    }
                    if (mSelectIndex == position) {
                        // A tap on the selected row restarts its clip from zero once it has ended;
                        // otherwise it toggles pause and rebinds all rows to swap the icon.
                        if (mPlayEnd) {
                            mCurrProgress = 0;
                            WaitDialog.show((AppCompatActivity) m_Activity, "请稍候...");
                            play(data.getValue());
                        } else {
                            if (mMusicPlayer.isPause()) {
                                mMusicPlayer.setPause(false);
                            } else {
                                mMusicPlayer.setPause(true);
                            }
                            notifyDataSetChanged();
                        }
                    } else {
                        //点击播放其他的,停止之前播放的
                        mCurrProgress = 0;
                        // The selection moves before play is called, because play stops and frees
                        // the old player and the timer refreshes the row at mSelectIndex.
                        mSelectIndex = position;
                        WaitDialog.show((AppCompatActivity) m_Activity, "请稍候...");
                        play(data.getValue());
                    }
                }
            });
        }
    }

    /**
     * 销毁播放器
     */
    public void destroyPlayer() {
        // The timer is never created again, so after this call the adapter stops refreshing
        // progress even if play runs again.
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
     * 开始播放
     */
    private void play(String url) {
        // An empty or null URL returns without touching the current player.
        if (!TextUtils.isEmpty(url)) {
            //停止之前的音乐播放
            if (mMusicPlayer != null) {
                mMusicPlayer.stop();
                mMusicPlayer.release();
                mMusicPlayer = null;
            }
            // 初始化播放器
            mMusicPlayer = new MP3RadioStreamPlayer();
            // These callbacks change shared state and the list only through runOnUiThread, except
            // buffering, which just clears mPlayEnd so the timer starts polling.
            mMusicPlayer.setDelegate(new MP3RadioStreamDelegate() {
                @Override
                public void onRadioPlayerPlaybackStarted(MP3RadioStreamPlayer player) {
                    LogUtils.e(TAG, "onRadioPlayerPlaybackStarted");
                    WaitDialog.dismiss();
                    m_Activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPlayEnd = false;
                            //刚开始播放时获取音频时长
                            long duration = mMusicPlayer.getDuration();
                            // Durations too large for an int seek bar are mapped onto 10000 steps;
                            // for example, 3,000,000,000 gives mSteep 300000. Shorter clips use
                            // the duration itself as the maximum, with one unit per step.
                            if (duration > Integer.MAX_VALUE) {
                                mMaxProgress = 10000;
                                mSteep = (duration / 10000d);
                            } else {
                                mMaxProgress = (int) duration;
                                mSteep = 1d;
                            }
                            notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void onRadioPlayerStopped(MP3RadioStreamPlayer player) {
                    LogUtils.e(TAG, "onRadioPlayerStopped");
                    m_Activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPlayEnd = true;
                            notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void onRadioPlayerError(MP3RadioStreamPlayer player) {
                    LogUtils.e(TAG, "onRadioPlayerError");
                    m_Activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WaitDialog.dismiss();
                            mPlayEnd = true;
                            notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void onRadioPlayerBuffering(MP3RadioStreamPlayer player) {
                    LogUtils.e(TAG, "onRadioPlayerBuffering");
                    mPlayEnd = false;
                }
            });
            mMusicPlayer.setUrlString(m_Activity, true, url);
            try {
                mMusicPlayer.play();
            } catch (IOException e) {
                e.printStackTrace();
                WaitDialog.dismiss();
                // If the stream fails to start, the wait dialog is closed and every row is redrawn
                // as stopped.
                mPlayEnd = true;
                notifyDataSetChanged();
            }
        }
    }
}
