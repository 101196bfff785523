/*
 * Binds the guide activity's title, title bar, web view and two text views from a view tree, and
 * routes clicks on four views to the activity's single onViewClicked handler. The constructor does
 * all lookups and wiring, and unbind reverses them. The four view fields exist only so unbind can
 * detach the listeners it attached.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.TopProgressWebView;

public class ExamShiChangGuideActivity_ViewBinding implements Unbinder {
  private ExamShiChangGuideActivity target;

  /**
   * Kept only to clear this view's click listener in unbind; the activity holds its own reference
   * through tvJianPu.
   */
  private View tvJianPuView;
  private View tvWuXianPuView;
  private View rlytBackView;
  private View btnStartExamView;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's inflated layout.
   */
  public ExamShiChangGuideActivity_ViewBinding(ExamShiChangGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception naming the field or method when the id is missing
   * or the view has the wrong type, so a layout change surfaces here, not as a later null.
   */
  public ExamShiChangGuideActivity_ViewBinding(final ExamShiChangGuideActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.webViewExamGuide = Utils.findRequiredViewAsType(source, R.id.web_view_exam_guide, "field 'webViewExamGuide'", TopProgressWebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_jian_pu, "field 'tvJianPu' and method 'onViewClicked'");
    target.tvJianPu = Utils.castView(view, R.id.tv_jian_pu, "field 'tvJianPu'", TextView.class);
    tvJianPuView = view;
    // The debouncing listener collapses rapid repeated taps into one call, so onViewClicked does
    // not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wu_xian_pu, "field 'tvWuXianPu' and method 'onViewClicked'");
    target.tvWuXianPu = Utils.castView(view, R.id.tv_wu_xian_pu, "field 'tvWuXianPu'", TextView.class);
    tvWuXianPuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and start views get only a listener and no activity field, so their message text
    // names just the method.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    rlytBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_exam, "method 'onViewClicked'");
    btnStartExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamShiChangGuideActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.webViewExamGuide = null;
    target.tvJianPu = null;
    target.tvWuXianPu = null;

    tvJianPuView.setOnClickListener(null);
    tvJianPuView = null;
    tvWuXianPuView.setOnClickListener(null);
    tvWuXianPuView = null;
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
    btnStartExamView.setOnClickListener(null);
    btnStartExamView = null;
  }
}
