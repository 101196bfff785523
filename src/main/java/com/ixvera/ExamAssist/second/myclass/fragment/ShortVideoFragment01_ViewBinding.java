/*
 * Looks up ShortVideoFragment01's pager and no-data view by id in a root view and assigns them,
 * then clears them in unbind. Lookup fails when a view is missing or of another type.
 */
package com.ixvera.ExamAssist.second.myclass.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.VerticalViewPager;

public class ShortVideoFragment01_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ShortVideoFragment01 target;

  public ShortVideoFragment01_ViewBinding(ShortVideoFragment01 target, View source) {
    this.target = target;

    target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", VerticalViewPager.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShortVideoFragment01 target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpVideo = null;
    target.viewNoData = null;
  }
}
