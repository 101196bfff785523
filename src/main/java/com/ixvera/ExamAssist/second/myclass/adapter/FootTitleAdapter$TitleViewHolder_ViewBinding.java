/*
 * Attaches the three views of a foot-title row holder to its fields by view id and clears them
 * again. The constructor looks up and type-checks each view in the row, and unbind nulls the
 * fields; unbind may run only once per binding.
 */
package com.ixvera.ExamAssist.second.myclass.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.CustomRecyclerView;

public class FootTitleAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private FootTitleAdapter.TitleViewHolder target;

  public FootTitleAdapter$TitleViewHolder_ViewBinding(FootTitleAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'rlvContent'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    FootTitleAdapter.TitleViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpen = null;
    target.tvTitle = null;
    target.rlvContent = null;
  }
}
