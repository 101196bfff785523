/*
 * Looks up the category row's name text and card container in the inflated view and stores them on
 * the holder. On unbind it nulls both, so the holder must not be used after that.
 */
package com.ixvera.ExamAssist.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class MusicCategoryAdapter$MusicCategoryListViewHolder_ViewBinding implements Unbinder {
  private MusicCategoryAdapter.MusicCategoryListViewHolder target;

  public MusicCategoryAdapter$MusicCategoryListViewHolder_ViewBinding(
      MusicCategoryAdapter.MusicCategoryListViewHolder target, View source) {
    this.target = target;

    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    // Both lookups must succeed, or construction throws before the holder can be used.
    target.cvRootView = Utils.findRequiredViewAsType(source, R.id.cv_root_view, "field 'cvRootView'", CardView.class);
  }

  @Override
  public void unbind() {
    MusicCategoryAdapter.MusicCategoryListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated unbind fails at the check above instead of silently
    // nulling the fields again.
    this.target = null;

    target.tvCategoryName = null;
    target.cvRootView = null;
  }
}
