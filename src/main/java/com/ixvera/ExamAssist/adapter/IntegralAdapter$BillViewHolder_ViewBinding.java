/*
 * Connects a BillViewHolder to its row views. The constructor looks up the type, time and amount
 * text views by id and stores them in the holder, and unbind clears them again. ButterKnife.bind
 * in the holder constructor finds this class by its name.
 */
package com.ixvera.ExamAssist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class IntegralAdapter$BillViewHolder_ViewBinding implements Unbinder {
    private IntegralAdapter.BillViewHolder target;

    public IntegralAdapter$BillViewHolder_ViewBinding(IntegralAdapter.BillViewHolder target, View source) {
        this.target = target;

        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        IntegralAdapter.BillViewHolder target = this.target;
        // Because target is cleared before the fields, a second unbind fails here instead of
        // repeating silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvType = null;
        target.tvTime = null;
        target.tvMoney = null;
    }
}
