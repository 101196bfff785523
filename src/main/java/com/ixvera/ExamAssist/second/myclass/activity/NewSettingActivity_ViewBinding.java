/*
 * Wires a form's views (two text inputs, a photo, two switches and three buttons) into the
 * activity's fields and sends taps on five of them to onViewClicked, reversing both on unbind.
 * Construct it only after the activity's layout is set, and call unbind only once, because a
 * second call throws.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

/**
 * Binds NewSettingActivity's views; back, submit, photo, exit and delete go to onViewClicked.
 */
public class NewSettingActivity_ViewBinding implements Unbinder {
  private NewSettingActivity target;

  /**
   * Order is delete, back, submit, photo, exit; it only decides the order in which listeners are
   * attached and removed.
   */
  private View[] clickViews;

  public NewSettingActivity_ViewBinding(NewSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewSettingActivity_ViewBinding(final NewSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so renaming or
    // retyping a view in the layout breaks binding as soon as the screen opens.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlytBack = Utils.findRequiredViewAsType(source, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.edtRealName = Utils.findRequiredViewAsType(source, R.id.edt_real_name, "field 'edtRealName'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnExit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btnExit'", Button.class);
    // Both switches are bound without click listeners, so their changes never reach onViewClicked
    // through this class.
    target.stDisturbOpen = Utils.findRequiredViewAsType(source, R.id.st_disturb_open, "field 'stDisturbOpen'", Switch.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.stTopOpen = Utils.findRequiredViewAsType(source, R.id.st_top_open, "field 'stTopOpen'", Switch.class);
    // To make another view clickable, add it to this array; unbind will then clear its listener
    // automatically.
    clickViews = new View[]{target.btnDelete, target.rlytBack, target.btnSubmit, target.ivPhoto, target.btnExit};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    NewSettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Clearing the listeners drops the anonymous classes' references to target, so the views stop
    // keeping the activity reachable.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    // After this point the activity's view fields are null, and any later code that uses them will
    // see null.
    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.llytTitle = null;
    target.rlytTitleBar = null;
    target.edtRealName = null;
    target.edtName = null;
    target.ivPhoto = null;
    target.btnSubmit = null;
    target.btnExit = null;
    target.stDisturbOpen = null;
    target.btnDelete = null;
    target.stTopOpen = null;
  }
}
