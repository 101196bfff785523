/*
 * Binds the views of ExamOnlineActivity's layout: the constructor looks up eleven views into the
 * activity's fields and attaches a debouncing click listener to seven views. Every one of those
 * listeners forwards to the single target.onViewClicked, so that method must tell the buttons
 * apart by view id. Each view that has a listener is also kept in a view7f... field of this
 * binder, so that unbind can detach it later. Construction must happen after the activity's
 * content view is set. unbind must be called only once: it clears the activity's fields and
 * removes all listeners, and a second call throws.
 */
package com.ixvera.ExamAssist.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.NoScrollGridView;

public class ExamOnlineActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private ExamOnlineActivity target;

  /**
   * These views are held only so that unbind can remove the click listeners attached in the
   * constructor.
   */
  private View view7f0902ad;

  private View view7f0902b1;

  private View view7f0902af;

  private View view7f090526;

  private View view7f0900a1;

  private View view7f0900cb;

  private View view7f0900cc;

  @UiThread
  public ExamOnlineActivity_ViewBinding(ExamOnlineActivity target) {
    // The window's decor view is the search root, so every id below must be somewhere in the
    // inflated content. Call this only after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamOnlineActivity_ViewBinding(final ExamOnlineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another type. A layout change therefore fails here at bind time rather than
    // later with a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.tvExamNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_num, "field 'tvExamNum'", TextView.class);
    target.tvExamEndTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_end_time, "field 'tvExamEndTime'", TextView.class);
    // When a view needs both a field and a click handler, it is found once, cast for the field,
    // and the same reference is reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_btn_play, "field 'ivBtnPlay' and method 'onViewClicked'");
    target.ivBtnPlay = Utils.castView(view, R.id.iv_btn_play, "field 'ivBtnPlay'", ImageView.class);
    view7f0902ad = view;
    // DebouncingOnClickListener drops clicks that arrive while the previous one is still being
    // processed. A quick double tap on play therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seekBarPlayProgress = Utils.findRequiredViewAsType(source, R.id.seek_bar_play_progress, "field 'seekBarPlayProgress'", AppCompatSeekBar.class);
    target.tvExamTimeTask = Utils.findRequiredViewAsType(source, R.id.tv_exam_time_task, "field 'tvExamTimeTask'", TextView.class);
    target.gvDaTiKa = Utils.findRequiredViewAsType(source, R.id.gv_datika, "field 'gvDaTiKa'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_yinyue_yinpin, "field 'ivBtnYinyueYinpin' and method 'onViewClicked'");
    target.ivBtnYinyueYinpin = Utils.castView(view, R.id.iv_btn_yinyue_yinpin, "field 'ivBtnYinyueYinpin'", ImageView.class);
    view7f0902b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_qiyue_yinpin, "field 'ivBtnQiyueYinpin' and method 'onViewClicked'");
    target.ivBtnQiyueYinpin = Utils.castView(view, R.id.iv_btn_qiyue_yinpin, "field 'ivBtnQiyueYinpin'", ImageView.class);
    view7f0902af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvVideo = Utils.findRequiredViewAsType(source, R.id.gv_video, "field 'gvVideo'", NoScrollGridView.class);
    // The back area and the download, start and submit buttons have no field in the activity. They
    // are looked up only to attach the listener, which is why the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    view7f090526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down_load_test_paper, "method 'onViewClicked'");
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_exam, "method 'onViewClicked'");
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view7f0900cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamOnlineActivity target = this.target;
    // Guards against a second unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released; the activity must not touch any of them
    // after unbind.
    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.tvExamNum = null;
    target.tvExamEndTime = null;
    target.ivBtnPlay = null;
    target.seekBarPlayProgress = null;
    target.tvExamTimeTask = null;
    target.gvDaTiKa = null;
    target.ivBtnYinyueYinpin = null;
    target.ivBtnQiyueYinpin = null;
    target.gvVideo = null;

    // Each listener holds a reference to target. Removing the listeners stops clicks from reaching
    // an unbound activity.
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
    view7f0902af.setOnClickListener(null);
    view7f0902af = null;
    view7f090526.setOnClickListener(null);
    view7f090526 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
  }
}
