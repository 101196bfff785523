/*
 * Shows a list of AudioBean rows, each with a play button and a seek bar, and plays the tapped
 * row's path through one shared MP3RadioStreamPlayer. A tap updates mSelectIndex and calls play(),
 * which replaces any earlier player and installs a delegate whose callbacks post to the UI thread
 * to update mPlayEnd and the seek bar scale, then refresh the list. A one-second Timer started in
 * the constructor copies the player position into mCurrProgress and redraws only the selected row.
 * Selection, progress and play state are adapter fields shared by all holders, so setContent
 * redraws every row from them. destroyPlayer stops both the timer and the player.
 */
package com.ixvera.ExamAssist.adapter;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.AudioBean;
import com.ixvera.ExamAssist.ui.interfaces.OnSubmitScoreListener;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.piterwilson.audio.MP3RadioStreamDelegate;
import com.piterwilson.audio.MP3RadioStreamPlayer;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class TestResultAdapter extends AFinalRecyclerViewAdapter<AudioBean> {

    private static final String TAG = "ShiChangXiaoKaoListAdap";
    private MP3RadioStreamPlayer mMusicPlayer; //播放器
    private int type;
    /**
     * -1 means no row is selected. After playback ends the value still points at the last tapped
     * row, so that row keeps an enabled seek bar.
     */
    private int mSelectIndex = -1;  //选中条目
    private boolean mSeekBarTouch = false;  //进度条滑动
    /**
     * Starts true so nothing counts as playing before the first play(). The timer, the seek
     * handler and the button icon all check it before they use mMusicPlayer.
     */
    private boolean mPlayEnd = true;    //播放停止
    /**
     * Seek bar maximum for the selected row. It is replaced by the duration once playback starts,
     * or held at 10000 when the duration exceeds int range.
     */
    private int mMaxProgress = 10000;    //总进度
    private int mCurrProgress = 0;     //当前进度
    /**
     * Player position units per seek bar unit. Converting between the two uses position = progress
     * * mSteep and progress = position / mSteep.
     */
    private double mSteep = 1;

    public TestResultAdapter(Activity activity, int type,OnSubmitScoreListener listener) {
        super(activity);
        this.type = type;
        this.listener = listener;
        initTimer();
    }

    private Timer mTimer;
    private OnSubmitScoreListener listener;

    /**
     * Ticks first after 1 s and then every 1 s on the Timer's own thread, and hops to the UI
     * thread before reading the player or notifying. Only the selected row is redrawn. The redraw
     * is skipped while the user drags, so the timer doesn't snap the thumb back mid-drag. It is
     * also skipped at progress 0.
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
                            // With mSteep 1, a position of 1234 gives progress 1234. With mSteep
                            // 500000, a position of 2500000000 gives progress 5000.
                            mCurrProgress = (int) (mMusicPlayer.getCurPosition() / mSteep);
                            if (mCurrProgress > 0 && !mSeekBarTouch) {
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
        return new ShiChangXiaoKaoViewHolder(m_Inflater.inflate(R.layout.item_test_result, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ShiChangXiaoKaoViewHolder) holder).setContent(position, getItem(position));
    }

    /**
     * Cancels the timer and releases the player. initTimer runs only from the constructor, so
     * progress polling does not resume after this.
     */
    public void destroyPlayer() {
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

    public class ShiChangXiaoKaoViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_btn_play)
        ImageView ivBtnPlay;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.seek_bar_play_progress)
        AppCompatSeekBar seekBarPlayProgress;
        @BindView(R.id.llyt_music_play)
        LinearLayout llytMusicPlay;
        @BindView(R.id.tv_common_one)
        TextView tvCommonOne;
        @BindView(R.id.tv_common_tow)
        TextView tvCommonTow;
        @BindView(R.id.tv_common_three)
        TextView tvCommonThree;
        @BindView(R.id.layout_common)
        LinearLayout layoutCommon;

        public ShiChangXiaoKaoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Draws the row entirely from adapter state, since a recycled holder may have shown
         * another position before.
         */
        public void setContent(final int position, final AudioBean data) {
           //1 主试音频 2加试音频 3视唱音频
            if (data.getType()==1){
                tvType.setText("主试音频");
            }else if (data.getType()==2){

                tvType.setText("加试音频");
            }else if (data.getType()==3){
                tvType.setText("视唱音频");
            }
            // Blank entries are skipped and each kept entry ends with a newline. For example,
            // ["a", "", "b"] becomes "a\nb\n". If every entry is blank, the text view is hidden,
            // just as for a null or empty list.
            if (data.getRemark() != null && data.getRemark().size() > 0) {
                String value = "";//备注
                for (int i = 0; i < data.getRemark().size(); i++) {
                    if (!StringUtils.isEmpty(data.getRemark().get(i))) {
                        value += data.getRemark().get(i) + "\n";
                    }
                }
                if (!StringUtils.isEmpty(value)){
                    tvCommonOne.setText( value+"");
                    tvCommonOne.setVisibility(View.VISIBLE);
                } else {
                    tvCommonOne.setVisibility(View.GONE);
                }

            } else {
                tvCommonOne.setVisibility(View.GONE);
            }
            //播放条
            seekBarPlayProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    mSeekBarTouch = true; //滑动进度条
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    mSeekBarTouch = false;  //停止滑动进度条
                    // Seeks only while something is playing. The bar value is scaled back to a
                    // player position: progress 5000 with mSteep 500000 seeks to 2500000000.
                    if (!mPlayEnd) {
                        mCurrProgress = seekBarPlayProgress.getProgress();
                        mMusicPlayer.seekTo((long) (mCurrProgress * mSteep));
                    }
                }
            });
            // Only the selected row gets a live bar scaled to mMaxProgress. The button shows the
            // pause icon only while it plays unpaused. Every other row gets a disabled bar with
            // max and progress 0.
            if (mSelectIndex == position) {    //选中的音频进行特殊显示
                if (!mPlayEnd) {
                    if (mMusicPlayer.isPause()) {
                        ivBtnPlay.setImageResource(R.mipmap.cd_bofang);
                    } else {
                        ivBtnPlay.setImageResource(R.mipmap.cd_zanting);
                    }
                } else {
                    ivBtnPlay.setImageResource(R.mipmap.cd_bofang);
                }
                seekBarPlayProgress.setEnabled(true);
                seekBarPlayProgress.setMax(mMaxProgress);
                seekBarPlayProgress.setProgress(mCurrProgress);
            } else {
                ivBtnPlay.setImageResource(R.mipmap.cd_bofang);
                seekBarPlayProgress.setEnabled(false);
                seekBarPlayProgress.setMax(0);
                seekBarPlayProgress.setProgress(0);
            }
            // Covers three cases. Tapping the selected row after playback ended restarts from 0.
            // Tapping it while playing toggles pause and refreshes every row to swap the icon.
            // Tapping another row selects it and starts it; play() stops the old player first.
            ivBtnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isEmpty(data.getPath())) {
                        ToastUtils.show(m_Context, "音频文件不存在");
                    } else {
                        if (mSelectIndex == position) {
                            if (mPlayEnd) {
                                mCurrProgress = 0;
                                WaitDialog.show((AppCompatActivity) m_Activity, "请稍候...");
                                play(data.getPath());
                            } else {
                                if (mMusicPlayer.isPause()) {
                                    mMusicPlayer.setPause(false);
                                } else {
                                    mMusicPlayer.setPause(true);
                                }
                                notifyDataSetChanged();
                            }
                        } else {
                            mCurrProgress = 0;
                            mSelectIndex = position;
                            WaitDialog.show((AppCompatActivity) m_Activity, "请稍候...");
                            play(data.getPath());
                        }
                    }
                }
            });
        }
    }

    /**
     * Ids are positions, so an item's id changes if the list shifts.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * An empty URL does nothing, so the wait dialog a caller opened stays up. Otherwise any
     * existing player is stopped and released before a new one is built. Callbacks from the old
     * player are then filtered by the identity check below.
     */
    private void play(String audioUrl) {
        if (!TextUtils.isEmpty(audioUrl)) {
            if (mMusicPlayer != null) {
                mMusicPlayer.stop();
                mMusicPlayer.release();
                mMusicPlayer = null;
            }
            mMusicPlayer = new MP3RadioStreamPlayer();
            mMusicPlayer.setDelegate(new MP3RadioStreamDelegate() {
                @Override
                public void onRadioPlayerPlaybackStarted(MP3RadioStreamPlayer player) {
                    LogUtils.e(TAG, "onRadioPlayerPlaybackStarted");
                    WaitDialog.dismiss();
                    m_Activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Ignores a start reported by a player that a later play() has already
                            // replaced.
                            if (player != mMusicPlayer) {
                                return;
                            }
                            mPlayEnd = false;
                            long max = mMusicPlayer.getDuration();
                            // Durations that fit in an int map one-to-one onto the bar. For a
                            // duration of 5000000000, which is above 2147483647, the bar max
                            // becomes 10000 and mSteep becomes 500000.
                            if (max > Integer.MAX_VALUE) {
                                mMaxProgress = 10000;
                                mSteep = max / 10000.0;
                            } else {
                                mMaxProgress = (int) max;
                                mSteep = 1;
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
                    WaitDialog.dismiss();
                    m_Activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(m_Context, "音频文件已损坏");
                            mPlayEnd = true;
                            notifyDataSetChanged();
                        }
                    });
                }

                // Runs on the player's thread, without a UI-thread hop or a refresh. It only lets
                // the timer start polling during buffering.
                @Override
                public void onRadioPlayerBuffering(MP3RadioStreamPlayer player) {
                    LogUtils.e(TAG, "onRadioPlayerBuffering");
                    mPlayEnd = false;
                }
            });
            mMusicPlayer.setUrlString(m_Activity, true, audioUrl);
            try {
                // An IOException is printed, the wait dialog shown by the caller is dismissed and
                // the user is told.
                mMusicPlayer.play();
            } catch (IOException e) {
                e.printStackTrace();
                WaitDialog.dismiss();
                ToastUtils.show(m_Context, "音频文件已损坏");
                mPlayEnd = true;
                notifyDataSetChanged();
            }
        }
    }
}
