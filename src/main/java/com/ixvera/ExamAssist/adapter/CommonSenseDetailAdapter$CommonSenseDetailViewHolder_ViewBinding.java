/*
 * Binds the three views of one audio row holder to its fields, and releases them again. The
 * constructor finds each view by id in the given row view, checks its type and stores it in the
 * holder; unbind then nulls the same three fields so the holder no longer holds the views.
 */
package com.ixvera.ExamAssist.adapter;

import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class CommonSenseDetailAdapter$CommonSenseDetailViewHolder_ViewBinding implements Unbinder {
  private CommonSenseDetailAdapter.CommonSenseDetailViewHolder target;

  public CommonSenseDetailAdapter$CommonSenseDetailViewHolder_ViewBinding(
      CommonSenseDetailAdapter.CommonSenseDetailViewHolder target, View source) {
    this.target = target;

    // The text passed with each id names the field in the error raised when the view is missing or
    // has another type.
    target.ivBtnPlay = Utils.findRequiredViewAsType(source, R.id.iv_btn_play, "field 'ivBtnPlay'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.seekBarPlayProgress = Utils.findRequiredViewAsType(source, R.id.seek_bar_play_progress, "field 'seekBarPlayProgress'", AppCompatSeekBar.class);
  }

  @Override
  public void unbind() {
    CommonSenseDetailAdapter.CommonSenseDetailViewHolder target = this.target;
    // After the first unbind, target is null, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnPlay = null;
    target.tvTitle = null;
    target.seekBarPlayProgress = null;
  }
}
