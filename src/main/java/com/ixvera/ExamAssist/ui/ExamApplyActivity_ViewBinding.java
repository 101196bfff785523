/*
 * Resolves ExamApplyActivity's nine annotated view fields from a root view and installs click
 * listeners on four views, each forwarding to onViewClicked. The two exam type views are stored in
 * fields and are also clickable. The back area and the pay button are looked up only to attach
 * listeners and fill no activity field. unbind must run only once: it nulls the fields, removes
 * the four listeners and marks the binding as cleared.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class ExamApplyActivity_ViewBinding implements Unbinder {
    private ExamApplyActivity target;

    /**
     * References to the clickable views, held so unbind can detach their listeners.
     */
    private View mainExamTypeView;
    private View addExamTypeView;
    private View backView;
    private View payOnlineView;

    /**
     * Searches from the decor view, which finds the form views once the activity's content view is
     * in place.
     */
    public ExamApplyActivity_ViewBinding(ExamApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExamApplyActivity_ViewBinding(final ExamApplyActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
        target.edtInputName = Utils.findRequiredViewAsType(source, R.id.edt_input_name, "field 'edtInputName'", EditText.class);
        target.edtInputPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_phone, "field 'edtInputPhone'", EditText.class);
        View view;
        // The view is looked up once and then cast, so one lookup serves both the field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_main_exam_type, "field 'tvMainExamType' and method 'onViewClicked'");
        target.tvMainExamType = Utils.castView(view, R.id.tv_main_exam_type, "field 'tvMainExamType'", TextView.class);
        mainExamTypeView = view;
        // Each listener passes the clicked view itself, and onViewClicked switches on its id to
        // pick the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtMainExamSong = Utils.findRequiredViewAsType(source, R.id.edt_main_exam_song, "field 'edtMainExamSong'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_add_exam_type, "field 'tvAddExamType' and method 'onViewClicked'");
        target.tvAddExamType = Utils.castView(view, R.id.tv_add_exam_type, "field 'tvAddExamType'", TextView.class);
        addExamTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtAddExamSong = Utils.findRequiredViewAsType(source, R.id.edt_add_exam_song, "field 'edtAddExamSong'", EditText.class);
        target.tvApplyPrice = Utils.findRequiredViewAsType(source, R.id.tv_apply_price, "field 'tvApplyPrice'", TextView.class);
        // No field receives this view. The description names only the method, which is what a
        // not-found error will report.
        view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay_online, "method 'onViewClicked'");
        payOnlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExamApplyActivity target = this.target;
        // Throws if unbind has already run, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlytTitleBar = null;
        target.edtInputName = null;
        target.edtInputPhone = null;
        target.tvMainExamType = null;
        target.edtMainExamSong = null;
        target.tvAddExamType = null;
        target.edtAddExamSong = null;
        target.tvApplyPrice = null;

        // Removing the listeners stops taps on views that are still attached from reaching the
        // activity after unbinding.
        mainExamTypeView.setOnClickListener(null);
        mainExamTypeView = null;
        addExamTypeView.setOnClickListener(null);
        addExamTypeView = null;
        backView.setOnClickListener(null);
        backView = null;
        payOnlineView.setOnClickListener(null);
        payOnlineView = null;
    }
}
