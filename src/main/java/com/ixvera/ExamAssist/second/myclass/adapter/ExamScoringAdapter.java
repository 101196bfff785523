/*
 * Shows a list of exam-scoring entries. Each row carries a person's name, an audio label picked
 * from the adapter-wide type, an editable score with its weighted result, and an editable remark.
 * Rows write edits straight into their ExamScoringBean through text watchers. The score watcher is
 * attached only while the score field has focus, so the text set during binding does not pass
 * through it. calculateScore turns a raw score into the weighted one for the current type. Either
 * submit button parses the score, flips the pause state of the shared player if there is one, and
 * hands the row's bean, views and values to the OnSubmitScoreListener.
 */
package com.ixvera.ExamAssist.second.myclass.adapter;

import android.app.Activity;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.adapter.BaseRecyclerViewHolder;
import com.ixvera.ExamAssist.record.utils.ToastUtil;
import com.ixvera.ExamAssist.second.myclass.bean.ExamScoringBean;
import com.ixvera.ExamAssist.ui.interfaces.OnSubmitScoreListener;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.TimeTools;
import com.piterwilson.audio.MP3RadioStreamPlayer;

import java.util.Timer;

public class ExamScoringAdapter extends AFinalRecyclerViewAdapter<ExamScoringBean> {
    private final static String TAG = "ShiChangXiaoKaoListAdap";

    private int mSelectIndex = -1;// 当前选中项
    private Timer mTimer;
    private boolean mSeekBarTouch = false;
    private MP3RadioStreamPlayer mMusicPlayer;
    private boolean mPlayEnd = true;
    private int mMaxProgress = 10000;
    private int mCurrProgress = 0;
    private double mSteep = 1;
    /**
     * Exam kind, 1 to 7. It picks both the row label and the score weighting; any other value
     * leaves the label as inflated and the weighted text unchanged.
     */
    private int type;
    /**
     * When true, both submit buttons read as edit instead of submit.
     */
    private boolean isScore = false;

    /**
     * Only changes the flag. Rows take the new labels when they are next bound, for example after
     * the notifyDataSetChanged in the tvSubmit handler.
     */
    public void setScore(boolean isScore) {
        this.isScore = isScore;
    }

    private OnSubmitScoreListener listener;

