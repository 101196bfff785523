/*
 * Binds QiYueRecordResultActivity's image, text, grid, edit-text and layout fields to the views
 * with matching ids under a source view. The back, save-record and share layouts each get a
 * debouncing listener that calls the same onClick(View) handler, and each of these three views is
 * also kept here. unbind nulls every bound field, removes the three listeners through the kept
 * views and throws if called again.
 */
package com.ixvera.ExamAssist.ui;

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
import com.ixvera.ExamAssist.widget.MyGridView;

public class QiYueRecordResultActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what makes a second unbind throw.
   */
  private QiYueRecordResultActivity target;

  /**
   * These three views are kept so unbind can still reach them after the target's fields are
   * nulled.
   */
  private View rlytBackView;

  private View rlytSaveRecordView;

  private View rlytShareView;

  public QiYueRecordResultActivity_ViewBinding(QiYueRecordResultActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QiYueRecordResultActivity_ViewBinding(final QiYueRecordResultActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlyt_back, "field 'rlytBack' and method 'onClick'");
    // The view found once is both stored in rlytBack, after castView checks that it is a
    // RelativeLayout, and given the click listener.
    target.rlytBack = Utils.castView(view, R.id.rlyt_back, "field 'rlytBack'", RelativeLayout.class);
    rlytBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick must tell back, save and share apart by the
        // view's id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.mgvList = Utils.findRequiredViewAsType(source, R.id.mgv_list, "field 'mgvList'", MyGridView.class);
    target.mgvQyFlList = Utils.findRequiredViewAsType(source, R.id.mgv_qy_fl_list, "field 'mgvQyFlList'", MyGridView.class);
    target.edtInputTitle = Utils.findRequiredViewAsType(source, R.id.edt_input_title, "field 'edtInputTitle'", EditText.class);
    target.tvSaveRecord = Utils.findRequiredViewAsType(source, R.id.tv_save_record, "field 'tvSaveRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_save_record, "field 'rlytSaveRecord' and method 'onClick'");
    target.rlytSaveRecord = Utils.castView(view, R.id.rlyt_save_record, "field 'rlytSaveRecord'", RelativeLayout.class);
    rlytSaveRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_share, "field 'rlytShare' and method 'onClick'");
    target.rlytShare = Utils.castView(view, R.id.rlyt_share, "field 'rlytShare'", RelativeLayout.class);
    rlytShareView = view;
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
    QiYueRecordResultActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlytBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlytTitleBar = null;
    target.mgvList = null;
    target.mgvQyFlList = null;
    target.edtInputTitle = null;
    target.tvSaveRecord = null;
    target.rlytSaveRecord = null;
    target.tvShare = null;
    target.rlytShare = null;
    target.llytButton = null;

    // Listeners are removed through the views kept in this class, because the target's fields were
    // nulled just above.
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
    rlytSaveRecordView.setOnClickListener(null);
    rlytSaveRecordView = null;
    rlytShareView.setOnClickListener(null);
    rlytShareView = null;
  }
}
