/*
 * Fills the four view fields of an ExamListAdapter ViewHolder from an inflated row. The
 * constructor finds and type-checks each view. unbind nulls them and can run only once.
 */
package com.ixvera.ExamAssist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class ExamListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamListAdapter.ViewHolder target;

  public ExamListAdapter$ViewHolder_ViewBinding(ExamListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or mismatched view type raises an exception that names the quoted field.
    target.ivExamPic = Utils.findRequiredViewAsType(source, R.id.iv_exam_pic, "field 'ivExamPic'", ImageView.class);
    target.tvExamContent = Utils.findRequiredViewAsType(source, R.id.tv_exam_content, "field 'tvExamContent'", TextView.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
    target.llytRootView = Utils.findRequiredViewAsType(source, R.id.llyt_root_view, "field 'llytRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExamListAdapter.ViewHolder target = this.target;
    // target is null only after a previous unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping the old views alive.
    target.ivExamPic = null;
    target.tvExamContent = null;
    target.tvExamTime = null;
    target.llytRootView = null;
  }
}
