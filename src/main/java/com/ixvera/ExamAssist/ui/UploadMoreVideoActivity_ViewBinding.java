/*
 * Binds the activity's annotated view fields to views found in the layout and sends clicks on five
 * of them to the activity's single onViewClicked handler. Every lookup happens once, in the
 * constructor. unbind reverses the work by nulling the fields and removing the listeners, and it
 * may run only once.
 */
package com.ixvera.ExamAssist.ui;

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

public class UploadMoreVideoActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; the null value is also how a second unbind call is detected.
     */
    private UploadMoreVideoActivity target;

    /**
     * These five references are kept only so unbind can detach the listeners it attached.
     */
    private View rlytBackClickView;
    private View ivVideoClickView;
    private View tvPowerClickView;
    private View tvTypeClickView;
    private View btnSubmitClickView;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set when this runs.
     */
    public UploadMoreVideoActivity_ViewBinding(UploadMoreVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing or has the wrong view type; the quoted text
     * names the field and method for that error message.
     */
    public UploadMoreVideoActivity_ViewBinding(final UploadMoreVideoActivity target, View source) {
        this.target = target;

        target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
        target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
        rlytBackClickView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has
        // been handled, so a fast double tap on a button reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
        target.edtExplain = Utils.findRequiredViewAsType(source, R.id.edt_explain, "field 'edtExplain'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
        target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        ivVideoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_power, "field 'tvPower' and method 'onViewClicked'");
        target.tvPower = Utils.castView(view, R.id.tv_power, "field 'tvPower'", TextView.class);
        tvPowerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        tvTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtVipPrice = Utils.findRequiredViewAsType(source, R.id.edt_vip_price, "field 'edtVipPrice'", EditText.class);
        target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
        target.edtNoVipPrice = Utils.findRequiredViewAsType(source, R.id.edt_no_vip_price, "field 'edtNoVipPrice'", EditText.class);
        target.rlNoVip = Utils.findRequiredViewAsType(source, R.id.rl_no_vip, "field 'rlNoVip'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UploadMoreVideoActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlytTitleBar = null;
        target.ivBack = null;
        target.rlytBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.edtTitle = null;
        target.edtExplain = null;
        target.ivVideo = null;
        target.tvPower = null;
        target.tvType = null;
        target.btnSubmit = null;
        target.edtVipPrice = null;
        target.rlVip = null;
        target.edtNoVipPrice = null;
        target.rlNoVip = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable after unbinding.
        rlytBackClickView.setOnClickListener(null);
        rlytBackClickView = null;
        ivVideoClickView.setOnClickListener(null);
        ivVideoClickView = null;
        tvPowerClickView.setOnClickListener(null);
        tvPowerClickView = null;
        tvTypeClickView.setOnClickListener(null);
        tvTypeClickView = null;
        btnSubmitClickView.setOnClickListener(null);
        btnSubmitClickView = null;
    }
}
