/*
 * Wires CreateLiveActivity's view fields and clicks to a view tree. The constructor finds each id
 * in source, casts it and stores it in the activity's fields. For the back area, the right title,
 * the type label and the submit button, it also keeps the view and attaches a debouncing listener
 * that forwards to onViewClicked. unbind nulls the fields, detaches those four listeners and
 * clears target, so calling it again throws.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class CreateLiveActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bound views; null once unbind has run.
     */
    private CreateLiveActivity target;

    /**
     * Kept only so unbind can detach the listeners set on these four views.
     */
    private View rlytBackView;
    private View rightTitleView;
    private View tvTypeView;
    private View btnSubmitView;

    public CreateLiveActivity_ViewBinding(CreateLiveActivity target) {
        // Uses the window's decor view, so the content view must already be in place for the
        // lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    public CreateLiveActivity_ViewBinding(final CreateLiveActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type throws here instead of leaving the field null.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
        target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
        rlytBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        // The right title is both a field and a click target, so its View is stored and given a
        // listener that reaches getRule through onViewClicked.
        view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
        target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
        rightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
        // tv_type gets a listener too, so its clicks also reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        tvTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateLiveActivity target = this.target;
        // Checking and then clearing target first makes a second unbind throw
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rlytBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.rightTitle = null;
        target.rlytTitleBar = null;
        target.tvType = null;
        target.edtTitle = null;
        target.btnSubmit = null;

        // Removing the listeners keeps these views from calling into the activity after unbinding.
        rlytBackView.setOnClickListener(null);
        rlytBackView = null;
        rightTitleView.setOnClickListener(null);
        rightTitleView = null;
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
