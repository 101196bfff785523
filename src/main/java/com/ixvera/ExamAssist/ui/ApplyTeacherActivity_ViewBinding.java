/*
 * Connects the views of the inflated layout to the fields of ApplyTeacherActivity and sends clicks
 * on six of them to its onClick method. The constructor finds each required view by id and assigns
 * the activity field. For clickable views it also installs a debouncing listener and remembers the
 * view. unbind clears every field, removes the six listeners and can run only once per binding.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class ApplyTeacherActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind nulls it and uses that null to reject a second call.
   */
  private ApplyTeacherActivity target;

  /**
   * Views that hold a click listener, kept so unbind can detach them after it has cleared the
   * activity fields.
   */
  private View rlytBackRef;
  private View tvVocalRef;
  private View tvInstrumentsRef;
  private View tvSolfeggioRef;
  private View tvSignupSiteRef;
  private View tvSubmitRef;

  public ApplyTeacherActivity_ViewBinding(ApplyTeacherActivity target) {
    // Uses the window decor view, so the activity's content must already be set and must contain
    // every id looked up below.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyTeacherActivity_ViewBinding(final ApplyTeacherActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws at once; the quoted text names the field in the
    // exception message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // rlyt_back is both a field and a click source; the one View found here is cast for the field,
    // stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onClick'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    rlytBackRef = view;
    // All six listeners forward to the same onClick, which branches on the view id; the debouncing
    // wrapper drops taps that arrive while an earlier click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_vocal, "field 'tvVocal' and method 'onClick'");
    target.tvVocal = Utils.castView(view, R.id.tv_vocal, "field 'tvVocal'", TextView.class);
    tvVocalRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_instruments, "field 'tvInstruments' and method 'onClick'");
    target.tvInstruments = Utils.castView(view, R.id.tv_instruments, "field 'tvInstruments'", TextView.class);
    tvInstrumentsRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_solfeggio, "field 'tvSolfeggio' and method 'onClick'");
    target.tvSolfeggio = Utils.castView(view, R.id.tv_solfeggio, "field 'tvSolfeggio'", TextView.class);
    tvSolfeggioRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signup_site, "field 'tvSignupSite' and method 'onClick'");
    target.tvSignupSite = Utils.castView(view, R.id.tv_signup_site, "field 'tvSignupSite'", TextView.class);
    tvSignupSiteRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two text inputs get no listener, so they have no reference field and unbind only nulls
    // them.
    target.edSignupName = Utils.findRequiredViewAsType(source, R.id.ed_signup_name, "field 'edSignupName'", EditText.class);
    target.edSignupPhone = Utils.findRequiredViewAsType(source, R.id.ed_signup_phone, "field 'edSignupPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyTeacherActivity target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.rlytTitleBar = null;
    target.tvVocal = null;
    target.tvInstruments = null;
    target.tvSolfeggio = null;
    target.tvSignupSite = null;
    target.edSignupName = null;
    target.edSignupPhone = null;
    target.tvSubmit = null;

    // Removing each listener releases the activity its anonymous class captured; the held view
    // reference is then dropped as well.
    rlytBackRef.setOnClickListener(null);
    rlytBackRef = null;
    tvVocalRef.setOnClickListener(null);
    tvVocalRef = null;
    tvInstrumentsRef.setOnClickListener(null);
    tvInstrumentsRef = null;
    tvSolfeggioRef.setOnClickListener(null);
    tvSolfeggioRef = null;
    tvSignupSiteRef.setOnClickListener(null);
    tvSignupSiteRef = null;
    tvSubmitRef.setOnClickListener(null);
    tvSubmitRef = null;
  }
}
