/*
 * Butter Knife binding that finds the vertical pager in the activity's view tree, assigns it to
 * target.vpVideo, and clears that field again on unbind.
 */
package com.ixvera.ExamAssist.second.video.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.VerticalViewPager;

public class VideoGoodsActivity_ViewBinding implements Unbinder {
  private VideoGoodsActivity target;

  public VideoGoodsActivity_ViewBinding(VideoGoodsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VideoGoodsActivity_ViewBinding(VideoGoodsActivity target, View source) {
    this.target = target;

    target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", VerticalViewPager.class);
  }

  @Override
  public void unbind() {
    VideoGoodsActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpVideo = null;
  }
}
