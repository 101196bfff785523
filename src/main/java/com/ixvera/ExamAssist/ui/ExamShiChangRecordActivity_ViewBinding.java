/*
 * Looks up the exam record screen's views in a source view, assigns them to the activity's fields,
 * and sends clicks on the finish-record text and the back area to the activity's onViewClicked.
 * The one-argument constructor uses the window's decor view as the source, so the activity's
 * layout must already be set. unbind must run once afterwards: it clears the activity's view
 * fields and removes both click listeners, and a second call throws IllegalStateException.
 */
package com.ixvera.ExamAssist.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.ExamAssist.R;

public class ExamShiChangRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ExamShiChangRecordActivity target;

  /**
   * The finish-record view, kept so unbind can remove its click listener.
   */
  private View view7f0906d1;

  /**
   * The back view, kept only to remove its listener in unbind; the activity has no field for it.
   */
  private View view7f090526;

  public ExamShiChangRecordActivity_ViewBinding(ExamShiChangRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamShiChangRecordActivity_ViewBinding(final ExamShiChangRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is absent or the view
    // has another type.
    target.llytImgContents = Utils.findRequiredViewAsType(source, R.id.llyt_img_contents, "field 'llytImgContents'", LinearLayout.class);
    target.llytDaojish = Utils.findRequiredViewAsType(source, R.id.llyt_daojishi, "field 'llytDaojish'", LinearLayout.class);
    target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
    target.llytStartRecord = Utils.findRequiredViewAsType(source, R.id.llyt_start_record, "field 'llytStartRecord'", LinearLayout.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    // Looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_finish_record, "field 'tvFinishRecord' and method 'onViewClicked'");
    target.tvFinishRecord = Utils.castView(view, R.id.tv_finish_record, "field 'tvFinishRecord'", TextView.class);
    view7f0906d1 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one call of doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    view7f090526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExamShiChangRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.llytImgContents = null;
    target.llytDaojish = null;
    target.tvDaojishi = null;
    target.llytStartRecord = null;
    target.tvRecordTime = null;
    target.tvFinishRecord = null;
    target.tvTitle = null;
    target.rlytTitleBar = null;

    // Removing the listeners stops these views from calling back into the released activity.
    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
    view7f090526.setOnClickListener(null);
    view7f090526 = null;
  }
}
