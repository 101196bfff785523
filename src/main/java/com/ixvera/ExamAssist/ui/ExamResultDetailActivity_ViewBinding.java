/*
 * Binds twenty views of ExamResultDetailActivity's layout to its @BindView fields. Clicks on the
 * back area and on the watch button go to onViewClicked through debouncing listeners. Those two
 * views are held in this binder so that unbind can detach their listeners. unbind then clears
 * every field and may run only once.
 */
package com.ixvera.ExamAssist.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ExamResultDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which also serves as the already-unbound marker.
   */
  private ExamResultDetailActivity target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  private View view7f090526;

  private View view7f0900d3;

  @UiThread
  public ExamResultDetailActivity_ViewBinding(ExamResultDetailActivity target) {
    // Using the decor view as the root means the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamResultDetailActivity_ViewBinding(final ExamResultDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException here, with the quoted field
    // name in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back area is both a field and a click target, so it is found once and that reference is
    // used for the cast and the listener.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    view7f090526 = view;
    // The debouncing listener ignores a repeat click that arrives while the previous one is still
    // being handled, so a double tap does not call onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGrade1 = Utils.findRequiredViewAsType(source, R.id.tv_grade1, "field 'tvGrade1'", TextView.class);
    target.tvGrade2 = Utils.findRequiredViewAsType(source, R.id.tv_grade2, "field 'tvGrade2'", TextView.class);
    target.tvGrade3 = Utils.findRequiredViewAsType(source, R.id.tv_grade3, "field 'tvGrade3'", TextView.class);
    target.tvGrade4 = Utils.findRequiredViewAsType(source, R.id.tv_grade4, "field 'tvGrade4'", TextView.class);
    target.tvGrade5 = Utils.findRequiredViewAsType(source, R.id.tv_grade5, "field 'tvGrade5'", TextView.class);
    target.tvTotalGrade = Utils.findRequiredViewAsType(source, R.id.tv_total_grade, "field 'tvTotalGrade'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    // btnWatch follows the same pattern; onViewClicked tells the two click sources apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.btn_watch, "field 'btnWatch' and method 'onViewClicked'");
    target.btnWatch = Utils.castView(view, R.id.btn_watch, "field 'btnWatch'", Button.class);
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tvTitle5'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamResultDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlytTitleBar = null;
    target.tvName = null;
    target.tvGrade1 = null;
    target.tvGrade2 = null;
    target.tvGrade3 = null;
    target.tvGrade4 = null;
    target.tvGrade5 = null;
    target.tvTotalGrade = null;
    target.tvRanking = null;
    target.btnWatch = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target.tvTitle5 = null;
    target.llEmpty = null;

    // Detaching the listeners drops their reference to the activity, so no click can reach it
    // after unbind.
    view7f090526.setOnClickListener(null);
    view7f090526 = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
  }
}
