/*
 * Connects an ExamCircleActivity instance to the views of its inflated layout. The constructor
 * looks up each view by resource id, casts it to the type of the matching field and stores it on
 * the activity. The back container is also given a click listener that calls the activity's
 * onViewClicked. unbind() undoes all of this once, clearing the fields and the listener so the
 * views no longer hold the activity.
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

public class ExamCircleActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind(), which is how a second unbind() call
   * is detected.
   */
  private ExamCircleActivity target;

  /**
   * Kept so that unbind() can remove the click listener from this exact view.
   */
  private View rlytBackView;

  @UiThread
  public ExamCircleActivity_ViewBinding(ExamCircleActivity target) {
    // With no source view given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamCircleActivity_ViewBinding(final ExamCircleActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // The view is fetched untyped first because it is used twice: it is cast into the field, and
    // it receives the click listener.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    rlytBackView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps makes a single
    // onViewClicked call.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamCircleActivity target = this.target;
    // Unbinding twice fails here, before any field has been touched.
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

    // Removing the listener means the view no longer holds the inner listener, which in turn holds
    // the activity.
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
  }
}
