/*
 * Looks up the root view, two TextViews and four Buttons of a
 * ScoringCenterAdapter.ScoringCenterViewHolder by id in a source view and assigns them to the
 * holder's fields; unbind releases them.
 */
package com.ixvera.ExamAssist.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class ScoringCenterAdapter$ScoringCenterViewHolder_ViewBinding implements Unbinder {
    private ScoringCenterAdapter.ScoringCenterViewHolder target;

    public ScoringCenterAdapter$ScoringCenterViewHolder_ViewBinding(ScoringCenterAdapter.ScoringCenterViewHolder target,
            View source) {
        this.target = target;

        target.llytRootView = Utils.findRequiredView(source, R.id.llyt_root_view, "field 'llytRootView'");
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.btnScoring = Utils.findRequiredViewAsType(source, R.id.btn_scoring, "field 'btnScoring'", Button.class);
        // These three use camel-case ids unlike the others; each id here must match the holder's
        // @BindView annotation and exist in the layout, or the required lookup throws.
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
        target.btnUnRead = Utils.findRequiredViewAsType(source, R.id.btnUnRead, "field 'btnUnRead'", Button.class);
        target.btnTop = Utils.findRequiredViewAsType(source, R.id.btnTop, "field 'btnTop'", Button.class);
    }

    @Override
    public void unbind() {
        ScoringCenterAdapter.ScoringCenterViewHolder target = this.target;
        // Since target is nulled before the fields, unbind succeeds once and every later call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llytRootView = null;
        target.tvName = null;
        target.tvTime = null;
        target.btnScoring = null;
        target.btnDelete = null;
        target.btnUnRead = null;
        target.btnTop = null;
    }
}
