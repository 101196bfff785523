/*
 * Binds a live-course row holder's five view fields to the matching views in its row layout, and
 * clears them in unbind. The constructor must run before unbind, and unbind works only once per
 * binding.
 */
package com.ixvera.ExamAssist.second.myclass.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

import pl.droidsonroids.gif.GifImageView;

public class ClassLiveAdapter$LiveViewHolder_ViewBinding implements Unbinder {
  private ClassLiveAdapter.LiveViewHolder target;

  public ClassLiveAdapter$LiveViewHolder_ViewBinding(ClassLiveAdapter.LiveViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", GifImageView.class);
  }

  @Override
  public void unbind() {
    ClassLiveAdapter.LiveViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views.
    target.tvType = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvTeacher = null;
    target.ivGif = null;
  }
}
