/*
 * Fills the header holder's text view from the row layout when the holder is constructed, and
 * clears it again on unbind, following ButterKnife's Unbinder contract.
 */
package com.ixvera.ExamAssist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class MusicCategoryAdapter$MusicCategoryHeaderViewHolder_ViewBinding implements Unbinder {
  private MusicCategoryAdapter.MusicCategoryHeaderViewHolder target;

  public MusicCategoryAdapter$MusicCategoryHeaderViewHolder_ViewBinding(
      MusicCategoryAdapter.MusicCategoryHeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks tv_header or if that view is not a
    // TextView, so a layout mismatch fails here rather than at first use.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    MusicCategoryAdapter.MusicCategoryHeaderViewHolder target = this.target;
    // A second unbind call throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
