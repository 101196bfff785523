/*
 * Wires the views and click handlers of AddMemberActivity. The constructor looks up each view by
 * id, stores it in the activity's fields and attaches debounced listeners that forward to
 * onViewClicked. unbind reverses this: it clears the fields and detaches the listeners, and it can
 * run only once per binding.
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

public class AddMemberActivity_ViewBinding implements Unbinder {
  private AddMemberActivity target;

  private View rlytBackView;

  private View tvSearchView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public AddMemberActivity_ViewBinding(AddMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing or has the wrong type,
   * so a layout change that drops one of these views fails here instead of leaving a field null.
   */
  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    // Kept so that unbind can remove the listener it attaches just below.
    rlytBackView = view;
    // The debouncing listener ignores quick repeated taps, so a double tap does not launch two
    // searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    AddMemberActivity target = this.target;
    // Clearing target first makes a second call to unbind throw instead of silently doing nothing.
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

    // Removing the listeners drops the anonymous classes' hold on the activity once it is unbound.
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
