/*
 * Connects HomeWantToSingActivity to its layout. The constructor looks up the title, title bar,
 * tab layout and pager by id and stores them in the activity's fields, then routes taps on the
 * back row to onViewClicked; unbind undoes both, once.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeWantToSingActivity_ViewBinding implements Unbinder {
  private HomeWantToSingActivity target;

  /**
   * Kept only for unbind, because the back row has no activity field through which its listener
   * could later be removed.
   */
  private View rlytBackView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set or the required
   * lookups fail.
   */
  public HomeWantToSingActivity_ViewBinding(HomeWantToSingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeWantToSingActivity_ViewBinding(final HomeWantToSingActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.stlTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tab_layout, "field 'stlTabLayout'", SlidingTabLayout.class);
    target.vpMusicLibrary = Utils.findRequiredViewAsType(source, R.id.vp_music_library, "field 'vpMusicLibrary'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    rlytBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeWantToSingActivity target = this.target;
    // The null check on target is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.stlTabLayout = null;
    target.vpMusicLibrary = null;

    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
  }
}
