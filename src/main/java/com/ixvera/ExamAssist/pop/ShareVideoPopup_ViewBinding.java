/*
 * Binds ShareVideoPopup's five view fields to views found under the inflated root and nulls them
 * again on unbind. ButterKnife.bind(this, view) in ShareVideoPopup.init finds this class by its
 * name.
 */
package com.ixvera.ExamAssist.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class ShareVideoPopup_ViewBinding implements Unbinder {
  private ShareVideoPopup target;

  public ShareVideoPopup_ViewBinding(ShareVideoPopup target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field so a layout mismatch is easy to trace.
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.rlPop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rlPop'", LinearLayout.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareVideoPopup target = this.target;
    // The target is cleared before the fields are nulled, so any second unbind call throws instead
    // of touching the popup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.rlPop = null;
    target.tvWx = null;
    target.tvCircle = null;
    target.tvQq = null;
  }
}
