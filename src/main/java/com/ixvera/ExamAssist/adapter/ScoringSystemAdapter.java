/*
 * Shows a RecyclerView list of exam submissions to be scored. The type code (1–7) fixed at
 * construction picks each row's label and layout, and the weighting used to turn a 0–100 mark into
 * the stored score. Each row binds an editable mark, a comment and submit buttons, which pass the
 * entered data to an OnSubmitScoreListener. Audio rows share one MP3RadioStreamPlayer and
 * adapter-wide playback state: the selected position, the end flag, and the progress and scale
 * values. Player callbacks update that state and refresh the whole list. A shared Timer polls the
 * playing position every second for the selected row, and destroyPlayer stops both the Timer and
 * the player.
 */
package com.ixvera.ExamAssist.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.ScoringSystemListBean;
import com.ixvera.ExamAssist.config.Constants;
import com.ixvera.ExamAssist.record.utils.ToastUtil;
import com.ixvera.ExamAssist.ui.EnlargePhotoActivity;
import com.ixvera.ExamAssist.ui.interfaces.OnSubmitScoreListener;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.TimeTools;
import com.ixvera.commoncore.utils.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.piterwilson.audio.MP3RadioStreamDelegate;
import com.piterwilson.audio.MP3RadioStreamPlayer;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 评卷系统列表
 */
public class ScoringSystemAdapter extends AFinalRecyclerViewAdapter<ScoringSystemListBean> {
    private static final String TAG = "ShiChangXiaoKaoListAdap";
    /**
     * The single player for all rows. play replaces it on each start, and it is null when nothing
     * has been started or after a release.
     */
    private MP3RadioStreamPlayer mMusicPlayer;
    /**
     * Set only in the constructor, so every row uses the same branch in setContent and
     * calculateScore.
     */
    private int type;
    private OnSubmitScoreListener listener;
    /**
     * Adapter position of the row whose audio was last started. The starting value -1 means no row
     * is selected, so every row shows a disabled seek bar.
     */
    private int mSelectIndex = -1;
    /**
     * True while the user drags a seek bar, so timer ticks do not move the bar under the finger.
     */
    private boolean mSeekBarTouch = false;
    /**
     * True when no playback is running: at start, after a stop, after an error or after a failed
     * play. It gates progress polling, seeking and the choice of icon.
     */
    private boolean mPlayEnd = true;
    private Timer mTimer;
    /**
     * Seek bar maximum. It is the track duration when that fits in an int, otherwise 10000.
     */
    private int mMaxProgress = 10000;
    private int mCurrProgress = 0;
    /**
     * Player position units per seek bar unit. It is 1 when the duration fits in an int. For
     * example, a duration of 3,000,000,000 gives a maximum of 10000 and a step of 300,000.
     */
    private double mSteep = 1.0f;
    /**
     * When true, rows act as editing a saved score: the buttons read 编辑 and the title comes from
     * getCard_num instead of getCard_number.
     */
    private boolean isScore = false;//是否打分


    /**
     * The listener may be null; both submit handlers check it before calling.
     */
    public ScoringSystemAdapter(Activity context, int type, OnSubmitScoreListener listener) {
        super(context);
        this.type = type;
        this.listener = listener;
        initTimer();
    }

    /**
     * Affects only rows bound after the call; no refresh is requested here.
     */
    public void setScore(boolean score) {
        isScore = score;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching it, because RecyclerView adds the item view to
        // the parent itself.
        return new ShiChangXiaoKaoViewHolder(m_Inflater.inflate(R.layout.item_scoring_system, parent, false));
    }

    /**
     * The position passed on here is captured by every listener that setContent installs, and it
     * stays in use until the holder is bound again.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ShiChangXiaoKaoViewHolder) holder).setContent(position, getItem(position));
    }

    /**
     * Besides the views bound by ButterKnife, the holder keeps its last score watcher and its last
     * timer task across rebinding, so both can be detached before new ones replace them.
     */
    public class ShiChangXiaoKaoViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;//标题
        @BindView(R.id.tv_type)
        TextView tvType;//类型
        @BindView(R.id.iv_img)
        ImageView ivImg;//乐理练耳图片
        @BindView(R.id.iv_btn_play)
        ImageView ivBtnPlay;//播放
        @BindView(R.id.seek_bar_play_progress)
        AppCompatSeekBar seekBarPlayProgress;//进度条
        @BindView(R.id.llyt_music_play)
        LinearLayout llytMusicPlay;//音频播放容器
        @BindView(R.id.ed_num)
        EditText edNum;//分数
        @BindView(R.id.tv_actual_num)
        TextView tvActualNum;//实际分数
        @BindView(R.id.llyt_score)
        LinearLayout llytScore;//计算得分
        @BindView(R.id.tv_comment_title)
        TextView tvCommentTitle;
        @BindView(R.id.ed_comment)
        EditText edComment;//评语
        @BindView(R.id.tv_submit)
        TextView tvSubmit;//提交评分
        @BindView(R.id.llyt_comment)
        LinearLayout llytComment;//评语容器
        @BindView(R.id.tv_score_submit)
        TextView tvScoreSubmit;//作品评分提交
        /**
         * Removed before the field is filled for a new row. Otherwise setText would fire the old
         * row's watcher and write the new text into the old row's bean.
         */
        private TextWatcher mScoreWatcher;
        /**
         * This row's repeating task on the shared mTimer.
         */
        private TimerTask mProgressTask;

