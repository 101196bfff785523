/*
 * Binds HomeVocalMusicActivity's four view fields to views in its layout and attaches a click
 * listener to five views. Every listener forwards to the activity's onViewClicked with the clicked
 * view. None of the clickable views has a field in the activity, so each is kept here for unbind
 * to detach. unbind nulls the fields, removes the listeners, and may run only once.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class HomeVocalMusicActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings. It is null after unbind, which makes a second unbind
   * throw.
   */
  private HomeVocalMusicActivity target;

  /**
   * The back button view, kept only so unbind can remove its listener.
   */
  private View view7f090526;

  /**
   * The want-to-sing tile, kept for listener removal.
   */
  private View view7f0903f1;

  /**
   * The scoring-center tile, kept for listener removal.
   */
  private View view7f0903d1;

  /**
   * The vocal-zone tile, kept for listener removal.
   */
  private View view7f0903ee;

  /**
   * The lyrics-read tile, kept for listener removal.
   */
  private View view7f0903b7;

  public HomeVocalMusicActivity_ViewBinding(HomeVocalMusicActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeVocalMusicActivity_ViewBinding(final HomeVocalMusicActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, and the message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    // Only the click method is bound to this id, so the view is looked up untyped and no activity
    // field is set.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    view7f090526 = view;
    // The debouncing listener drops rapid repeat taps. The view is passed so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_want_to_sing, "method 'onViewClicked'");
    view7f0903f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_scoring_center, "method 'onViewClicked'");
    view7f0903d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_vocal_zone, "method 'onViewClicked'");
    view7f0903ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_lyrics_read, "method 'onViewClicked'");
    view7f0903b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeVocalMusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.viewNoData = null;
    target.rlvList = null;

    // Removing each listener drops the reference it holds back to the activity through target.
    view7f090526.setOnClickListener(null);
    view7f090526 = null;
    view7f0903f1.setOnClickListener(null);
    view7f0903f1 = null;
    view7f0903d1.setOnClickListener(null);
    view7f0903d1 = null;
    view7f0903ee.setOnClickListener(null);
    view7f0903ee = null;
    view7f0903b7.setOnClickListener(null);
    view7f0903b7 = null;
  }
}
