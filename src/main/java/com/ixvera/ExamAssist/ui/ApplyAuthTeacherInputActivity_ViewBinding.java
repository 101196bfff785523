/*
 * Connects the views of an inflated layout to the fields of an ApplyAuthTeacherInputActivity and
 * sends clicks on seven of them to its onViewClicked method. The constructor looks up each view by
 * resource id and assigns it to the matching activity field. For each clickable view it also
 * installs a debouncing click listener and keeps the view in a private reference. unbind reverses
 * that work: it nulls every activity field, detaches the seven listeners and drops the held views.
 * It can run once per binding; a second call throws.
 */
package com.ixvera.ExamAssist.ui;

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
import com.ixvera.ExamAssist.widget.CustomImageView65;

public class ApplyAuthTeacherInputActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private ApplyAuthTeacherInputActivity target;

  /**
   * Views that were given a click listener, kept so unbind can remove each listener without going
   * through the activity fields, which it has already nulled by then.
   */
  private View rlytBackRef;
  private View ivPhotoRef;
  private View btnAuthContinueRef;
  private View ivCardFaceRef;
  private View ivCardBackRef;
  private View tvBtnPayWeixinRef;
  private View tvBtnPayAliRef;

  /**
   * Binds against the activity's window decor view, so every id looked up below must be present in
   * the activity's content; the two-argument constructor does the actual work.
   */
  public ApplyAuthTeacherInputActivity_ViewBinding(ApplyAuthTeacherInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAuthTeacherInputActivity_ViewBinding(final ApplyAuthTeacherInputActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that exception message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Each clickable view is looked up once as a plain View, then cast for the field and reused
    // for the listener, so the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    rlytBackRef = view;
    // The debouncing wrapper drops rapid repeat taps before forwarding the view to onViewClicked,
    // which must tell the seven click sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtWord = Utils.findRequiredViewAsType(source, R.id.edt_word, "field 'edtWord'", EditText.class);
    target.edtHonor = Utils.findRequiredViewAsType(source, R.id.edt_honor, "field 'edtHonor'", EditText.class);
    target.edtExplain = Utils.findRequiredViewAsType(source, R.id.edt_explain, "field 'edtExplain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    // The field is typed as CustomImageView65, so the layout's iv_photo element must be that class
    // or the cast throws.
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", CustomImageView65.class);
    ivPhotoRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvActivityPrice = Utils.findRequiredViewAsType(source, R.id.tv_activity_price, "field 'tvActivityPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_auth_continue, "field 'btnAuthContinue' and method 'onViewClicked'");
    target.btnAuthContinue = Utils.castView(view, R.id.btn_auth_continue, "field 'btnAuthContinue'", Button.class);
    btnAuthContinueRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_card_face, "field 'ivCardFace' and method 'onViewClicked'");
    target.ivCardFace = Utils.castView(view, R.id.iv_card_face, "field 'ivCardFace'", ImageView.class);
    ivCardFaceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onViewClicked'");
    target.ivCardBack = Utils.castView(view, R.id.iv_card_back, "field 'ivCardBack'", ImageView.class);
    ivCardBackRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_pay_weixin, "field 'tvBtnPayWeixin' and method 'onViewClicked'");
    target.tvBtnPayWeixin = Utils.castView(view, R.id.tv_btn_pay_weixin, "field 'tvBtnPayWeixin'", TextView.class);
    tvBtnPayWeixinRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_pay_ali, "field 'tvBtnPayAli' and method 'onViewClicked'");
    target.tvBtnPayAli = Utils.castView(view, R.id.tv_btn_pay_ali, "field 'tvBtnPayAli'", TextView.class);
    tvBtnPayAliRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last; a required view missing earlier aborts the constructor with an exception,
    // leaving the later fields unassigned.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyAuthTeacherInputActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding releases the activity and the guard above catches any later
    // call.
    this.target = null;

    // After this the activity's view fields are all null, so the activity must not use them once
    // it has unbound.
    target.ivBack = null;
    target.rlytBack = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.llytTitle = null;
    target.edtName = null;
    target.edtPhone = null;
    target.edtWord = null;
    target.edtHonor = null;
    target.edtExplain = null;
    target.ivPhoto = null;
    target.tvActivityPrice = null;
    target.btnAuthContinue = null;
    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.ivCardFace = null;
    target.ivCardBack = null;
    target.tvBtnPayWeixin = null;
    target.tvBtnPayAli = null;
    target.tvPrice = null;

    // Each listener is removed before its reference is dropped; the anonymous listeners capture
    // the activity, so leaving them attached would keep it reachable from the views.
    rlytBackRef.setOnClickListener(null);
    rlytBackRef = null;
    ivPhotoRef.setOnClickListener(null);
    ivPhotoRef = null;
    btnAuthContinueRef.setOnClickListener(null);
    btnAuthContinueRef = null;
    ivCardFaceRef.setOnClickListener(null);
    ivCardFaceRef = null;
    ivCardBackRef.setOnClickListener(null);
    ivCardBackRef = null;
    tvBtnPayWeixinRef.setOnClickListener(null);
    tvBtnPayWeixinRef = null;
    tvBtnPayAliRef.setOnClickListener(null);
    tvBtnPayAliRef = null;
  }
}