        public ShiChangXiaoKaoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only tvSubmit and ivBtnPlay are reset to visible on each bind. The views hidden for
         * types 6 and 7 stay hidden, which holds because the type never changes for the adapter.
         */
        public void setContent(int position, ScoringSystemListBean data) {
            tvSubmit.setVisibility(View.VISIBLE);
            ivBtnPlay.setVisibility(View.VISIBLE);
            if (type == 1) {
                tvType.setText("视唱音频");
            } else if (type == 2) {
                tvType.setText("声乐音频");
            } else if (type == 3) {
                tvType.setText("器乐音频");
            } else if (type == 4) {
                tvType.setText("声乐加试音频");
            } else if (type == 5) {
                tvType.setText("器乐加试音频");
            } else if (type == 6) {
                tvType.setText("乐理音频");
                ivImg.setVisibility(View.VISIBLE);
                llytMusicPlay.setVisibility(View.GONE);
                llytComment.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.GONE);
                ivBtnPlay.setVisibility(View.GONE);
                tvScoreSubmit.setVisibility(View.VISIBLE);
                ImageUtils.getPic(data.getPath(), ivImg, m_Context, R.mipmap.zhanwei);
            } else if (type == 7) {
                tvType.setText("练耳音频");
                ivImg.setVisibility(View.VISIBLE);
                llytMusicPlay.setVisibility(View.GONE);
                llytComment.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.GONE);
                ivBtnPlay.setVisibility(View.GONE);
                tvScoreSubmit.setVisibility(View.VISIBLE);
                ImageUtils.getPic(data.getPath(), ivImg, m_Context, R.mipmap.zhanwei);
            }
            if (isScore) {
                tvSubmit.setText("编辑");
                tvScoreSubmit.setText("编辑");
                tvTitle.setText("" + data.getCard_num());//准考证号
            } else {
                tvTitle.setText("" + data.getCard_number());//准考证号
                tvSubmit.setText("提交");
                tvScoreSubmit.setText("提交");
            }
            // Opens the full-screen photo view with a one-element list of this item's path,
            // starting at index 0.
            ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> titles = new ArrayList<>();
                    titles.add(data.getPath());
                    if (titles.size() > 0) {
                        Intent intent = new Intent(m_Context, EnlargePhotoActivity.class);
                        intent.putExtra(Constants.EXTRA_ENLARGE_INDEX, 0);
                        intent.putExtra(Constants.EXTRA_ENLARGE_PHOTO, (Serializable) titles);
                        m_Context.startActivity(intent);
                    }
                }
            });
            if (mScoreWatcher != null) {
                edNum.removeTextChangedListener(mScoreWatcher);
            }
            // The field is filled after the old watcher is removed and before any new one is
            // added, so loading a row never recomputes or rewrites its score.
            edNum.setText("" + data.getBai_score());//成绩
            tvActualNum.setText("" + data.getScore());//计算出来的分数
            edComment.setText("" + data.getRemark());//评语
            // getBai_score and getRemark must be non-null here, since their lengths set the cursor
            // at the end of each text.
            edNum.setSelection(data.getBai_score().length());
            edComment.setSelection(data.getRemark().length());

            // An empty field clears the mark, the score and the label. Text that does not parse is
            // ignored. A value over 100 is rejected, and any other value stores the raw text and
            // the weighted score. For example, with type 1, typing 85 stores "85" and the
            // 0.4-weighted 34.
            TextWatcher scoreListener = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (StringUtils.isEmpty(s.toString().trim())) {
                        tvActualNum.setText("");
                        data.setBai_score("");
                        data.setScore("");
                    } else {
                        double value;
                        try {
                            value = Double.parseDouble(s.toString().trim());
                        } catch (NumberFormatException e) {
                            // Partial input such as "." or "-" leaves the bean as it was until the
                            // text parses.
                            return;
                        }
                        if (value > 100) {
                            // Clearing the field calls afterTextChanged again through the empty
                            // branch, which also blanks the bean's mark and score.
                            edNum.setText("");
                            ToastUtil.show("输入分数不能大于100");
                        } else {
                            data.setBai_score("" + s.toString().trim());
                            calculateScore(Double.parseDouble(s.toString().trim()), tvActualNum, position);
                        }
                    }
                }
            };
            mScoreWatcher = scoreListener;
            // The watcher is live only while the field has focus, so text set during binding or
            // recycling never reaches it. The focus listener below adds and removes it.
            if (edNum.hasFocus()) {
                edNum.addTextChangedListener(scoreListener);
            }
            // Like the score watcher, this one is attached only while the comment field is
            // focused, and it writes the trimmed text into the bean's remark.
            TextWatcher commentListener = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    data.setRemark("" + s.toString().trim());
                }
            };
            edNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edNum.setFocusable(true);
                }
            });
            edComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edComment.setFocusable(true);
                }
            });
            edComment.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    edComment.addTextChangedListener(commentListener);
                } else {
                    edComment.removeTextChangedListener(commentListener);
                }
            });
            // Rebinding installs a new focus listener that holds the new watcher, so focus changes
            // stop reaching the previous row's watcher.
            edNum.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    edNum.addTextChangedListener(scoreListener);
                } else {
                    edNum.removeTextChangedListener(scoreListener);
                }
            });

            // One shared timer runs a one-second repeating task per row; rebinding cancels the
            // row's previous task.
            if (mTimer == null) {
                // Recreated here after destroyPlayer has cancelled and cleared the previous Timer.
                mTimer = new Timer();
            }
            if (mProgressTask != null) {
                mProgressTask.cancel();
            }
            mProgressTask = new TimerTask() {
                @Override
                public void run() {
                    // Timer tasks run on the Timer's own thread, so the reads and view updates are
                    // posted to the UI thread.
                    m_Activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!mPlayEnd && mMusicPlayer != null) {
                                // Converts the player position to seek bar units. With a step of
                                // 300,000, a position of 1,500,000,000 becomes 5000.
                                mCurrProgress = (int) (mMusicPlayer.getCurPosition() / mSteep);
                                if (mCurrProgress > 0) {
                                    if (!mSeekBarTouch) {
                                        // Every bound row has a task running, but only the
                                        // selected row's task moves its bar.
                                        if (position == mSelectIndex) {
                                            seekBarPlayProgress.setEnabled(true);
                                            seekBarPlayProgress.setMax(mMaxProgress);
                                            seekBarPlayProgress.setProgress(mCurrProgress);
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            };
            // The first tick comes after one second, then one every second.
            mTimer.schedule(mProgressTask, 1000, 1000);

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
                    // On release, the bar value is scaled back to player units and sought to, for
                    // example 5000 × 300,000 = 1,500,000,000. This happens only while playback has
                    // not ended.
                    mSeekBarTouch = false;
                    if (!mPlayEnd) {
                        mCurrProgress = seekBarPlayProgress.getProgress();
                        mMusicPlayer.seekTo((long) (mCurrProgress * mSteep));
                    }
                }
            });
            // In the selected row, the cd_zanting icon shows while playing and cd_bofang shows
            // while paused or ended. The bar resumes from the shared progress.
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
                // Rows that are not selected get a disabled bar with a maximum of 0.
                ivBtnPlay.setImageResource(R.mipmap.cd_bofang);
                seekBarPlayProgress.setEnabled(false);
                seekBarPlayProgress.setMax(0);
                seekBarPlayProgress.setProgress(0);
            }

            // On the selected row, a finished track restarts from 0 behind a loading dialog, and a
            // running one toggles pause. On any other row, that row becomes selected and play
            // replaces the current player.
            ivBtnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectIndex == position) {
                        if (mPlayEnd) {
                            mCurrProgress = 0;
                            WaitDialog.show((AppCompatActivity) m_Activity,"请稍候...");//loading
                            play(data.getPath());
                        } else {
                            if (mMusicPlayer.isPause()) {
                                mPlayEnd = false;
                                mMusicPlayer.setPause(false);
                            } else {
                                mPlayEnd = false;
                                mMusicPlayer.setPause(true);
                            }
                            // The refresh rebinds the rows, so the branch above swaps the play and
                            // pause icon.
                            notifyDataSetChanged();
                        }
                    } else {
                        mCurrProgress = 0;
                        mSelectIndex = position;
                        WaitDialog.show((AppCompatActivity) m_Activity,"请稍候...");//loading
                        play(data.getPath());
                    }
                }
            });
            tvScoreSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mark is read from the field text, not from the bean, so it is present
                    // even when the watcher was not attached.
                    double score;
                    try {
                        score = Double.parseDouble(edNum.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        ToastUtil.show("请输入分数");
                        return;
                    }
                    //切换暂停状态
                    if (mMusicPlayer != null) {
                        if (mMusicPlayer.isPause()) {
                            mMusicPlayer.setPause(false);
                        } else {
                            mMusicPlayer.setPause(true);
                        }
                    }
                    if (listener != null) {
                        // A decimal score such as 85.5 is passed to the listener as its whole
                        // part.
                        listener.submitScotr(data, edNum, edComment, tvActualNum, tvScoreSubmit, (int) score, edComment.getText().toString().trim(), position);
                    }
                }
            });
            // Like tvScoreSubmit, except the list is asked to refresh first. notifyDataSetChanged
            // only schedules rebinding, so the listener still receives this row's current views.
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    double score;
                    try {
                        score = Double.parseDouble(edNum.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        ToastUtil.show("请输入分数");
                        return;
                    }
                    //切换暂停状态
                    if (mMusicPlayer != null) {
                        if (mMusicPlayer.isPause()) {
                            mMusicPlayer.setPause(false);
                        } else {
                            mMusicPlayer.setPause(true);
                        }
                    }
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.submitScotr(data, edNum, edComment, tvActualNum, tvSubmit, (int) score, edComment.getText().toString().trim(), position);
                    }
                }
            });
        }
    }

    /**
     * Call when the screen goes away, to stop the timer and free the player.
     */
    public void destroyPlayer() {
        // A cancelled Timer cannot take new tasks, so it is set to null to let setContent create a
        // fresh one.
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
     * Releases the player and marks playback ended, but keeps mSelectIndex and requests no
     * refresh, so the caller has to update the rows.
     */
    public void stopPlay() {
        if (mMusicPlayer != null) {
            mMusicPlayer.stop();
            mMusicPlayer.release();
            mMusicPlayer = null;
        }
        mCurrProgress = 0;
        mPlayEnd = true;
    }

    private void initTimer() {

    }

    /**
     * An empty path does nothing. Otherwise the previous player is stopped and released before the
     * new one is made, so only one stream plays at a time.
     */
    private void play(String path) {
        if (!TextUtils.isEmpty(path)) {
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
                            if (mMusicPlayer == null) return;
                            mPlayEnd = false;
                            long duration = mMusicPlayer.getDuration();
                            // The seek bar works with ints. A duration of 180000 gives a maximum
                            // of 180000 and a step of 1, while longer durations are scaled into
                            // 10000 steps.
                            if (duration > Integer.MAX_VALUE) {
                                mMaxProgress = 10000;
                                mSteep = duration / (double) mMaxProgress;
                            } else {
                                mMaxProgress = (int) duration;
                                mSteep = 1.0f;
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
                            // Marking playback ended makes the next bind show the play icon and
                            // stops progress polling.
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

                @Override
                public void onRadioPlayerBuffering(MP3RadioStreamPlayer player) {
                    LogUtils.e(TAG, "onRadioPlayerBuffering");
                    // Set directly on the callback's thread, not on the UI thread like the other
                    // callbacks.
                    mPlayEnd = false;
                }
            });
            mMusicPlayer.setUrlString(m_Activity, true, path);
            try {
                // If play throws an IOException, the loading dialog is closed and the rows are
                // refreshed with playback marked ended.
                mMusicPlayer.play();
            } catch (IOException e) {

                e.printStackTrace();
                WaitDialog.dismiss();
                mPlayEnd = true;
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Stores the weighted score both in the label and in the item at index. Types 4 and 5 keep the
     * raw double, so 85 becomes "85.0". Type 2 or 3 with 80 gives 80 × 1.9 = 152. Any other type
     * changes nothing.
     */
    void calculateScore(double bai_score, TextView actual_score, int index) {
        /**
         * 1表示视唱、2表示声乐、3表示器乐、 4、声乐加试、5、器乐加试、6、乐理、7、练耳
         */
        switch (type) {
            case 1://视唱分数：占总成绩的40%
                Double a = bai_score * 0.4;
                actual_score.setText(TimeTools.getDoubleString(a));
                getItem(index).setScore("" + TimeTools.getDoubleString(a));
                break;
            case 2:
            case 3://器乐、声乐 分数：占总成绩的190% ；
                Double b = bai_score * 1.9;
                actual_score.setText(TimeTools.getDoubleString(b));
                getItem(index).setScore("" + TimeTools.getDoubleString(b));
                break;
            case 4:
            case 5://加试的分数：为总分
                actual_score.setText("" + bai_score);
                getItem(index).setScore("" + bai_score);
                break;
            case 6:
            case 7://乐理 练耳分数：按乐理/练耳分数占总成绩的25%计算
                Double c = bai_score * 0.25;
                actual_score.setText(TimeTools.getDoubleString(c));
                getItem(index).setScore("" + TimeTools.getDoubleString(c));
                break;
        }
    }

}
