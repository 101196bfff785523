/*
 * Binds EnlargePhotoFragment's ImageView to the required iv_image view in its layout, and clears
 * it in unbind. A second unbind throws.
 */
package com.ixvera.ExamAssist.frag;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class EnlargePhotoFragment_ViewBinding implements Unbinder {
  private EnlargePhotoFragment target;

  public EnlargePhotoFragment_ViewBinding(EnlargePhotoFragment target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    EnlargePhotoFragment target = this.target;
    // The target is set to null on the first unbind, so a repeat call is refused here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
