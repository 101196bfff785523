/*
 * Fills five TipsPopup view fields from a root view: the title, content, cancel and submit text
 * views and the llyt_pop container. unbind nulls the same five fields.
 */
package com.ixvera.ExamAssist.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class TipsPopup_ViewBinding implements Unbinder {
  private TipsPopup target;

  public TipsPopup_ViewBinding(TipsPopup target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the root or the view has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TipsPopup target = this.target;
    // A second unbind fails here because the target reference was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancel = null;
    target.tvSubmit = null;
    target.llytPop = null;
    target.tvContent = null;
  }
}
