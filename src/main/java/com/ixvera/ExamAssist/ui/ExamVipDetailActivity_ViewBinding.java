/*
 * Binds ExamVipDetailActivity's views from its layout into the activity's fields and sends clicks
 * on three image views and the back row to the activity's single onViewClicked method. The
 * constructor looks up each required view by id and casts it where a typed field needs it. It also
 * keeps its own reference to every view that gets a listener. unbind clears the activity's fields
 * and detaches every listener through those kept references, and it may run only once per binding.
 */
package com.ixvera.ExamAssist.ui;

import android.support.annotation.CallSuper;
import android.view.View;
import android.support.v7.widget.AppCompatSeekBar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class ExamVipDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ExamVipDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's ivSolfeggio field is cleared
   * separately.
   */
  private View ivSolfeggioView;
  private View ivVocalView;
  private View ivInstrumentalView;
  private View rlytBackView;

  public ExamVipDetailActivity_ViewBinding(ExamVipDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window; the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ExamVipDetailActivity_ViewBinding(final ExamVipDetailActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.seekSolfeggio = Utils.findRequiredViewAsType(source, R.id.seek_solfeggio, "field 'seekSolfeggio'", AppCompatSeekBar.class);
    target.seekVocal = Utils.findRequiredViewAsType(source, R.id.seek_vocal, "field 'seekVocal'", AppCompatSeekBar.class);
    target.seekInstrumental = Utils.findRequiredViewAsType(source, R.id.seek_instrumental, "field 'seekInstrumental'", AppCompatSeekBar.class);
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.gsy_video_player, "field 'gsyVideoPlayer'", StandardGSYVideoPlayer.class);
    // Looked up once as a plain View so the same object is both cast into the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_solfeggio, "field 'ivSolfeggio' and method 'onViewClicked'");
    target.ivSolfeggio = Utils.castView(view, R.id.iv_solfeggio, "field 'ivSolfeggio'", ImageView.class);
    ivSolfeggioView = view;
    // The listener passes the clicked view on, so onViewClicked must tell the three image views
    // and the back row apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vocal, "field 'ivVocal' and method 'onViewClicked'");
    target.ivVocal = Utils.castView(view, R.id.iv_vocal, "field 'ivVocal'", ImageView.class);
    ivVocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_instrumental, "field 'ivInstrumental' and method 'onViewClicked'");
    target.ivInstrumental = Utils.castView(view, R.id.iv_instrumental, "field 'ivInstrumental'", ImageView.class);
    ivInstrumentalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // rlyt_back has no field in the activity, so only its listener is bound and the reference
    // exists purely for unbind.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    rlytBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamVipDetailActivity target = this.target;
    // The first call nulls target, so a repeated unbind throws here instead of touching view
    // references that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.seekSolfeggio = null;
    target.seekVocal = null;
    target.seekInstrumental = null;
    target.gsyVideoPlayer = null;
    target.ivSolfeggio = null;
    target.ivVocal = null;
    target.ivInstrumental = null;
    target.ivBack = null;
    // Listeners are removed so the views stop holding anonymous listeners that capture the
    // activity.
    ivSolfeggioView.setOnClickListener(null);
    ivSolfeggioView = null;
    ivVocalView.setOnClickListener(null);
    ivVocalView = null;
    ivInstrumentalView.setOnClickListener(null);
    ivInstrumentalView = null;
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
  }
}
