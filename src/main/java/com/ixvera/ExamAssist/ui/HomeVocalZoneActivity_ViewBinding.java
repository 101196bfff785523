/*
 * Binds HomeVocalZoneActivity's four view fields to its layout and sends clicks on rlyt_back to
 * the activity's no-argument onViewClicked. unbind undoes both and throws if it is called a second
 * time.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class HomeVocalZoneActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a repeated unbind be detected.
   */
  private HomeVocalZoneActivity target;

  /**
   * The back button view, kept so unbind can detach its listener, since the activity has no field
   * for it.
   */
  private View view7f090526;

  public HomeVocalZoneActivity_ViewBinding(HomeVocalZoneActivity target) {
    // Searches under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeVocalZoneActivity_ViewBinding(final HomeVocalZoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    // Looked up without a cast because the activity's field is declared as a plain View.
    target.viewNoData = Utils.findRequiredView(source, R.id.view_no_data, "field 'viewNoData'");
    target.rlvVocalZone = Utils.findRequiredViewAsType(source, R.id.rlv_vocal_zone, "field 'rlvVocalZone'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    view7f090526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because this activity's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeVocalZoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.viewNoData = null;
    target.rlvVocalZone = null;

    // The listener is cleared through the stored view so it no longer refers to the activity.
    view7f090526.setOnClickListener(null);
    view7f090526 = null;
  }
}
