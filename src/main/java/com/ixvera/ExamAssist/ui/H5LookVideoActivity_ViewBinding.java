/*
 * Butter Knife binding for H5LookVideoActivity: the constructor looks up each view by id in the
 * given root, assigns it to the matching activity field, and gives the back area a debounced click
 * listener that calls onViewClicked. unbind reverses this by clearing the fields and the listener,
 * and may run only once per binding.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class H5LookVideoActivity_ViewBinding implements Unbinder {
  private H5LookVideoActivity target;

  private View rlytBackView;

  /**
   * With no root given, views are searched in the window's decor view, so the activity's layout
   * must already be set.
   */
  public H5LookVideoActivity_ViewBinding(H5LookVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public H5LookVideoActivity_ViewBinding(final H5LookVideoActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.gsy_video_player, "field 'gsyVideoPlayer'", StandardGSYVideoPlayer.class);
    View view;
    // The description strings appear only in the exception thrown when an id is missing or its
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    rlytBackView = view;
    // Debouncing means a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivClick = Utils.findRequiredViewAsType(source, R.id.iv_click, "field 'ivClick'", ImageView.class);
  }

  @Override
  public void unbind() {
    H5LookVideoActivity target = this.target;
    // target is null after the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.rlytTitleBar = null;
    target.gsyVideoPlayer = null;
    target.rlytBack = null;
    target.ivClick = null;

    // The view is kept in its own field because target.rlytBack has already been cleared above.
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
  }
}
