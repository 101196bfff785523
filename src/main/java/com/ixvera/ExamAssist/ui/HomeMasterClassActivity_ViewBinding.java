/*
 * Connects HomeMasterClassActivity's title, title-bar and list fields, plus its back-button
 * handler, to views found by id in a source view, and undoes this on unbind. The back area gets a
 * DebouncingOnClickListener that passes the clicked view to onViewClicked.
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

public class HomeMasterClassActivity_ViewBinding implements Unbinder {
  private HomeMasterClassActivity target;

  private View rlytBackView;

  public HomeMasterClassActivity_ViewBinding(HomeMasterClassActivity target) {
    // Uses the activity window's decor view as the search root, so the layout must already be set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public HomeMasterClassActivity_ViewBinding(final HomeMasterClassActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    rlytBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HomeMasterClassActivity target = this.target;
    // unbind clears the target first, so a second call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.rlvList = null;

    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
  }
}
