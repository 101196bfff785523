/*
 * Connects the activity's annotated view fields to views in a layout and routes clicks on the back
 * area and the submit button to the activity's onClick. The constructor looks up each view by id
 * and fails at once if one is missing or of another type. It also keeps the two clickable views so
 * that unbind can detach their listeners. unbind clears every bound field on the activity and may
 * be called only once.
 */
package com.ixvera.ExamAssist.second.exam;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RankingSignUpActivity_ViewBinding implements Unbinder {
    private RankingSignUpActivity target;

    private View rlytBackView;

    private View btnSubmitView;

    public RankingSignUpActivity_ViewBinding(RankingSignUpActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public RankingSignUpActivity_ViewBinding(final RankingSignUpActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type; the quoted text names the field
        // in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        View view;
        // Found as a plain View first so the same reference can be cast into the field and also
        // kept for removing its listener in unbind.
        view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onClick'");
        target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
        rlytBackView = view;
        // The debouncing listener drops rapid repeated clicks, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
        target.rlvTabContent = Utils.findRequiredViewAsType(source, R.id.rlv_tabContent, "field 'rlvTabContent'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
        target.rlvNewsList = Utils.findRequiredViewAsType(source, R.id.rlv_news_list, "field 'rlvNewsList'", RecyclerView.class);
        target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
        target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
        target.tvMingci = Utils.findRequiredViewAsType(source, R.id.tv_mingci, "field 'tvMingci'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvYueli = Utils.findRequiredViewAsType(source, R.id.tv_yueli, "field 'tvYueli'", TextView.class);
        target.tvLianer = Utils.findRequiredViewAsType(source, R.id.tv_lianer, "field 'tvLianer'", TextView.class);
        target.tvShichang = Utils.findRequiredViewAsType(source, R.id.tv_shichang, "field 'tvShichang'", TextView.class);
        target.tvZhushi = Utils.findRequiredViewAsType(source, R.id.tv_zhushi, "field 'tvZhushi'", TextView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        // Same pattern as the back area: the view is kept in btnSubmitView and its clicks go to
        // the activity's onClick.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RankingSignUpActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the state is marked unbound even if a later step throws.
        this.target = null;

        target.ivBack = null;
        target.rlytBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.rightTitle = null;
        target.rlytTitleBar = null;
        target.rlvTabContent = null;
        target.tvNoData = null;
        target.viewNoData = null;
        target.rlvNewsList = null;
        target.stfLayout = null;
        target.llytTitle = null;
        target.tvMingci = null;
        target.tvName = null;
        target.tvYueli = null;
        target.tvLianer = null;
        target.tvShichang = null;
        target.tvZhushi = null;
        target.tvAdd = null;
        target.tvCount = null;
        target.btnSubmit = null;

        // Removing the listeners drops their captured reference to the activity; without this the
        // views would keep the activity reachable.
        rlytBackView.setOnClickListener(null);
        rlytBackView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
