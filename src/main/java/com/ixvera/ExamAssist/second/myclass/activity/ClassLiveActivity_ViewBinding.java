/*
 * Fills ClassLiveActivity's view fields with views found by id under a root view, and sends clicks
 * on the back area and the submit button to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that root. Each lookup is required, so a missing id or a view of
 * the wrong type fails at once, and the quoted field text names the culprit in the error. The two
 * clickable views are also kept in their own fields so unbind can remove their listeners. unbind
 * clears everything and works only once.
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

public class ClassLiveActivity_ViewBinding implements Unbinder {
  private ClassLiveActivity target;

  private View rlytBackView;

  private View btnSubmitView;

  public ClassLiveActivity_ViewBinding(ClassLiveActivity target) {
    // Uses the activity window's whole decor view as the search root, so any view in the content
    // layout or the title bar can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ClassLiveActivity_ViewBinding(final ClassLiveActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // This view needs both a typed field and a click listener, so it is looked up first and then
    // cast, instead of through findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    rlytBackView = view;
    // The debouncing listener drops a click that follows another too closely, so a fast double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvLive = Utils.findRequiredViewAsType(source, R.id.rlv_live, "field 'rlvLive'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassLiveActivity target = this.target;
    // target is set to null just below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.rlvLive = null;
    target.stfLayout = null;

    // The listeners hold the activity through the final target they capture, so removing them
    // releases the activity along with the nulled fields.
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
