/*
 * Fills the view fields of a TicketorQueryListAdapter.ExamListViewHolder from its item view when
 * ButterKnife.bind runs for that holder, and clears them again on unbind. Each lookup by id must
 * find a view of the stated class, or findRequiredViewAsType throws with the field name in its
 * message.
 */
package com.ixvera.ExamAssist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class TicketorQueryListAdapter$ExamListViewHolder_ViewBinding implements Unbinder {
  private TicketorQueryListAdapter.ExamListViewHolder target;

  public TicketorQueryListAdapter$ExamListViewHolder_ViewBinding(
      TicketorQueryListAdapter.ExamListViewHolder target, View source) {
    this.target = target;

    target.ivExamPic = Utils.findRequiredViewAsType(source, R.id.iv_exam_pic, "field 'ivExamPic'", ImageView.class);
    target.tvExamContent = Utils.findRequiredViewAsType(source, R.id.tv_exam_content, "field 'tvExamContent'", TextView.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
    target.tvIsPublish = Utils.findRequiredViewAsType(source, R.id.tv_ispublish, "field 'tvIsPublish'", TextView.class);
    target.llytRootView = Utils.findRequiredViewAsType(source, R.id.llyt_root_view, "field 'llytRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TicketorQueryListAdapter.ExamListViewHolder target = this.target;
    // unbind works once: a second call finds target already null and throws, and the nulled fields
    // leave the holder with no references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExamPic = null;
    target.tvExamContent = null;
    target.tvExamTime = null;
    target.tvIsPublish = null;
    target.llytRootView = null;
  }
}
