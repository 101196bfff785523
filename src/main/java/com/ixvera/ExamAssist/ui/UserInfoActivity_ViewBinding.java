/*
 * Connects a UserInfoActivity to its layout. The constructor looks up each view by id, stores it
 * into the activity's field, and sends taps on fourteen views to the activity's single
 * onViewClicked, which tells them apart by id. Rows such as nickname, name and email are cast only
 * as TextView, and each gets a listener, so every tap on them reaches onViewClicked. Each
 * clickable view is also kept in a field of this binding so that unbind can detach its listener
 * after clearing the activity's fields, and unbind works only once.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixvera.commoncore.widget.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind reads it to stop a second release.
   */
  private UserInfoActivity target;

  /**
   * One field per clickable view. Two of them, back and explain, have no matching field on the
   * activity, so these are the only references through which unbind can clear those listeners.
   */
  private View viewCivUserAvatar;
  private View viewEdtUserNickname;
  private View viewEdtUserName;
  private View viewTvUserSex;
  private View viewTvUserBirthday;
  private View viewEdtIdCard;
  private View viewEdtUserChengwei;
  private View viewEdtUserCompany;
  private View viewTvAddress;
  private View viewEdtSchool;
  private View viewEdtMajor;
  private View viewEdtUserEmail;
  private View viewRlytBack;
  private View viewLlytExplain;

  /**
   * Searches the whole window through the decor view, so the layout must be set before this runs.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an error naming the quoted field when the id is absent or the
   * view has another type. A missing row in the layout therefore surfaces at bind time rather than
   * as a later null.
   */
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    // The avatar is fetched once, cast to CircleImageView for the field, kept for unbind, and
    // given a listener; every clickable row below repeats these four steps.
    view = Utils.findRequiredView(source, R.id.civ_user_avatar, "field 'civUserAvatar' and method 'onViewClicked'");
    target.civUserAvatar = Utils.castView(view, R.id.civ_user_avatar, "field 'civUserAvatar'", CircleImageView.class);
    viewCivUserAvatar = view;
    // The debouncing listener drops a tap that comes while an earlier one is still pending, so a
    // double tap on a row runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_user_nickname, "field 'edtUserNickname' and method 'onViewClicked'");
    // Typed as TextView; the cast accepts any subclass, so the layout may use an EditText here.
    target.edtUserNickname = Utils.castView(view, R.id.edt_user_nickname, "field 'edtUserNickname'", TextView.class);
    viewEdtUserNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The separator line and container of the nickname row are plain fields with no listener.
    target.lineNickName = Utils.findRequiredViewAsType(source, R.id.line_nick_name, "field 'lineNickName'", View.class);
    target.llytNickName = Utils.findRequiredViewAsType(source, R.id.llyt_nick_name, "field 'llytNickName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edt_user_name, "field 'edtUserName' and method 'onViewClicked'");
    target.edtUserName = Utils.castView(view, R.id.edt_user_name, "field 'edtUserName'", TextView.class);
    viewEdtUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The sex row follows the same fetch, cast, keep and listen steps.
    view = Utils.findRequiredView(source, R.id.tv_user_sex, "field 'tvUserSex' and method 'onViewClicked'");
    target.tvUserSex = Utils.castView(view, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    viewTvUserSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineUserSex = Utils.findRequiredViewAsType(source, R.id.line_user_sex, "field 'lineUserSex'", View.class);
    target.llytUserSex = Utils.findRequiredViewAsType(source, R.id.llyt_user_sex, "field 'llytUserSex'", LinearLayout.class);
    // The birthday row uses the same pattern, and its line and container are bound just below it.
    view = Utils.findRequiredView(source, R.id.tv_user_birthday, "field 'tvUserBirthday' and method 'onViewClicked'");
    target.tvUserBirthday = Utils.castView(view, R.id.tv_user_birthday, "field 'tvUserBirthday'", TextView.class);
    viewTvUserBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineBirthday = Utils.findRequiredViewAsType(source, R.id.line_birthday, "field 'lineBirthday'", View.class);
    target.llytBirthday = Utils.findRequiredViewAsType(source, R.id.llyt_birthday, "field 'llytBirthday'", LinearLayout.class);
    // edt_id_card is clickable like the other rows, with its line and container bound after it.
    view = Utils.findRequiredView(source, R.id.edt_id_card, "field 'edtIdCard' and method 'onViewClicked'");
    target.edtIdCard = Utils.castView(view, R.id.edt_id_card, "field 'edtIdCard'", TextView.class);
    viewEdtIdCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineIdCard = Utils.findRequiredViewAsType(source, R.id.line_id_card, "field 'lineIdCard'", View.class);
    target.llytIdCard = Utils.findRequiredViewAsType(source, R.id.llyt_id_card, "field 'llytIdCard'", LinearLayout.class);
    // Its line and container fields spell the name as ChengWei, but the ids must still match
    // line_cheng_wei and llyt_cheng_wei exactly.
    view = Utils.findRequiredView(source, R.id.edt_user_chengwei, "field 'edtUserChengwei' and method 'onViewClicked'");
    target.edtUserChengwei = Utils.castView(view, R.id.edt_user_chengwei, "field 'edtUserChengwei'", TextView.class);
    viewEdtUserChengwei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineChengWei = Utils.findRequiredViewAsType(source, R.id.line_cheng_wei, "field 'lineChengWei'", View.class);
    target.llytChengWei = Utils.findRequiredViewAsType(source, R.id.llyt_cheng_wei, "field 'llytChengWei'", LinearLayout.class);
    // The company row uses the same fetch, cast, keep and listen steps, followed by its line and
    // container.
    view = Utils.findRequiredView(source, R.id.edt_user_company, "field 'edtUserCompany' and method 'onViewClicked'");
    target.edtUserCompany = Utils.castView(view, R.id.edt_user_company, "field 'edtUserCompany'", TextView.class);
    viewEdtUserCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineUserCompany = Utils.findRequiredViewAsType(source, R.id.line_user_company, "field 'lineUserCompany'", View.class);
    target.llytUserCompany = Utils.findRequiredViewAsType(source, R.id.llyt_user_company, "field 'llytUserCompany'", LinearLayout.class);
    // tv_address takes taps, while edtCompanyAddress, bound next, is a plain EditText field with
    // no listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.edt_company_address, "field 'edtCompanyAddress'", EditText.class);
    target.lineCompanyAddress = Utils.findRequiredViewAsType(source, R.id.line_company_address, "field 'lineCompanyAddress'", View.class);
    target.llytCompanyAddress = Utils.findRequiredViewAsType(source, R.id.llyt_company_address, "field 'llytCompanyAddress'", LinearLayout.class);
    // Work years is also bound as EditText with no listener; its separator field is lineWorkLines,
    // looked up by line_work_lines.
    target.edtUserWorkYears = Utils.findRequiredViewAsType(source, R.id.edt_user_work_years, "field 'edtUserWorkYears'", EditText.class);
    target.lineWorkLines = Utils.findRequiredViewAsType(source, R.id.line_work_lines, "field 'lineWorkLines'", View.class);
    target.llytWorkYears = Utils.findRequiredViewAsType(source, R.id.llyt_work_years, "field 'llytWorkYears'", LinearLayout.class);
    // The school and major rows return to the clickable pattern.
    view = Utils.findRequiredView(source, R.id.edt_school, "field 'edtSchool' and method 'onViewClicked'");
    target.edtSchool = Utils.castView(view, R.id.edt_school, "field 'edtSchool'", TextView.class);
    viewEdtSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineSchool = Utils.findRequiredViewAsType(source, R.id.line_school, "field 'lineSchool'", View.class);
    target.llytSchool = Utils.findRequiredViewAsType(source, R.id.llyt_school, "field 'llytSchool'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edt_major, "field 'edtMajor' and method 'onViewClicked'");
    target.edtMajor = Utils.castView(view, R.id.edt_major, "field 'edtMajor'", TextView.class);
    viewEdtMajor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineMajor = Utils.findRequiredViewAsType(source, R.id.line_major, "field 'lineMajor'", View.class);
    target.llytMajor = Utils.findRequiredViewAsType(source, R.id.llyt_major, "field 'llytMajor'", LinearLayout.class);
    // The email row has no separator or container bound, unlike the rows above it.
    view = Utils.findRequiredView(source, R.id.edt_user_email, "field 'edtUserEmail' and method 'onViewClicked'");
    target.edtUserEmail = Utils.castView(view, R.id.edt_user_email, "field 'edtUserEmail'", TextView.class);
    viewEdtUserEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlytTitleBar is a plain field; back taps come from rlyt_back below.
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    // rlyt_back and llyt_explain are looked up only to attach listeners. They have no activity
    // field, so this binding's own references are all that unbind can clear.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    viewRlytBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_explain, "method 'onViewClicked'");
    viewLlytExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reads and clears the target first, so a second call sees null and throws IllegalStateException
   * before touching anything.
   */
  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every activity field releases the views; code in the activity that touches them
    // after unbind gets a NullPointerException.
    target.tvTitle = null;
    target.rightTitle = null;
    target.civUserAvatar = null;
    target.edtUserNickname = null;
    target.lineNickName = null;
    target.llytNickName = null;
    target.edtUserName = null;
    target.tvUserSex = null;
    target.lineUserSex = null;
    target.llytUserSex = null;
    target.tvUserBirthday = null;
    target.lineBirthday = null;
    target.llytBirthday = null;
    target.edtIdCard = null;
    target.lineIdCard = null;
    target.llytIdCard = null;
    target.edtUserChengwei = null;
    target.lineChengWei = null;
    target.llytChengWei = null;
    target.edtUserCompany = null;
    target.lineUserCompany = null;
    target.llytUserCompany = null;
    target.tvAddress = null;
    target.edtCompanyAddress = null;
    target.lineCompanyAddress = null;
    target.llytCompanyAddress = null;
    target.edtUserWorkYears = null;
    target.lineWorkLines = null;
    target.llytWorkYears = null;
    target.edtSchool = null;
    target.lineSchool = null;
    target.llytSchool = null;
    target.edtMajor = null;
    target.lineMajor = null;
    target.llytMajor = null;
    target.edtUserEmail = null;
    target.rlytTitleBar = null;
    // Removing each listener cuts the last link from the views back to the target. This works
    // after the nulling above because it uses this binding's own references, which that nulling
    // does not touch.
    viewCivUserAvatar.setOnClickListener(null);
    viewCivUserAvatar = null;
    viewEdtUserNickname.setOnClickListener(null);
    viewEdtUserNickname = null;
    viewEdtUserName.setOnClickListener(null);
    viewEdtUserName = null;
    viewTvUserSex.setOnClickListener(null);
    viewTvUserSex = null;
    viewTvUserBirthday.setOnClickListener(null);
    viewTvUserBirthday = null;
    viewEdtIdCard.setOnClickListener(null);
    viewEdtIdCard = null;
    viewEdtUserChengwei.setOnClickListener(null);
    viewEdtUserChengwei = null;
    viewEdtUserCompany.setOnClickListener(null);
    viewEdtUserCompany = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewEdtSchool.setOnClickListener(null);
    viewEdtSchool = null;
    viewEdtMajor.setOnClickListener(null);
    viewEdtMajor = null;
    viewEdtUserEmail.setOnClickListener(null);
    viewEdtUserEmail = null;
    viewRlytBack.setOnClickListener(null);
    viewRlytBack = null;
    // Explain is detached last. Adding a clickable view means adding its field, its listener and a
    // pair of lines here; otherwise the view keeps a listener that points at the released target.
    viewLlytExplain.setOnClickListener(null);
    viewLlytExplain = null;
  }
}
