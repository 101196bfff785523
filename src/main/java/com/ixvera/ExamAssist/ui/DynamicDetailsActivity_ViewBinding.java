/*
 * Connects DynamicDetailsActivity's annotated fields to views in its layout and forwards taps on
 * the sign-up text and the back area to the activity's onClick. The constructor resolves every
 * field from a root view and throws if an id is absent or the view has the wrong type. unbind
 * reverses this by nulling the fields and detaching both listeners, and it may be called only
 * once.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class DynamicDetailsActivity_ViewBinding implements Unbinder {
    private DynamicDetailsActivity target;

    private View signupView;
    private View backView;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set
     * when this runs.
     */
    public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can call back into it.
     */
    public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
        this.target = target;

        target.ivExamPic = Utils.findRequiredViewAsType(source, R.id.iv_exam_pic, "field 'ivExamPic'", ImageView.class);
        View view;
        // The description string ends up in the exception message if the view is not found.
        view = Utils.findRequiredView(source, R.id.tv_signup, "field 'tvSignup' and method 'onClick'");
        target.tvSignup = Utils.castView(view, R.id.tv_signup, "field 'tvSignup'", TextView.class);
        // Kept so unbind can remove the listener after the activity's field has been cleared.
        signupView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // then passes the view to onClick, whose switch tells the two sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onClick'");
        target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.webViewDetails = Utils.findRequiredViewAsType(source, R.id.web_view_detail, "field 'webViewDetails'", WebView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
        target.layoutTopImage = Utils.findRequiredViewAsType(source, R.id.layout_top_image, "field 'layoutTopImage'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DynamicDetailsActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws instead of touching cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivExamPic = null;
        target.tvSignup = null;
        target.rlytBack = null;
        target.rlytTitleBar = null;
        target.tvTitle = null;
        target.webViewDetails = null;
        target.ivBack = null;
        target.ivRight = null;
        target.rightTitle = null;
        target.tvNoData = null;
        target.viewNoData = null;
        target.layoutTopImage = null;

        // Detaching the listeners drops their references back to the activity.
        signupView.setOnClickListener(null);
        signupView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
