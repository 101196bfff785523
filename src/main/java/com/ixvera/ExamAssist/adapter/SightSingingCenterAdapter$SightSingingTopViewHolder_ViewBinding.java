/*
 * Binds the header row's image button, tab container, two tab buttons, and each tab's label and
 * underline view into the holder by resource id, then nulls them all on unbind. The lookups run in
 * the constructor, so the holder can be used once this object is built. Calling unbind a second
 * time throws.
 */
package com.ixvera.ExamAssist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class SightSingingCenterAdapter$SightSingingTopViewHolder_ViewBinding implements Unbinder {
  private SightSingingCenterAdapter.SightSingingTopViewHolder target;

  public SightSingingCenterAdapter$SightSingingTopViewHolder_ViewBinding(
      SightSingingCenterAdapter.SightSingingTopViewHolder target, View source) {
    this.target = target;

    target.ivBtnGangqin = Utils.findRequiredViewAsType(source, R.id.iv_btn_gangqin, "field 'ivBtnGangqin'", ImageView.class);
    // The tab container and both underline views are bound as plain View with no type check,
    // because their fields are declared as View; every other field must match its declared type.
    target.llytTabView = Utils.findRequiredView(source, R.id.llyt_tab_view, "field 'llytTabView'");
    target.llytTabJianPu = Utils.findRequiredViewAsType(source, R.id.llyt_tab_jianpu, "field 'llytTabJianPu'", LinearLayout.class);
    target.llytTabWuXianPu = Utils.findRequiredViewAsType(source, R.id.llyt_tab_wuxianpu, "field 'llytTabWuXianPu'", LinearLayout.class);
    target.tvJianpu = Utils.findRequiredViewAsType(source, R.id.tv_jianpu, "field 'tvJianpu'", TextView.class);
    target.viewJianpu = Utils.findRequiredView(source, R.id.view_jianpu, "field 'viewJianpu'");
    target.tvWuxianpu = Utils.findRequiredViewAsType(source, R.id.tv_wuxianpu, "field 'tvWuxianpu'", TextView.class);
    target.viewWuxianpu = Utils.findRequiredView(source, R.id.view_wuxianpu, "field 'viewWuxianpu'");
  }

  @Override
  public void unbind() {
    SightSingingCenterAdapter.SightSingingTopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the null check above catch a repeated unbind.
    this.target = null;

    target.ivBtnGangqin = null;
    target.llytTabView = null;
    target.llytTabJianPu = null;
    target.llytTabWuXianPu = null;
    target.tvJianpu = null;
    target.viewJianpu = null;
    target.tvWuxianpu = null;
    target.viewWuxianpu = null;
  }
}
