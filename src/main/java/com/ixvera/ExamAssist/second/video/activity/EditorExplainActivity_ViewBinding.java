/*
 * Connects EditorExplainActivity's annotated fields to views found under a root view, and routes
 * clicks on the back view and the right-hand title to the activity's onViewClicked. The
 * one-argument constructor uses the activity window's decor view as that root. Each view is looked
 * up by id, cast to the field's type and assigned straight to the activity's field. unbind undoes
 * this once: it clears the fields, detaches both click listeners and drops the reference to the
 * activity.
 */
package com.ixvera.ExamAssist.second.video.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class EditorExplainActivity_ViewBinding implements Unbinder {
  private EditorExplainActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener after the activity's fields have
   * been cleared.
   */
  private View view7f090526;

  /**
   * Keeps the right-title view for the same reason, so its listener can be detached in unbind.
   */
  private View view7f0904ed;

  public EditorExplainActivity_ViewBinding(EditorExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditorExplainActivity_ViewBinding(final EditorExplainActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is looked up and cast in two steps because the same View object also gets a click
    // listener. The quoted text names the field and the method for the error that Butter Knife
    // raises when the id is not found.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    view7f090526 = view;
    // The debouncing listener passes the clicked view on, and onViewClicked switches on its id to
    // choose between going back and saving.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    view7f0904ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
  }

  @Override
  public void unbind() {
    EditorExplainActivity target = this.target;
    // A second call finds target already null and throws, so unbind must be called only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.rlytTitleBar = null;
    target.llytTitle = null;
    target.edtContent = null;

    view7f090526.setOnClickListener(null);
    view7f090526 = null;
    view7f0904ed.setOnClickListener(null);
    view7f0904ed = null;
  }
}
