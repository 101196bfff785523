/*
 * Connects an ExamDynamicListActivity instance to the views of its layout. The constructor looks
 * up each view by id, casts it to the type of the matching field and assigns it, including the
 * no-data text and the list. The back container is also given a debounced click listener that
 * calls onViewClicked. unbind() clears these fields and the listener once, and fails if it is
 * called again.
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

public class ExamDynamicListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(). A null value marks the bindings as already
   * cleared.
   */
  private ExamDynamicListActivity target;

  /**
   * Holds the back view so its listener can be removed later even after the field on the activity
   * is nulled.
   */
  private View rlytBackView;

  @UiThread
  public ExamDynamicListActivity_ViewBinding(ExamDynamicListActivity target) {
    // The default source is the window's decor view, so every id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamDynamicListActivity_ViewBinding(final ExamDynamicListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // A missing view stops binding with an error that names both the field and the click method
    // tied to this id.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    rlytBackView = view;
    // Debouncing makes a quick double tap on back call onViewClicked, and therefore finish(), only
    // once.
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
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamDynamicListActivity target = this.target;
    // The check comes before this.target is cleared, so a second call throws instead of quietly
    // doing nothing.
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

    // Clearing the listener drops the reference chain from the view back to the activity.
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
  }
}
