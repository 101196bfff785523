/*
 * Binds the tvHeader field of a VocalZoneHeaderViewHolder to the R.id.tv_header TextView in its
 * row and clears it on unbind; the lookup throws if that view is missing or is not a TextView.
 */
package com.ixvera.ExamAssist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class VocalZoneAdapter$VocalZoneHeaderViewHolder_ViewBinding implements Unbinder {
  private VocalZoneAdapter.VocalZoneHeaderViewHolder target;

  @UiThread
  public VocalZoneAdapter$VocalZoneHeaderViewHolder_ViewBinding(
      VocalZoneAdapter.VocalZoneHeaderViewHolder target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VocalZoneAdapter.VocalZoneHeaderViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
