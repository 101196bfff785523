/*
 * Binds the picture, name, view-count and time views of a browse row holder to its fields by view
 * id, and unbinds them by nulling each field. unbind clears its own holder reference first, so a
 * second call throws.
 */
package com.ixvera.ExamAssist.second.myclass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class MemberBrowseAdapter$BrowseViewHolder_ViewBinding implements Unbinder {
  private MemberBrowseAdapter.BrowseViewHolder target;

  public MemberBrowseAdapter$BrowseViewHolder_ViewBinding(MemberBrowseAdapter.BrowseViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class,
    // so the layout and the field types must agree.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tvWatchNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberBrowseAdapter.BrowseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvWatchNum = null;
    target.tvTime = null;
  }
}
