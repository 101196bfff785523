/*
 * Binds the views and click handlers of AddMemberResultActivity: twelve fields are filled from the
 * layout, and two of them, the back area and the submit button, receive debounced click listeners.
 * unbind nulls every field and removes both listeners; calling it a second time throws. The fields
 * assigned here must match the @BindView declarations in the activity, or the activity would read
 * views this class never set.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class AddMemberResultActivity_ViewBinding implements Unbinder {
  private AddMemberResultActivity target;

  private View rlytBackView;

  private View btnSubmitView;

  /**
   * Binds against the window's decor view, so it must run after the activity has set its layout.
   */
  public AddMemberResultActivity_ViewBinding(AddMemberResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a view of the wrong type fails here with an
   * exception that names the field.
   */
  public AddMemberResultActivity_ViewBinding(final AddMemberResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    // The view is stored so that unbind can detach the click listener set on the next line.
    rlytBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    // The header and badge images must be CircleImageView in the layout; castView throws if the
    // layout declares another type.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // The submit view is kept separately from target.btnSubmit, so unbind can still reach it after
    // the activity's field is nulled.
    btnSubmitView = view;
    // Debouncing keeps a fast double tap on submit from sending two invitation requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddMemberResultActivity target = this.target;
    // target becomes null on the first unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.rlytTitleBar = null;
    target.ivHeader = null;
    target.ivVip = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.btnSubmit = null;

    // Listeners are detached only after the fields are cleared, using the locally kept views,
    // which are then dropped as well.
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