    /**
     * The listener may be null, in which case the submit buttons only check the score and toggle
     * playback.
     */
    public ExamScoringAdapter(Activity activity, int type, OnSubmitScoreListener listener) {
        super(activity);
        this.type = type;
        this.listener = listener;
        initTimer();
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since the
        // RecyclerView attaches rows itself.
        return new ShiChangXiaoKaoViewHolder(m_Inflater.inflate(R.layout.item_exam_scoring, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder viewHolder, int i) {
        ((ShiChangXiaoKaoViewHolder) viewHolder).setContent(i, getItem(i));
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an entry's id shifts when entries before it are added or removed.
        return position;
    }

    public class ShiChangXiaoKaoViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_btn_play)
        ImageView ivBtnPlay;
        @BindView(R.id.seek_bar_play_progress)
        AppCompatSeekBar seekBarPlayProgress;
        @BindView(R.id.llyt_music_play)
        LinearLayout llytMusicPlay;
        @BindView(R.id.ed_num)
        EditText edNum;
        @BindView(R.id.tv_actual_num)
        TextView tvActualNum;
        @BindView(R.id.llyt_score)
        LinearLayout llytScore;
        @BindView(R.id.tv_comment_title)
        TextView tvCommentTitle;
        @BindView(R.id.ed_comment)
        EditText edComment;
        @BindView(R.id.tv_submit)
        TextView tvSubmit;
        @BindView(R.id.llyt_comment)
        LinearLayout llytComment;
        @BindView(R.id.tv_score_submit)
        TextView tvScoreSubmit;
        /**
         * Watchers from the last bind, kept so a reused holder can detach them before it shows
         * another bean.
         */
        private TextWatcher mNumWatcher;
        private TextWatcher mCommentWatcher;

        public ShiChangXiaoKaoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setContent(final int position, final ExamScoringBean data) {
            // Detaching first matters: otherwise the setText calls below would run the old
            // watchers and write the new row's text into the previous row's bean.
            if (mNumWatcher != null) edNum.removeTextChangedListener(mNumWatcher);
            if (mCommentWatcher != null) edComment.removeTextChangedListener(mCommentWatcher);

            tvScoreSubmit.setVisibility(View.VISIBLE);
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
            } else if (type == 7) {
                tvType.setText("练耳音频");
            }
            if (isScore) {
                tvSubmit.setText("编辑");
                tvScoreSubmit.setText("编辑");
            } else {
                tvSubmit.setText("提交");
                tvScoreSubmit.setText("提交");
            }
            // Rows are numbered from 1, so position 0 with user name A shows "(1)A".
            tvTitle.setText("(" + (position + 1) + ")" + data.getUser_name());
            edNum.setText("" + data.getBai_score());
            edComment.setText("" + data.getRemark());
            // The caret is placed at the end of each restored text.
            edNum.setSelection(data.getBai_score().length());
            edComment.setSelection(data.getRemark().length());
            // Keeps the bean in sync with the score field. Empty input clears both the raw and the
            // weighted score. Input above 100 is wiped, which fires this watcher again with empty
            // text and clears the bean. Text that is not a number, such as a lone ".", is ignored.
            TextWatcher watcher = new TextWatcher() {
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
                            return;
                        }
                        // For example, 100 is accepted and 100.5 is wiped.
                        if (value > 100) {
                            edNum.setText("");
                            ToastUtil.show("输入分数不能大于100");
                        } else {
                            data.setBai_score("" + s.toString().trim());
                            // For type 1, an input of 80 stores "80" as the raw score and shows 80
                            // × 0.4 = 32, formatted by TimeTools, as the weighted one.
                            calculateScore(Double.parseDouble(s.toString().trim()), tvActualNum, position);
                        }
                    }

                }
            };
            // Copies the trimmed remark into the bean on every edit. Unlike the score watcher, it
            // stays attached until the next bind.
            TextWatcher watcher1 = new TextWatcher() {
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
            edComment.addTextChangedListener(watcher1);
            mCommentWatcher = watcher1;
            mNumWatcher = watcher;
            // Replaced on every bind, so the listener refers to this bind's watcher. Losing focus
            // detaches the watcher, so text set while the field is unfocused leaves the bean
            // alone.
            edNum.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    edNum.addTextChangedListener(watcher);
                } else {
                    edNum.removeTextChangedListener(watcher);
                }
            });
            // A field that already has focus gets no focus-change event, so the watcher is
            // attached here. This runs after the setText calls above, so they do not reach it.
            if (edNum.hasFocus()) edNum.addTextChangedListener(watcher);
            // The stored weighted score is shown as is rather than recomputed from the raw score.
            tvActualNum.setText("" + data.getScore());
            tvScoreSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    double score;
                    try {
                        // Empty or non-numeric text shows a toast and returns before playback or
                        // the listener is touched.
                        score = Double.parseDouble(edNum.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        ToastUtil.show("请输入分数");
                        return;
                    }
                    // Each tap flips the shared player between paused and playing.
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
            // Same flow as tvScoreSubmit, except that every row is rebound first and tvSubmit is
            // the button handed to the listener.
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    double score;
                    try {
                        score = Double.parseDouble(edNum.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        ToastUtil.show("请输入分数");
                        return;
                    }
                    if (mMusicPlayer != null) {
                        if (mMusicPlayer.isPause()) {
                            mMusicPlayer.setPause(false);
                        } else {
                            mMusicPlayer.setPause(true);
                        }
                    }
                    // Rebinding reapplies the labels from isScore and the texts from the beans to
                    // the visible rows.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.submitScotr(data, edNum, edComment, tvActualNum, tvSubmit, (int) score, edComment.getText().toString().trim(), position);
                    }

                }
            });

        }
    }

    /**
     * Writes the weighted score into tv. Type 1 multiplies by 0.4, types 2 and 3 by 1.9, and types
     * 6 and 7 by 0.25, each formatted by TimeTools.getDoubleString. Types 4 and 5 show the raw
     * double unchanged, so 80 appears as "80.0". An input of 100 thus gives 40, 190 or 25 for the
     * weighted types. Other types leave tv as it was.
     */
    void calculateScore(double score, TextView tv, final int position) {
        if (type == 1) {//视唱
            tv.setText(TimeTools.getDoubleString(Double.valueOf(score) * 0.4));
        } else if (type == 2) {//声乐
            tv.setText(TimeTools.getDoubleString(Double.valueOf(score) * 1.9));
        } else if (type == 3) {//器乐
            tv.setText(TimeTools.getDoubleString(Double.valueOf(score) * 1.9));
        } else if (type == 4) {//声乐附加
            tv.setText(score + "");
        } else if (type == 5) {//器乐附加
            tv.setText(score + "");
        } else if (type == 6) {//乐理
            tv.setText(TimeTools.getDoubleString(Double.valueOf(score) * 0.25));
        } else if (type == 7) {//练耳
            tv.setText(TimeTools.getDoubleString(Double.valueOf(score) * 0.25));
        }
    }


    private void initTimer() {
    }

}
