/*
 * Binds SignUpListActivity's view fields to views in its layout and routes clicks on the back area
 * to target.onViewClicked(). The constructor does every lookup at once. Utils.findRequiredView and
 * findRequiredViewAsType throw if an id is missing or the view has the wrong type. unbind()
 * reverses the work: it clears the fields, detaches the click listener and forgets the activity.
 * It may run only once per binding.
 */
package com.ixvera.ExamAssist.second.exam;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SignUpListActivity_ViewBinding implements Unbinder {
  private SignUpListActivity target;

  /**
   * Holds the back RelativeLayout so that unbind() can remove the click listener placed on it.
   */
  private View view7f090526;

  public SignUpListActivity_ViewBinding(SignUpListActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, or
    // every lookup below fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpListActivity_ViewBinding(final SignUpListActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // One lookup serves both the field and the click handler, and the description names both, so
    // an error for a missing view says what needed it.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    view7f090526 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SignUpListActivity target = this.target;
    // Clearing this.target before the fields means a second call to unbind() finds null here and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.rlytTitleBar = null;
    target.tvNoData = null;
    target.viewNoData = null;
    target.rlvList = null;
    target.stfLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the back
    // view no longer keeps it reachable.
    view7f090526.setOnClickListener(null);
    view7f090526 = null;
  }
}
