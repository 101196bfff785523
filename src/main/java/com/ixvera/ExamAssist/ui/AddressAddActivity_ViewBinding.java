/*
 * Connects AddressAddActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each required view by id and stores it in the activity. The address field,
 * the set-default button, the back button and the save button each get a debouncing click listener
 * that forwards to onViewClicked(View). Those four views are also kept here so that unbind can
 * detach their listeners; unbind also clears the activity's view fields and may run only once.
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

public class AddressAddActivity_ViewBinding implements Unbinder {
  private AddressAddActivity target;

  private View view2131297574;

  private View view2131297926;

  private View view2131296704;

  private View view2131296444;

  /**
   * The window's decor view is the search root, so every id in the activity's content can be
   * reached.
   */
  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if a view is absent or has
    // the wrong type, so the layout and the field types must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    target.edtUserPhone = Utils.findRequiredViewAsType(source, R.id.edt_user_phone, "field 'edtUserPhone'", EditText.class);
    // The address field is both a bound field and a click source, which is why a plain lookup is
    // followed by a cast and a listener.
    view = Utils.findRequiredView(source, R.id.edt_user_address, "field 'edtUserAddress' and method 'onViewClicked'");
    target.edtUserAddress = Utils.castView(view, R.id.edt_user_address, "field 'edtUserAddress'", EditText.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtAddressDetail = Utils.findRequiredViewAsType(source, R.id.edt_address_detail, "field 'edtAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_set_default, "field 'tvBtnSetDefault' and method 'onViewClicked'");
    target.tvBtnSetDefault = Utils.castView(view, R.id.tv_btn_set_default, "field 'tvBtnSetDefault'", TextView.class);
    view2131297926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and save are click-only; no activity field refers to them.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    view2131297574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressAddActivity target = this.target;
    // A second call to unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.edtUserName = null;
    target.edtUserPhone = null;
    target.edtUserAddress = null;
    target.edtAddressDetail = null;
    target.tvBtnSetDefault = null;

    // Detaching each listener drops its reference to the activity.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131297926.setOnClickListener(null);
    view2131297926 = null;
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
  }
}
