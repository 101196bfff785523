/*
 * Connects PublicVideoActivity's view fields and its click handler to the inflated layout. The
 * constructor looks up each required view by id and assigns it into the activity. It gives the
 * back area and the publish title debouncing listeners, and both listeners call onViewClicked.
 * unbind undoes this by clearing the fields and detaching both listeners.
 */
package com.ixvera.ExamAssist.second.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class PublicVideoActivity_ViewBinding implements Unbinder {
  private PublicVideoActivity target;

  /**
   * These two views are kept so that unbind can detach their listeners.
   */
  private View rlytBackView;

  private View rightTitleView;

  @UiThread
  public PublicVideoActivity_ViewBinding(PublicVideoActivity target) {
    // Binds from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicVideoActivity_ViewBinding(final PublicVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the type is wrong, and the message
    // names the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    rlytBackView = view;
    // DebouncingOnClickListener drops a second click that arrives in the same frame, so a double
    // tap doesn't publish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicVideoActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of acting on nulls.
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
    target.rvPhoto = null;

    // The listeners are detached so that the views no longer call into the activity once the
    // binding is gone.
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
  }
}
