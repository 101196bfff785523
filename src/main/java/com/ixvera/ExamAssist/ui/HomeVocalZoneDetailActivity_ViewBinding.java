/*
 * Connects the annotated fields of HomeVocalZoneDetailActivity to views in its layout and routes
 * taps on the back button to onViewClicked. The constructor looks up each view by id under the
 * given root and fails if one is missing or of the wrong type. unbind then clears those fields and
 * the listener, and may be called only once.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeVocalZoneDetailActivity_ViewBinding implements Unbinder {
  private HomeVocalZoneDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewBack;

  public HomeVocalZoneDetailActivity_ViewBinding(HomeVocalZoneDetailActivity target) {
    // The default root is the decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeVocalZoneDetailActivity_ViewBinding(HomeVocalZoneDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.edtInputValue = Utils.findRequiredViewAsType(source, R.id.edt_input_value, "field 'edtInputValue'", EditText.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    viewBack = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    // The debouncing listener stops rapid repeated taps from each calling onViewClicked.
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeVocalZoneDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.edtInputValue = null;
    target.viewNoData = null;
    target.rlvList = null;
    target.stfLayout = null;

    // The listener is removed before the reference is dropped, so the view no longer holds onto
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
