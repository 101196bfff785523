/*
 * Connects CreateClassActivity's annotated fields to the views in its layout and sends clicks on
 * the back area, the photo and the submit button to onViewClicked. The one-argument constructor
 * searches the activity's decor view. The two-argument constructor looks up each required ID in
 * source and fails on a missing view or a wrong type. unbind nulls every bound field, detaches the
 * three click listeners and throws if it is called twice.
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

public class CreateClassActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; that null is how a repeated unbind is detected.
   */
  private CreateClassActivity target;

  private View rlytBackView;
  /**
   * Kept so unbind can detach the photo's click listener after the ivPhoto field is nulled.
   */
  private View ivPhotoView;
  private View btnSubmitView;

  public CreateClassActivity_ViewBinding(CreateClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateClassActivity_ViewBinding(final CreateClassActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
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
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    // The debouncing listener drops a click that comes right after another, so a double tap opens
    // the picker once.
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
  }

  @Override
  public void unbind() {
    CreateClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.rlytTitleBar = null;
    target.edtName = null;
    target.ivPhoto = null;
    target.btnSubmit = null;

    // The stored views are used here because the activity fields were already cleared above.
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
