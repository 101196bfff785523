/*
 * Binds the InputSignUpActivity sign-up form to its layout. The constructor looks up every view by
 * resource id and stores each in a field of the activity; for eighteen of them it also installs a
 * click listener that passes the tapped view to the activity's single onClick(View) method. Views
 * that carry a listener are also kept in fields of this binder so that unbind can detach the
 * listeners later. The activity's layout must already be set when a binder is built, and unbind,
 * which clears every activity field and every listener, may run only once per binder.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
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

public class InputSignUpActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which also marks the binding as
   * already cleared.
   */
  private InputSignUpActivity target;

  /**
   * This and the following View fields each hold a view that got a click listener in the
   * constructor. They exist so unbind can call setOnClickListener(null) on the same objects,
   * because unbind nulls the activity's own fields for these views first.
   */
  private View rlytBackView;

  private View tvSignupSexView;

  private View edSignupAddressView;

  private View edSignupSiteView;

  private View edSignupTiemView;

  private View tvSignupView;

  private View checkboxVocalView;

  private View layoutCheckVocalView;

  private View checkboxInstrumentalView;

  private View layoutCheckInstrumentalView;

  private View layoutCheckNoInstrView;

  private View checkNoInstrView;

  private View layoutCheckNoVocalView;

  private View checkNoVocalView;

  private View layoutCheckInstrYesView;

  private View checkInstrYesView;

  private View layoutCheckVocalYesView;

  private View checkVocalYesView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run,
   * otherwise the first required lookup throws.
   */
  public InputSignUpActivity_ViewBinding(InputSignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If a required view is missing from source or has a different type than its field,
   * ButterKnife's Utils throws at that lookup, so fields assigned before it stay set and the later
   * ones are left untouched.
   */
  public InputSignUpActivity_ViewBinding(final InputSignUpActivity target, View source) {
    this.target = target;

    // Views without a listener take one step: find by id and cast to the field's type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // Views with both a field and a handler take two steps: find the untyped view (the description
    // string names both uses for error messages), then cast it into the field, keeping the same
    // object for unbind.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onClick'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    rlytBackView = view;
    // Every listener here calls the same target.onClick(v) with the tapped view, so onClick must
    // tell sources apart, for example by v.getId(): a tap on the back row arrives with v.getId()
    // equal to R.id.rlyt_back. DebouncingOnClickListener drops rapid repeat clicks before they
    // reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.tvSignupTitle = Utils.findRequiredViewAsType(source, R.id.tv_signup_title, "field 'tvSignupTitle'", TextView.class);
    target.edSignupName = Utils.findRequiredViewAsType(source, R.id.ed_signup_name, "field 'edSignupName'", EditText.class);
    // tvSignupSex is a TextView wired to onClick rather than an EditText, so taps on it go to the
    // activity's handler.
    view = Utils.findRequiredView(source, R.id.tv_signup_sex, "field 'tvSignupSex' and method 'onClick'");
    target.tvSignupSex = Utils.castView(view, R.id.tv_signup_sex, "field 'tvSignupSex'", TextView.class);
    tvSignupSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edSignupPhone = Utils.findRequiredViewAsType(source, R.id.ed_signup_phone, "field 'edSignupPhone'", EditText.class);
    // Despite the ed prefix, edSignupAddress is typed as TextView and wired to onClick, as are
    // edSignupSite and edSignupTiem below. The cast checks against TextView, so an EditText in the
    // layout would also pass, since EditText extends TextView.
    view = Utils.findRequiredView(source, R.id.ed_signup_address, "field 'edSignupAddress' and method 'onClick'");
    target.edSignupAddress = Utils.castView(view, R.id.ed_signup_address, "field 'edSignupAddress'", TextView.class);
    edSignupAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edSignupSchoolName = Utils.findRequiredViewAsType(source, R.id.ed_signup_school_name, "field 'edSignupSchoolName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ed_signup_site, "field 'edSignupSite' and method 'onClick'");
    target.edSignupSite = Utils.castView(view, R.id.ed_signup_site, "field 'edSignupSite'", TextView.class);
    edSignupSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_signup_tiem, "field 'edSignupTiem' and method 'onClick'");
    target.edSignupTiem = Utils.castView(view, R.id.ed_signup_tiem, "field 'edSignupTiem'", TextView.class);
    edSignupTiemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four EditTexts and the four TextViews after them are only looked up and get no
    // listener.
    target.edSignupNo = Utils.findRequiredViewAsType(source, R.id.ed_signup_no, "field 'edSignupNo'", EditText.class);
    target.edSignupNoOne = Utils.findRequiredViewAsType(source, R.id.ed_signup_no_one, "field 'edSignupNoOne'", EditText.class);
    target.edSignupNoTow = Utils.findRequiredViewAsType(source, R.id.ed_signup_no_tow, "field 'edSignupNoTow'", EditText.class);
    target.edSignupNoThree = Utils.findRequiredViewAsType(source, R.id.ed_signup_no_three, "field 'edSignupNoThree'", EditText.class);
    target.tvSignupNo = Utils.findRequiredViewAsType(source, R.id.tv_signup_no, "field 'tvSignupNo'", TextView.class);
    target.tvSignupNoOne = Utils.findRequiredViewAsType(source, R.id.tv_signup_no_one, "field 'tvSignupNoOne'", TextView.class);
    target.tvSignupNoTow = Utils.findRequiredViewAsType(source, R.id.tv_signup_no_tow, "field 'tvSignupNoTow'", TextView.class);
    target.tvSignupNoThree = Utils.findRequiredViewAsType(source, R.id.tv_signup_no_three, "field 'tvSignupNoThree'", TextView.class);
    target.edSignupType = Utils.findRequiredViewAsType(source, R.id.ed_signup_type, "field 'edSignupType'", EditText.class);
    target.edZsignupType = Utils.findRequiredViewAsType(source, R.id.ed_zsignup_type, "field 'edZsignupType'", EditText.class);
    target.edSignupSongName = Utils.findRequiredViewAsType(source, R.id.ed_signup_song_name, "field 'edSignupSongName'", EditText.class);
    // The field name and the id differ here: edSignupTowName is bound to
    // R.id.ed_signup_song_tow_qname, so a rename on either side must keep this mapping.
    target.edSignupTowName = Utils.findRequiredViewAsType(source, R.id.ed_signup_song_tow_qname, "field 'edSignupTowName'", EditText.class);
    target.edSignupSongQName = Utils.findRequiredViewAsType(source, R.id.ed_signup_song_qname, "field 'edSignupSongQName'", EditText.class);
    target.edSignupWriterName = Utils.findRequiredViewAsType(source, R.id.ed_signup_writer_name, "field 'edSignupWriterName'", EditText.class);
    target.edSignupWriterQName = Utils.findRequiredViewAsType(source, R.id.ed_signup_writer_qname, "field 'edSignupWriterQName'", EditText.class);
    target.edSignupWriterTowName = Utils.findRequiredViewAsType(source, R.id.ed_signup_writer_tow_name, "field 'edSignupWriterTowName'", EditText.class);
    target.tvTipsMoney = Utils.findRequiredViewAsType(source, R.id.tv_tips_money, "field 'tvTipsMoney'", TextView.class);
    // Its taps reach onClick with v.getId() equal to R.id.tv_signup, the same entry point as the
    // back row and the picker fields above.
    view = Utils.findRequiredView(source, R.id.tv_signup, "field 'tvSignup' and method 'onClick'");
    target.tvSignup = Utils.castView(view, R.id.tv_signup, "field 'tvSignup'", TextView.class);
    tvSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each option here is a CheckBox plus a LinearLayout with a matching name, and both are wired
    // to onClick. A tap on the CheckBox toggles its checked state before the listener runs,
    // because CompoundButton toggles in performClick, so onClick sees the new state. A tap on the
    // layout toggles nothing by itself.
    view = Utils.findRequiredView(source, R.id.checkbox_vocal, "field 'checkboxVocal' and method 'onClick'");
    target.checkboxVocal = Utils.castView(view, R.id.checkbox_vocal, "field 'checkboxVocal'", CheckBox.class);
    checkboxVocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_check_vocal, "field 'layoutCheckVocal' and method 'onClick'");
    target.layoutCheckVocal = Utils.castView(view, R.id.layout_check_vocal, "field 'layoutCheckVocal'", LinearLayout.class);
    layoutCheckVocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_instrumental, "field 'checkboxInstrumental' and method 'onClick'");
    target.checkboxInstrumental = Utils.castView(view, R.id.checkbox_instrumental, "field 'checkboxInstrumental'", CheckBox.class);
    checkboxInstrumentalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_check_instrumental, "field 'layoutCheckInstrumental' and method 'onClick'");
    target.layoutCheckInstrumental = Utils.castView(view, R.id.layout_check_instrumental, "field 'layoutCheckInstrumental'", LinearLayout.class);
    layoutCheckInstrumentalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two layouts are only looked up and are not clickable.
    target.layoutVocal = Utils.findRequiredViewAsType(source, R.id.layout_vocal, "field 'layoutVocal'", LinearLayout.class);
    target.layoutAddexamInstrumental = Utils.findRequiredViewAsType(source, R.id.layout_addexam_instrumental, "field 'layoutAddexamInstrumental'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_check_noinstr, "field 'layoutCheckNoInstr' and method 'onClick'");
    target.layoutCheckNoInstr = Utils.castView(view, R.id.layout_check_noinstr, "field 'layoutCheckNoInstr'", LinearLayout.class);
    layoutCheckNoInstrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same checkbox-and-layout pattern, here for the noinstr pair; the activity field is
    // CheckNoInstr, with a capital C, while the binder keeps checkNoInstrView.
    view = Utils.findRequiredView(source, R.id.checkbox_noinstr, "field 'CheckNoInstr' and method 'onClick'");
    target.CheckNoInstr = Utils.castView(view, R.id.checkbox_noinstr, "field 'CheckNoInstr'", CheckBox.class);
    checkNoInstrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_check_no_vocal, "field 'layoutCheckNoVocal' and method 'onClick'");
    target.layoutCheckNoVocal = Utils.castView(view, R.id.layout_check_no_vocal, "field 'layoutCheckNoVocal'", LinearLayout.class);
    layoutCheckNoVocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_no_vocal, "field 'CheckNoVocal' and method 'onClick'");
    target.CheckNoVocal = Utils.castView(view, R.id.checkbox_no_vocal, "field 'CheckNoVocal'", CheckBox.class);
    checkNoVocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two yes pairs below repeat the pattern, bringing the total to six checkbox/layout pairs,
    // which account for twelve of the eighteen listeners.
    view = Utils.findRequiredView(source, R.id.layout_check_instr_yes, "field 'layoutCheckInstrYes' and method 'onClick'");
    target.layoutCheckInstrYes = Utils.castView(view, R.id.layout_check_instr_yes, "field 'layoutCheckInstrYes'", LinearLayout.class);
    layoutCheckInstrYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_instr_yes, "field 'CheckInstrYes' and method 'onClick'");
    target.CheckInstrYes = Utils.castView(view, R.id.checkbox_instr_yes, "field 'CheckInstrYes'", CheckBox.class);
    checkInstrYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_check_vocal_yes, "field 'layoutCheckVocalYes' and method 'onClick'");
    target.layoutCheckVocalYes = Utils.castView(view, R.id.layout_check_vocal_yes, "field 'layoutCheckVocalYes'", LinearLayout.class);
    layoutCheckVocalYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_vocal_yes, "field 'CheckVocalYes' and method 'onClick'");
    target.CheckVocalYes = Utils.castView(view, R.id.checkbox_vocal_yes, "field 'CheckVocalYes'", CheckBox.class);
    checkVocalYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last six views are looked up without listeners and are the constructor's final
    // assignments; unbind clears them too.
    target.layoutInstr = Utils.findRequiredViewAsType(source, R.id.layout_instr, "field 'layoutInstr'", LinearLayout.class);
    target.layoutAddexamVocal = Utils.findRequiredViewAsType(source, R.id.layout_addexam_vocal, "field 'layoutAddexamVocal'", LinearLayout.class);
    target.etTeachPhone = Utils.findRequiredViewAsType(source, R.id.ed_teach_phone, "field 'etTeachPhone'", EditText.class);
    target.llytTeach = Utils.findRequiredViewAsType(source, R.id.llyt_teach, "field 'llytTeach'", LinearLayout.class);
    target.llytExplain = Utils.findRequiredViewAsType(source, R.id.llyt_explain, "field 'llytExplain'", LinearLayout.class);
    target.llytExplain2 = Utils.findRequiredViewAsType(source, R.id.llyt_explain2, "field 'llytExplain2'", LinearLayout.class);
  }

  /**
   * Reverses the constructor in two passes: first every activity field, then each stored listener
   * view.
   */
  @Override
  public void unbind() {
    InputSignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so even if a later step fails, the binder already
    // counts as unbound and a repeat call throws instead of running the clearing again.
    this.target = null;

    // After this pass, any use of these fields inside the activity finds null.
    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.rlytTitleBar = null;
    target.tvSignupTitle = null;
    target.edSignupName = null;
    target.tvSignupSex = null;
    target.edSignupPhone = null;
    target.edSignupAddress = null;
    target.edSignupSchoolName = null;
    target.edSignupSite = null;
    target.edSignupTiem = null;
    target.edSignupNo = null;
    target.edSignupNoOne = null;
    target.edSignupNoTow = null;
    target.edSignupNoThree = null;
    target.tvSignupNo = null;
    target.tvSignupNoOne = null;
    target.tvSignupNoTow = null;
    target.tvSignupNoThree = null;
    target.edSignupType = null;
    target.edZsignupType = null;
    target.edSignupSongName = null;
    target.edSignupTowName = null;
    target.edSignupSongQName = null;
    target.edSignupWriterName = null;
    target.edSignupWriterQName = null;
    target.edSignupWriterTowName = null;
    target.tvTipsMoney = null;
    target.tvSignup = null;
    target.checkboxVocal = null;
    target.layoutCheckVocal = null;
    target.checkboxInstrumental = null;
    target.layoutCheckInstrumental = null;
    target.layoutVocal = null;
    target.layoutAddexamInstrumental = null;
    target.layoutCheckNoInstr = null;
    target.CheckNoInstr = null;
    target.layoutCheckNoVocal = null;
    target.CheckNoVocal = null;
    target.layoutCheckInstrYes = null;
    target.CheckInstrYes = null;
    target.layoutCheckVocalYes = null;
    target.CheckVocalYes = null;
    target.layoutInstr = null;
    target.layoutAddexamVocal = null;
    target.etTeachPhone = null;
    target.llytTeach = null;
    target.llytExplain = null;
    target.llytExplain2 = null;

    // Listeners are removed through the binder's own references because the activity's fields for
    // the same views were just nulled. Each removed anonymous listener captured target, so this
    // also drops those references to the activity.
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
    tvSignupSexView.setOnClickListener(null);
    tvSignupSexView = null;
    edSignupAddressView.setOnClickListener(null);
    edSignupAddressView = null;
    edSignupSiteView.setOnClickListener(null);
    edSignupSiteView = null;
    edSignupTiemView.setOnClickListener(null);
    edSignupTiemView = null;
    tvSignupView.setOnClickListener(null);
    tvSignupView = null;
    checkboxVocalView.setOnClickListener(null);
    checkboxVocalView = null;
    layoutCheckVocalView.setOnClickListener(null);
    layoutCheckVocalView = null;
    checkboxInstrumentalView.setOnClickListener(null);
    checkboxInstrumentalView = null;
    layoutCheckInstrumentalView.setOnClickListener(null);
    layoutCheckInstrumentalView = null;
    layoutCheckNoInstrView.setOnClickListener(null);
    layoutCheckNoInstrView = null;
    checkNoInstrView.setOnClickListener(null);
    checkNoInstrView = null;
    layoutCheckNoVocalView.setOnClickListener(null);
    layoutCheckNoVocalView = null;
    checkNoVocalView.setOnClickListener(null);
    checkNoVocalView = null;
    layoutCheckInstrYesView.setOnClickListener(null);
    layoutCheckInstrYesView = null;
    checkInstrYesView.setOnClickListener(null);
    checkInstrYesView = null;
    layoutCheckVocalYesView.setOnClickListener(null);
    layoutCheckVocalYesView = null;
    checkVocalYesView.setOnClickListener(null);
    checkVocalYesView = null;
  }
}
