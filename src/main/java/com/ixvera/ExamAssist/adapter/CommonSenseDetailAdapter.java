/*
 * Lists audio items as rows with a play button, a title and a seek bar, and streams the chosen
 * row's audio through one shared player. A button tap selects the row and starts a fresh player.
 * Player callbacks, posted to the UI thread, set mPlayEnd and rescale the seek bar. A one-second
 * timer copies the play position into the selected row. Call destroyPlayer when done, or the timer
 * and the stream keep running.
 */
package com.ixvera.ExamAssist.adapter;

import android.app.Activity;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.CommonSenseDetailItem;
import com.ixvera.commoncore.utils.LogUtils;
import com.piterwilson.audio.MP3RadioStreamDelegate;
import com.piterwilson.audio.MP3RadioStreamPlayer;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class CommonSenseDetailAdapter extends AFinalRecyclerViewAdapter<CommonSenseDetailItem> {

    private static final String TAG = "CommonSenseDetailAdapte";

    /**
     * Position of the row whose audio is loaded, or -1 before any row is picked; only this row
     * gets an enabled seek bar.
     */
    private int mSelectIndex = -1;
    private Timer mTimer;
    private boolean mSeekBarTouch = false;
    /**
     * True while nothing plays. It turns false once buffering or playback starts, and true again
     * on stop or error. The timer, seeking and the play/pause choice all depend on it.
     */
    private boolean mPlayEnd = true;
    private MP3RadioStreamPlayer mMusicPlayer;
    private int mMaxProgress = 10000;
    private int mCurrProgress = 0;
    private double mSteep = 1;

    public CommonSenseDetailAdapter(Activity mContext) {
        super(mContext);
        initTimer();
    }

    /**
     * The task runs on the Timer thread, first after one second and then every second, so it posts
     * its work to the UI thread before it touches adapter state. Only the constructor calls this,
     * so after destroyPlayer the adapter has no timer.
     */
    private void initTimer(){
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                m_Activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mPlayEnd && mMusicPlayer != null) {
                            mCurrProgress = (int) (mMusicPlayer.getCurPosition() / mSteep);
                            // No refresh happens while the user drags, so the thumb stays under
                            // the finger; only the selected row is rebound, not the whole list.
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
        return new CommonSenseDetailViewHolder(m_Inflater.inflate(R.layout.item_common_sense_detail, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((CommonSenseDetailViewHolder) holder).setContent(position, getItem(position));
    }

    /**
     * Any part that is already cleared is skipped, so calling this again does nothing.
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

    /**
     * A null or empty url returns and leaves the current player alone. Otherwise the old player is
     * stopped and released first, so only one stream plays at a time.
     */
    private void play(String url) {
        if (TextUtils.isEmpty(url)) return;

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
                m_Activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This posted work can run after destroyPlayer or a newer play call has
                        // cleared the field, so a null player is ignored.
                        if (mMusicPlayer == null) return;
                        mPlayEnd = false;
                        long duration = mMusicPlayer.getDuration();
                        // Progress is an int, so a duration past Integer.MAX_VALUE is squeezed
                        // into 10000 steps. A duration of 3,000,000,000 gives mSteep 300,000, and
                        // a position of 1,500,000,000 then shows as progress 5000. Shorter
                        // durations use the duration itself as the maximum, with a step of 1.
                        if (duration > Integer.MAX_VALUE) {
                            mMaxProgress = 10000;
                            mSteep = duration / (double)10000;
                        } else {
                            mMaxProgress = (int) duration;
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
                m_Activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Sets mPlayEnd true after an error, so the row offers a fresh start
                        // rather than treating the player as active.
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
        }
    }

    public class CommonSenseDetailViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_btn_play)
        ImageView ivBtnPlay;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.seek_bar_play_progress)
        AppCompatSeekBar seekBarPlayProgress;

        public CommonSenseDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every bind. The listeners are set again each time so they capture this row's
         * position and item, because the holder may be reused for another row.
         */
        public void setContent(final int position, final CommonSenseDetailItem data){
            tvTitle.setText(data.getMusic().getTitle());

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
                    // Turns the dropped thumb back into a player position by multiplying by
                    // mSteep; progress 5000 with mSteep 300,000 seeks to 1,500,000,000. While
                    // nothing plays, the drop is ignored.
                    mSeekBarTouch = false;
                    if (!mPlayEnd) {
                        mCurrProgress = seekBarPlayProgress.getProgress();
                        mMusicPlayer.seekTo((long)(mCurrProgress * mSteep));
                    }
                }
            });

            // The selected row shows cd_zanting while audio plays unpaused and cd_bofang when it
            // is paused or has ended. Every other row gets cd_bofang and a disabled seek bar with
            // max and progress 0.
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
            ivBtnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // There are three cases. On the selected row after playback has ended, the
                    // audio restarts from 0. On the selected row while playing, pause is toggled
                    // and every row is rebound to swap the icon. On any other row, that row
                    // becomes selected and plays its own audio, and play releases the previous
                    // player.
                    if (mSelectIndex == position) {
                        if (mPlayEnd) {
                            mCurrProgress = 0;
                            play(data.getMusic().getMusic());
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
                        play(data.getMusic().getMusic());
                    }
                }
            });
        }
    }
}
