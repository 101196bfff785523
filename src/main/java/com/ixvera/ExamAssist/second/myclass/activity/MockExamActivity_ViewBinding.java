/*
 * Binds MockExamActivity's view fields to views found under a given root and routes clicks on the
 * back container and the submit button to the activity's onViewClicked. The constructor must run
 * after the activity's layout is in place, because each required lookup throws an
 * IllegalStateException when no view with that id exists or it has the wrong type. unbind reverses
 * the work: it clears the fields and detaches both click listeners, and it may run only once per
 * binding.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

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

public class MockExamActivity_ViewBinding implements Unbinder {
    private MockExamActivity target;
    /**
     * Keeps the back container so unbind can remove its click listener; the submit button is kept
     * in the next field for the same reason.
     */
    private View view7f090526;
    private View view7f0900cc;

    public MockExamActivity_ViewBinding(MockExamActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MockExamActivity_ViewBinding(MockExamActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The view is looked up once and then cast to the field type. The description names both
        // the field and the method, so an error for a missing view points at both users.
        view7f090526 = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
        target.rlytBack = Utils.castView(view7f090526, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
        // still being handled, so a fast double tap reaches onViewClicked once.
        view7f090526.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
        view7f0900cc = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view7f0900cc, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        // Same routing as the back container: both views share onViewClicked, which tells them
        // apart by view id.
        view7f0900cc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
        target.rlvMock = Utils.findRequiredViewAsType(source, R.id.rlv_mock, "field 'rlvMock'", RecyclerView.class);
        target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MockExamActivity target = this.target;
        // target doubles as the "still bound" flag; it is cleared before the fields, so a second
        // unbind throws instead of touching a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rlytBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.rightTitle = null;
        target.rlytTitleBar = null;
        target.btnSubmit = null;
        target.tvNoData = null;
        target.viewNoData = null;
        target.rlvMock = null;
        target.stfLayout = null;

        // Removing the listeners breaks the link from the views back to the anonymous listeners,
        // which hold the binding's target.
        view7f090526.setOnClickListener(null);
        view7f090526 = null;
        view7f0900cc.setOnClickListener(null);
        view7f0900cc = null;
    }
}
