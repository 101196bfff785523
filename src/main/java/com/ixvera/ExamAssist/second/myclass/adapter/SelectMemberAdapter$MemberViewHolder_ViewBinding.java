/*
 * Binds the seven views of a SelectMemberAdapter.MemberViewHolder row (select mark, avatar, VIP
 * badge, name, type, name layout, phone) to the holder's fields. unbind() nulls those fields and
 * may be called only once.
 */
package com.ixvera.ExamAssist.second.myclass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class SelectMemberAdapter$MemberViewHolder_ViewBinding implements Unbinder {
    private SelectMemberAdapter.MemberViewHolder target;

    public SelectMemberAdapter$MemberViewHolder_ViewBinding(SelectMemberAdapter.MemberViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if its id is not in the row layout,
        // so every one of these ids must exist in item_select_member.
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.rlytName = Utils.findRequiredViewAsType(source, R.id.rlyt_name, "field 'rlytName'", RelativeLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectMemberAdapter.MemberViewHolder target = this.target;
        // target is the marker for "still bound"; once it is null, any later unbind() call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSelect = null;
        target.ivHeader = null;
        target.ivVip = null;
        target.tvName = null;
        target.tvType = null;
        target.rlytName = null;
        target.tvPhone = null;
    }
}
