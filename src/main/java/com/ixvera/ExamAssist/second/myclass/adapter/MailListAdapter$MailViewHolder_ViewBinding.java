/*
 * Connects the eight views of a member-list row holder, from avatar and badge to phone text, to
 * that holder's fields by view id. The constructor resolves each id in the row view and checks its
 * type. unbind releases the holder and nulls every field.
 */
package com.ixvera.ExamAssist.second.myclass.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class MailListAdapter$MailViewHolder_ViewBinding implements Unbinder {
  private MailListAdapter.MailViewHolder target;

  public MailListAdapter$MailViewHolder_ViewBinding(MailListAdapter.MailViewHolder target, View source) {
    this.target = target;

    // Both images use the same circular view class. A missing id or a view of another type makes
    // the lookup throw when the binding is built, not later.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", CircleImageView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rlytName = Utils.findRequiredViewAsType(source, R.id.rlyt_name, "field 'rlytName'", RelativeLayout.class);
    target.tvOverdueTime = Utils.findRequiredViewAsType(source, R.id.tv_overdue_time, "field 'tvOverdueTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    MailListAdapter.MailViewHolder target = this.target;
    // The holder is read into a local and the field nulled before the view fields are cleared. A
    // repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.ivVip = null;
    target.tvRecord = null;
    target.tvName = null;
    target.tvType = null;
    target.rlytName = null;
    target.tvOverdueTime = null;
    target.tvPhone = null;
  }
}
