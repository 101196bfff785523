/*
 * Lists audio items, with header rows between them, and plays one item's MP3 stream at a time with
 * a seek bar. getItemViewType marks header items as type 0 and all others as 1, and the create and
 * bind hooks use this to pick the holder. The player, the selected row index and the progress
 * fields are shared by all rows; only the row at mSelectIndex shows live progress. A Timer started
 * in the constructor polls the player every second on the UI thread, and the player callbacks set
 * mPlayEnd and the seek bar scale. release cancels the timer and frees the player.
 */
package com.ixvera.ExamAssist.adapter;

import android.app.Activity;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.TestPaperOtherItem;
import com.ixvera.ExamAssist.ui.TestPaperOtherDetailActivity;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.piterwilson.audio.MP3RadioStreamDelegate;
import com.piterwilson.audio.MP3RadioStreamPlayer;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class TestPaperOtherAdapter extends AFinalRecyclerViewAdapter<TestPaperOtherItem> {

    /**
     * Log tag passed to LogUtils in the player callbacks.
     */
    private static final String TAG = "TestPaperOtherAdapter";

    private TestPaperOtherListener mListener;
    /**
     * Compared with TestPaperOtherDetailActivity.TYPE_EAR_TRAINING_DETAIL to choose the button
     * label.
     */
    private int mType;

    /**
     * Row whose item is loaded in the player. -1 means no row has been chosen yet.
     */
    private int mSelectIndex = -1;

    private MP3RadioStreamPlayer mMusicPlayer;
    private Timer mTimer;
    /**
     * True while the user drags a seek bar, so the timer does not rebind the row and move the
     * thumb under the finger.
     */
    private boolean mSeekBarTouch = false;
    /**
     * True while nothing is playing. It starts true, becomes false on start or buffering, and
     * becomes true again on stop or error.
     */
    private boolean mPlayEnd = true;
    /**
     * Seek bar maximum. It equals the duration when that fits in an int; otherwise it is 10000.
     */
    private int mMaxProgress = 10000;
    private int mCurrProgress = 0;
    /**
     * Player position units per seek bar step. It is 1 unless the duration was scaled down to
     * 10000 steps.
     */
    private double mSteep = 1;

    public TestPaperOtherAdapter(Activity activity, int type) {
        super(activity);
        mType = type;
        // Polling starts at once; ticks do nothing until a stream starts and mPlayEnd becomes
        // false.
        initTimer();
    }

    private void initTimer() {
        mTimer = new Timer();
        // First tick after 1000 ms, then one every 1000 ms, until release cancels the timer.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the check and the notify are moved
                // to the UI thread, where the adapter may be changed.
                m_Activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mPlayEnd && mMusicPlayer != null) {
                            // Converts the player position into seek bar steps. With a duration of
                            // 3,000,000,000 mSteep is 300,000, so position 1,500,000,000 gives
                            // progress 5000.
                            mCurrProgress = (int) ((double) mMusicPlayer.getCurPosition() / mSteep);
                            // Skips a tick while the position is still 0 or while the user holds
                            // the thumb.
                            if (mCurrProgress > 0 && !mSeekBarTouch) {
                                // Only the selected row is rebound; its setContent copies
                                // mCurrProgress onto the seek bar.
                                notifyItemChanged(mSelectIndex);
                            }
                        }
                    }
                });
            }
        }, 1000, 1000);
    }


    @Override
    public int getItemViewType(int position) {
        // Header items get view type 0 and use the header holder.
        if (getItem(position).isHeader()) {
            return 0;
        }
        return 1;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {

        // The view type comes from getItemViewType: 0 builds the header row and any other value
        // builds an audio row.
        if (viewType == 0) {
            return new TestPaperOtherHeaderViewHolder(m_Inflater.inflate(R.layout.item_test_paper_other_header, parent, false));
        } else {
            return new TestPaperOtherViewHolder(m_Inflater.inflate(R.layout.item_test_paper_other, parent, false));
        }

    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // This repeats the isHeader test used by getItemViewType, so each cast matches the holder
        // that was created for that type.
        if (getItem(position).isHeader()) {
            ((TestPaperOtherHeaderViewHolder) holder).setContent(position, getItem(position));
        } else {
            ((TestPaperOtherViewHolder) holder).setContent(position, getItem(position));
        }
    }

    /**
     * Stops polling and frees the player. The timer is not restarted afterwards, but a later play
     * call would still create a new player.
     */
    public void release() {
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
     * Empty or null URLs are ignored. Any current player is stopped and released before a new one
     * is built, so only one stream exists at a time.
     */
    private void play(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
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
                // The start, stop and error callbacks post their work to the UI thread before
                // touching adapter state.
                m_Activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Ignores a start event from a player that a later play call has already
                        // replaced.
                        if (player != mMusicPlayer) {
                            return;
                        }
                        mPlayEnd = false;

                        long duration = mMusicPlayer.getDuration();

                        // int 最大值 2147483647
                        if (duration > Integer.MAX_VALUE) {
                            // The seek bar's maximum is an int. A longer duration is split into
                            // 10000 steps of mSteep units each; for example, 3,000,000,000 gives
                            // steps of 300,000. A shorter duration maps one to one.
                            mMaxProgress = 10000;
                            mSteep = (double) duration / (double) mMaxProgress;
                        } else {
                            mMaxProgress = (int) duration;
                            mSteep = 1;
                        }

                        // Rebinds every row so the selected row picks up the new maximum and the
                        // pause icon.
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
                        // Marks playback as ended and rebinds, so the selected row shows the play
                        // icon again.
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
                        // An error sets mPlayEnd true, so the timer stops polling the player
                        // and the rows draw as idle.
                        mPlayEnd = true;
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onRadioPlayerBuffering(MP3RadioStreamPlayer player) {
                LogUtils.e(TAG, "onRadioPlayerBuffering");
                // Buffering counts as playing, so the timer begins polling the player.
                mPlayEnd = false;
            }
        });
        mMusicPlayer.setUrlString(m_Activity, true, url);
        try {
            // An IOException from play is only printed, and the state fields keep their last
            // values.
            mMusicPlayer.play();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Audio row. The button, play icon and seek bar all act on the shared player and fields of the
     * outer adapter.
     */
    public class TestPaperOtherViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_btn_play)
        ImageView ivBtnPlay;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.seek_bar_play_progress)
        AppCompatSeekBar seekBarPlayProgress;
        @BindView(R.id.btn_show_answer)
        Button btnShowAnswer;

        public TestPaperOtherViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setContent(int position, TestPaperOtherItem item) {
            // Ear-training detail lists label the button "查看答案"; any other type uses "考点简介".
            if (mType == TestPaperOtherDetailActivity.TYPE_EAR_TRAINING_DETAIL) {
                btnShowAnswer.setText("查看答案");
            } else {
                btnShowAnswer.setText("考点简介");
            }

            // The button sends this row's position and item to the listener, if one is set.
            btnShowAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onShowAnswer(position, item);
                    }
                }
            });

            seekBarPlayProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Pauses the timer's rebinds of the selected row while dragging.
                    mSeekBarTouch = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // On release, a running player seeks to progress times mSteep; for example,
                    // 5000 × 300,000 gives 1,500,000,000. This code expects mMusicPlayer to be
                    // non-null whenever mPlayEnd is false.
                    mSeekBarTouch = false;
                    if (!mPlayEnd) {
                        mCurrProgress = seekBarPlayProgress.getProgress();
                        mMusicPlayer.seekTo((long) ((double) mCurrProgress * mSteep));
                    }
                }
            });

            // The selected row shows the play icon when paused or finished and the pause icon
            // while playing. Other rows get a disabled seek bar with a maximum of 0.
            if (mSelectIndex == position) {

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

            // Tapping the selected row restarts the stream from 0 if it has ended, or toggles
            // pause if not. Tapping another row selects it and plays its file from 0; play stops
            // the previous stream first.
            ivBtnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mSelectIndex == position) {

                        if (mPlayEnd) {
                            mCurrProgress = 0;
                            play(item.getFilePath());
                            return;
                        }

                        // 已经在播放中
                        if (mMusicPlayer.isPause()) {
                            mMusicPlayer.setPause(false);
                        } else {
                            mMusicPlayer.setPause(true);
                        }
                        // Rebinds so the icon shows the new pause state at once, without waiting
                        // for the timer.
                        notifyDataSetChanged();
                    } else {
                        mCurrProgress = 0;
                        mSelectIndex = position;
                        play(item.getFilePath());
                    }
                }
            });

            // A missing title shows the placeholder "标题".
            if (StringUtils.isEmpty(item.getTitle())) {
                tvTitle.setText("标题");
            } else {
                tvTitle.setText(item.getTitle());
            }

        }
    }

    /**
     * Group header row. Its single view is found with findViewById, not through Butter Knife.
     */
    public class TestPaperOtherHeaderViewHolder extends BaseRecyclerViewHolder {

        TextView tvGroupName;

        public TestPaperOtherHeaderViewHolder(View view) {
            super(view);
            tvGroupName = (TextView) view.findViewById(R.id.tv_group_name);
        }

        public void setContent(int position, TestPaperOtherItem item) {
            tvGroupName.setText(item.getTitle());
        }

    }

    /**
     * Replaces any earlier listener. Passing null makes the answer button do nothing.
     */
    public void setListener(TestPaperOtherListener listener) {
        mListener = listener;
    }

    /**
     * Callback for the answer or key-point button. It receives the row's position and item.
     */
    public interface TestPaperOtherListener {
        void onShowAnswer(int position, TestPaperOtherItem item);
    }

}
