/*
 * Connects TestPaperDetailActivity's bound fields and its click handler to views. The constructor
 * looks up each required view by id under the source view and stores it in the activity field. For
 * the four clickable ids it also installs a debouncing listener that forwards to onViewClicked.
 * unbind reverses this by nulling the fields and detaching the listeners, and it throws if the
 * bindings were already cleared.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class TestPaperDetailActivity_ViewBinding implements Unbinder {
  private TestPaperDetailActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View ivBtnPlayView;

  private View rlytBackView;

  private View btnShowAnswerView;

  private View btnDownLoadTestPaperView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public TestPaperDetailActivity_ViewBinding(TestPaperDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestPaperDetailActivity_ViewBinding(final TestPaperDetailActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails if the id is missing or the view has another type, so a layout
    // change shows up at bind time rather than as a null later.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // iv_btn_play is both a field and a click target, so it is looked up once, then cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_btn_play, "field 'ivBtnPlay' and method 'onViewClicked'");
    target.ivBtnPlay = Utils.castView(view, R.id.iv_btn_play, "field 'ivBtnPlay'", ImageView.class);
    ivBtnPlayView = view;
    // The debouncing listener stops rapid repeated taps from each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.seekBarPlayProgress = Utils.findRequiredViewAsType(source, R.id.seek_bar_play_progress, "field 'seekBarPlayProgress'", AppCompatSeekBar.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    rlytBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_answer, "method 'onViewClicked'");
    btnShowAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down_load_test_paper, "method 'onViewClicked'");
    btnDownLoadTestPaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TestPaperDetailActivity target = this.target;
    // target is cleared before the fields are nulled, so a second call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.ivBtnPlay = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.seekBarPlayProgress = null;
    target.webContent = null;

    // Detaching the listeners removes the views' references to the activity through the forwarding
    // callbacks.
    ivBtnPlayView.setOnClickListener(null);
    ivBtnPlayView = null;
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
    btnShowAnswerView.setOnClickListener(null);
    btnShowAnswerView = null;
    btnDownLoadTestPaperView.setOnClickListener(null);
    btnDownLoadTestPaperView = null;
  }
}
