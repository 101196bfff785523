/*
 * Binds a sign-up row holder's seven view fields to views in its row layout and nulls them in
 * unbind. Each field is looked up by id and checked against its declared class, so a layout change
 * that removes or retypes a view fails when the holder is built. unbind may be called once only.
 */
package com.ixvera.ExamAssist.second.myclass.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class ClassSignUpAdapter$SignUpViewHolder_ViewBinding implements Unbinder {
  private ClassSignUpAdapter.SignUpViewHolder target;

  public ClassSignUpAdapter$SignUpViewHolder_ViewBinding(ClassSignUpAdapter.SignUpViewHolder target,
      View source) {
    this.target = target;

    // ivHeader and ivVip are both looked up as CircleImageView, so the layout must use that class
    // for both ids.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", CircleImageView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlytName = Utils.findRequiredViewAsType(source, R.id.rlyt_name, "field 'rlytName'", RelativeLayout.class);
    target.tvOverdueTime = Utils.findRequiredViewAsType(source, R.id.tv_overdue_time, "field 'tvOverdueTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassSignUpAdapter.SignUpViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's hold on the row views.
    target.ivHeader = null;
    target.ivVip = null;
    target.tvRecord = null;
    target.tvName = null;
    target.rlytName = null;
    target.tvOverdueTime = null;
    target.tvPhone = null;
  }
}
