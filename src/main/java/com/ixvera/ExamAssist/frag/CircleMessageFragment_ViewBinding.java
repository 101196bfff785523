/*
 * Binds CircleMessageFragment's tab layout and pager to views found under its layout, and clears
 * both in unbind. Both ids are required in the layout, and unbind may run only once.
 */
package com.ixvera.ExamAssist.frag;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CircleMessageFragment_ViewBinding implements Unbinder {
  private CircleMessageFragment target;

  public CircleMessageFragment_ViewBinding(CircleMessageFragment target, View source) {
    this.target = target;

    target.stlTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tab_layout, "field 'stlTabLayout'", SlidingTabLayout.class);
    target.vpMusicLibrary = Utils.findRequiredViewAsType(source, R.id.vp_music_library, "field 'vpMusicLibrary'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CircleMessageFragment target = this.target;
    // Repeated unbinding is rejected once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTabLayout = null;
    target.vpMusicLibrary = null;
  }
}
