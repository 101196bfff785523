/*
 * Connects a history row holder to its layout. The constructor stores four views found by id in
 * the holder's fields, and unbind sets them to null, failing if it is called a second time.
 */
package com.ixvera.ExamAssist.second.myclass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class FootContentAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private FootContentAdapter.ContentViewHolder target;

  public FootContentAdapter$ContentViewHolder_ViewBinding(FootContentAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tvWatchNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    FootContentAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later unbind fail at the check above.
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvWatchNum = null;
    target.tvTime = null;
  }
}
