/*
 * Fills and clears the four view fields of a TestPaperOtherAdapter.TestPaperOtherViewHolder: the
 * play icon, the title, the seek bar and the answer button. The constructor throws through
 * Utils.findRequiredViewAsType when the item layout lacks an id or has the wrong widget type.
 * unbind may run only once and nulls every field.
 */
package com.ixvera.ExamAssist.adapter;

import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class TestPaperOtherAdapter$TestPaperOtherViewHolder_ViewBinding implements Unbinder {
  private TestPaperOtherAdapter.TestPaperOtherViewHolder target;

  public TestPaperOtherAdapter$TestPaperOtherViewHolder_ViewBinding(
      TestPaperOtherAdapter.TestPaperOtherViewHolder target, View source) {
    this.target = target;

    target.ivBtnPlay = Utils.findRequiredViewAsType(source, R.id.iv_btn_play, "field 'ivBtnPlay'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The layout must supply an AppCompatSeekBar, or a subclass of it, under this id.
    target.seekBarPlayProgress = Utils.findRequiredViewAsType(source, R.id.seek_bar_play_progress, "field 'seekBarPlayProgress'", AppCompatSeekBar.class);
    target.btnShowAnswer = Utils.findRequiredViewAsType(source, R.id.btn_show_answer, "field 'btnShowAnswer'", Button.class);
  }

  @Override
  public void unbind() {
    TestPaperOtherAdapter.TestPaperOtherViewHolder target = this.target;
    // Calling unbind a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnPlay = null;
    target.tvTitle = null;
    target.seekBarPlayProgress = null;
    target.btnShowAnswer = null;
  }
}
