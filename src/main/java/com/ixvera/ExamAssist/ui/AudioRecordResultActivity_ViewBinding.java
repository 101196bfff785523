/*
 * Binds the views of AudioRecordResultActivity's layout into that activity's fields and routes
 * clicks on the back, save-record and share rows to its onClick method. The constructor looks up
 * each view by id and casts it. It installs a click listener on those three rows and keeps them in
 * fields. unbind later clears the activity's fields and detaches those listeners. The two steps
 * must run in that order, and unbind may only run once, because the second call finds target
 * already null and throws.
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
import com.ixvera.ExamAssist.widget.MyGridView;

public class AudioRecordResultActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null in unbind, and unbind uses that null value to reject a
   * repeated call.
   */
  private AudioRecordResultActivity target;

  /**
   * The views that received click listeners are kept here so unbind can detach the listeners,
   * after which the views no longer hold references to the activity.
   */
  private View backClick;
  private View saveRecordClick;
  private View shareClick;

  /**
   * Uses the window's decor view as the root for every lookup, so all ids must be found somewhere
   * in the activity's inflated window.
   */
  public AudioRecordResultActivity_ViewBinding(AudioRecordResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AudioRecordResultActivity_ViewBinding(final AudioRecordResultActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if the id is missing or the view has
    // another type; the quoted text names the failing field in that message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back row is both stored in a field and used as a click target, so it is found once, then
    // cast, then given a listener.
    View view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onClick'");
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    backClick = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // calls onClick only once; the activity tells the rows apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.seekBarBanzou = Utils.findRequiredViewAsType(source, R.id.seek_bar_banzou, "field 'seekBarBanzou'", AppCompatSeekBar.class);
    target.llytBanzouVoice = Utils.findRequiredViewAsType(source, R.id.llyt_banzou_voice, "field 'llytBanzouVoice'", LinearLayout.class);
    target.seekBarRensheng = Utils.findRequiredViewAsType(source, R.id.seek_bar_rensheng, "field 'seekBarRensheng'", AppCompatSeekBar.class);
    target.llytRenshengVoice = Utils.findRequiredViewAsType(source, R.id.llyt_rensheng_voice, "field 'llytRenshengVoice'", LinearLayout.class);
    target.mgvList = Utils.findRequiredViewAsType(source, R.id.mgv_list, "field 'mgvList'", MyGridView.class);
    target.tvSaveRecord = Utils.findRequiredViewAsType(source, R.id.tv_save_record, "field 'tvSaveRecord'", TextView.class);
    // The same variable is reused for the save row; its listener also goes to onClick.
    view = Utils.findRequiredView(source, R.id.rlyt_save_record, "field 'rlytSaveRecord' and method 'onClick'");
    target.rlytSaveRecord = Utils.castView(view, R.id.rlyt_save_record, "field 'rlytSaveRecord'", RelativeLayout.class);
    saveRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // The share row follows the same find, cast and listen steps.
    view = Utils.findRequiredView(source, R.id.rlyt_share, "field 'rlytShare' and method 'onClick'");
    target.rlytShare = Utils.castView(view, R.id.rlyt_share, "field 'rlytShare'", RelativeLayout.class);
    shareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llytButton = Utils.findRequiredViewAsType(source, R.id.llyt_button, "field 'llytButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AudioRecordResultActivity target = this.target;
    // A second call to unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlytTitleBar = null;
    target.seekBarBanzou = null;
    target.llytBanzouVoice = null;
    target.seekBarRensheng = null;
    target.llytRenshengVoice = null;
    target.mgvList = null;
    target.tvSaveRecord = null;
    target.rlytSaveRecord = null;
    target.tvShare = null;
    target.rlytShare = null;
    target.llytButton = null;

    // Listeners are cleared before the references are dropped; otherwise each view would keep the
    // activity reachable after unbind.
    backClick.setOnClickListener(null);
    backClick = null;
    saveRecordClick.setOnClickListener(null);
    saveRecordClick = null;
    shareClick.setOnClickListener(null);
    shareClick = null;
  }
}
