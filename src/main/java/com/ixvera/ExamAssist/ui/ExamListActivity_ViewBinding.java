/*
 * Connects an ExamListActivity instance to the views of the exam-circle layout it inflates. The
 * constructor finds each view by id, casts it to the type of the matching field and assigns it. It
 * also attaches a debounced click listener to the back container that calls onViewClicked.
 * unbind() nulls those fields and removes the listener, and it can succeed only once per binding.
 */
package com.ixvera.ExamAssist.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ExamListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value here means the bindings are gone.
   */
  private ExamListActivity target;

  /**
   * Kept separately from the activity field so that unbind() can still reach the back view to
   * detach its listener.
   */
  private View rlytBackView;

  @UiThread
  public ExamListActivity_ViewBinding(ExamListActivity target) {
    // Without an explicit source, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamListActivity_ViewBinding(final ExamListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // The view is looked up once without a type, then cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    rlytBackView = view;
    // The debounced listener turns a quick double tap into a single call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvNewsList = Utils.findRequiredViewAsType(source, R.id.rlv_news_list, "field 'rlvNewsList'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    // The no-data text is bound last, but binding order does not matter because every lookup is
    // independent.
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamListActivity target = this.target;
    // The guard comes before any change, so a repeated call throws and leaves nothing
    // half-cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.rlytTitleBar = null;
    target.viewNoData = null;
    target.rlvNewsList = null;
    target.stfLayout = null;
    target.tvNoData = null;

    // Detaching the listener is the last step, and it breaks the view's reference to this
    // activity.
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
  }
}
