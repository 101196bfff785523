/*
 * Binds the activity's view fields to views found by id inside a source view, the window's decor
 * view by default, and wires the clean icon and the back row to onViewClicked through debouncing
 * click listeners. unbind clears every field and listener and may run only once; a second call
 * throws IllegalStateException.
 */
package com.ixvera.ExamAssist.ui;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestPaperOtherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used to detect a second call.
   */
  private TestPaperOtherDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View cleanButtonView;

  private View rlytBackView;

  public TestPaperOtherDetailActivity_ViewBinding(TestPaperOtherDetailActivity target) {
    // Uses the decor view, so every bound id must exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public TestPaperOtherDetailActivity_ViewBinding(final TestPaperOtherDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field when the id is missing or the view has a different
    // type.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_clean, "field 'ivBtnClean' and method 'onViewClicked'");
    target.ivBtnClean = Utils.castView(view, R.id.iv_btn_clean, "field 'ivBtnClean'", ImageView.class);
    cleanButtonView = view;
    // Repeat clicks are ignored until the listener's pending reset runs, so a quick double tap
    // triggers one reload or one back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlytSearch = Utils.findRequiredViewAsType(source, R.id.rlyt_search, "field 'rlytSearch'", RelativeLayout.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlytTitleBar = Utils.findRequiredViewAsType(source, R.id.rlyt_title_bar, "field 'rlytTitleBar'", RelativeLayout.class);
    target.edtInputValue = Utils.findRequiredViewAsType(source, R.id.edt_input_value, "field 'edtInputValue'", EditText.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    // The back row has no field, only a click handler; the view is kept solely so its listener can
    // be removed later.
    view = Utils.findRequiredView(source, R.id.rlyt_back, "method 'onViewClicked'");
    rlytBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TestPaperOtherDetailActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.ivBtnClean = null;
    target.rlytSearch = null;
    target.llytTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlytTitleBar = null;
    target.edtInputValue = null;
    target.viewNoData = null;
    target.rlvList = null;
    target.stfLayout = null;

    // Removing the listeners drops their references to the activity.
    cleanButtonView.setOnClickListener(null);
    cleanButtonView = null;
    rlytBackView.setOnClickListener(null);
    rlytBackView = null;
  }
}
