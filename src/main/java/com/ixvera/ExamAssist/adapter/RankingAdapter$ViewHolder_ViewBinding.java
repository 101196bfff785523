/*
 * Finds the ranking row's number, name, score and detail text views in the row view and assigns
 * them to the holder, then nulls all four on unbind.
 */
package com.ixvera.ExamAssist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class RankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankingAdapter.ViewHolder target;

  public RankingAdapter$ViewHolder_ViewBinding(RankingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    // Each lookup throws if the layout lacks the id or the view is not a TextView.
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    RankingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the first unbind succeeds, and any later call throws because target is now null.
    this.target = null;

    target.tvNumber = null;
    target.tvName = null;
    target.tvGrade = null;
    target.tvDetail = null;
  }
}
