/*
 * Wires CreateExamActivity's view fields and click handling to a view tree. The constructor looks
 * up each id in source, casts it and stores it in the matching activity field. For the back area,
 * both type rows, the submit button and the cover image, it also keeps the view and installs a
 * debouncing listener that forwards to onViewClicked. unbind reverses this by nulling the fields,
 * detaching those five listeners and clearing target, so a second unbind throws.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class CreateExamActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are written; unbind sets it to null, which marks the bindings as
     * cleared.
     */
    private CreateExamActivity target;

    /**
     * Clickable views kept only so unbind can remove the listeners installed on them.
     */
    private View rlytBackView;
    private View rlytBasicView;
    private View rlytMajorView;
    private View btnSubmitView;
    private View ivPhotoView;

    public CreateExamActivity_ViewBinding(CreateExamActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public CreateExamActivity_ViewBinding(final CreateExamActivity target, View source) {
        this.target = target;

        View view;
        // Throws instead of assigning null when the id is absent or the view is not an ImageView,
        // so a layout change surfaces at bind time.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Clickable views are looked up and cast in two steps so the plain View can be kept and
        // given a listener; the description names both field and method for the error text.
        view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
        target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
        rlytBackView = view;
        // Debouncing ignores a click that arrives before the previous one's handling has cleared,
        // so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view along so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
        target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
        target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
        target.ivBasicSelect = Utils.findRequiredViewAsType(source, R.id.iv_basic_select, "field 'ivBasicSelect'", ImageView.class);
        target.tvBasicTitle = Utils.findRequiredViewAsType(source, R.id.tv_basic_title, "field 'tvBasicTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlyt_basic, "field 'rlytBasic' and method 'onViewClicked'");
        target.rlytBasic = Utils.castView(view, R.id.rlyt_basic, "field 'rlytBasic'", RelativeLayout.class);
        rlytBasicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivMajorSelect = Utils.findRequiredViewAsType(source, R.id.iv_major_select, "field 'ivMajorSelect'", ImageView.class);
        target.tvMajorTitle = Utils.findRequiredViewAsType(source, R.id.tv_major_title, "field 'tvMajorTitle'", TextView.class);
        target.tvMajorExplain = Utils.findRequiredViewAsType(source, R.id.tv_major_explain, "field 'tvMajorExplain'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlyt_major, "field 'rlytMajor' and method 'onViewClicked'");
        target.rlytMajor = Utils.castView(view, R.id.rlyt_major, "field 'rlytMajor'", RelativeLayout.class);
        rlytMajorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cover image is both a field and a click target, handled the same way as the other
        // clickable views.
        view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
        target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        ivPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateExamActivity target = this.target;
        // Reading and then clearing target up front makes a repeated unbind fail fast with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every field reference stops the activity from holding views after unbinding.
        target.ivBack = null;
        target.rlytBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.rightTitle = null;
        target.rlytTitleBar = null;
        target.llytTitle = null;
        target.edtTitle = null;
        target.ivBasicSelect = null;
        target.tvBasicTitle = null;
        target.rlytBasic = null;
        target.ivMajorSelect = null;
        target.tvMajorTitle = null;
        target.tvMajorExplain = null;
        target.rlytMajor = null;
        target.btnSubmit = null;
        target.ivPhoto = null;

        // Detaching the listeners stops these views from calling back into the activity.
        rlytBackView.setOnClickListener(null);
        rlytBackView = null;
        rlytBasicView.setOnClickListener(null);
        rlytBasicView = null;
        rlytMajorView.setOnClickListener(null);
        rlytMajorView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        ivPhotoView.setOnClickListener(null);
        ivPhotoView = null;
    }
}
