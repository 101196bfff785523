/*
 * Binds a VocalZoneListViewHolder's category-name TextView and root CardView by id from its row
 * view, and clears both on unbind. Each required lookup fails with the field name in its message
 * when the id is absent or the view has another type.
 */
package com.ixvera.ExamAssist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class VocalZoneAdapter$VocalZoneListViewHolder_ViewBinding implements Unbinder {
  private VocalZoneAdapter.VocalZoneListViewHolder target;

  @UiThread
  public VocalZoneAdapter$VocalZoneListViewHolder_ViewBinding(
      VocalZoneAdapter.VocalZoneListViewHolder target, View source) {
    this.target = target;

    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.cvRootView = Utils.findRequiredViewAsType(source, R.id.cv_root_view, "field 'cvRootView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VocalZoneAdapter.VocalZoneListViewHolder target = this.target;
    // A repeat unbind throws, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryName = null;
    target.cvRootView = null;
  }
}
