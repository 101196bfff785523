/*
 * Binds the views of a CreateLiveHomeActivity screen to that activity's fields and sends clicks on
 * twelve of them to the activity's single onViewClicked handler. The constructor looks up each
 * view by resource id under a root view, casts it to the field's type and stores it in the target.
 * For each clickable view it also keeps the view in a private field and attaches a debouncing
 * listener. unbind undoes all of this: it clears the target's fields, detaches the listeners and
 * drops its own references, and it can succeed only once per binding.
 */
package com.ixvera.ExamAssist.second.live.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.HtmlEditText;

public class CreateLiveHomeActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null to mark the binding as already
   * cleared.
   */
  private CreateLiveHomeActivity target;

  /**
   * Each of these private View fields holds one clickable view, so unbind can still remove its
   * listener after the matching target field has been set to null.
   */
  private View rlytBackView;

  private View rightTitleView;

  private View ivAddPhotoView;

  private View tvStartTimeView;

  private View tvWebPhotoView;

  private View tvWebModeView;

  private View tvWebColorView;

  private View tvWebSizeView;

  private View cbVipView;

  private View cbChargeView;

  private View btnSubmitView;

  private View hetHtmlView;

  /**
   * The root is the window's decor view, so the lookups only succeed once the activity's layout is
   * in its window.
   */
  public CreateLiveHomeActivity_ViewBinding(CreateLiveHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. Utils.findRequiredView throws IllegalStateException when the id is
   * absent under source, and castView throws when the view is of another type. The quoted
   * description names the field or method in that message.
   */
  public CreateLiveHomeActivity_ViewBinding(final CreateLiveHomeActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // A view that also has a click handler is fetched once, then used both for the typed target
    // field and for the local reference that unbind needs.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    rlytBackView = view;
    // The debouncing listener drops further clicks until the current one has been handled on the
    // main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call the same method with the clicked view, so the activity must
        // tell them apart by that view, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_photo, "field 'ivAddPhoto' and method 'onViewClicked'");
    target.ivAddPhoto = Utils.castView(view, R.id.iv_add_photo, "field 'ivAddPhoto'", ImageView.class);
    ivAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvMinute and edtMinute get no listener and are only assigned to the target.
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.edtMinute = Utils.findRequiredViewAsType(source, R.id.edt_minute, "field 'edtMinute'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_web_photo, "field 'tvWebPhoto' and method 'onViewClicked'");
    target.tvWebPhoto = Utils.castView(view, R.id.tv_web_photo, "field 'tvWebPhoto'", TextView.class);
    tvWebPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_web_mode, "field 'tvWebMode' and method 'onViewClicked'");
    target.tvWebMode = Utils.castView(view, R.id.tv_web_mode, "field 'tvWebMode'", TextView.class);
    tvWebModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_web_color, "field 'tvWebColor' and method 'onViewClicked'");
    target.tvWebColor = Utils.castView(view, R.id.tv_web_color, "field 'tvWebColor'", TextView.class);
    tvWebColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_web_size, "field 'tvWebSize' and method 'onViewClicked'");
    target.tvWebSize = Utils.castView(view, R.id.tv_web_size, "field 'tvWebSize'", TextView.class);
    tvWebSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A CheckBox toggles its checked state before its click listener runs, so onViewClicked
    // already sees the new cbVip value.
    view = Utils.findRequiredView(source, R.id.cb_vip, "field 'cbVip' and method 'onViewClicked'");
    target.cbVip = Utils.castView(view, R.id.cb_vip, "field 'cbVip'", CheckBox.class);
    cbVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // cbCharge behaves like cbVip, so the handler reads the state after the toggle.
    view = Utils.findRequiredView(source, R.id.cb_charge, "field 'cbCharge' and method 'onViewClicked'");
    target.cbCharge = Utils.castView(view, R.id.cb_charge, "field 'cbCharge'", CheckBox.class);
    cbChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // edtMoney is bound without a listener, so the activity can read the typed amount but is never
    // called back by this binding.
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // hetHtml is an editable field, but it is wired like the buttons, so taps on it also go
    // through onViewClicked.
    view = Utils.findRequiredView(source, R.id.het_html, "field 'hetHtml' and method 'onViewClicked'");
    target.hetHtml = Utils.castView(view, R.id.het_html, "field 'hetHtml'", HtmlEditText.class);
    hetHtmlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateLiveHomeActivity target = this.target;
    // A second unbind throws here before it touches any field, because target was set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so an exception in any later step still leaves the binding marked
    // as cleared.
    this.target = null;

    // After this, the activity's view fields read as null, so code that runs after unbind must not
    // use them.
    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.rlytTitleBar = null;
    target.llytTitle = null;
    target.edtTitle = null;
    target.tvNumber = null;
    target.ivAddPhoto = null;
    target.tvStartTime = null;
    target.tvMinute = null;
    target.edtMinute = null;
    target.tvWebPhoto = null;
    target.tvWebMode = null;
    target.tvWebColor = null;
    target.tvWebSize = null;
    target.cbVip = null;
    target.cbCharge = null;
    target.edtMoney = null;
    target.btnSubmit = null;
    target.hetHtml = null;

    // The anonymous listeners hold the activity, so removing them stops the views from keeping the
    // activity reachable.
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    ivAddPhotoView.setOnClickListener(null);
    ivAddPhotoView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvWebPhotoView.setOnClickListener(null);
    tvWebPhotoView = null;
    tvWebModeView.setOnClickListener(null);
    tvWebModeView = null;
    tvWebColorView.setOnClickListener(null);
    tvWebColorView = null;
    tvWebSizeView.setOnClickListener(null);
    tvWebSizeView = null;
    cbVipView.setOnClickListener(null);
    cbVipView = null;
    cbChargeView.setOnClickListener(null);
    cbChargeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    hetHtmlView.setOnClickListener(null);
    // Once the last reference is dropped, the binding holds neither the activity nor any of its
    // views.
    hetHtmlView = null;
  }
}
