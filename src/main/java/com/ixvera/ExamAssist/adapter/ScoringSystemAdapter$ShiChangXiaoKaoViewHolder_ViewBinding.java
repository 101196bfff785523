/*
 * Looks up each view of a scoring-list row by its resource id inside the row's root view and
 * stores it in the matching field of the row's view holder. unbind later clears those same fields.
 * The constructor does all the binding at once. unbind works once only: it nulls the stored
 * target, so a second call finds it null and throws.
 */
package com.ixvera.ExamAssist.adapter;

import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

/**
 * Keeps the bound holder so that unbind can reach it. The field stays null once unbinding is done.
 */
public class ScoringSystemAdapter$ShiChangXiaoKaoViewHolder_ViewBinding implements Unbinder {
  private ScoringSystemAdapter.ShiChangXiaoKaoViewHolder target;

  public ScoringSystemAdapter$ShiChangXiaoKaoViewHolder_ViewBinding(
      ScoringSystemAdapter.ShiChangXiaoKaoViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception when the id is absent or the view has
    // another type. The quoted field name is used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivBtnPlay = Utils.findRequiredViewAsType(source, R.id.iv_btn_play, "field 'ivBtnPlay'", ImageView.class);
    target.seekBarPlayProgress = Utils.findRequiredViewAsType(source, R.id.seek_bar_play_progress, "field 'seekBarPlayProgress'", AppCompatSeekBar.class);
    target.llytMusicPlay = Utils.findRequiredViewAsType(source, R.id.llyt_music_play, "field 'llytMusicPlay'", LinearLayout.class);
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    target.tvActualNum = Utils.findRequiredViewAsType(source, R.id.tv_actual_num, "field 'tvActualNum'", TextView.class);
    target.llytScore = Utils.findRequiredViewAsType(source, R.id.llyt_score, "field 'llytScore'", LinearLayout.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    target.edComment = Utils.findRequiredViewAsType(source, R.id.ed_comment, "field 'edComment'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llytComment = Utils.findRequiredViewAsType(source, R.id.llyt_comment, "field 'llytComment'", LinearLayout.class);
    target.tvScoreSubmit = Utils.findRequiredViewAsType(source, R.id.tv_score_submit, "field 'tvScoreSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoringSystemAdapter.ShiChangXiaoKaoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields marks the binding as used up, so a repeated unbind
    // stops at the check above.
    this.target = null;

    // Dropping every view reference lets the row's views be collected even while the holder object
    // itself is still referenced.
    target.tvTitle = null;
    target.tvType = null;
    target.ivImg = null;
    target.ivBtnPlay = null;
    target.seekBarPlayProgress = null;
    target.llytMusicPlay = null;
    target.edNum = null;
    target.tvActualNum = null;
    target.llytScore = null;
    target.tvCommentTitle = null;
    target.edComment = null;
    target.tvSubmit = null;
    target.llytComment = null;
    target.tvScoreSubmit = null;
  }
}
