/*
 * Binds HomeOtherSingActivity's views by id into its fields and sends clicks on the back area and
 * on both play buttons to onViewClicked. Every lookup is required, so this class must be built
 * after the activity's layout is in place. unbind reverses the binding once: it nulls the ten
 * fields and detaches the three click listeners.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class HomeOtherSingActivity_ViewBinding implements Unbinder {
  private HomeOtherSingActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after it has cleared
   * the target's fields.
   */
  private View rlytBackView;

  private View ivBtnPlay2View;

  private View ivBtnPlayView;

  public HomeOtherSingActivity_ViewBinding(HomeOtherSingActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public HomeOtherSingActivity_ViewBinding(final HomeOtherSingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description if the id is missing or the view
    // has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    rlytBackView = view;
    // The debouncing listener ignores a second click that arrives right after the first, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_play2, "field 'ivBtnPlay2' and method 'onViewClicked'");
    target.ivBtnPlay2 = Utils.castView(view, R.id.iv_btn_play2, "field 'ivBtnPlay2'", ImageView.class);
    ivBtnPlay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seekBarPlayProgress = Utils.findRequiredViewAsType(source, R.id.seek_bar_play_progress, "field 'seekBarPlayProgress'", AppCompatSeekBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_play, "field 'ivBtnPlay' and method 'onViewClicked'");
    target.ivBtnPlay = Utils.castView(view, R.id.iv_btn_play, "field 'ivBtnPlay'", ImageView.class);
    ivBtnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeOtherSingActivity target = this.target;
    // A second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlytBack = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.ivBtnPlay2 = null;
    target.seekBarPlayProgress = null;
    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.tvUserName = null;
    target.ivBtnPlay = null;

    // Removing the listeners drops the anonymous listeners that capture the activity.
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
    ivBtnPlay2View.setOnClickListener(null);
    ivBtnPlay2View = null;
    ivBtnPlayView.setOnClickListener(null);
    ivBtnPlayView = null;
  }
}
