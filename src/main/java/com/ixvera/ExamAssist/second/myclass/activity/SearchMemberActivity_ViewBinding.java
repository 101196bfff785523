/*
 * Connects SearchMemberActivity's annotated fields to views in its layout and routes clicks on the
 * back area and the search button to onViewClicked. The constructor must run after the layout is
 * set, because each required lookup fails when its id is absent. unbind() reverses every
 * assignment, once.
 */
package com.ixvera.ExamAssist.second.myclass.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class SearchMemberActivity_ViewBinding implements Unbinder {
  private SearchMemberActivity target;

  /**
   * The clickable views are held only so unbind() can detach their listeners.
   */
  private View view7f090526;

  private View view7f090766;

  public SearchMemberActivity_ViewBinding(SearchMemberActivity target) {
    // Binds against the activity window's decor view, so the whole content hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SearchMemberActivity_ViewBinding(final SearchMemberActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    view7f090526 = view;
    // The debouncing listener ignores a click that arrives before it is re-enabled after the
    // previous one, so a fast double tap triggers one search rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f090766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    SearchMemberActivity target = this.target;
    // A second unbind() fails here instead of silently doing nothing, because target was already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.rlytTitleBar = null;
    target.tvSearch = null;
    target.edtSearch = null;

    // Clearing the listeners drops the anonymous callbacks that hold the activity, so the views no
    // longer reference it.
    view7f090526.setOnClickListener(null);
    view7f090526 = null;
    view7f090766.setOnClickListener(null);
    view7f090766 = null;
  }
}
