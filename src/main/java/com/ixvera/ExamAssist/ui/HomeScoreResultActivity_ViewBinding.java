/*
 * Wires HomeScoreResultActivity's layout into its fields. Fifteen views are looked up by id and
 * cast to their declared types, and five views send their clicks to onViewClicked. The back area
 * and the online pay button are bound only for clicks, with no field on the target. unbind clears
 * the target reference, nulls all fifteen fields and removes the five listeners; a second call
 * throws.
 */
package com.ixvera.ExamAssist.ui;

import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.widget.GradientTextView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class HomeScoreResultActivity_ViewBinding implements Unbinder {
  private HomeScoreResultActivity target;

  /**
   * Each clickable view is kept here apart from the target's fields, so unbind can detach
   * listeners even from the two views that have no field.
   */
  private View ivBtnPlayView;

  private View ivBtnPlay2View;

  private View ivRightView;

  private View rlytBackView;

  private View btnPayOnlineView;

  public HomeScoreResultActivity_ViewBinding(HomeScoreResultActivity target) {
    // Uses the decor view as the root, so the lookups cover the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public HomeScoreResultActivity_ViewBinding(final HomeScoreResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.ivMusicPic = Utils.findRequiredViewAsType(source, R.id.iv_music_pic, "field 'ivMusicPic'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.llytPayOnline = Utils.findRequiredViewAsType(source, R.id.llyt_pay_online, "field 'llytPayOnline'", LinearLayout.class);
    target.llytWaitResult = Utils.findRequiredViewAsType(source, R.id.llyt_wait_result, "field 'llytWaitResult'", LinearLayout.class);
    // The typed lookup fails unless the view with this id in the layout is a GradientTextView.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", GradientTextView.class);
    target.llytResult = Utils.findRequiredViewAsType(source, R.id.llyt_result, "field 'llytResult'", LinearLayout.class);
    // The video player view is bound like any other field. Its playback setup is left to the
    // activity.
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.gsy_video_player, "field 'gsyVideoPlayer'", StandardGSYVideoPlayer.class);
    // Views that are both a field and a click target are found once and then cast, so an error
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_btn_play, "field 'ivBtnPlay' and method 'onViewClicked'");
    target.ivBtnPlay = Utils.castView(view, R.id.iv_btn_play, "field 'ivBtnPlay'", ImageView.class);
    ivBtnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytBackgroundPlayFrame = Utils.findRequiredViewAsType(source, R.id.rlyt_background_play_frame, "field 'rlytBackgroundPlayFrame'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_play2, "field 'ivBtnPlay2' and method 'onViewClicked'");
    target.ivBtnPlay2 = Utils.castView(view, R.id.iv_btn_play2, "field 'ivBtnPlay2'", ImageView.class);
    ivBtnPlay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the method appears in the description because this view has no field on the target.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    rlytBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_online, "method 'onViewClicked'");
    btnPayOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeScoreResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the guard above rejects any later
    // call.
    this.target = null;

    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.ivMusicPic = null;
    target.tvPrice = null;
    target.tvVipPrice = null;
    target.llytPayOnline = null;
    target.llytWaitResult = null;
    target.tvScore = null;
    target.llytResult = null;
    target.gsyVideoPlayer = null;
    target.ivBtnPlay = null;
    target.rlytBackgroundPlayFrame = null;
    target.ivBtnPlay2 = null;
    target.seekBar = null;
    target.ivRight = null;

    // Clearing the listeners releases the anonymous listeners that capture the activity, and
    // nulling the stored views releases the views themselves.
    ivBtnPlayView.setOnClickListener(null);
    ivBtnPlayView = null;
    ivBtnPlay2View.setOnClickListener(null);
    ivBtnPlay2View = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
    btnPayOnlineView.setOnClickListener(null);
    btnPayOnlineView = null;
  }
}
