/*
 * Binds the views in LiveDetailActivity's layout to the activity's fields and routes clicks on the
 * back area, the right icon and the submit button to onViewClicked. The constructor looks up each
 * view by id and fails with an exception naming the field when a view is missing or of the wrong
 * type. unbind reverses this by nulling the fields and the click listeners, and may be called only
 * once.
 */
package com.ixvera.ExamAssist.second.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.CustomImageView58;
import com.ixvera.ExamAssist.widget.NoScrollWebView;

public class LiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected.
   */
  private LiveDetailActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View ivRightView;
  private View rlytBackView;
  private View tvSubmitView;

  public LiveDetailActivity_ViewBinding(LiveDetailActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public LiveDetailActivity_ViewBinding(final LiveDetailActivity target, View source) {
    this.target = target;

    View view;
    // One listener is shared by all three clickable views. Its debouncing base drops rapid repeat
    // clicks, so a double tap does not call onViewClicked twice.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    // A view that is both a field and a click target is found as a plain View first and then cast,
    // so the error message can name the method as well.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onViewClicked'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    rlytBackView = view;
    view.setOnClickListener(click);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(click);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CustomImageView58.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(click);
    // The web view's id is wv_view, while the field it fills is webContent.
    target.webContent = Utils.findRequiredViewAsType(source, R.id.wv_view, "field 'webContent'", NoScrollWebView.class);
  }

  @Override
  public void unbind() {
    LiveDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rightTitle = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llytTitle = null;
    target.rlytTitleBar = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvDuration = null;
    target.tvTeacher = null;
    target.tvPrice = null;
    target.tvSubmit = null;
    target.webContent = null;

    // The listeners are cleared because they capture the activity, and the views would otherwise
    // keep it reachable.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
