/*
 * Fills the five view fields of a TingYinOptionAdapter01.OptionViewHolder from its item view when
 * ButterKnife.bind runs in that holder's constructor, and clears them on unbind. A missing id, or
 * a view of another class than the one named, makes the lookup throw with the field name.
 */
package com.ixvera.ExamAssist.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.CustomImageView65;

public class TingYinOptionAdapter01$OptionViewHolder_ViewBinding implements Unbinder {
  private TingYinOptionAdapter01.OptionViewHolder target;

  public TingYinOptionAdapter01$OptionViewHolder_ViewBinding(TingYinOptionAdapter01.OptionViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CustomImageView65.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    target.tvOptionType = Utils.findRequiredViewAsType(source, R.id.tv_option_type, "field 'tvOptionType'", TextView.class);
    target.cvRootView = Utils.findRequiredViewAsType(source, R.id.cv_root_view, "field 'cvRootView'", CardView.class);
  }

  @Override
  public void unbind() {
    TingYinOptionAdapter01.OptionViewHolder target = this.target;
    // Only one unbind is allowed: target is nulled on the first call, so a repeat throws, and the
    // holder's view fields are all released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvOptionName = null;
    target.tvOptionType = null;
    target.cvRootView = null;
  }
}
