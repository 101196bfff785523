/*
 * Connects ClassSignUpListActivity's annotated fields to the views in its layout and sends clicks
 * on the back area and the submit button to onViewClicked. The one-argument constructor searches
 * the activity's decor view. The two-argument constructor looks up each ID in the given source
 * view and fails when a required view is missing or has the wrong type. unbind reverses this: it
 * nulls every bound field, detaches both click listeners and throws if it is called a second time.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassSignUpListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterward; unbind checks for that null to detect a second call.
   */
  private ClassSignUpListActivity target;

  /**
   * These two views are kept only so that unbind can remove the click listeners set on them.
   */
  private View rlytBackView;
  private View btnSubmitView;

  public ClassSignUpListActivity_ViewBinding(ClassSignUpListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassSignUpListActivity_ViewBinding(final ClassSignUpListActivity target, View source) {
    this.target = target;

    // Throws, with this description in its message, when the ID is not found in source or the view
    // is not an ImageView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    rlytBackView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvMock = Utils.findRequiredViewAsType(source, R.id.rlv_mock, "field 'rlvMock'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassSignUpListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail at the check above.
    this.target = null;

    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.rlytTitleBar = null;
    target.btnSubmit = null;
    target.tvNoData = null;
    target.viewNoData = null;
    target.rlvMock = null;
    target.stfLayout = null;

    // The listeners are removed through the stored views because the activity's own fields were
    // already nulled above.
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
