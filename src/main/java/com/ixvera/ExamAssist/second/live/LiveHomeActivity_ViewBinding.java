/*
 * Connects LiveHomeActivity's annotated fields and its click handler to the inflated layout: the
 * constructor looks up each view by id, stores it in the target's field and, for the back button
 * and the three tab layouts, installs a debouncing listener that forwards to onViewClicked. unbind
 * reverses this by clearing every field and removing those four listeners, and it may be called
 * only once. Lookups are of required views, so a layout missing any of these ids fails when the
 * binding is built rather than later.
 */
package com.ixvera.ExamAssist.second.live;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.youth.banner.Banner;

public class LiveHomeActivity_ViewBinding implements Unbinder {
  private LiveHomeActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these four views.
   */
  private View rlytBackView;
  private View llytSignUpView;
  private View llytLivingView;
  private View llytMyLiveView;

  /**
   * Uses the activity's window decor view as the root, so the content view must already be set for
   * the lookups to succeed.
   */
  public LiveHomeActivity_ViewBinding(LiveHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveHomeActivity_ViewBinding(final LiveHomeActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The same view both fills rlytBack and takes the listener; the description string names the
    // field and the method for error messages when the id is missing.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    rlytBackView = view;
    // DebouncingOnClickListener drops taps that come too close together, so quick repeat taps on a
    // tab call onViewClicked once.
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
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llytBanner = Utils.findRequiredViewAsType(source, R.id.llyt_banner, "field 'llytBanner'", LinearLayout.class);
    target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    // The underline views are bound as plain View with no cast, since only their visibility is
    // used.
    target.viewSignUp = Utils.findRequiredView(source, R.id.view_sign_up, "field 'viewSignUp'");
    view = Utils.findRequiredView(source, R.id.llyt_sign_up, "field 'llytSignUp' and method 'onViewClicked'");
    target.llytSignUp = Utils.castView(view, R.id.llyt_sign_up, "field 'llytSignUp'", LinearLayout.class);
    llytSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLiving = Utils.findRequiredViewAsType(source, R.id.tv_living, "field 'tvLiving'", TextView.class);
    target.viewLiving = Utils.findRequiredView(source, R.id.view_living, "field 'viewLiving'");
    view = Utils.findRequiredView(source, R.id.llyt_living, "field 'llytLiving' and method 'onViewClicked'");
    target.llytLiving = Utils.castView(view, R.id.llyt_living, "field 'llytLiving'", LinearLayout.class);
    llytLivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyLive = Utils.findRequiredViewAsType(source, R.id.tv_my_live, "field 'tvMyLive'", TextView.class);
    target.viewMyLive = Utils.findRequiredView(source, R.id.view_my_live, "field 'viewMyLive'");
    view = Utils.findRequiredView(source, R.id.llyt_my_live, "field 'llytMyLive' and method 'onViewClicked'");
    target.llytMyLive = Utils.castView(view, R.id.llyt_my_live, "field 'llytMyLive'", LinearLayout.class);
    llytMyLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpLive = Utils.findRequiredViewAsType(source, R.id.vp_live, "field 'vpLive'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LiveHomeActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null drops the activity's references to its views; any use of them after
    // unbind will be a null access.
    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rightTitle = null;
    target.rlytTitleBar = null;
    target.llytTitle = null;
    target.banner = null;
    target.llytBanner = null;
    target.tvSignUp = null;
    target.viewSignUp = null;
    target.llytSignUp = null;
    target.tvLiving = null;
    target.viewLiving = null;
    target.llytLiving = null;
    target.tvMyLive = null;
    target.viewMyLive = null;
    target.llytMyLive = null;
    target.vpLive = null;

    // Removing the listeners detaches the anonymous classes that hold the activity, then the saved
    // view references are dropped as well.
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
    llytSignUpView.setOnClickListener(null);
    llytSignUpView = null;
    llytLivingView.setOnClickListener(null);
    llytLivingView = null;
    llytMyLiveView.setOnClickListener(null);
    llytMyLiveView = null;
  }
}
