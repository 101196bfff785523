/*
 * Shows music items as RecyclerView rows, each with a title, a play button and a seek bar, and
 * streams the chosen row's MP3 through one player that all rows share. The selected row, the ended
 * flag and the progress range live in adapter fields, so every bind reads the same state. Player
 * delegate callbacks set the ended flag and the seek range. A one-second timer copies the player
 * position into the selected row's seek bar. Row taps and drags drive play, pause and seek. The
 * owner must call destroyPlayer when done, or the timer thread keeps running.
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
import com.ixvera.ExamAssist.bean.resp.MusicBean;
import com.ixvera.commoncore.utils.LogUtils;
import com.piterwilson.audio.MP3RadioStreamDelegate;
import com.piterwilson.audio.MP3RadioStreamPlayer;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class ZhenTiMusicAdapter extends AFinalRecyclerViewAdapter<MusicBean> {

    private static final String TAG = "ZhenTiMusicAdapter";

    /**
     * Adapter position of the row whose track is loaded; -1 means none, so every row shows a
     * disabled, empty seek bar.
     */
    private int mSelectIndex = -1;
    /**
     * True while the user drags a seek bar; the timer then skips redraws so the thumb is not
     * pulled back mid-drag.
     */
    private boolean mSeekBarTouch = false;
    /**
     * True before playback starts and after a stop or error; a tap on the selected row then
     * restarts the track from zero instead of toggling pause.
     */
    private boolean mPlayEnd = true;
    private int mMaxProgress = 10000;
    /**
     * Progress in seek bar steps, not player position units.
     */
    private int mCurrProgress = 0;
    // player position units per seek bar step
    private double mSteep = 1d;
    private Timer mTimer;

    public ZhenTiMusicAdapter(Activity activity) {
        super(activity);
        initTimer();
    }

    /**
     * The first tick comes after one second, then one every second. The tick runs on the Timer's
     * own thread, so it posts its work to the UI thread, where the adapter fields and notify calls
     * are used.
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
                            // Player position divided by mSteep gives seek bar steps; with mSteep
                            // 1, a position of 4500 gives progress 4500.
                            mCurrProgress = (int) (mMusicPlayer.getCurPosition() / mSteep);
                            // A progress of 0 does not redraw, so the row keeps its look until the
                            // player reports a position.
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
        return new ZhenTiMusicViewHolder(m_Inflater.inflate(R.layout.item_zhen_ti_music, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ZhenTiMusicViewHolder musicViewHolder = (ZhenTiMusicViewHolder) holder;
        musicViewHolder.setContent(position, getItem(position));
    }

    public class ZhenTiMusicViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_music_title)
        TextView tvMusicTitle;
        @BindView(R.id.iv_btn_play)
        ImageView ivBtnPlay;
        @BindView(R.id.seek_bar_play_progress)
        AppCompatSeekBar seekBarPlayProgress;

        public ZhenTiMusicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The listeners are set again on every bind because holders are reused across positions.
         * The click closure captures this bind's position and data.
         */
        public void setContent(final int position, final MusicBean data) {
            tvMusicTitle.setText("《" + data.getTitle() + "》");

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
                    mSeekBarTouch = false;
                    if (!mPlayEnd) {
                        // Seek bar steps times mSteep give the player position: progress 5000 with
                        // mSteep 300 seeks to 1,500,000. When playback has ended, releasing the
                        // thumb does not seek.
                        mCurrProgress = seekBarPlayProgress.getProgress();
                        mMusicPlayer.seekTo((long) (mCurrProgress * mSteep));
                    }
                }
            });

            // The selected row shows pause while the player is playing and play otherwise. Other
            // rows are reset to a play icon and a disabled, zero-range seek bar, so a reused
            // holder does not keep another row's progress.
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
                    // A tap on the selected row restarts the track if it has ended, or toggles
                    // pause. A tap on another row selects it and starts its track from zero.
                    if (mSelectIndex == position) {
                        if (mPlayEnd) {
                            mCurrProgress = 0;
                            play(data.getMusic());
                        } else {
                            if (mMusicPlayer.isPause()) {
                                mMusicPlayer.setPause(false);
                            } else {
                                mMusicPlayer.setPause(true);
                            }
                            // Rebinds every row so the button icon matches the new pause state.
                            notifyDataSetChanged();
                        }
                    } else {
                        mCurrProgress = 0;
                        // The selection changes before play, which returns early on an empty URL;
                        // in that case the row stays selected with no new track started.
                        mSelectIndex = position;
                        play(data.getMusic());
                    }
                }
            });
        }

    }

    /**
     * Null until the first play and again after destroyPlayer; play replaces it for each new
     * track.
     */
    private MP3RadioStreamPlayer mMusicPlayer;

    /**
     * Cancels the timer and releases the player. The timer is not recreated afterwards, so
     * progress no longer updates even if play runs again.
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

    private void play(String musicUrl) {
        if (TextUtils.isEmpty(musicUrl)) return;

        // Stops and releases the previous player first, so only one stream plays at a time.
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
                        // Ignores a start reported by a player that play has already replaced.
                        if (player != mMusicPlayer) {
                            return;
                        }
                        mPlayEnd = false;
                        long duration = mMusicPlayer.getDuration();
                        // When the duration exceeds the int range, the bar gets 10000 steps and
                        // mSteep scales them: 3,000,000,000 gives mSteep 300,000. Otherwise each
                        // step is one unit, so a duration of 240000 gives a max of 240000 with
                        // mSteep 1.
                        if (duration > Integer.MAX_VALUE) {
                            mMaxProgress = 10000;
                            mSteep = duration / 10000d;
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
                        // Unlike the start callback, this does not compare player with
                        // mMusicPlayer before marking playback ended.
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
                        // Error marks playback as ended, so the next tap on the row restarts the
                        // track.
                        mPlayEnd = true;
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onRadioPlayerBuffering(MP3RadioStreamPlayer player) {
                LogUtils.e(TAG, "onRadioPlayerBuffering");
                // Set directly on the callback's thread, not posted to the UI thread, and no
                // redraw is requested.
                mPlayEnd = false;
            }
        });
        mMusicPlayer.setUrlString(m_Activity, true, musicUrl);
        try {
            mMusicPlayer.play();
        } catch (IOException e) {
            // An IOException from play is only printed.
            e.printStackTrace();
        }
    }

}
