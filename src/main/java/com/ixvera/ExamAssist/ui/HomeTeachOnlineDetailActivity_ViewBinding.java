/*
 * Binds the views of HomeTeachOnlineDetailActivity's layout to the activity's fields, sends clicks
 * on four views to the activity's onViewClicked, and undoes both in unbind. The constructor looks
 * up each required view under the source view and casts it where the field has a narrower type. It
 * keeps each clickable view in a private field so that unbind can later remove its listener. After
 * construction, unbind may run once only; a second call throws because target is already null.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.NoScrollWebView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 详情
 */
public class HomeTeachOnlineDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. It is null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private HomeTeachOnlineDetailActivity target;

  /**
   * Holds the tv_btn_show_answer view so unbind can still clear its listener after the activity's
   * field has been nulled.
   */
  private View view7f090687;

  /**
   * Holds the tv_btn_down_load view for the same listener cleanup in unbind.
   */
  private View view7f090679;

  /**
   * Holds the iv_right view for listener cleanup in unbind.
   */
  private View view7f0902f8;

  /**
   * Holds the rlyt_back view, which has no field in the activity, so this is the only reference
   * unbind can use to detach its listener.
   */
  private View view7f090526;

  public HomeTeachOnlineDetailActivity_ViewBinding(HomeTeachOnlineDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's inflated content. This constructor only works after the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeTeachOnlineDetailActivity_ViewBinding(final HomeTeachOnlineDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type. The quoted text names the field in
    // that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.gsy_video_player, "field 'gsyVideoPlayer'", StandardGSYVideoPlayer.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.rlytBottomLayout = Utils.findRequiredViewAsType(source, R.id.rlyt_bottom_layout, "field 'rlytBottomLayout'", RelativeLayout.class);
    // Looked up untyped first because this one view both fills a field and gets a listener.
    // castView then narrows it for the field.
    view = Utils.findRequiredView(source, R.id.tv_btn_show_answer, "field 'tvBtnShowAnswer' and method 'onViewClicked'");
    target.tvBtnShowAnswer = Utils.castView(view, R.id.tv_btn_show_answer, "field 'tvBtnShowAnswer'", TextView.class);
    view7f090687 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession. The clicked view
    // is passed on so onViewClicked can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_down_load, "field 'tvBtnDownLoad' and method 'onViewClicked'");
    target.tvBtnDownLoad = Utils.castView(view, R.id.tv_btn_down_load, "field 'tvBtnDownLoad'", TextView.class);
    view7f090679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWorkPicLabel = Utils.findRequiredViewAsType(source, R.id.tv_work_pic_label, "field 'tvWorkPicLabel'", TextView.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", NoScrollWebView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f0902f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlyt_back is bound only to the click method, so no activity field is set here.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    view7f090526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeTeachOnlineDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later unbind call fails the check above.
    this.target = null;

    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.gsyVideoPlayer = null;
    target.tvClassName = null;
    target.tvDescription = null;
    target.rlytBottomLayout = null;
    target.tvBtnShowAnswer = null;
    target.tvBtnDownLoad = null;
    target.tvWorkPicLabel = null;
    target.webContent = null;
    target.ivRight = null;

    // Listeners are removed through the stored views because the activity fields were just nulled,
    // and rlyt_back never had a field.
    view7f090687.setOnClickListener(null);
    view7f090687 = null;
    view7f090679.setOnClickListener(null);
    view7f090679 = null;
    view7f0902f8.setOnClickListener(null);
    view7f0902f8 = null;
    view7f090526.setOnClickListener(null);
    view7f090526 = null;
  }
}
