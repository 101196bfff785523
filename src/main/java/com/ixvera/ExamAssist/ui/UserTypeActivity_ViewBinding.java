/*
 * Binds UserTypeActivity's annotated fields to views found under a root view, routes clicks on six
 * of those views to onViewClicked, and undoes both in unbind. Each required lookup throws if its
 * id is missing or the view has another type, naming the field in the message. The six clickable
 * views are also kept in fields of their own, so unbind can still remove their listeners after the
 * activity's fields are nulled. The one-argument constructor uses the activity window's decor view
 * as the root.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class UserTypeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to detect a second call.
   */
  private UserTypeActivity target;

  /**
   * view2131296427 holds the confirm button, and the five fields below hold the student row,
   * parent row, city row, teacher row and back area; each is kept only so unbind can clear its
   * listener.
   */
  private View view2131296427;

  private View view2131297236;

  private View view2131297235;

  private View view2131297237;

  private View view2131297234;

  private View view2131297574;

  public UserTypeActivity_ViewBinding(UserTypeActivity target) {
    // The decor view is the root, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public UserTypeActivity_ViewBinding(final UserTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // For a view that has both a field and a click handler, findRequiredView fetches it untyped,
    // castView then checks its type, and that same View is saved and given the listener.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    view2131297574 = view;
    // ButterKnife's debouncing listener drops a click that comes in while an earlier debounced
    // click has not yet been re-enabled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view on unchanged, so onViewClicked can tell the six
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.tvSelectCity = Utils.findRequiredViewAsType(source, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_select_city, "field 'llytSelectCity' and method 'onViewClicked'");
    target.llytSelectCity = Utils.castView(view, R.id.llyt_select_city, "field 'llytSelectCity'", LinearLayout.class);
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytJiaoshiBg = Utils.findRequiredViewAsType(source, R.id.rlyt_jiaoshi_bg, "field 'rlytJiaoshiBg'", RelativeLayout.class);
    target.tvBtnTeacher = Utils.findRequiredViewAsType(source, R.id.tv_btn_teacher, "field 'tvBtnTeacher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_select_jiaoshi, "field 'llytSelectJiaoshi' and method 'onViewClicked'");
    target.llytSelectJiaoshi = Utils.castView(view, R.id.llyt_select_jiaoshi, "field 'llytSelectJiaoshi'", LinearLayout.class);
    view2131297234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytXueshengBg = Utils.findRequiredViewAsType(source, R.id.rlyt_xuesheng_bg, "field 'rlytXueshengBg'", RelativeLayout.class);
    target.tvBtnStudent = Utils.findRequiredViewAsType(source, R.id.tv_btn_student, "field 'tvBtnStudent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_select_xuesheng, "field 'llytSelectXuesheng' and method 'onViewClicked'");
    target.llytSelectXuesheng = Utils.castView(view, R.id.llyt_select_xuesheng, "field 'llytSelectXuesheng'", LinearLayout.class);
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytJiazhangBg = Utils.findRequiredViewAsType(source, R.id.rlyt_jiazhang_bg, "field 'rlytJiazhangBg'", RelativeLayout.class);
    target.tvBtnJiazhang = Utils.findRequiredViewAsType(source, R.id.tv_btn_jiazhang, "field 'tvBtnJiazhang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_select_jiazhang, "field 'llytSelectJiazhang' and method 'onViewClicked'");
    target.llytSelectJiazhang = Utils.castView(view, R.id.llyt_select_jiazhang, "field 'llytSelectJiazhang'", LinearLayout.class);
    view2131297235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_confirm, "field 'btnLoginConfirm' and method 'onViewClicked'");
    target.btnLoginConfirm = Utils.castView(view, R.id.btn_login_confirm, "field 'btnLoginConfirm'", Button.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserTypeActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity holds no views after unbind.
    target.tvTitle = null;
    target.ivBack = null;
    target.rlytBack = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.tvSelectCity = null;
    target.llytSelectCity = null;
    target.rlytJiaoshiBg = null;
    target.tvBtnTeacher = null;
    target.llytSelectJiaoshi = null;
    target.rlytXueshengBg = null;
    target.tvBtnStudent = null;
    target.llytSelectXuesheng = null;
    target.rlytJiazhangBg = null;
    target.tvBtnJiazhang = null;
    target.llytSelectJiazhang = null;
    target.btnLoginConfirm = null;
    target.rlytTitleBar = null;

    // The saved views outlive the nulled fields; removing their listeners drops each anonymous
    // listener and with it the reference to target.
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
  }
}
