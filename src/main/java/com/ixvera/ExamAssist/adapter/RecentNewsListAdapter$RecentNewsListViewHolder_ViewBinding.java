/*
 * Connects a RecentNewsListAdapter.RecentNewsListViewHolder to its root view and three TextViews
 * found by id inside a source view, and sets those fields back to null on unbind.
 */
package com.ixvera.ExamAssist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class RecentNewsListAdapter$RecentNewsListViewHolder_ViewBinding implements Unbinder {
    private RecentNewsListAdapter.RecentNewsListViewHolder target;

    public RecentNewsListAdapter$RecentNewsListViewHolder_ViewBinding(RecentNewsListAdapter.RecentNewsListViewHolder target, View source) {
        this.target = target;

        // The root is fetched with findRequiredView rather than the typed variant because the
        // holder declares it as a plain View; both variants throw if the id is missing.
        target.llytRootView = Utils.findRequiredView(source, R.id.llyt_root_view, "field 'llytRootView'");
        target.tvNewsUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_news_user_info, "field 'tvNewsUserInfo'", TextView.class);
        target.tvNewsDetail = Utils.findRequiredViewAsType(source, R.id.tv_news_detail, "field 'tvNewsDetail'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        RecentNewsListAdapter.RecentNewsListViewHolder target = this.target;
        // Clearing target before the fields makes any later unbind throw instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llytRootView = null;
        target.tvNewsUserInfo = null;
        target.tvNewsDetail = null;
        target.tvTime = null;
    }
}
