/*
 * Connects UserInfoPerfectActivity's annotated fields to views in its layout and routes
 * confirm-button clicks to onViewClicked. The constructor looks up each id under a root view,
 * casts it and stores it in the activity, failing if a view is missing or of the wrong type.
 * unbind reverses this by nulling those fields and detaching the click listener, and it can run
 * only once per instance.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class UserInfoPerfectActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private UserInfoPerfectActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own field has been cleared.
   */
  private View btnConfirmView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public UserInfoPerfectActivity_ViewBinding(UserInfoPerfectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoPerfectActivity_ViewBinding(final UserInfoPerfectActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the failure message, so a missing or mistyped id points
    // straight at the field concerned.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlytBack = Utils.findRequiredViewAsType(source, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.edtUserNickname = Utils.findRequiredViewAsType(source, R.id.edt_user_nickname, "field 'edtUserNickname'", EditText.class);
    target.llytNickName = Utils.findRequiredViewAsType(source, R.id.llyt_nick_name, "field 'llytNickName'", LinearLayout.class);
    target.edtOtherName = Utils.findRequiredViewAsType(source, R.id.edt_other_name, "field 'edtOtherName'", EditText.class);
    target.llytOtherName = Utils.findRequiredViewAsType(source, R.id.llyt_other_name, "field 'llytOtherName'", LinearLayout.class);
    target.edtTeacherXingshi = Utils.findRequiredViewAsType(source, R.id.edt_teacher_xingshi, "field 'edtTeacherXingshi'", EditText.class);
    target.edtTeacherName = Utils.findRequiredViewAsType(source, R.id.edt_teacher_name, "field 'edtTeacherName'", EditText.class);
    target.llytTeacherNameInfo = Utils.findRequiredViewAsType(source, R.id.llyt_teacher_name_info, "field 'llytTeacherNameInfo'", LinearLayout.class);
    target.radioBtnMan = Utils.findRequiredViewAsType(source, R.id.radio_btn_man, "field 'radioBtnMan'", RadioButton.class);
    target.radioBtnWoman = Utils.findRequiredViewAsType(source, R.id.radio_btn_woman, "field 'radioBtnWoman'", RadioButton.class);
    target.radioGroupUserSex = Utils.findRequiredViewAsType(source, R.id.radio_group_user_sex, "field 'radioGroupUserSex'", RadioGroup.class);
    target.llytSex = Utils.findRequiredViewAsType(source, R.id.llyt_sex, "field 'llytSex'", LinearLayout.class);
    target.tvProfessionalDesc = Utils.findRequiredViewAsType(source, R.id.tv_professional_desc, "field 'tvProfessionalDesc'", TextView.class);
    target.radioBtnVocalMusic = Utils.findRequiredViewAsType(source, R.id.radio_btn_vocal_music, "field 'radioBtnVocalMusic'", RadioButton.class);
    target.radioBtnInstrumentalMusic = Utils.findRequiredViewAsType(source, R.id.radio_btn_Instrumental_music, "field 'radioBtnInstrumentalMusic'", RadioButton.class);
    target.radioGroupMainProfessional = Utils.findRequiredViewAsType(source, R.id.radio_group_main_professional, "field 'radioGroupMainProfessional'", RadioGroup.class);
    target.llytMainProfessional = Utils.findRequiredViewAsType(source, R.id.llyt_main_professional, "field 'llytMainProfessional'", LinearLayout.class);
    target.radioBtnFather = Utils.findRequiredViewAsType(source, R.id.radio_btn_father, "field 'radioBtnFather'", RadioButton.class);
    target.radioBtnMother = Utils.findRequiredViewAsType(source, R.id.radio_btn_mother, "field 'radioBtnMother'", RadioButton.class);
    target.radioBtnOther = Utils.findRequiredViewAsType(source, R.id.radio_btn_other, "field 'radioBtnOther'", RadioButton.class);
    target.radioGroupChengwei = Utils.findRequiredViewAsType(source, R.id.radio_group_chengwei, "field 'radioGroupChengwei'", RadioGroup.class);
    target.llytChengWei = Utils.findRequiredViewAsType(source, R.id.llyt_cheng_wei, "field 'llytChengWei'", LinearLayout.class);
    target.edtSchool = Utils.findRequiredViewAsType(source, R.id.edt_school, "field 'edtSchool'", EditText.class);
    target.llytSchool = Utils.findRequiredViewAsType(source, R.id.llyt_school, "field 'llytSchool'", LinearLayout.class);
    target.edtWorkCompany = Utils.findRequiredViewAsType(source, R.id.edt_work_company, "field 'edtWorkCompany'", EditText.class);
    target.llytWorkCompany = Utils.findRequiredViewAsType(source, R.id.llyt_work_company, "field 'llytWorkCompany'", LinearLayout.class);
    // The confirm button is first looked up as a plain View because it serves both the field and
    // the click handler. The cast to Button is a separate step.
    View view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which helps keep a double tap from
    // calling onViewClicked, and so sending the request, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoPerfectActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference first, so the check above catches any later call.
    this.target = null;

    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.rlytTitleBar = null;
    target.edtUserNickname = null;
    target.llytNickName = null;
    target.edtOtherName = null;
    target.llytOtherName = null;
    target.edtTeacherXingshi = null;
    target.edtTeacherName = null;
    target.llytTeacherNameInfo = null;
    target.radioBtnMan = null;
    target.radioBtnWoman = null;
    target.radioGroupUserSex = null;
    target.llytSex = null;
    target.tvProfessionalDesc = null;
    target.radioBtnVocalMusic = null;
    target.radioBtnInstrumentalMusic = null;
    target.radioGroupMainProfessional = null;
    target.llytMainProfessional = null;
    target.radioBtnFather = null;
    target.radioBtnMother = null;
    target.radioBtnOther = null;
    target.radioGroupChengwei = null;
    target.llytChengWei = null;
    target.edtSchool = null;
    target.llytSchool = null;
    target.edtWorkCompany = null;
    target.llytWorkCompany = null;
    target.btnConfirm = null;

    // Detaching the listener drops its reference to the activity. Nulling the field afterwards
    // releases the button view.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
