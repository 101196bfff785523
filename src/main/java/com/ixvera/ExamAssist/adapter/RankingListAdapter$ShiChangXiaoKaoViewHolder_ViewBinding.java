/*
 * Binds the eight ranking-row TextViews of a RankingListAdapter.ShiChangXiaoKaoViewHolder to views
 * found by id under a source view, and clears them again on unbind. The constructor writes
 * straight into the holder's fields, so the holder's setContent can only run after this binding
 * has succeeded.
 */
package com.ixvera.ExamAssist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class RankingListAdapter$ShiChangXiaoKaoViewHolder_ViewBinding implements Unbinder {
    private RankingListAdapter.ShiChangXiaoKaoViewHolder target;

    /**
     * Each lookup uses findRequiredViewAsType, which throws an exception naming the field if the
     * id is missing from the inflated layout or the view is not a TextView, so a layout change
     * that drops one of these ids breaks holder creation.
     */
    public RankingListAdapter$ShiChangXiaoKaoViewHolder_ViewBinding(RankingListAdapter.ShiChangXiaoKaoViewHolder target, View source) {
        this.target = target;

        target.tvMingci = Utils.findRequiredViewAsType(source, R.id.tv_mingci, "field 'tvMingci'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvYueli = Utils.findRequiredViewAsType(source, R.id.tv_yueli, "field 'tvYueli'", TextView.class);
        target.tvLianer = Utils.findRequiredViewAsType(source, R.id.tv_lianer, "field 'tvLianer'", TextView.class);
        target.tvShichang = Utils.findRequiredViewAsType(source, R.id.tv_shichang, "field 'tvShichang'", TextView.class);
        target.tvZhushi = Utils.findRequiredViewAsType(source, R.id.tv_zhushi, "field 'tvZhushi'", TextView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    public void unbind() {
        RankingListAdapter.ShiChangXiaoKaoViewHolder target = this.target;
        // Because target is set to null before the fields are cleared, a second call finds null
        // and throws, so unbind may run at most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMingci = null;
        target.tvName = null;
        target.tvYueli = null;
        target.tvLianer = null;
        target.tvShichang = null;
        target.tvZhushi = null;
        target.tvAdd = null;
        target.tvCount = null;
    }
}
